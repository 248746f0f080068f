/*
 * Exposes the three TextViews of the item_scan_detail_device layout as final fields and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload ends in the base bind lookup. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them into
 * the protected constructor, which stores them once.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class ItemScanDetailDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCurrentStatus;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemResult;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views are
   * assigned only here.
   */
  protected ItemScanDetailDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemCurrentStatus, TextView itemName, TextView itemResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCurrentStatus = itemCurrentStatus;
    this.itemName = itemName;
    this.itemResult = itemResult;
  }

  @NonNull
  public static ItemScanDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root is used
    // only to build the new view's layout parameters.
    return ViewDataBinding.<ItemScanDetailDeviceBinding>inflateInternal(inflater, R.layout.item_scan_detail_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemScanDetailDeviceBinding>inflateInternal(inflater, R.layout.item_scan_detail_device, null, false, component);
  }

  public static ItemScanDetailDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDetailDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding made for this layout id.
    return (ItemScanDetailDeviceBinding)bind(component, view, R.layout.item_scan_detail_device);
  }
}
