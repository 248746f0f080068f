/*
 * Gives typed access to the views of the activity_inspection_scan layout and creates or attaches
 * that binding. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout
 * id, either directly or by passing the default binding component to one that does. The bind
 * overloads attach to an already inflated view. A concrete subclass sets every public field once,
 * through the protected constructor.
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

/**
 * Abstract with a protected constructor; code outside the package and its subclasses obtains an
 * instance through inflate or bind.
 */
public abstract class ActivityInspectionScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigDipperStatus;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout countdownTimeLayout;

  @NonNull
  public final TextView inspectionInfoCompanyName;

  @NonNull
  public final TextView inspectionInfoDeviceNo;

  @NonNull
  public final TextView inspectionInfoTime;

  @NonNull
  public final TextView inspectionInfoUsername;

  @NonNull
  public final LinearLayout onlineStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rtuStatus;

  /**
   * Binding of the included top bar layout, not a plain view; its own views are reached through
   * this object.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * _localFieldCount is the number of observed child objects; the subclass passes 1, for topBar.
   * The views must be passed in this exact order, because each is stored in the field of the same
   * name.
   */
  protected ActivityInspectionScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bigDipperStatus, TextView commit, LinearLayout countdownTimeLayout, TextView inspectionInfoCompanyName, TextView inspectionInfoDeviceNo, TextView inspectionInfoTime, TextView inspectionInfoUsername, LinearLayout onlineStatusLayout, RecyclerView recyclerView, TextView rtuStatus, TopBarLayoutBinding topBar, TextView tvEditTime, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigDipperStatus = bigDipperStatus;
    this.commit = commit;
    this.countdownTimeLayout = countdownTimeLayout;
    this.inspectionInfoCompanyName = inspectionInfoCompanyName;
    this.inspectionInfoDeviceNo = inspectionInfoDeviceNo;
    this.inspectionInfoTime = inspectionInfoTime;
    this.inspectionInfoUsername = inspectionInfoUsername;
    this.onlineStatusLayout = onlineStatusLayout;
    this.recyclerView = recyclerView;
    this.rtuStatus = rtuStatus;
    this.topBar = topBar;
    this.tvEditTime = tvEditTime;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityInspectionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionScanBinding>inflateInternal(inflater, R.layout.activity_inspection_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityInspectionScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionScanBinding>inflateInternal(inflater, R.layout.activity_inspection_scan, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_inspection_scan, using the default component.
   */
  public static ActivityInspectionScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectionScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInspectionScanBinding)bind(component, view, R.layout.activity_inspection_scan);
  }
}
