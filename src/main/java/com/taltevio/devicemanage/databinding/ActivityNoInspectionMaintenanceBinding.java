/*
 * Holds the views of the no-inspection maintenance form: three EditTexts, seven TextViews, three
 * RecyclerViews, two LinearLayouts, a MarqueeTextView and the included top bar's binding. A
 * subclass locates the views and passes them to the constructor, which stores each one in a final
 * public field. The static inflate and bind overloads all resolve to the library's inflateInternal
 * or bind call for R.layout.activity_no_inspection_maintenance. The non-deprecated overloads
 * supply DataBindingUtil's default component.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.weight.MarqueeTextView;

public abstract class ActivityNoInspectionMaintenanceBinding extends ViewDataBinding {

    /**
     * Sixteen view arguments plus the top bar binding are matched by position to the fields of the
     * same name. A subclass that swaps two arguments of the same type still compiles but wires the
     * wrong views.
     */
    protected ActivityNoInspectionMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout abnormalCauseAndDescribeLayout, EditText abnormalCauseDescribe, 
        RecyclerView abnormalCauseRecyclerView, RecyclerView abnormalRecyclerView, 
        TextView commit, RecyclerView imageRecyclerView, TextView inputAbnormalDescribeNum, 
        TextView inputDescribeNum, TextView inputRemarkNum, EditText modifyDescribe, 
        TextView modifyDescribeNameFlag, TextView modifyResult, TextView modifyType, 
        LinearLayout pictureLayout, EditText remark, TopBarLayoutBinding topBar, 
        MarqueeTextView tvNetErrorHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abnormalCauseAndDescribeLayout = abnormalCauseAndDescribeLayout;
        this.abnormalCauseDescribe = abnormalCauseDescribe;
        this.abnormalCauseRecyclerView = abnormalCauseRecyclerView;
        this.abnormalRecyclerView = abnormalRecyclerView;
        this.commit = commit;
        this.imageRecyclerView = imageRecyclerView;
        this.inputAbnormalDescribeNum = inputAbnormalDescribeNum;
        this.inputDescribeNum = inputDescribeNum;
        this.inputRemarkNum = inputRemarkNum;
        this.modifyDescribe = modifyDescribe;
        this.modifyDescribeNameFlag = modifyDescribeNameFlag;
        this.modifyResult = modifyResult;
        this.modifyType = modifyType;
        this.pictureLayout = pictureLayout;
        this.remark = remark;
        // Stored as given and possibly null, which matches its @Nullable field.
        this.topBar = topBar;
        this.tvNetErrorHint = tvNetErrorHint;
    }


    // views
    @NonNull
    public final LinearLayout abnormalCauseAndDescribeLayout;
    @NonNull
    public final EditText abnormalCauseDescribe;
    @NonNull
    public final RecyclerView abnormalCauseRecyclerView;
    @NonNull
    public final RecyclerView abnormalRecyclerView;
    @NonNull
    public final TextView commit;
    @NonNull
    public final RecyclerView imageRecyclerView;
    /**
     * inputAbnormalDescribeNum, inputDescribeNum and inputRemarkNum are plain TextViews. Nothing
     * here ties them to the EditTexts, so any link between them is set up by the code that uses
     * this binding.
     */
    @NonNull
    public final TextView inputAbnormalDescribeNum;
    @NonNull
    public final TextView inputDescribeNum;
    @NonNull
    public final TextView inputRemarkNum;
    @NonNull
    public final EditText modifyDescribe;
    @NonNull
    public final TextView modifyDescribeNameFlag;
    @NonNull
    public final TextView modifyResult;
    @NonNull
    public final TextView modifyType;
    @NonNull
    public final LinearLayout pictureLayout;
    @NonNull
    public final EditText remark;
    @Nullable
    public final TopBarLayoutBinding topBar;
    /**
     * Held as MarqueeTextView rather than TextView, so callers see that subclass's type.
     */
    @NonNull
    public final MarqueeTextView tvNetErrorHint;

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityNoInspectionMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated
    @NonNull
    public static ActivityNoInspectionMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload uses the same layout id, and the library uses it to pick which concrete
        // binding to build.
        return ViewDataBinding.<ActivityNoInspectionMaintenanceBinding>inflateInternal(inflater, R.layout.activity_no_inspection_maintenance, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoInspectionMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    @NonNull
    public static ActivityNoInspectionMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNoInspectionMaintenanceBinding>inflateInternal(inflater, R.layout.activity_no_inspection_maintenance, null, false, component);
    }
    /**
     * For a root view that was already inflated from this layout.
     */
    @NonNull 
    public static ActivityNoInspectionMaintenanceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as Object.
     * @deprecated Use {@link #bind(View)} 
     */
    @Deprecated
    @NonNull
    public static ActivityNoInspectionMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks the view's tag against the layout, and the cast assumes it returns
        // this layout's binding type.
        return (ActivityNoInspectionMaintenanceBinding)bind(component, view, R.layout.activity_no_inspection_maintenance);
    }
}
