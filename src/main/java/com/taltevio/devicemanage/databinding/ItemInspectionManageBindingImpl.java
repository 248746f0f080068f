/*
 * Fills the ItemInspectionManageBinding handles for a LinearLayout root and eight child views. The
 * public constructor maps the tree into a nine-slot array through sViewsWithIds, and the private
 * one casts each slot into the base constructor, tags the root and requests the first rebind.
 * Nothing is observed and no variables exist, so the dirty flags are the only state. invalidateAll
 * sets them, executeBindings clears them and hasPendingBindings reads them, each under the
 * instance lock.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInspectionManageBindingImpl extends ItemInspectionManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take indices 1 through 8 in layout order. Index 0 belongs to the root, which is
        // why mapBindings below asks for 9 slots.
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_device_no, 1);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_status_img, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_abnormal_msg, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_company_name, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_username, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_data_sync_status, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_time, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.item_inspection_status, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemInspectionManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemInspectionManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its index from the table above to match the base constructor's
        // parameter order. For example, itemAbnormalMsg gets bindings[3] because item_abnormal_msg
        // maps to 3, and itemDeviceNo gets bindings[1]. The local field count of 0 agrees with
        // onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root under a
        // separate keyed tag, which is where bind later finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags, and later
            // hasPendingBindings calls return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, because the class has no variable
        // fields to set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
