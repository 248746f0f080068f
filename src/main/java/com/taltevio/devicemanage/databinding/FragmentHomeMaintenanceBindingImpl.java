/*
 * Binds the home maintenance fragment layout. The constructor resolves one twenty-slot array
 * holding the root, the container of the empty-state include, the included top bar and empty-state
 * bindings, and sixteen id'd views, then passes the typed views to the base class. With no
 * variables or expressions, the dirty flags only drive rebinding of the two included bindings.
 * Lifecycle owner and pending-binding checks are forwarded to them as well. The top bar is the one
 * observed field, and its whole-binding changes dirty this binding.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class FragmentHomeMaintenanceBindingImpl extends FragmentHomeMaintenanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 root, 1 empty-state container, 2 top bar binding, 3 empty-state binding,
        // and 4 to 19 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 0 includes top_bar_layout, whose binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {2},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        // Slot 1 includes empty_maintenance_layout, with its binding in slot 3. This include
        // differs from the inspection screen's.
        sIncludes.setIncludes(1, 
            new String[] {"empty_maintenance_layout"},
            new int[] {3},
            new int[] {com.taltevio.devicemanage.R.layout.empty_maintenance_layout});
        // Gives each id its slot. Slots here follow the order below, so month_maintenance_num is 7
        // and total_maintenance_num is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_net_error_hint, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.search, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.month_maintenance_num, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.total_maintenance_num, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.all_layout, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_all, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.all_flag, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.no_complete_layout, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_no_complete, 13);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.no_complete_flag, 14);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.complete_layout, 15);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_complete, 16);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.complete_flag, 17);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.recyclerView, 18);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.lastHintView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.taltevio.devicemanage.databinding.EmptyMaintenanceLayoutBinding mboundView1;

    public FragmentHomeMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed to mapBindings must equal the IncludedLayouts size and exceed the
        // highest slot used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order: allFlag reads slot 11 because
        // all_flag was mapped to 11 above, and emptyView reads slot 1. The 1 declares one observed
        // local field, topBar.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tag on the empty-state container and on the root.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.taltevio.devicemanage.databinding.EmptyMaintenanceLayoutBinding) bindings[3];
        // Both included bindings become children, so they are driven from this one and topBar
        // reports back through onFieldChange.
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Runs at the end of construction so the first scheduled pass binds both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the topBar flag 0x1. Assigning it replaces any pending
                // topBar flag with a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidate, so both included layouts refresh too.
        topBar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any flag is set here, otherwise when either child still has work; children
        // are only checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner reaches both children so their observers follow this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is topBar; no other id is observed, so anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        // Only BR._all, meaning the whole top bar binding changed, sets flag 0x1; single-property
        // changes are ignored here.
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
            // Clearing before the children run means a flag raised during their execution stays
            // set for a later pass.
            mDirtyFlags = 0;
        }
        // Order is top bar first, then the empty-state include; no views of this layout are bound
        // directly.
        executeBindingsOn(topBar);
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so the arguments are ignored and nothing is kept.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
    flag mapping end*/
}
