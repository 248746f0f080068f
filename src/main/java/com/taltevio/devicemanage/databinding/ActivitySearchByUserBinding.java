/*
 * Declares typed handles for the search-by-user layout: a recycler view and the included top bar
 * binding. Static factories either inflate that layout or bind an existing view to it. Every
 * inflate overload ends in inflateInternal with the same layout id, and every bind overload ends
 * in the base class bind. The concrete subclass created there is the one that fills these fields.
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

public abstract class ActivitySearchByUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * The fields are final and are set only here, so a subclass must pass the views in this
   * parameter order.
   */
  protected ActivitySearchByUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TopBarLayoutBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySearchByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. This gives the same result as calling the deprecated
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchByUserBinding>inflateInternal(inflater, R.layout.activity_search_by_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchByUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySearchByUserBinding>inflateInternal(inflater, R.layout.activity_search_by_user, null, false, component);
  }

  public static ActivitySearchByUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchByUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_search_by_user.
    return (ActivitySearchByUserBinding)bind(component, view, R.layout.activity_search_by_user);
  }
}
