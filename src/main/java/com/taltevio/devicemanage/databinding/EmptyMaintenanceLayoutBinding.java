/*
 * Base type for the empty-maintenance layout's binding. It declares no view fields and no observed
 * fields, only static factories. Inflate overloads route to inflateInternal with
 * empty_maintenance_layout, and bind overloads route to the base class bind. Each path creates the
 * concrete subclass that owns the layout's root.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class EmptyMaintenanceLayoutBinding extends ViewDataBinding {
  /**
   * No views are stored here, so the constructor just forwards the component, root and field
   * count.
   */
  protected EmptyMaintenanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through unchanged, so with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<EmptyMaintenanceLayoutBinding>inflateInternal(inflater, R.layout.empty_maintenance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<EmptyMaintenanceLayoutBinding>inflateInternal(inflater, R.layout.empty_maintenance_layout, null, false, component);
  }

  public static EmptyMaintenanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyMaintenanceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of empty_maintenance_layout.
    return (EmptyMaintenanceLayoutBinding)bind(component, view, R.layout.empty_maintenance_layout);
  }
}
