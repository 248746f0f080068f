/*
 * Ties the inflated home construction layout to its typed binding: a static table gives the
 * included top bar and each id-tagged view a slot in the array that mapBindings fills, and the
 * private constructor passes those slots to the parent. mDirtyFlags records pending work.
 * Invalidation, the lifecycle owner and rebinding are all forwarded to the nested top bar binding.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class FragmentHomeConstructionBindingImpl extends FragmentHomeConstructionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the included top bar, and slots 2 to 16 are the views
        // listed below; 17 matches the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        // These slot numbers must match the cast indices in the private constructor; for example,
        // net_error_layout lands in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.net_error_layout, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.scrollView, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.search, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.week_reconnaissance_num, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.week_base_num, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.week_debug_num, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.month_reconnaissance_num, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.month_base_num, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.month_debug_num, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.total_reconnaissance_num, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.total_base_num, 13);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.total_debug_num, 14);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.recyclerView, 15);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.lastHintView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeConstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeConstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the top bar, id 0, is the only one.
        // The casts follow the parent's parameter order, not slot order, so bindings[16] comes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes changes in topBar arrive in onFieldChange as localFieldId 0.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is set, since it calls into topBar and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks a full refresh, while 0x1 is set only by
                // onChangeTopBar.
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
        // Pending work in the top bar counts even when this binding's own flags are zero.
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
        // Only a whole-object change marks bit 0x1; any other field id returns false and schedules
        // nothing.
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
            // The flags are cleared before the nested pass, so a change during that pass leaves
            // new bits set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value, null included.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
