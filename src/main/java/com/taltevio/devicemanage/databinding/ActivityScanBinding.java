/*
 * Typed handle on the activity_scan layout that exposes four of its views as final fields and
 * offers static factories that return an instance. Each inflate overload without a component
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload inflates R.layout.activity_scan through ViewDataBinding.inflateInternal. bind
 * follows the same pattern for a view tree that is already inflated. The fields are written once,
 * in the protected constructor, so a subclass must pass every view already resolved.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.taltevio.devicemanage.R;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout lampLayout;

  @NonNull
  public final ZXingView mZXingView;

  /**
   * Only stores the views the subclass has already looked up. Nothing here finds or checks them.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout albumLayout, TextView back, LinearLayout lampLayout, ZXingView mZXingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumLayout = albumLayout;
    this.back = back;
    this.lampLayout = lampLayout;
    this.mZXingView = mZXingView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must place it in a window or parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result, so the view given must be the root of an activity_scan layout
    // for the cast to hold.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
