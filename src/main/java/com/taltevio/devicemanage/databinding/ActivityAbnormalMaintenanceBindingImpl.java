/*
 * Wires the abnormal maintenance view tree into the parent's fields and keeps the included top bar
 * binding in step with this one. Views are first collected into a slot array, each slot is cast
 * into the parent constructor, and invalidateAll schedules the first pass. Dirty state sits in
 * mDirtyFlags under synchronized(this): invalidation and top bar change callbacks set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then only runs the top bar
 * binding, as this class binds no values of its own.
 */
package com.taltevio.devicemanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taltevio.devicemanage.R;

public class ActivityAbnormalMaintenanceBindingImpl extends ActivityAbnormalMaintenanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: root 0, include 1 and id views 2 to 14; the size must equal the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_net_error_hint, 2);
        sViewsWithIds.put(R.id.abnormal_cause, 3);
        sViewsWithIds.put(R.id.abnormal_describe, 4);
        sViewsWithIds.put(R.id.abnormal_recyclerView, 5);
        sViewsWithIds.put(R.id.modify_type, 6);
        sViewsWithIds.put(R.id.modify_describe_name_flag, 7);
        sViewsWithIds.put(R.id.modify_describe, 8);
        sViewsWithIds.put(R.id.input_describe_num, 9);
        sViewsWithIds.put(R.id.image_recyclerView, 10);
        sViewsWithIds.put(R.id.modify_result, 11);
        sViewsWithIds.put(R.id.remark, 12);
        sViewsWithIds.put(R.id.input_remark_num, 13);
        sViewsWithIds.put(R.id.commit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set so the binding counts as pending until its first pass; per the
     * mapping at the end, 0x1 marks a top bar change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityAbnormalMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAbnormalMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field, the top bar at id 0. Slots follow the parent's
        // parameter order, so commit comes from slot 14 and abnormalCause from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the top bar a child binding so its rebind requests go through this one.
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
            // Example: after construction the flags hold 0x2, so this is true until
            // executeBindings zeroes them.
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
            // Only field id 0 dirties this binding, turning flags of 0 into 0x1; other ids return
            // false.
            case 0: {
                synchronized(this) {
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
            // Cleared before the child runs, so a change during the pass sets a bit again for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
        flag mapping end*/
}
