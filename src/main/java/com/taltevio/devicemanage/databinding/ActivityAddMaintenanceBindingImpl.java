/*
 * Connects the add-maintenance screen's views to binding fields and keeps its included top bar
 * binding in step. The static tables tell mapBindings which view goes into which slot of an
 * 11-element array. The constructor hands those slots to the superclass fields, registers the top
 * bar as a contained binding, and requests a first bind. The layout has no variables, so a rebind
 * only clears the dirty flags and forwards to the top bar.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class ActivityAddMaintenanceBindingImpl extends ActivityAddMaintenanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the number of binding slots: index 0 is the root LinearLayout, 1 the included top
        // bar, and 2 to 10 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include belongs to the view at slot 0 and fills slot 1 with a TopBarLayoutBinding
        // inflated from top_bar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_net_error_hint, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.et_point_no, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.search_layout, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_star, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.longitude, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.latitude, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.big_dipper_status, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.rtu_status, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the top bar as field 0. Each cast must
        // match the view at its slot, so these slot numbers must agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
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
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set separately when the top bar
                // reports a change.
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
        // Bindings are also pending when only the included top bar has unbound changes, since its
        // bindings run from this binding's executeBindings.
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
        // Only a whole-object change (BR._all) of the top bar marks this binding dirty; any other
        // field id returns false.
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
        // With no variables, the only work is running the top bar's pending bindings.
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
