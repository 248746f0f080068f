/*
 * Gives typed access to the views of the activity_inspection_search layout, such as the search
 * field, the four search buttons and the history list, and creates or attaches that binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * attach to a view already inflated. A concrete subclass fills each field once, through the
 * protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

/**
 * Abstract with a protected constructor; code outside the package and its subclasses gets
 * instances through inflate or bind.
 */
public abstract class ActivityInspectionSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelInputContent;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDateSearchBtn;

  @NonNull
  public final TextView tvDeviceSearchBtn;

  @NonNull
  public final TextView tvPersonalSearchBtn;

  @NonNull
  public final TextView tvProjectSearchBtn;

  /**
   * Each view is stored in the field of the same name, so argument order must match. The subclass
   * passes 0 for _localFieldCount because this layout includes no child binding.
   */
  protected ActivityInspectionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelInputContent, TextView clearHistory, EditText etSearch, RecyclerView historyRecyclerView, TextView tvCancel, TextView tvDateSearchBtn, TextView tvDeviceSearchBtn, TextView tvPersonalSearchBtn, TextView tvProjectSearchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelInputContent = cancelInputContent;
    this.clearHistory = clearHistory;
    this.etSearch = etSearch;
    this.historyRecyclerView = historyRecyclerView;
    this.tvCancel = tvCancel;
    this.tvDateSearchBtn = tvDateSearchBtn;
    this.tvDeviceSearchBtn = tvDeviceSearchBtn;
    this.tvPersonalSearchBtn = tvPersonalSearchBtn;
    this.tvProjectSearchBtn = tvProjectSearchBtn;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityInspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionSearchBinding>inflateInternal(inflater, R.layout.activity_inspection_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ActivityInspectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionSearchBinding>inflateInternal(inflater, R.layout.activity_inspection_search, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_inspection_search with the default component.
   */
  public static ActivityInspectionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInspectionSearchBinding)bind(component, view, R.layout.activity_inspection_search);
  }
}
