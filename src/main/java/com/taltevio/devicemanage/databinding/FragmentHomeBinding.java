/*
 * Declares typed handles for the home fragment layout: five LinearLayout sections, the included
 * top bar binding and a MarqueeTextView from the app's own widget package. Static factories
 * inflate fragment_home or bind an existing view to it. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in the base class bind. That
 * call creates the concrete subclass, which supplies these views through the constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout compassLayout;

  @NonNull
  public final LinearLayout dataSyncLayout;

  @NonNull
  public final LinearLayout inspectionScanLayout;

  @NonNull
  public final LinearLayout maintenanceScanLayout;

  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * Parameters follow the alphabetical field order. Four of them are LinearLayouts of the same
   * type, so passing two of them in the wrong order would still compile but would attach the wrong
   * handle.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout compassLayout, LinearLayout dataSyncLayout, LinearLayout inspectionScanLayout, LinearLayout maintenanceScanLayout, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint, LinearLayout weatherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassLayout = compassLayout;
    this.dataSyncLayout = dataSyncLayout;
    this.inspectionScanLayout = inspectionScanLayout;
    this.maintenanceScanLayout = maintenanceScanLayout;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
    this.weatherLayout = weatherLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through unchanged, so with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
