/*
 * Exposes the views of the activity_add_inspection layout as eleven typed final fields and
 * provides static factories that inflate the layout or bind an existing tree. The factories all
 * reach ViewDataBinding with R.layout.activity_add_inspection, and the subclass it creates assigns
 * the fields once through the protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class ActivityAddInspectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigDipperStatus;

  @NonNull
  public final TextView commit;

  @NonNull
  public final AutoCompleteTextView etPointNo;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rtuStatus;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Binding of the included top bar layout; its views are reached through it, not through this
   * class's fields.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  @NonNull
  public final TextView tvStar;

  /**
   * Arguments are matched by position; most are TextViews, so a swapped pair such as latitude and
   * longitude would compile but point each field at the other view.
   */
  protected ActivityAddInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bigDipperStatus, TextView commit, AutoCompleteTextView etPointNo,
      TextView latitude, TextView longitude, RecyclerView recyclerView, TextView rtuStatus,
      LinearLayout searchLayout, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint,
      TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigDipperStatus = bigDipperStatus;
    this.commit = commit;
    this.etPointNo = etPointNo;
    this.latitude = latitude;
    this.longitude = longitude;
    this.recyclerView = recyclerView;
    this.rtuStatus = rtuStatus;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
    this.tvStar = tvStar;
  }

  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false; the caller attaches
    // getRoot(), e.g. with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding mapped to that layout, cast here.
    return ViewDataBinding.<ActivityAddInspectionBinding>inflateInternal(inflater, R.layout.activity_add_inspection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddInspectionBinding>inflateInternal(inflater, R.layout.activity_add_inspection, null, false, component);
  }

  public static ActivityAddInspectionBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated outside these factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a root view of activity_add_inspection, as the cast depends on the binding
    // found for that layout.
    return (ActivityAddInspectionBinding)bind(component, view, R.layout.activity_add_inspection);
  }
}
