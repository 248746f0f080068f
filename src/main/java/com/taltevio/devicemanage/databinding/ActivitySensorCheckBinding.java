/*
 * Gives typed access to the views of the activity_sensor_check layout: each field holds one view,
 * and topBar holds the binding of the included top bar rather than a view. The static inflate and
 * bind methods resolve to an ActivitySensorCheckBinding tied to R.layout.activity_sensor_check.
 * Either they inflate that layout or they attach to a view already built from it. The protected
 * constructor is for the concrete subclass, which finds the views and passes them in.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivitySensorCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abnormalCauseAndDescribeLayout;

  @NonNull
  public final EditText abnormalCauseDescribe;

  @NonNull
  public final RecyclerView abnormalCauseRecyclerView;

  @NonNull
  public final TextView constellation;

  @NonNull
  public final LinearLayout deviceAbnormalLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceNormalLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView inputAbnormalDescribeNum;

  @NonNull
  public final TextView inputRemarkNum;

  @NonNull
  public final TextView inspectionTime;

  @NonNull
  public final ImageView ivDeviceAbnormal;

  @NonNull
  public final ImageView ivDeviceNormal;

  @NonNull
  public final TextView modifyAbnormalBtn;

  @NonNull
  public final LinearLayout pictureAndRemarkLayout;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView saveBtn;

  /**
   * A nested binding for the included top bar layout, not a plain view; the subclass watches it as
   * its single observed field.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array; a swapped
   * slot fails with ClassCastException at construction. _localFieldCount is the number of observed
   * fields, which is 1 for this layout.
   */
  protected ActivitySensorCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abnormalCauseAndDescribeLayout, EditText abnormalCauseDescribe,
      RecyclerView abnormalCauseRecyclerView, TextView constellation,
      LinearLayout deviceAbnormalLayout, TextView deviceName, LinearLayout deviceNormalLayout,
      RecyclerView imageRecyclerView, TextView inputAbnormalDescribeNum, TextView inputRemarkNum,
      TextView inspectionTime, ImageView ivDeviceAbnormal, ImageView ivDeviceNormal,
      TextView modifyAbnormalBtn, LinearLayout pictureAndRemarkLayout, EditText remark,
      TextView saveBtn, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalCauseAndDescribeLayout = abnormalCauseAndDescribeLayout;
    this.abnormalCauseDescribe = abnormalCauseDescribe;
    this.abnormalCauseRecyclerView = abnormalCauseRecyclerView;
    this.constellation = constellation;
    this.deviceAbnormalLayout = deviceAbnormalLayout;
    this.deviceName = deviceName;
    this.deviceNormalLayout = deviceNormalLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.inputAbnormalDescribeNum = inputAbnormalDescribeNum;
    this.inputRemarkNum = inputRemarkNum;
    this.inspectionTime = inspectionTime;
    this.ivDeviceAbnormal = ivDeviceAbnormal;
    this.ivDeviceNormal = ivDeviceNormal;
    this.modifyAbnormalBtn = modifyAbnormalBtn;
    this.pictureAndRemarkLayout = pictureAndRemarkLayout;
    this.remark = remark;
    this.saveBtn = saveBtn;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  /**
   * root and attachToRoot mean what they mean in LayoutInflater.inflate: with attachToRoot false,
   * root only supplies layout params.
   */
  @NonNull
  public static ActivitySensorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed through to the binding so that binding adapters can draw on it.
   */
  @Deprecated
  @NonNull
  public static ActivitySensorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorCheckBinding>inflateInternal(inflater, R.layout.activity_sensor_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a hierarchy
   * later.
   */
  @NonNull
  public static ActivitySensorCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySensorCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySensorCheckBinding>inflateInternal(inflater, R.layout.activity_sensor_check, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, which must be the root of activity_sensor_check;
   * the cast below fails if the view belongs to a different layout's binding.
   */
  public static ActivitySensorCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySensorCheckBinding)bind(component, view, R.layout.activity_sensor_check);
  }
}
