/*
 * Holds typed references to the views of the activity_maintenance layout: several TextViews, two
 * EditTexts, an image RecyclerView, a MarqueeTextView and a nested TopBarLayoutBinding for an
 * included layout. The inflate overloads build the hierarchy from R.layout.activity_maintenance.
 * The bind overloads wrap a view already inflated from it. Both end in ViewDataBinding, which
 * creates the concrete subclass and fills these final fields through the protected constructor.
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

public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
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
   * This field is a child binding, not a View. The included layout's own views are reached through
   * it, and the subclass forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  /**
   * Typed as MarqueeTextView rather than TextView, so callers can reach that subclass's members
   * without a cast.
   */
  @NonNull
  public final MarqueeTextView tvNetErrorHint;

  /**
   * A subclass must match this parameter order position by position. commit comes first and
   * tvNetErrorHint comes last.
   */
  protected ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commit, RecyclerView imageRecyclerView, TextView inputDescribeNum, TextView inputRemarkNum, EditText modifyDescribe, TextView modifyDescribeNameFlag, TextView modifyResult, TextView modifyType, EditText remark, TopBarLayoutBinding topBar, MarqueeTextView tvNetErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_maintenance and returns the binding created for it, typed by the
    // explicit argument.
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot() to a window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without inherited layout parameters.
    return ViewDataBinding.<ActivityMaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, null, false, component);
  }

  public static ActivityMaintenanceBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_maintenance layout id so the base class can find the binding for this
    // view. The cast narrows the result.
    return (ActivityMaintenanceBinding)bind(component, view, R.layout.activity_maintenance);
  }
}
