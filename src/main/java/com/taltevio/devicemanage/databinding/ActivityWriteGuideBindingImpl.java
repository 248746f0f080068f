/*
 * Implements the write guide binding, whose only work is coordinating the included top bar.
 * mapBindings fills two slots: slot 0 is the root LinearLayout, and slot 1 is the top bar binding.
 * Invalidation, lifecycle owner and pending-binding checks are all forwarded to the top bar. Bit 0
 * of the dirty flags records a change reported by the top bar and bit 1 a full invalidation.
 * executeBindings clears both and runs the top bar's bindings.
 */
package com.taltevio.devicemanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public class ActivityWriteGuideBindingImpl extends ActivityWriteGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 2 slots, which must equal the count given to mapBindings. The include lives in root
        // index 0 and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        // No views with ids outside the include, so only the include table guides the mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWriteGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityWriteGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the top bar, which has local field id 0.
        super(bindingComponent, root, 1
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the top bar's container, so the top bar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Must come after topBar is assigned, since invalidateAll calls topBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit.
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
        // A pending top bar counts as pending work here even when this binding's own flags are
        // clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar's LiveData observers follow the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0 and returns true so that a rebind is scheduled.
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
            // Flags are cleared before the top bar runs, so changes raised during the pass mark
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
