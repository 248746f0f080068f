/*
 * Holds typed references to the views of the activity_maintenance_record_detail layout. It has
 * many TextViews, two RecyclerViews, an ImageView with a matching TextView, a MarqueeTextView and
 * a nested TopBarLayoutBinding for an included layout. The inflate overloads build the hierarchy
 * from R.layout.activity_maintenance_record_detail. The bind overloads wrap an existing view from
 * that layout. Both go through ViewDataBinding, which creates the concrete subclass and sets every
 * final field once through the protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class ActivityMaintenanceRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalArea;

  @NonNull
  public final TextView abnormalCause;

  @NonNull
  public final TextView abnormalDescribe;

  @NonNull
  public final TextView abnormalPersonalName;

  /**
   * One of two RecyclerViews in this class. The other is maintenanceRecyclerView, and each is a
   * separate view with its own id.
   */
  @NonNull
  public final RecyclerView abnormalRecyclerView;

  @NonNull
  public final TextView abnormalRemark;

  @NonNull
  public final TextView abnormalTime;

  @NonNull
  public final TextView companyName;

  /**
   * This ImageView and tvState share the State suffix, but they are independent views, and
   * updating one does not update the other.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView maintenanceDevice;

  @NonNull
  public final RecyclerView maintenanceRecyclerView;

  @NonNull
  public final TextView modifyAbnormalBtn;

  /**
   * This field is a child binding, not a View. The subclass keeps its invalidation, pending state
   * and lifecycle owner in step with this binding's.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * Declared as MarqueeTextView so that subclass's members are available without a cast.
   */
  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  @NonNull
  public final TextView tvState;

  /**
   * There are fifteen view arguments, and they must arrive in this order. Twelve are TextViews or
   * RecyclerViews, so if two of the same type are swapped the code still compiles but the fields
   * point at the wrong views.
   */
  protected ActivityMaintenanceRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView abnormalArea, TextView abnormalCause, TextView abnormalDescribe, TextView abnormalPersonalName, RecyclerView abnormalRecyclerView, TextView abnormalRemark, TextView abnormalTime, TextView companyName, ImageView ivState, TextView maintenanceDevice, RecyclerView maintenanceRecyclerView, TextView modifyAbnormalBtn, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalArea = abnormalArea;
    this.abnormalCause = abnormalCause;
    this.abnormalDescribe = abnormalDescribe;
    this.abnormalPersonalName = abnormalPersonalName;
    this.abnormalRecyclerView = abnormalRecyclerView;
    this.abnormalRemark = abnormalRemark;
    this.abnormalTime = abnormalTime;
    this.companyName = companyName;
    this.ivState = ivState;
    this.maintenanceDevice = maintenanceDevice;
    this.maintenanceRecyclerView = maintenanceRecyclerView;
    this.modifyAbnormalBtn = modifyAbnormalBtn;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, a given root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_maintenance_record_detail and returns its binding, typed by the
    // explicit argument.
    return ViewDataBinding.<ActivityMaintenanceRecordDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached, so the caller must attach it, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root with no inherited layout parameters.
    return ViewDataBinding.<ActivityMaintenanceRecordDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_record_detail, null, false, component);
  }

  public static ActivityMaintenanceRecordDetailBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class can look up the binding for the view. The cast
    // narrows the base type.
    return (ActivityMaintenanceRecordDetailBinding)bind(component, view, R.layout.activity_maintenance_record_detail);
  }
}
