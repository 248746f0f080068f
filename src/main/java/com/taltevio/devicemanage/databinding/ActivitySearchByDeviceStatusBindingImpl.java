/*
 * Binding for activity_search_by_device_status, which nests a top_bar_layout binding. Construction
 * maps the tree with the include registered, hands the nested binding to setContainedBinding, and
 * invalidates everything. Invalidation, pending checks, lifecycle owner and binding passes are all
 * forwarded to topBar, keeping parent and child in step. Two dirty bits are used: 0x1 when the top
 * bar reports a whole-object change, and 0x2 for a full invalidate.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class ActivitySearchByDeviceStatusBindingImpl extends ActivitySearchByDeviceStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for 4 slots. setIncludes on slot 0, the root, inflates
        // top_bar_layout as R.layout.top_bar_layout into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        // The two TextViews take slots 2 and 3, after the include's slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_normal, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_abnormal, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchByDeviceStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySearchByDeviceStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the top bar local id 0, the case that onFieldChange
        // switches on. Note that tvAbnormal comes from slot 3 and tvNormal from slot 2.
        super(bindingComponent, root, 1
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links topBar to this binding so that a rebind requested by the child goes through the
        // parent.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call refreshes both layouts.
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
        // Returns true even when only the child is dirty, so a pending top bar keeps the parent's
        // pass due.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field. Any other id falls through to false.
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        // Only BR._all sets bit 0x1. Any other field id is ignored and reported as false.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing its own flag. With no expressions here,
        // this is all the work a pass does.
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
