/*
 * Declares the view handles for the maintenance search screen and the static entry points that
 * inflate or bind its layout. A subclass passes in the views it has already located, and the
 * constructor stores them in final public fields through which callers reach the search field, the
 * history list and the buttons. Every inflate and bind overload ends in the library's
 * inflateInternal or bind call for R.layout.activity_maintenance_search. The non-deprecated
 * overloads supply DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;

public abstract class ActivityMaintenanceSearchBinding extends ViewDataBinding {

    /**
     * Takes the views in the same order as the fields below. _localFieldCount tells the base class
     * how many observed fields the concrete binding tracks.
     */
    protected ActivityMaintenanceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cancelInputContent, TextView clearHistory, EditText etSearch, RecyclerView historyRecyclerView, 
        TextView tvCancel, TextView tvDateSearchBtn, TextView tvDeviceSearchBtn, 
        TextView tvPersonalSearchBtn, TextView tvProjectSearchBtn) {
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


    // views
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
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated
    @NonNull
    public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The component is passed through as given and may be null, which
        // DataBindingUtil.getDefaultComponent returns when no default has been set.
        return ViewDataBinding.<ActivityMaintenanceSearchBinding>inflateInternal(inflater, R.layout.activity_maintenance_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    @NonNull
    public static ActivityMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<ActivityMaintenanceSearchBinding>inflateInternal(inflater, R.layout.activity_maintenance_search, null, false, component);
    }
    /**
     * Expects a root view that was inflated from activity_maintenance_search.
     */
    @NonNull 
    public static ActivityMaintenanceSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #bind(View)} 
     */
    @Deprecated
    @NonNull
    public static ActivityMaintenanceSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (ActivityMaintenanceSearchBinding)bind(component, view, R.layout.activity_maintenance_search);
    }
}
