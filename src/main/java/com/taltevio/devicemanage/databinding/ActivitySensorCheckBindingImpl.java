/*
 * Implements the sensor check binding: static tables tell mapBindings which of 20 slots each view
 * goes into, and the private constructor casts those slots into the parent's fields. Slot 0 is the
 * root LinearLayout, slot 1 the included top bar binding, and slots 2 to 19 the views with ids.
 * The layout has no binding expressions of its own. Its dirty flags only track a full invalidation
 * and changes reported by the top bar, and executeBindings clears them and runs the top bar's
 * pending work.
 */
package com.taltevio.devicemanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public class ActivitySensorCheckBindingImpl extends ActivitySensorCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the slot count and must equal the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the root view at index 0 and its binding is stored in slot 1,
        // which the constructor casts to TopBarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {1},
            new int[] {R.layout.top_bar_layout});
        // Each put maps a view id to its slot. For example, R.id.save_btn goes to slot 18, which
        // the constructor casts to TextView and passes as saveBtn. Every slot must be unique and
        // below 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_net_error_hint, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.inspection_time, 4);
        sViewsWithIds.put(R.id.constellation, 5);
        sViewsWithIds.put(R.id.device_normal_layout, 6);
        sViewsWithIds.put(R.id.iv_device_normal, 7);
        sViewsWithIds.put(R.id.device_abnormal_layout, 8);
        sViewsWithIds.put(R.id.iv_device_abnormal, 9);
        sViewsWithIds.put(R.id.abnormal_cause_and_describe_layout, 10);
        sViewsWithIds.put(R.id.abnormal_cause_recyclerView, 11);
        sViewsWithIds.put(R.id.abnormal_cause_describe, 12);
        sViewsWithIds.put(R.id.input_abnormal_describe_num, 13);
        sViewsWithIds.put(R.id.picture_and_remark_layout, 14);
        sViewsWithIds.put(R.id.image_recyclerView, 15);
        sViewsWithIds.put(R.id.remark, 16);
        sViewsWithIds.put(R.id.input_remark_num, 17);
        sViewsWithIds.put(R.id.save_btn, 18);
        sViewsWithIds.put(R.id.modify_abnormal_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySensorCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[20] using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySensorCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, the top bar, which has local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[1]
            , (com.taltevio.devicemanage.weight.MarqueeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, so the tag can be used for other purposes.
        this.mboundView0.setTag(null);
        // Registers this binding as the top bar's container, so rebind requests from the top bar
        // are routed through this binding.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first binding pass. It must run after all fields are assigned, because
        // invalidateAll touches topBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; the top bar is invalidated separately on
                // the next line.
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
        // Only local field 0, the top bar, is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets dirty bit 0, and returning true asks the caller to schedule a rebind.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings now as part of this pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
