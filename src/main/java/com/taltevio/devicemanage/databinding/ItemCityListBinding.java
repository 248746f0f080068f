/*
 * Declares the typed binding for the item_city_list layout: two text views, set once by the
 * protected constructor, and static inflate and bind factories that resolve that layout through
 * ViewDataBinding. Overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component.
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

public abstract class ItemCityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadingStatus;

  @NonNull
  public final TextView name;

  /**
   * Stores the views in parameter order, downloadingStatus then name, without checks.
   */
  protected ItemCityListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadingStatus, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadingStatus = downloadingStatus;
    this.name = name;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCityListBinding>inflateInternal(inflater, R.layout.item_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return ViewDataBinding.<ItemCityListBinding>inflateInternal(inflater, R.layout.item_city_list, null, false, component);
  }

  public static ItemCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding found for this layout is cast, so a binding of another type throws
    // ClassCastException.
    return (ItemCityListBinding)bind(component, view, R.layout.item_city_list);
  }
}
