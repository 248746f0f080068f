/*
 * Exposes the views of the activity_abnormal_maintenance layout as typed final fields, together
 * with static factories that inflate that layout or attach to a view tree already inflated from
 * it. Each inflate and bind overload ends in a single ViewDataBinding call given
 * R.layout.activity_abnormal_maintenance and a binding component. The concrete subclass built
 * there fills the fields through the protected constructor. The fields are set once, so they can
 * be read as soon as a factory returns.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class ActivityAbnormalMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalCause;

  @NonNull
  public final TextView abnormalDescribe;

  @NonNull
  public final RecyclerView abnormalRecyclerView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView inputDescribeNum;

  @NonNull
  public final TextView inputRemarkNum;

  @NonNull
  public final EditText modifyDescribe;

  @NonNull
  public final TextView modifyDescribeNameFlag;

  @NonNull
  public final TextView modifyResult;

  @NonNull
  public final TextView modifyType;

  @NonNull
  public final EditText remark;

  /**
   * A nested binding for the included top bar layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * Parameters arrive in this list's order, not layout order, so a subclass must pass each view in
   * its matching position or a field of the same type points at the wrong view.
   */
  protected ActivityAbnormalMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abnormalCause, TextView abnormalDescribe,
      RecyclerView abnormalRecyclerView, TextView commit, RecyclerView imageRecyclerView,
      TextView inputDescribeNum, TextView inputRemarkNum, EditText modifyDescribe,
      TextView modifyDescribeNameFlag, TextView modifyResult, TextView modifyType,
      EditText remark, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalCause = abnormalCause;
    this.abnormalDescribe = abnormalDescribe;
    this.abnormalRecyclerView = abnormalRecyclerView;
    this.commit = commit;
    this.imageRecyclerView = imageRecyclerView;
    this.inputDescribeNum = inputDescribeNum;
    this.inputRemarkNum = inputRemarkNum;
    this.modifyDescribe = modifyDescribe;
    this.modifyDescribeNameFlag = modifyDescribeNameFlag;
    this.modifyResult = modifyResult;
    this.modifyType = modifyType;
    this.remark = remark;
    this.topBar = topBar;
    this.tvNetErrorHint = tvNetErrorHint;
  }

  @NonNull
  public static ActivityAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding that the layout maps to,
    // cast to this type.
    return ViewDataBinding.<ActivityAbnormalMaintenanceBinding>inflateInternal(inflater, R.layout.activity_abnormal_maintenance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAbnormalMaintenanceBinding>inflateInternal(inflater, R.layout.activity_abnormal_maintenance, null, false, component);
  }

  public static ActivityAbnormalMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbnormalMaintenanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of activity_abnormal_maintenance, since the
    // binding the base class returns is chosen from the view's layout.
    return (ActivityAbnormalMaintenanceBinding)bind(component, view, R.layout.activity_abnormal_maintenance);
  }
}
