/*
 * Holds typed references to the views of the activity_maintenance_scan layout: TextViews, a
 * LinearLayout, a RecyclerView, a MarqueeTextView and a nested TopBarLayoutBinding for an included
 * layout. The inflate overloads build the hierarchy from R.layout.activity_maintenance_scan. The
 * bind overloads wrap a view already inflated from it. Both go through ViewDataBinding, which
 * creates the concrete subclass and sets each final field once through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class ActivityMaintenanceScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigDipperStatus;

  @NonNull
  public final TextView inspectionInfoCompanyName;

  @NonNull
  public final TextView inspectionInfoDeviceNo;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  /**
   * The only LinearLayout field here. It is a container, so callers can show or hide its whole
   * group of child views at once.
   */
  @NonNull
  public final LinearLayout onlineStatusLayout;

  /**
   * The single list view in this layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rtuStatus;

  /**
   * This field is a child binding rather than a View. The included layout's views are reached
   * through it.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * Declared as MarqueeTextView so callers get that subclass's members directly.
   */
  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * The view arguments must follow this order. Seven are TextViews, so two swapped TextView
   * arguments would compile but put the wrong view in a field.
   */
  protected ActivityMaintenanceScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bigDipperStatus, TextView inspectionInfoCompanyName, TextView inspectionInfoDeviceNo, TextView latitude, TextView longitude, LinearLayout onlineStatusLayout, RecyclerView recyclerView, TextView rtuStatus, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigDipperStatus = bigDipperStatus;
    this.inspectionInfoCompanyName = inspectionInfoCompanyName;
    this.inspectionInfoDeviceNo = inspectionInfoDeviceNo;
    this.latitude = latitude;
    this.longitude = longitude;
    this.onlineStatusLayout = onlineStatusLayout;
    this.recyclerView = recyclerView;
    this.rtuStatus = rtuStatus;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  @NonNull
  public static ActivityMaintenanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_maintenance_scan and returns the binding created for it.
    return ViewDataBinding.<ActivityMaintenanceScanBinding>inflateInternal(inflater, R.layout.activity_maintenance_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached.
    return ViewDataBinding.<ActivityMaintenanceScanBinding>inflateInternal(inflater, R.layout.activity_maintenance_scan, null, false, component);
  }

  public static ActivityMaintenanceScanBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_maintenance_scan layout id so the base class can look up the binding for
    // the view. The cast narrows the result.
    return (ActivityMaintenanceScanBinding)bind(component, view, R.layout.activity_maintenance_scan);
  }
}
