/*
 * Abstract data binding for the device inspection row layout. It exposes the point number,
 * inspection status, constellation name and data sync status text views as public fields and
 * offers static inflate and bind entry points. Every entry point ends in the library's
 * inflateInternal or bind with R.layout.item_device_inspection, which returns a generated subclass
 * that fills these fields.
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

import com.taltevio.devicemanage.R;

public abstract class ItemDeviceInspectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemConstellationName;

  @NonNull
  public final TextView itemDataSyncStatus;

  @NonNull
  public final TextView itemInspectionStatus;

  @NonNull
  public final TextView itemPointNo;

  /**
   * The four views arrive already resolved by the subclass; localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ItemDeviceInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemConstellationName, TextView itemDataSyncStatus, TextView itemInspectionStatus, TextView itemPointNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemConstellationName = itemConstellationName;
    this.itemDataSyncStatus = itemDataSyncStatus;
    this.itemInspectionStatus = itemInspectionStatus;
    this.itemPointNo = itemPointNo;
  }

  @NonNull
  public static ItemDeviceInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInspectionBinding>inflateInternal(inflater, R.layout.item_device_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not build LayoutParams from the root's layout
    // attributes, so a caller that adds the view to a container must supply them.
    return ViewDataBinding.<ItemDeviceInspectionBinding>inflateInternal(inflater, R.layout.item_device_inspection, null, false, component);
  }

  public static ItemDeviceInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps the view to this layout's binding class.
    return (ItemDeviceInspectionBinding)bind(component, view, R.layout.item_device_inspection);
  }
}
