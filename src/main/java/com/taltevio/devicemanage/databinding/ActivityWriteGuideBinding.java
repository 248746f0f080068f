/*
 * Gives typed access to the activity_write_guide layout, whose only referenced part is the
 * included top bar, held as its own binding in topBar. The static inflate and bind overloads
 * return a binding for R.layout.activity_write_guide. They either use the default component or
 * take one as an argument.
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

public abstract class ActivityWriteGuideBinding extends ViewDataBinding {
  /**
   * Binding of the included top bar layout; through it, callers reach the top bar's views.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for the top bar.
   */
  protected ActivityWriteGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityWriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteGuideBinding>inflateInternal(inflater, R.layout.activity_write_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityWriteGuideBinding>inflateInternal(inflater, R.layout.activity_write_guide, null, false, component);
  }

  /**
   * The view must be the root of activity_write_guide; otherwise the cast in the overload below
   * fails.
   */
  public static ActivityWriteGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWriteGuideBinding)bind(component, view, R.layout.activity_write_guide);
  }
}
