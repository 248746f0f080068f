/*
 * Concrete binding for the login layout. It collects the root and thirteen id-bearing views in one
 * pass over the tree, then passes them to the parent constructor. With no included layouts and no
 * observed fields, its only state is a dirty-flag word. invalidateAll sets that word, and
 * executeBindings clears it without updating any view.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_user, 1);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.et_phone, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_psw, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.et_psw, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_show_psw, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.remember_psw_layout, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_remember_psw, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.warning_msg, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.login, 9);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.agreement_layout, 10);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.iv_agreement_flag, 11);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_user_agreement, 12);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.tv_personal_agreement, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: slot 0 is the root and slots 1 to 13 are the views mapped by id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow field order; for example,
        // agreementLayout is slot 10 and etPhone is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it replaces the all-ones start value.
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
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
