/*
 * Shows a centered upload progress dialog whose bar, percentage text and two-part row are driven
 * by setProgress. getInstance returns one shared instance, which the nested holder creates on
 * first use. onCreateDialog stores the views that setProgress writes to, so setProgress works only
 * after the dialog has been created. The cancel view only dismisses.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class UploadDataDialog extends DialogFragment {
    private Context mContext;
    private View leftWeightView;
    private View rightWeightView;
    private TextView tv_progress;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Every call returns the same object, made when Holder is first loaded.
     */
    public static UploadDataDialog getInstance() {
        return Holder.uploadDataDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext is set through setmContext before showing; a fragment the system makes anew
        // (after a rotation, say) has none and takes its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        builder.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_upload_data, null);
        LinearLayout showLayout = view.findViewById(R.id.show_progress_layout);
        leftWeightView = view.findViewById(R.id.left_weight_view);
        rightWeightView = view.findViewById(R.id.right_weight_view);
        tv_progress = view.findViewById(R.id.upload_progress);
        progressBar = view.findViewById(R.id.progress_bar);
        TextView tvCancel = view.findViewById(R.id.cancel);


        // A weight sum of 100 makes each child's weight a percentage of the row, which setProgress
        // relies on.
        showLayout.setWeightSum(100);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(100, 0, 100, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Expects a value from 0 to 100, matching the weight sum. For 30, the bar is set to 30 and the
     * text reads "30%". The left view gets weight 30 and the right view 70, so the left part
     * covers 30% of the row.
     */
    public void setProgress(int progressNumber) {
        progressBar.setProgress(progressNumber);
        tv_progress.setText(String.valueOf(progressNumber) + "%");
        // A width of 0 lets the weight alone decide each view's width.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                progressNumber);
        leftWeightView.setLayoutParams(leftParams);
        // 100 - progressNumber keeps the two weights summing to 100. For example, 100 gives the
        // right view weight 0, so the left view takes the whole row.
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                100 - progressNumber);
        rightWeightView.setLayoutParams(rightParams);
    }

    private static class Holder {
        private static UploadDataDialog uploadDataDialog = new UploadDataDialog();
    }
}
