/*
 * Provides static factories for the top_bar_gray_layout layout without exposing any child view as
 * a field. The inflate overloads call ViewDataBinding.inflateInternal with that layout id, and the
 * bind overloads call the base bind lookup. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass reaches the base class only through the
 * protected constructor, passing its count of observable fields.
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

public abstract class TopBarGrayLayoutBinding extends ViewDataBinding {
  protected TopBarGrayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TopBarGrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarGrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TopBarGrayLayoutBinding>inflateInternal(inflater, R.layout.top_bar_gray_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarGrayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarGrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns the inflated view detached, with no parent layout parameters.
    return ViewDataBinding.<TopBarGrayLayoutBinding>inflateInternal(inflater, R.layout.top_bar_gray_layout, null, false, component);
  }

  public static TopBarGrayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarGrayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding made for this layout id.
    return (TopBarGrayLayoutBinding)bind(component, view, R.layout.top_bar_gray_layout);
  }
}
