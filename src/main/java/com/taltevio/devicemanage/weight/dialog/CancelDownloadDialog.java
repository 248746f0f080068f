/*
 * Shows a confirmation pinned to the bottom of the screen with two buttons. One reports
 * onCancelDownload to an optional listener and closes, the other only closes. onCreateDialog takes
 * the context from setmContext or the activity and inflates dialog_cancel_download. It then wires
 * both buttons, shows the AlertDialog and stretches its window to full width at the bottom. The
 * listener must be set before the tap it should hear.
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

public class CancelDownloadDialog extends DialogFragment {

    /**
     * Context for the inflater and builder theme; filled from getActivity() when setmContext was
     * not called.
     */
    private Context mContext;
    /**
     * Optional; when null the confirm button just dismisses.
     */
    private OnCancelDownloadClickListener onCancelDownloadClickListener;

    public CancelDownloadDialog() {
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
        // No parent is passed, so the root's layout size is ignored and the window attributes
        // below decide the width.
        View contentView = layoutInflater.inflate(R.layout.dialog_cancel_download,null);
        TextView tv_cancelDownload = contentView.findViewById(R.id.cancel_download);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);

        // Confirm path: the listener hears the choice first, then the dialog closes.
        tv_cancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelDownloadClickListener != null){
                    onCancelDownloadClickListener.onCancelDownload();
                }
                dismiss();
            }
        });

        // Dismiss-only button; the listener is not told anything.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        // Shown first so the window attributes set next apply to the visible dialog.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity and MATCH_PARENT width with no decor padding, unlike the centred dialogs
        // that inset their sides by 100 px.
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
     * Set before showing; a fragment the system recreates starts with this field null.
     */
    public void setOnCancelDownloadClickListener(OnCancelDownloadClickListener onCancelDownloadClickListener){
        this.onCancelDownloadClickListener = onCancelDownloadClickListener;
    }

    /**
     * Called only from the confirm button, never from the plain cancel button.
     */
    public interface OnCancelDownloadClickListener{
        void onCancelDownload();
    }

}
