/*
 * Declares typed handles for the item_maintenance_history layout: seven TextViews and a
 * RecyclerView. It also provides the static factories that build the binding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * overloads inflate via ViewDataBinding.inflateInternal or wrap an existing view via bind. The
 * concrete subclass resolves each view from the tree and supplies it through the protected
 * constructor.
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

public abstract class ItemMaintenanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView modifyDetail;

  @NonNull
  public final TextView modifyNo;

  @NonNull
  public final TextView modifyPersonalName;

  @NonNull
  public final RecyclerView modifyRecyclerView;

  @NonNull
  public final TextView modifyRemark;

  @NonNull
  public final TextView modifyResult;

  @NonNull
  public final TextView modifyTime;

  @NonNull
  public final TextView modifyType;

  /**
   * Parameters follow the alphabetical order of the field names, so modifyRecyclerView sits fourth
   * between modifyPersonalName and modifyRemark. Only the RecyclerView has a distinct type; any
   * reordering among the TextViews compiles and silently mislabels views.
   */
  protected ItemMaintenanceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView modifyDetail, TextView modifyNo, TextView modifyPersonalName, RecyclerView modifyRecyclerView, TextView modifyRemark, TextView modifyResult, TextView modifyTime, TextView modifyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyDetail = modifyDetail;
    this.modifyNo = modifyNo;
    this.modifyPersonalName = modifyPersonalName;
    this.modifyRecyclerView = modifyRecyclerView;
    this.modifyRemark = modifyRemark;
    this.modifyResult = modifyResult;
    this.modifyTime = modifyTime;
    this.modifyType = modifyType;
  }

  @NonNull
  public static ItemMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set on DataBindingUtil, so this overload works with no
    // prior setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated tree or only lends its layout
    // params.
    return ViewDataBinding.<ItemMaintenanceHistoryBinding>inflateInternal(inflater, R.layout.item_maintenance_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached and without parent layout params.
    return ViewDataBinding.<ItemMaintenanceHistoryBinding>inflateInternal(inflater, R.layout.item_maintenance_history, null, false, component);
  }

  public static ItemMaintenanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintenanceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the binding class by the item_maintenance_history layout id, so a view from any
    // other layout cannot satisfy this cast.
    return (ItemMaintenanceHistoryBinding)bind(component, view, R.layout.item_maintenance_history);
  }
}
