/*
 * Binds the inspection device detail layout, whose seventeen named views have no binding
 * expressions and are only looked up. The constructor maps eighteen slots, passes seventeen
 * handles to the superclass and invalidates so that a first rebind is scheduled. The only observed
 * field is the included top bar: its full change sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags and rebinds the top bar, so the activity fills every text,
 * image and list itself.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class ActivityInspectionDeviceDetailBindingImpl extends ActivityInspectionDeviceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 the top bar include, and 2 to 17 the id-only views
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, from the sensor name at 2 down to the maintenance list at 17.
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.sensor_name, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.inspection_info_status_img, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.inspection_info_abnormal_msg, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.device_status, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_cause_layout, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_cause, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_describe_layout, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.describe, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.remark_and_img_layout, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.remark, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.recyclerView, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.inspection_time, 13);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.edit_layout, 14);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_edit_time, 15);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_edit, 16);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.maintenance_recyclerView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInspectionDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityInspectionDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's alphabetical order while slots follow the layout. For
        // example, abnormalCause, the first argument, comes from slot 7, and tvEditTime, the last,
        // from slot 15.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the top bar as a child binding so its changes and rebinds run through this
        // one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Called last, after every field is assigned, because it touches topBar and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits with the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included top bar also counts as pending for this screen.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included top bar observes with the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar, matching the field count of 1 given to the
                // superclass; other ids fall through to false.
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        // Only a BR._all change of the top bar marks this binding dirty; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so clearing them is the only work before rebinding
            // the top bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
