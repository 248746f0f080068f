/*
 * Holds the views of the construction-record edit screen: an AutoCompleteTextView, an EditText,
 * two RecyclerViews, a TextView and the included top bar's binding. The constructor stores the
 * views that a subclass has already located. The static inflate and bind overloads all resolve to
 * the library's inflateInternal or bind call for R.layout.activity_modify_construction_record.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ActivityModifyConstructionRecordBinding extends ViewDataBinding {

    /**
     * The topBar argument is a whole binding for top_bar_layout rather than a view, so the top bar
     * is driven through that binding object.
     */
    protected ActivityModifyConstructionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoCompleteTextView etPointNo, EditText etRemark, RecyclerView imageRecyclerView, 
        RecyclerView stageRecyclerView, TopBarLayoutBinding topBar, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPointNo = etPointNo;
        this.etRemark = etRemark;
        this.imageRecyclerView = imageRecyclerView;
        this.stageRecyclerView = stageRecyclerView;
        this.topBar = topBar;
        this.tvCommit = tvCommit;
    }


    // views
    @NonNull
    public final AutoCompleteTextView etPointNo;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final RecyclerView imageRecyclerView;
    @NonNull
    public final RecyclerView stageRecyclerView;
    /**
     * Unlike the view fields, this one is marked nullable, so callers check it before use.
     */
    @Nullable
    public final TopBarLayoutBinding topBar;
    @NonNull
    public final TextView tvCommit;

    /**
     * Delegates with the default component. With attachToRoot true, the inflated view is added to
     * root; with false, root only supplies layout params.
     */
    @NonNull
    public static ActivityModifyConstructionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated
    @NonNull
    public static ActivityModifyConstructionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Every non-deprecated path reaches this call or the one below with the same layout id,
        // and the library picks the concrete binding from that id.
        return ViewDataBinding.<ActivityModifyConstructionRecordBinding>inflateInternal(inflater, R.layout.activity_modify_construction_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModifyConstructionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    @NonNull
    public static ActivityModifyConstructionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the caller is responsible for placing getRoot() in
        // a view tree.
        return ViewDataBinding.<ActivityModifyConstructionRecordBinding>inflateInternal(inflater, R.layout.activity_modify_construction_record, null, false, component);
    }
    @NonNull 
    public static ActivityModifyConstructionRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #bind(View)} 
     */
    @Deprecated
    @NonNull
    public static ActivityModifyConstructionRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_modify_construction_record layout. The library
        // matches it by tag, and the result is cast to this type.
        return (ActivityModifyConstructionRecordBinding)bind(component, view, R.layout.activity_modify_construction_record);
    }
}
