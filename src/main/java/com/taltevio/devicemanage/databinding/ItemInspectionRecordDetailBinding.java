/*
 * Declares the two TextView handles, name and status, for the item_inspection_record_detail
 * layout, plus its factory methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated versions. Those versions either
 * inflate the layout through ViewDataBinding.inflateInternal or wrap an already inflated view
 * through bind. The concrete subclass maps the views and hands them to the protected constructor.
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

public abstract class ItemInspectionRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Both parameters are TextViews in alphabetical field order, name then status. Swapping them
   * compiles but binds each field to the other's view.
   */
  protected ItemInspectionRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.status = status;
  }

  @NonNull
  public static ItemInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil, so callers need no
    // setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionRecordDetailBinding>inflateInternal(inflater, R.layout.item_inspection_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemInspectionRecordDetailBinding>inflateInternal(inflater, R.layout.item_inspection_record_detail, null, false, component);
  }

  public static ItemInspectionRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspectionRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only for views inflated from item_inspection_record_detail, the layout id
    // bind uses to choose the binding class.
    return (ItemInspectionRecordDetailBinding)bind(component, view, R.layout.item_inspection_record_detail);
  }
}
