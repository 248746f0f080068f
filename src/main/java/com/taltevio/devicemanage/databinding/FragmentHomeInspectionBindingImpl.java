/*
 * Binds the home inspection fragment layout by resolving its root LinearLayout, the included top
 * bar and empty-state layouts and twenty-one id'd views into one array, then handing them to the
 * base class constructor. The layout has no variables or expressions, so the dirty-flag cycle only
 * forwards work to the two included bindings: invalidateAll marks, requestRebind schedules, and
 * executeBindings clears. Lifecycle owner and pending-binding queries are passed down the same
 * way. A whole-binding change reported by the top bar marks this binding dirty too.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;

public class FragmentHomeInspectionBindingImpl extends FragmentHomeInspectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots: 0 is the root, 1 the container holding the empty-state include, 2 and
        // 3 the two included bindings, and 4 to 24 the views listed in sViewsWithIds. The same
        // count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The root in slot 0 includes top_bar_layout, whose binding goes in slot 2. The name, slot
        // and layout arrays are parallel and must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {2},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        // The view in slot 1 includes empty_inspection_layout, whose binding lands in slot 3,
        // while slot 1 itself is exposed as emptyView.
        sIncludes.setIncludes(1, 
            new String[] {"empty_inspection_layout"},
            new int[] {3},
            new int[] {com.taltevio.devicemanage.R.layout.empty_inspection_layout});
        // Maps each view id to its slot so mapBindings can place the views it finds by id. A view
        // whose id is not listed here gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_net_error_hint, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.search, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.month_inspection_num, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_modify_false_num, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.total_inspection_num, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_total_num, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.all_layout, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_all, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.all_flag, 13);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.complete_layout, 14);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_complete, 15);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.complete_flag, 16);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.no_complete_layout, 17);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_no_complete, 18);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.no_complete_flag, 19);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_layout, 20);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_abnormal, 21);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.abnormal_flag, 22);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.recyclerView, 23);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.lastHintView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included empty-state layout, kept here because the base class only exposes
     * its container view.
     */
    @NonNull
    private final com.taltevio.devicemanage.databinding.EmptyInspectionLayoutBinding mboundView1;

    public FragmentHomeInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array before the private constructor
        // runs, so every cast there reads a slot that is already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHomeInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so abnormalFlag
        // comes first with slot 22. The 1 is the number of observed local fields, which is topBar
        // as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the lookup tag on the container, as is done for the root below.
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.taltevio.devicemanage.databinding.EmptyInspectionLayoutBinding) bindings[3];
        // Registering both included bindings as children lets them be driven from this binding and
        // lets topBar report changes through onFieldChange.
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.topBar);
        // Tags root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the bit above the single mapped flag (0x1,
                // topBar), so a full invalidate replaces any earlier topBar flag.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in turn, returning on
            // the first true. The result is false only when all three are clean.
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
        // Forwarded to both children so they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Only the whole-binding notification BR._all counts. A change to a single topBar property
        // returns false and does not dirty this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this binding changed and needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a flag set while they bind is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // No views of this layout are bound directly; the pass only runs pending bindings of
        // topBar and then the empty-state include.
        executeBindingsOn(topBar);
        executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
    flag mapping end*/
}
