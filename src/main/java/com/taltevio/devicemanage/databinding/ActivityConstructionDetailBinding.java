/*
 * Declares typed view handles and the recordDetail variable for the construction detail layout,
 * and offers static factories that inflate or bind that layout. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the work through ViewDataBinding. A subclass supplies setRecordDetail, which must
 * store the bean in mRecordDetail for the getter to see it.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;

public abstract class ActivityConstructionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * The layout variable recordDetail (BR.recordDetail); its getters fill the detail texts.
   */
  protected ConstructionRecordBean mRecordDetail;

  /**
   * The view arguments come from an already mapped view tree; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityConstructionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imageRecyclerView, TextView modifyBtn, TopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRecyclerView = imageRecyclerView;
    this.modifyBtn = modifyBtn;
    this.topBar = topBar;
  }

  public abstract void setRecordDetail(@Nullable ConstructionRecordBean recordDetail);

  @Nullable
  public ConstructionRecordBean getRecordDetail() {
    // Returns whatever setRecordDetail last stored, or null before any call.
    return mRecordDetail;
  }

  @NonNull
  public static ActivityConstructionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConstructionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, while a non-null root can still
    // supply layout parameters.
    return ViewDataBinding.<ActivityConstructionDetailBinding>inflateInternal(inflater, R.layout.activity_construction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConstructionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConstructionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityConstructionDetailBinding>inflateInternal(inflater, R.layout.activity_construction_detail, null, false, component);
  }

  public static ActivityConstructionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConstructionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_construction_detail.
    return (ActivityConstructionDetailBinding)bind(component, view, R.layout.activity_construction_detail);
  }
}
