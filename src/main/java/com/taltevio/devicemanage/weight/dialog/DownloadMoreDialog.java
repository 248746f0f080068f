/*
 * Shows an action menu at the bottom of the screen for a downloaded data entry, with three
 * choices. Re-import and delete report to an optional listener and then close, while cancel only
 * closes. onCreateDialog takes the context from setmContext or the activity, inflates
 * dialog_download_more and wires the three items. It then shows the AlertDialog and stretches it
 * to full width at the bottom. The listener must be set before the taps it should hear.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class DownloadMoreDialog extends DialogFragment {

    /**
     * Context for the inflater and builder theme; filled from getActivity() when not set
     * beforehand.
     */
    private Context mContext;

    /**
     * Optional; null means both action items only close.
     */
    private OnDownloadMoreClickListener onDownloadMoreClickListener;

    public DownloadMoreDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
        // Inflated with no parent; the window attributes below decide the final width.
        View contentView = layoutInflater.inflate(R.layout.dialog_download_more, null);

        TextView tv_changeData = contentView.findViewById(R.id.change_data_download);
        TextView tv_delete = contentView.findViewById(R.id.delete_download);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);

        // Listener first, then dismiss, for both the re-import and delete items.
        tv_changeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDownloadMoreClickListener != null) {
                    onDownloadMoreClickListener.onChangeData();
                }
                dismiss();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDownloadMoreClickListener != null) {
                    onDownloadMoreClickListener.onDeleteClick();
                }
                dismiss();
            }
        });

        // Closes without telling the listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        // Shown before the window is adjusted so setAttributes reaches the live window.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and no extra padding.
        dialogWindow.setGravity(Gravity.BOTTOM);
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
     * Held only in this field, so a fragment the system recreates has no listener.
     */
    public void setOnDownloadMoreClickListener(OnDownloadMoreClickListener onDownloadMoreClickListener){
        this.onDownloadMoreClickListener = onDownloadMoreClickListener;
    }

    public interface OnDownloadMoreClickListener{
        /**
         * 更多数据下载：点击重新导入
         */
        void onChangeData();

        /**
         * 更多数据下载：点击删除
         */
        void onDeleteClick();
    }

}
