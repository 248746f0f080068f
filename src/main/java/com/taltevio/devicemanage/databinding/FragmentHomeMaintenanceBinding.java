/*
 * Declares typed handles to the views of the home maintenance fragment layout, plus static ways to
 * get them. The inflate overloads build a new view tree from fragment_home_maintenance, while the
 * bind overloads wrap a tree that already exists. Each overload without a component argument
 * supplies DataBindingUtil's default component and delegates to its deprecated counterpart, which
 * calls into ViewDataBinding. The fields are set once in the constructor, which the implementation
 * calls with views it has already looked up.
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

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final View allFlag;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final View completeFlag;

  @NonNull
  public final LinearLayout completeLayout;

  /**
   * Container view of the empty-state include; the include's own binding is held privately by the
   * implementation.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView lastHintView;

  @NonNull
  public final TextView monthMaintenanceNum;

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
   * Binding of the included top bar layout rather than a plain view, so its views are reached
   * through it.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView totalMaintenanceNum;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvComplete;

  /**
   * Marquee-capable text view, typed as the project's own class rather than TextView.
   */
  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  @NonNull
  public final TextView tvNoComplete;

  /**
   * Parameters must match the argument order of the implementation's super call. Many share a
   * type, so a swapped pair would still compile and silently bind the wrong views.
   */
  protected FragmentHomeMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View allFlag, LinearLayout allLayout, View completeFlag, LinearLayout completeLayout,
      LinearLayout emptyView, TextView lastHintView, TextView monthMaintenanceNum,
      View noCompleteFlag, LinearLayout noCompleteLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView search, TopBarLayoutBinding topBar,
      TextView totalMaintenanceNum, TextView tvAll, TextView tvComplete,
      MarqueeTextView tvNetErrorHint, TextView tvNoComplete) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.allFlag = allFlag;
    this.allLayout = allLayout;
    this.completeFlag = completeFlag;
    this.completeLayout = completeLayout;
    this.emptyView = emptyView;
    this.lastHintView = lastHintView;
    this.monthMaintenanceNum = monthMaintenanceNum;
    this.noCompleteFlag = noCompleteFlag;
    this.noCompleteLayout = noCompleteLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.topBar = topBar;
    this.totalMaintenanceNum = totalMaintenanceNum;
    this.tvAll = tvAll;
    this.tvComplete = tvComplete;
    this.tvNetErrorHint = tvNetErrorHint;
    this.tvNoComplete = tvNoComplete;
  }

  @NonNull
  public static FragmentHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed with attachToParent false, the root takes layout params from that
    // parent without being added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for its root. The
    // type argument only fixes the returned type.
    return ViewDataBinding.<FragmentHomeMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_home_maintenance, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the XML root gets no layout params, so the caller must supply them when
    // attaching the view.
    return ViewDataBinding.<FragmentHomeMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_home_maintenance, null, false, component);
  }

  @NonNull
  public static FragmentHomeMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id. The cast assumes view is the root of
    // fragment_home_maintenance.
    return (FragmentHomeMaintenanceBinding)bind(component, view, R.layout.fragment_home_maintenance);
  }
}
