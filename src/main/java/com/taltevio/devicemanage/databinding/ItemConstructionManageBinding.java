/*
 * Declares the typed binding for the item_construction_manage layout: six text views and a nested
 * RecyclerView, set once by the protected constructor, plus static inflate and bind factories that
 * resolve that layout through ViewDataBinding. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component, and bind casts the result to this
 * type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ItemConstructionManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView itemCompanyName;

  /**
   * Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemImageRecyclerView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemType;

  /**
   * Stores the views in parameter order without checks. The subclass must pass them in exactly
   * this order, since six share the TextView type and a swap would still compile.
   */
  protected ItemConstructionManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerName, TextView itemCompanyName, RecyclerView itemImageRecyclerView, TextView itemName, TextView itemNum, TextView itemTime, TextView itemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
    this.itemCompanyName = itemCompanyName;
    this.itemImageRecyclerView = itemImageRecyclerView;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemTime = itemTime;
    this.itemType = itemType;
  }

  @NonNull
  public static ItemConstructionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstructionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemConstructionManageBinding>inflateInternal(inflater, R.layout.item_construction_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConstructionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstructionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return ViewDataBinding.<ItemConstructionManageBinding>inflateInternal(inflater, R.layout.item_construction_manage, null, false, component);
  }

  public static ItemConstructionManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstructionManageBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type found for the view throws ClassCastException here.
    return (ItemConstructionManageBinding)bind(component, view, R.layout.item_construction_manage);
  }
}
