/*
 * Connects the maintenance scan screen's root LinearLayout to its nine id-mapped views and to an
 * included top bar binding, and ties that child's rebind state to this one. The static tables tell
 * mapBindings where each view goes in an 11-slot array, and the constructor casts those slots into
 * the parent's fields and then marks everything dirty. Later, invalidateAll or a top bar change
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then clears the bits and runs
 * the top bar's pending bindings.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.R;

public class ActivityMaintenanceScanBindingImpl extends ActivityMaintenanceScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include list puts the top_bar_layout binding into slot 1, so
        // slots 2 to 10 are left for the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        // Each id maps to the array index its view lands in; for example, R.id.recyclerView ends
        // up at bindings[10], which is passed on as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_net_error_hint, 2);
        sViewsWithIds.put(R.id.inspection_info_device_no, 3);
        sViewsWithIds.put(R.id.inspection_info_company_name, 4);
        sViewsWithIds.put(R.id.longitude, 5);
        sViewsWithIds.put(R.id.latitude, 6);
        sViewsWithIds.put(R.id.online_status_layout, 7);
        sViewsWithIds.put(R.id.big_dipper_status, 8);
        sViewsWithIds.put(R.id.rtu_status, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMaintenanceScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the top bar binding, which
        // onFieldChange sees as local field 0. If a slot holds a view of another type, its cast
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the top bar a child of this binding, so the top bar's rebind requests go through
        // this one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the general invalidate bit; the top bar is invalidated on its own because
            // its flags are kept in its own binding.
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
        // Pending top bar work counts as pending here because executeBindings runs it.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0x2 after invalidateAll become 0x3, and the true
                    // return lets the library request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, so a change that arrives after this point
            // sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
