/*
 * Declares typed handles for the three TextViews of the item_inspection_record layout and the
 * factories that create them. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. Those
 * counterparts inflate through ViewDataBinding.inflateInternal or wrap an existing view through
 * bind. The subclass resolves the views and passes them in through the protected constructor.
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

public abstract class ItemInspectionRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDetailBtn;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final TextView itemUsername;

  /**
   * Parameters run in the alphabetical order of the field names: itemDetailBtn, itemNo,
   * itemUsername. Since all three are TextViews, a caller that passes them out of order compiles
   * but mislabels them.
   */
  protected ItemInspectionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemDetailBtn, TextView itemNo, TextView itemUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailBtn = itemDetailBtn;
    this.itemNo = itemNo;
    this.itemUsername = itemUsername;
  }

  @NonNull
  public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null until something sets one on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionRecordBinding>inflateInternal(inflater, R.layout.item_inspection_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params.
    return ViewDataBinding.<ItemInspectionRecordBinding>inflateInternal(inflater, R.layout.item_inspection_record, null, false, component);
  }

  public static ItemInspectionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspectionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_inspection_record, since bind resolves the binding class
    // through that layout id before this cast.
    return (ItemInspectionRecordBinding)bind(component, view, R.layout.item_inspection_record);
  }
}
