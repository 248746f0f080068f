/*
 * Gives typed access to the views of the activity_add_construction_record layout and static ways
 * to create or attach such a binding. All factories funnel into ViewDataBinding with that layout
 * id, and the subclass chosen there sets the six final fields once through the protected
 * constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ActivityAddConstructionRecordBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView etPointNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final RecyclerView stageRecyclerView;

  /**
   * Included top bar layout exposed as its own binding, so its views are read through this field.
   */
  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView tvCommit;

  /**
   * Each argument is stored in the field of the same name; positions must match because several
   * share a type, such as the two RecyclerViews.
   */
  protected ActivityAddConstructionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView etPointNo, EditText etRemark,
      RecyclerView imageRecyclerView, RecyclerView stageRecyclerView, TopBarLayoutBinding topBar,
      TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPointNo = etPointNo;
    this.etRemark = etRemark;
    this.imageRecyclerView = imageRecyclerView;
    this.stageRecyclerView = stageRecyclerView;
    this.topBar = topBar;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static ActivityAddConstructionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the chain ends with a null root and attachToRoot false, leaving the
    // caller to attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddConstructionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddConstructionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds whichever binding the layout id maps to and casts it to this type.
    return ViewDataBinding.<ActivityAddConstructionRecordBinding>inflateInternal(inflater, R.layout.activity_add_construction_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddConstructionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddConstructionRecordBinding>inflateInternal(inflater, R.layout.activity_add_construction_record, null, false, component);
  }

  public static ActivityAddConstructionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddConstructionRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of activity_add_construction_record; the cast depends on the base
    // class finding that layout's binding.
    return (ActivityAddConstructionRecordBinding)bind(component, view, R.layout.activity_add_construction_record);
  }
}
