/*
 * Typed handle on the activity_search_by_time layout that exposes a DatePicker and topBar, the
 * nested TopBarLayoutBinding of the included top bar. Inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those inflate
 * R.layout.activity_search_by_time through ViewDataBinding.inflateInternal. bind wraps an existing
 * tree. The fields are final and assigned only by the protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class ActivitySearchByTimeBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * Stores the DatePicker and the nested top bar binding passed in by a subclass, which must
   * resolve them first.
   */
  protected ActivitySearchByTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, DatePicker datePicker, TopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySearchByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root, but the layout's own binding is what comes back.
    return ViewDataBinding.<ActivitySearchByTimeBinding>inflateInternal(inflater, R.layout.activity_search_by_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchByTimeBinding>inflateInternal(inflater, R.layout.activity_search_by_time, null, false, component);
  }

  public static ActivitySearchByTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when the view is the root of activity_search_by_time.
    return (ActivitySearchByTimeBinding)bind(component, view, R.layout.activity_search_by_time);
  }
}
