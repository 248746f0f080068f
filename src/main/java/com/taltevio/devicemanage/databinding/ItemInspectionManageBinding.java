/*
 * Declares typed handles for the item_inspection_manage layout, seven TextViews and one ImageView,
 * plus the static factories that produce a binding for it. Each overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. The deprecated
 * inflate overloads call ViewDataBinding.inflateInternal with the layout resource, and the
 * deprecated bind overload wraps a view that is already inflated. A concrete subclass maps the
 * views from the tree and passes them in through the protected constructor.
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

import com.taltevio.devicemanage.R;

public abstract class ItemInspectionManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAbnormalMsg;

  @NonNull
  public final TextView itemCompanyName;

  @NonNull
  public final TextView itemDataSyncStatus;

  @NonNull
  public final TextView itemDeviceNo;

  @NonNull
  public final TextView itemInspectionStatus;

  @NonNull
  public final ImageView itemStatusImg;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUsername;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order. A subclass
   * must pass each argument to its matching slot: seven of them share the TextView type, so a
   * swapped argument still compiles but leaves a field holding the wrong view.
   */
  protected ItemInspectionManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemAbnormalMsg, TextView itemCompanyName, TextView itemDataSyncStatus, TextView itemDeviceNo, TextView itemInspectionStatus, ImageView itemStatusImg, TextView itemTime, TextView itemUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbnormalMsg = itemAbnormalMsg;
    this.itemCompanyName = itemCompanyName;
    this.itemDataSyncStatus = itemDataSyncStatus;
    this.itemDeviceNo = itemDeviceNo;
    this.itemInspectionStatus = itemInspectionStatus;
    this.itemStatusImg = itemStatusImg;
    this.itemTime = itemTime;
    this.itemUsername = itemUsername;
  }

  @NonNull
  public static ItemInspectionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a component has been set on DataBindingUtil, so this
    // call works without any setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemInspectionManageBinding>inflateInternal(inflater, R.layout.item_inspection_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspectionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container. The caller adds it to a parent itself.
    return ViewDataBinding.<ItemInspectionManageBinding>inflateInternal(inflater, R.layout.item_inspection_manage, null, false, component);
  }

  public static ItemInspectionManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspectionManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_inspection_manage, because that layout id
    // is what bind uses to build or fetch the binding.
    return (ItemInspectionManageBinding)bind(component, view, R.layout.item_inspection_manage);
  }
}
