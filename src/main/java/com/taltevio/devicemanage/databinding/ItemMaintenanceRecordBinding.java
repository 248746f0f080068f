/*
 * Declares typed handles for the item_maintenance_record layout: an ImageView named completeFlag
 * and seven TextViews. It also provides the static factories that produce the binding. Overloads
 * without a component substitute DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those overloads inflate through ViewDataBinding.inflateInternal or wrap an existing
 * view through bind. A concrete subclass maps the views and passes them to the protected
 * constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class ItemMaintenanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView completeFlag;

  @NonNull
  public final TextView dataSyncStatus;

  @NonNull
  public final TextView deviceArea;

  @NonNull
  public final TextView deviceNo;

  @NonNull
  public final TextView maintenanceCompany;

  @NonNull
  public final TextView maintenanceState;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  /**
   * Parameters follow the alphabetical field order, completeFlag first and user last. Apart from
   * the leading ImageView, all share the TextView type, so a reordering compiles but attaches
   * fields to the wrong views.
   */
  protected ItemMaintenanceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView completeFlag, TextView dataSyncStatus, TextView deviceArea, TextView deviceNo, TextView maintenanceCompany, TextView maintenanceState, TextView time, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeFlag = completeFlag;
    this.dataSyncStatus = dataSyncStatus;
    this.deviceArea = deviceArea;
    this.deviceNo = deviceNo;
    this.maintenanceCompany = maintenanceCompany;
    this.maintenanceState = maintenanceState;
    this.time = time;
    this.user = user;
  }

  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null until one is set on DataBindingUtil, so no setup is required.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ItemMaintenanceRecordBinding>inflateInternal(inflater, R.layout.item_maintenance_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMaintenanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root returns detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemMaintenanceRecordBinding>inflateInternal(inflater, R.layout.item_maintenance_record, null, false, component);
  }

  public static ItemMaintenanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintenanceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_maintenance_record satisfies this cast, since bind picks the
    // binding class by that layout id.
    return (ItemMaintenanceRecordBinding)bind(component, view, R.layout.item_maintenance_record);
  }
}
