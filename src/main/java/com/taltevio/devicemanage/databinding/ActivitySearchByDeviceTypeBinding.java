/*
 * Typed handle on the activity_search_by_device_type layout that exposes a RecyclerView and
 * topBar, the nested TopBarLayoutBinding of the included top bar. The component-free inflate
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.activity_search_by_device_type. bind wraps an
 * existing tree. Both fields are final and set once in the protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ActivitySearchByDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * Stores the references the subclass resolved. The RecyclerView comes first even though the top
   * bar occupies the earlier slot.
   */
  protected ActivitySearchByDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySearchByDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root, yet the result is this layout's binding.
    return ViewDataBinding.<ActivitySearchByDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_search_by_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchByDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchByDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_search_by_device_type, null, false, component);
  }

  public static ActivitySearchByDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of activity_search_by_device_type.
    return (ActivitySearchByDeviceTypeBinding)bind(component, view, R.layout.activity_search_by_device_type);
  }
}
