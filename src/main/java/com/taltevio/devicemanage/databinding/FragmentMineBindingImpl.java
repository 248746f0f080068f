/*
 * Binds the mine fragment layout, which has no includes, variables or observed fields. The
 * constructor maps a nine-slot array, with the root in slot 0 and eight id'd views in slots 1 to
 * 8, and passes the views to the base class. The dirty flag is still set and cleared so the
 * binding lifecycle reports pending work until the first pass runs, but executeBindings binds
 * nothing.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes in this layout, so a null IncludedLayouts is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in the order views are listed, so user_header is 1 and login_out is 8.
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.user_header, 1);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.user_name, 2);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.user_company, 3);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.version_check_layout, 4);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.version_name, 5);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.user_agreement_layout, 6);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.personal_agreement_layout, 7);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.login_out, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the views are passed in the base constructor's order, so loginOut
        // reads slot 8 first and versionName reads slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-invalidate bit, since the layout has no
                // expressions to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag matters because there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field id can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is ignored and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
