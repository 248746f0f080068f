/*
 * Abstract data binding for the device maintenance row layout. It exposes six text views and one
 * completion status image as public fields and offers static inflate and bind entry points. Each
 * entry point resolves to the library's inflateInternal or bind with
 * R.layout.item_device_maintenance. The overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class ItemDeviceMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataSyncStatus;

  @NonNull
  public final TextView deviceArea;

  @NonNull
  public final TextView deviceNo;

  @NonNull
  public final TextView itemCompanyName;

  @NonNull
  public final ImageView ivCompleteStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  /**
   * Parameters come in the fields' alphabetical order, so a subclass must pass each view in this
   * position; swapping two of the TextViews still compiles but wires the wrong view.
   */
  protected ItemDeviceMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dataSyncStatus, TextView deviceArea, TextView deviceNo, TextView itemCompanyName, ImageView ivCompleteStatus, TextView time, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSyncStatus = dataSyncStatus;
    this.deviceArea = deviceArea;
    this.deviceNo = deviceNo;
    this.itemCompanyName = itemCompanyName;
    this.ivCompleteStatus = ivCompleteStatus;
    this.time = time;
    this.user = user;
  }

  @NonNull
  public static ItemDeviceMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the returned binding still
    // refers to the inflated layout's own root.
    return ViewDataBinding.<ItemDeviceMaintenanceBinding>inflateInternal(inflater, R.layout.item_device_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller owns adding the view, and the root's layout attributes
    // are not turned into LayoutParams.
    return ViewDataBinding.<ItemDeviceMaintenanceBinding>inflateInternal(inflater, R.layout.item_device_maintenance, null, false, component);
  }

  public static ItemDeviceMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceMaintenanceBinding)bind(component, view, R.layout.item_device_maintenance);
  }
}
