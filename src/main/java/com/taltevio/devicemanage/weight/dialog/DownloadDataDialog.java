/*
 * Shows a centred download-progress dialog, shared as one instance through getInstance.
 * onCreateDialog inflates dialog_download_data, keeps the bar, the percentage text and two spacer
 * views in fields, and shows the AlertDialog. setProgress then moves the bar, the text and the
 * spacer weights together. Because setProgress reads those fields, it needs onCreateDialog to have
 * run first. The cancel button only dismisses; nothing outside is told.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class DownloadDataDialog extends DialogFragment {

    private Context mContext;

    /**
     * Two spacers inside show_progress_layout whose weights split 100 between the done and
     * remaining parts.
     */
    private View leftWeightView,rightWeightView;
    private TextView tv_progress;
    private ProgressBar progressBar;

    public DownloadDataDialog(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * then. Every caller gets the same fragment and shares its view fields.
     */
    private static class Holder{
        private static DownloadDataDialog downloadDataDialog = new DownloadDataDialog();
    }

    public static DownloadDataDialog getInstance(){
        return Holder.downloadDataDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // mContext is set through setmContext before showing; a fragment the system makes anew
        // (after a rotation, say) has none and takes its activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Dialog);
        dialogBuilder.setCancelable(true);
        View contentView = layoutInflater.inflate(R.layout.dialog_download_data, null);

        LinearLayout layout_showProgress = contentView.findViewById(R.id.show_progress_layout);
        leftWeightView = contentView.findViewById(R.id.left_weight_view);
        rightWeightView = contentView.findViewById(R.id.right_weight_view);

        tv_progress = contentView.findViewById(R.id.upload_progress);
        progressBar = contentView.findViewById(R.id.progress_bar);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);

        // A weight sum of 100 lets setProgress use the percentage directly as a spacer weight.
        layout_showProgress.setWeightSum(100);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; no callback is tied to this button.
                dismiss();
            }
        });

        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        // Shown first so the window settings that follow apply to the live dialog.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 100 px side padding with MATCH_PARENT width, matching the other centred dialogs.
        dialogWindow.getDecorView().setPadding(100,0,100,0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        return dialog;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Expects progress from 0 to 100. At 30, the bar shows 30, the text reads "30%", the left
     * spacer gets weight 30 and the right spacer 70, so the split sits 30 % along the row.
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
        tv_progress.setText(progress+"%");
        // Width 0 with a weight, so LinearLayout sizes each spacer purely from its share of the
        // 100.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,progress);
        leftWeightView.setLayoutParams(leftParams);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,100-progress);
        rightWeightView.setLayoutParams(rightParams);
    }

}
