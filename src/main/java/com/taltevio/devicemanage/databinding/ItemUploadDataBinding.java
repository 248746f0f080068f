/*
 * Exposes a LinearLayout and a TextView of the item_upload_data layout as final fields, with
 * static factories to inflate that layout or attach to an inflated view. Each inflate overload
 * calls ViewDataBinding.inflateInternal with that layout id. Each bind overload calls the base
 * bind lookup. When no component is given, DataBindingUtil.getDefaultComponent() is used. A
 * subclass discovers both views and passes them into the protected constructor.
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

import com.taltevio.devicemanage.R;

public abstract class ItemUploadDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout choseLayout;

  @NonNull
  public final TextView dataType;

  /**
   * choseLayout and dataType are fixed here. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemUploadDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout choseLayout, TextView dataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choseLayout = choseLayout;
    this.dataType = dataType;
  }

  @NonNull
  public static ItemUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemUploadDataBinding>inflateInternal(inflater, R.layout.item_upload_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemUploadDataBinding>inflateInternal(inflater, R.layout.item_upload_data, null, false, component);
  }

  public static ItemUploadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup producing the binding for this layout id.
    return (ItemUploadDataBinding)bind(component, view, R.layout.item_upload_data);
  }
}
