/*
 * Declares typed references to the views of the home inspection layout, including the nested top
 * bar binding, and the static entry points that create or attach such a binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_home_inspection. Each
 * bind overload ends in the inherited bind for the same layout, so the concrete subclass for that
 * layout supplies the views to the protected constructor. The fields are final and set once there.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

/**
 * Holds one reference per view id; the concrete subclass passes them in after mapping the layout's
 * views.
 */
public abstract class FragmentHomeInspectionBinding extends ViewDataBinding {
  @NonNull
  public final View abnormalFlag;

  @NonNull
  public final LinearLayout abnormalLayout;

  @NonNull
  public final TextView abnormalModifyFalseNum;

  @NonNull
  public final TextView abnormalTotalNum;

  @NonNull
  public final View allFlag;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final View completeFlag;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView lastHintView;

  @NonNull
  public final TextView monthInspectionNum;

  @NonNull
  public final View noCompleteFlag;

  @NonNull
  public final LinearLayout noCompleteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  /**
   * Holds the binding of the included top bar layout rather than a plain view, so that layout's
   * own views are reached through it.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView totalInspectionNum;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  @NonNull
  public final TextView tvNoComplete;

  /**
   * Only stores the given references after the parent records the component, root and count of
   * observed fields. It checks none of them, so the caller must pass the views in exactly this
   * parameter order.
   */
  protected FragmentHomeInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, View abnormalFlag, LinearLayout abnormalLayout, TextView abnormalModifyFalseNum, TextView abnormalTotalNum, View allFlag, LinearLayout allLayout, View completeFlag, LinearLayout completeLayout, LinearLayout emptyView, TextView lastHintView, TextView monthInspectionNum, View noCompleteFlag, LinearLayout noCompleteLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView search, TopBarLayoutBinding topBar, TextView totalInspectionNum, TextView tvAbnormal, TextView tvAll, TextView tvComplete, MarqueeTextView tvNetErrorHint, TextView tvNoComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalFlag = abnormalFlag;
    this.abnormalLayout = abnormalLayout;
    this.abnormalModifyFalseNum = abnormalModifyFalseNum;
    this.abnormalTotalNum = abnormalTotalNum;
    this.allFlag = allFlag;
    this.allLayout = allLayout;
    this.completeFlag = completeFlag;
    this.completeLayout = completeLayout;
    this.emptyView = emptyView;
    this.lastHintView = lastHintView;
    this.monthInspectionNum = monthInspectionNum;
    this.noCompleteFlag = noCompleteFlag;
    this.noCompleteLayout = noCompleteLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.topBar = topBar;
    this.totalInspectionNum = totalInspectionNum;
    this.tvAbnormal = tvAbnormal;
    this.tvAll = tvAll;
    this.tvComplete = tvComplete;
    this.tvNetErrorHint = tvNetErrorHint;
    this.tvNoComplete = tvNoComplete;
  }

  /**
   * Creates a new view tree from fragment_home_inspection together with its binding.
   */
  @NonNull
  public static FragmentHomeInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentHomeInspectionBinding>inflateInternal(inflater, R.layout.fragment_home_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters and the caller must add it.
    return ViewDataBinding.<FragmentHomeInspectionBinding>inflateInternal(inflater, R.layout.fragment_home_inspection, null, false, component);
  }

  public static FragmentHomeInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so a binding of another type throws
    // ClassCastException.
    return (FragmentHomeInspectionBinding)bind(component, view, R.layout.fragment_home_inspection);
  }
}
