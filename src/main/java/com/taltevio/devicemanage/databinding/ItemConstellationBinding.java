/*
 * Declares the typed binding for the item_constellation layout: one text view reference, set once
 * by the protected constructor, and static inflate and bind factories that resolve that layout
 * through ViewDataBinding. Overloads without a component forward to the deprecated ones, passing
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

public abstract class ItemConstellationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemConstellationName;

  /**
   * Stores the view as given after the parent records the component, root and field count.
   */
  protected ItemConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemConstellationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemConstellationName = itemConstellationName;
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new root.
    return ViewDataBinding.<ItemConstellationBinding>inflateInternal(inflater, R.layout.item_constellation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemConstellationBinding>inflateInternal(inflater, R.layout.item_constellation, null, false, component);
  }

  public static ItemConstellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstellationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout; a binding of another type throws
    // ClassCastException.
    return (ItemConstellationBinding)bind(component, view, R.layout.item_constellation);
  }
}
