/*
 * Fills six text views of the construction detail screen from the recordDetail bean and keeps the
 * included top bar binding in step. setRecordDetail stores the bean, sets dirty bit 0x2 and
 * requests a rebind; invalidateAll sets 0x4, and a full change of the top bar sets 0x1.
 * executeBindings takes and clears the flags under the instance lock. It reads the six getters
 * only when bit 0x2 or 0x4 is set, writes them to the text views, then always rebinds the top bar.
 * The image list and modify button are looked up but get no bound values.
 */
package com.taltevio.devicemanage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevio.devicemanage.BR;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;

public class ActivityConstructionDetailBindingImpl extends ActivityConstructionDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 6 the bound text views, 7 the top bar include, 8 the
        // image list and 9 the modify button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"top_bar_layout"},
            new int[] {7},
            new int[] {com.taltevio.devicemanage.R.layout.top_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no expressions, so they get fixed slots after the bound ones.
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.image_recyclerView, 8);
        sViewsWithIds.put(com.taltevio.devicemanage.R.id.modify_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityConstructionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConstructionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: image list from slot 8,
        // button from 9, top bar from 7.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.taltevio.devicemanage.databinding.TopBarLayoutBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the top bar as a child binding so its changes and rebinds run through this
        // one.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to rewrite all six texts, because executeBindings tests the
                // mask 0x6.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.taltevio.devicemanage.databinding.TopBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.taltevio.devicemanage.databinding.TopBarLayoutBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.recordDetail is accepted; any other id returns false and leaves the stored bean
        // unchanged.
        boolean variableSet = true;
        if (BR.recordDetail == variableId) {
            setRecordDetail((ConstructionRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordDetail(@Nullable ConstructionRecordBean RecordDetail) {
        // The bean is stored outside the lock; executeBindings reads it into a local only after it
        // has taken the flags.
        this.mRecordDetail = RecordDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Schedules executeBindings through the base class rather than writing the views here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step lets a change made during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordDetailSiteName = null;
        java.lang.String recordDetailStageName = null;
        java.lang.String recordDetailOrgName = null;
        java.lang.String recordDetailCreatorName = null;
        java.lang.String recordDetailCreateTime = null;
        java.lang.String recordDetailRemarks = null;
        ConstructionRecordBean recordDetail = mRecordDetail;

        // 0x6 combines recordDetail (0x2) and invalidate all (0x4). For example, flags 0x1 give
        // 0x1 & 0x6 = 0, so the texts are kept, while flags 0x4 give a nonzero result and all six
        // are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean the locals stay null, so all six views receive null text and
                // are cleared.
                if (recordDetail != null) {
                    // read recordDetail.siteName
                    recordDetailSiteName = recordDetail.getSiteName();
                    // read recordDetail.stageName
                    recordDetailStageName = recordDetail.getStageName();
                    // read recordDetail.orgName
                    recordDetailOrgName = recordDetail.getOrgName();
                    // read recordDetail.creatorName
                    recordDetailCreatorName = recordDetail.getCreatorName();
                    // read recordDetail.createTime
                    recordDetailCreateTime = recordDetail.getCreateTime();
                    // read recordDetail.remarks
                    recordDetailRemarks = recordDetail.getRemarks();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.mboundView1.setText(recordDetailSiteName);
            // Views 1 to 6 take site, stage, org, creator, create time and remarks in that order.
            this.mboundView2.setText(recordDetailStageName);
            this.mboundView3.setText(recordDetailOrgName);
            this.mboundView4.setText(recordDetailCreatorName);
            this.mboundView5.setText(recordDetailCreateTime);
            this.mboundView6.setText(recordDetailRemarks);
        }
        // The top bar is rebound on every pass, whatever bits were set.
        executeBindingsOn(topBar);
    }
    // dirty flag: 0x1L topBar, 0x2L recordDetail, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
