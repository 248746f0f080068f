/*
 * Gives typed access to the empty_data_layout layout, which exposes no view fields, so the binding
 * mainly serves to inflate the layout or attach to its root. The static inflate overloads inflate
 * R.layout.empty_data_layout with the default or a given component. The bind overloads wrap an
 * existing root view of that layout.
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

public abstract class EmptyDataLayoutBinding extends ViewDataBinding {
  /**
   * No view fields; _localFieldCount is 0 in the subclass.
   */
  protected EmptyDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyDataLayoutBinding>inflateInternal(inflater, R.layout.empty_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<EmptyDataLayoutBinding>inflateInternal(inflater, R.layout.empty_data_layout, null, false, component);
  }

  /**
   * The view must be the root of empty_data_layout; otherwise the cast in the overload below
   * fails.
   */
  public static EmptyDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyDataLayoutBinding)bind(component, view, R.layout.empty_data_layout);
  }
}
