/*
 * Lets the user pick one MaintenanceMode from a single-column list shown as a full-width sheet at
 * the bottom of the screen. onCreateDialog builds the dialog and keeps the RecyclerView. onResume
 * attaches an adapter built from typeList, so setTypeList may be called before showing or while
 * the list is on screen. Tapping a row sends its position to the optional OnChoseTypeClickListener
 * and closes the dialog.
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
import com.taltevio.devicemanage.adapter.MaintenanceModeAdapter;
import com.taltevio.devicemanage.base.MaintenanceMode;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ModifyTypeChoseDialog extends DialogFragment {
    private Context mContext;
    private RecyclerView recyclerView;
    private List<MaintenanceMode> typeList;
    private MaintenanceModeAdapter mAdapter;
    private OnChoseTypeClickListener onChoseTypeClickListener;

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
        // This is the same dialog_modify_type_chose layout that the result picker uses, and only
        // its recyclerView id is read here.
        View view = inflater.inflate(R.layout.dialog_modify_type_chose, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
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
        // An empty list stands in when none was set, so the dialog still opens, with no rows.
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        // The adapter is rebuilt on each resume from the current typeList, and the tap listener is
        // attached again.
        mAdapter = new MaintenanceModeAdapter(mContext, typeList);
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the index into the list the adapter holds, e.g. 0 for the first
                // mode. The caller looks the mode up in its own list.
                if (onChoseTypeClickListener != null) {
                    onChoseTypeClickListener.onChoseType(position);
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
    public void setTypeList(List<MaintenanceMode> maintenanceModes) {
        this.typeList = maintenanceModes;
        // The null check on recyclerView tells the two cases apart, since recyclerView is assigned
        // only in onCreateDialog.
        if (recyclerView != null) {
            // Swapping the adapter's list and notifying redraws all rows. Any position reported
            // later indexes this new list.
            mAdapter.list = maintenanceModes;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChoseTypeClickListener(OnChoseTypeClickListener listener) {
        this.onChoseTypeClickListener = listener;
    }

    /**
     * The caller implements this to receive the index of the tapped row.
     */
    public interface OnChoseTypeClickListener {
        void onChoseType(int position);
    }
}
