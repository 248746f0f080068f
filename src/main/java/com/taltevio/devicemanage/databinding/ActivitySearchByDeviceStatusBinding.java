/*
 * Typed handle on the activity_search_by_device_status layout that exposes two TextViews and
 * topBar. topBar is the TopBarLayoutBinding for the included top bar layout, not a plain view. The
 * component-free inflate overloads supply DataBindingUtil's default component and defer to the
 * deprecated ones. Those inflate R.layout.activity_search_by_device_status through
 * ViewDataBinding.inflateInternal. bind wraps an existing tree. The protected constructor assigns
 * the fields once.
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

public abstract class ActivitySearchByDeviceStatusBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvNormal;

  /**
   * topBar arrives as a nested binding object already built by the subclass. This constructor only
   * stores the references.
   */
  protected ActivitySearchByDeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TopBarLayoutBinding topBar, TextView tvAbnormal, TextView tvNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvAbnormal = tvAbnormal;
    this.tvNormal = tvNormal;
  }

  @NonNull
  public static ActivitySearchByDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view joins root, but the method still returns this layout's
    // binding.
    return ViewDataBinding.<ActivitySearchByDeviceStatusBinding>inflateInternal(inflater, R.layout.activity_search_by_device_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchByDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchByDeviceStatusBinding>inflateInternal(inflater, R.layout.activity_search_by_device_status, null, false, component);
  }

  public static ActivitySearchByDeviceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByDeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, so the view must be the root of
    // activity_search_by_device_status.
    return (ActivitySearchByDeviceStatusBinding)bind(component, view, R.layout.activity_search_by_device_status);
  }
}
