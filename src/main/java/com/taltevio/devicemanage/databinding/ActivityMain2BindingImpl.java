/*
 * Concrete binding for activity_main2. It finds the root LinearLayout and sixteen views with ids,
 * then passes them to the abstract parent. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts those slots into the parent's fields.
 * Pending state is a single long, read and written under a lock on this: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it. Nothing is observed and no
 * variables are held, so a rebind only clears that long.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are listed, so mapBindings receives a null include table.
        sIncludes = null;
        // Slot 0 is kept for the root view. The highest slot here is 16, and 16 plus one gives the
        // array size of 17 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.main_frameLayout, 1);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.construction_layout, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_tab_construction, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_tab_construction, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.inspection_layout, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_tab_inspection, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_tab_inspection, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.home_layout, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_tab_home, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_tab_home, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.maintenance_layout, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_tab_maintenance, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_tab_maintenance, 13);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.mine_layout, 14);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_tab_mine, 15);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_tab_mine, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an Object[17]. Each listed view sits
        // at its slot, for example main_frameLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The arguments follow the parent's parameter order,
        // not slot order: constructionLayout comes first as bindings[2], while mainFrameLayout is
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared once the lookup is done. setRootTag
        // then stores this binding on root so it can later be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first bind sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets. The lock keeps this write from
                // racing with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction the value is 0x1, so this
            // returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist in this class. Every id is answered with true and the value is
        // not stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
