/*
 * Exposes the top bar's back area, title, right icon and right text as typed view fields, and
 * creates a binding either by inflating R.layout.top_bar_layout or by binding a view that is
 * already inflated. The shorter inflate and bind overloads pass the default component from
 * DataBindingUtil to the overloads that take a component. Those overloads give the layout id to
 * ViewDataBinding, which builds the concrete subclass that fills these fields.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class TopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleName;

  /**
   * _localFieldCount is the number of observables the subclass watches. The four views arrive
   * already looked up by the subclass.
   */
  protected TopBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, ImageView ivRight, TextView tvRight, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view, which is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopBarLayoutBinding>inflateInternal(inflater, R.layout.top_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the layout's root params are not resolved against any container.
    return ViewDataBinding.<TopBarLayoutBinding>inflateInternal(inflater, R.layout.top_bar_layout, null, false, component);
  }

  public static TopBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this view, and the result is
    // cast to this type.
    return (TopBarLayoutBinding)bind(component, view, R.layout.top_bar_layout);
  }
}
