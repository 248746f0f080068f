/*
 * Gives typed access to the views of the activity_inspection_record_detail layout and creates or
 * attaches that binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, either directly or by passing the default binding component to one that does. The
 * bind overloads attach to a view that is already inflated. A concrete subclass fills each public
 * view field once, through the protected constructor, so callers read views from these fields
 * instead of looking them up by id.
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
import com.taltevio.devicemanage.weight.MarqueeTextView;

/**
 * Abstract and with a protected constructor, so code outside the package and its subclasses gets
 * an instance through inflate or bind.
 */
public abstract class ActivityInspectionRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigDipperStatus;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout countdownTimeLayout;

  @NonNull
  public final TextView inspectionInfoAbnormalMsg;

  @NonNull
  public final TextView inspectionInfoCompanyName;

  @NonNull
  public final TextView inspectionInfoDeviceNo;

  @NonNull
  public final ImageView inspectionInfoStatusImg;

  @NonNull
  public final TextView inspectionInfoTime;

  @NonNull
  public final TextView inspectionInfoUsername;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rtuStatus;

  /**
   * Holds the binding of the included top bar layout, not a plain view; the top bar's own views
   * are reached through this object.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView tvEditTime;

  /**
   * Typed as the project's MarqueeTextView, so the view behind it must be of that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * _localFieldCount is how many observed child objects the base class tracks; the subclass passes
   * 1, for topBar. Each view argument is stored in the field of the same name, so callers must
   * pass them in exactly this order.
   */
  protected ActivityInspectionRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bigDipperStatus, TextView commit, LinearLayout countdownTimeLayout, TextView inspectionInfoAbnormalMsg, TextView inspectionInfoCompanyName, TextView inspectionInfoDeviceNo, ImageView inspectionInfoStatusImg, TextView inspectionInfoTime, TextView inspectionInfoUsername, TextView latitude, TextView longitude, RecyclerView recyclerView, TextView rtuStatus, TopBarLayoutBinding topBar, TextView tvEditTime, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigDipperStatus = bigDipperStatus;
    this.commit = commit;
    this.countdownTimeLayout = countdownTimeLayout;
    this.inspectionInfoAbnormalMsg = inspectionInfoAbnormalMsg;
    this.inspectionInfoCompanyName = inspectionInfoCompanyName;
    this.inspectionInfoDeviceNo = inspectionInfoDeviceNo;
    this.inspectionInfoStatusImg = inspectionInfoStatusImg;
    this.inspectionInfoTime = inspectionInfoTime;
    this.inspectionInfoUsername = inspectionInfoUsername;
    this.latitude = latitude;
    this.longitude = longitude;
    this.recyclerView = recyclerView;
    this.rtuStatus = rtuStatus;
    this.topBar = topBar;
    this.tvEditTime = tvEditTime;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionRecordDetailBinding>inflateInternal(inflater, R.layout.activity_inspection_record_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionRecordDetailBinding>inflateInternal(inflater, R.layout.activity_inspection_record_detail, null, false, component);
  }

  public static ActivityInspectionRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the library to bind the view for this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityInspectionRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInspectionRecordDetailBinding)bind(component, view, R.layout.activity_inspection_record_detail);
  }
}
