/*
 * Binds the add inspection view tree to the parent's fields and keeps the included top bar binding
 * synchronised with this one. A twelve-slot array from mapBindings feeds the private constructor,
 * invalidateAll then schedules the first pass, and mDirtyFlags, guarded by synchronized(this),
 * records what is still pending. executeBindings zeroes those flags and runs only the top bar
 * binding, while change callbacks from the top bar set them again.
 */
package com.taltevio.devicemanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taltevio.devicemanage.R;

public class ActivityAddInspectionBindingImpl extends ActivityAddInspectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root 0, the top bar include 1, id views 2 to 11; the same count goes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        // Each id maps to a slot that mapBindings fills with the matching view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_net_error_hint, 2);
        sViewsWithIds.put(R.id.et_point_no, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.tv_star, 5);
        sViewsWithIds.put(R.id.longitude, 6);
        sViewsWithIds.put(R.id.latitude, 7);
        sViewsWithIds.put(R.id.big_dipper_status, 8);
        sViewsWithIds.put(R.id.rtu_status, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.commit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Per the mapping at the end, 0x1 marks a top bar change and 0x2 a full invalidation; -1 keeps
     * everything pending until the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 is the top bar at local id 0. bigDipperStatus is slot 8 and commit slot
        // 11, in the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Rebind requests from the top bar are routed through this binding once it is the
        // container.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: a top bar change turns 0 into 0x1, making this true until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include observing under the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 is the only one handled; other ids leave flags as they are
                        // and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first so a change made while the top bar executes is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
        flag mapping end*/
}
