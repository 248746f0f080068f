/*
 * Holds typed handles to the inspection device detail layout and offers static factories that
 * inflate or bind it. The handles cover the sensor name and status views, the abnormal cause and
 * description sections, the remark and image section, inspection and edit times, two lists and an
 * included top bar. The layout has no variables, so each handle is final and is set once by the
 * constructor. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ActivityInspectionDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalCause;

  /**
   * Container of the abnormal cause text; the layout groups cause, description and remark each in
   * its own LinearLayout.
   */
  @NonNull
  public final LinearLayout abnormalCauseLayout;

  @NonNull
  public final LinearLayout abnormalDescribeLayout;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView deviceStatus;

  /**
   * Container of the edit time and edit views, tvEditTime and tvEdit.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView inspectionInfoAbnormalMsg;

  @NonNull
  public final ImageView inspectionInfoStatusImg;

  @NonNull
  public final TextView inspectionTime;

  /**
   * A separate list from recyclerView; the two are distinct views in the layout.
   */
  @NonNull
  public final RecyclerView maintenanceRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkAndImgLayout;

  @NonNull
  public final TextView sensorName;

  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTime;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must map
   * each view slot to the matching position.
   */
  protected ActivityInspectionDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView abnormalCause, LinearLayout abnormalCauseLayout, LinearLayout abnormalDescribeLayout, TextView describe, TextView deviceStatus, LinearLayout editLayout, TextView inspectionInfoAbnormalMsg, ImageView inspectionInfoStatusImg, TextView inspectionTime, RecyclerView maintenanceRecyclerView, RecyclerView recyclerView, TextView remark, LinearLayout remarkAndImgLayout, TextView sensorName, TopBarLayoutBinding topBar, TextView tvEdit, TextView tvEditTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalCause = abnormalCause;
    this.abnormalCauseLayout = abnormalCauseLayout;
    this.abnormalDescribeLayout = abnormalDescribeLayout;
    this.describe = describe;
    this.deviceStatus = deviceStatus;
    this.editLayout = editLayout;
    this.inspectionInfoAbnormalMsg = inspectionInfoAbnormalMsg;
    this.inspectionInfoStatusImg = inspectionInfoStatusImg;
    this.inspectionTime = inspectionTime;
    this.maintenanceRecyclerView = maintenanceRecyclerView;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.remarkAndImgLayout = remarkAndImgLayout;
    this.sensorName = sensorName;
    // topBar is a nested binding for the included top bar layout rather than a plain view.
    this.topBar = topBar;
    this.tvEdit = tvEdit;
    this.tvEditTime = tvEditTime;
  }

  @NonNull
  public static ActivityInspectionDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, while a non-null root can still
    // supply layout parameters.
    return ViewDataBinding.<ActivityInspectionDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_inspection_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectionDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityInspectionDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_inspection_device_detail, null, false, component);
  }

  public static ActivityInspectionDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectionDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_inspection_device_detail.
    return (ActivityInspectionDeviceDetailBinding)bind(component, view, R.layout.activity_inspection_device_detail);
  }
}
