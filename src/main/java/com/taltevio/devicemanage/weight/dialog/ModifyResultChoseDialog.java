/*
 * Shows a bottom-anchored, full-width list of MaintenanceResult entries and reports the position
 * of the tapped entry. onCreateDialog inflates the layout and keeps its RecyclerView. onResume
 * then fills it with an adapter over resultList, so the list can be handed in through
 * setResultList before showing or updated while shown. A tap passes the index to the optional
 * OnChoseResultClickListener and dismisses. The caller maps that index back to the list it
 * supplied.
 */
package com.taltevio.devicemanage.weight.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.MaintenanceResultAdapter;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ModifyResultChoseDialog extends DialogFragment {
    private Context mContext;
    private RecyclerView recyclerView;
    private List<MaintenanceResult> resultList;
    private MaintenanceResultAdapter mAdapter;
    private OnChoseResultClickListener onChoseResultClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext is set through setmContext before showing; a fragment the system makes anew
        // (after a rotation, say) has none and takes its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog_Inspection_Add);
        builder.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_modify_type_chose, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        // Bottom gravity, together with the width and height set below, makes the dialog a
        // full-width sheet at the bottom whose height follows the list.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no list has been given yet, an empty list keeps the adapter from getting null, and
        // the dialog opens with no rows.
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        // A new adapter and layout manager are made on every resume, so returning to the screen
        // rebuilds the rows from resultList and attaches the tap listener again.
        mAdapter = new MaintenanceResultAdapter(mContext, resultList);
        recyclerView.setHasFixedSize(true);
        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the row index in the adapter's list, e.g. 2 for the third
                // MaintenanceResult passed in.
                if (onChoseResultClickListener != null) {
                    onChoseResultClickListener.onChoseResult(position);
                }
                dismiss();
            }
        });
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Before the dialog view exists, this only stores the list, and onResume builds the adapter
     * from it. After that, the adapter takes the new list as well.
     */
    public void setResultList(List<MaintenanceResult> maintenanceResults) {
        this.resultList = maintenanceResults;
        // recyclerView is assigned only in onCreateDialog, so it marks whether there is a list on
        // screen to refresh.
        if (recyclerView != null) {
            // The adapter's list field is replaced directly, and notifyDataSetChanged redraws
            // every row from it.
            mAdapter.list = maintenanceResults;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChoseResultClickListener(OnChoseResultClickListener onChoseResultClickListener) {
        this.onChoseResultClickListener = onChoseResultClickListener;
    }

    public interface OnChoseResultClickListener {
        void onChoseResult(int position);
    }
}
