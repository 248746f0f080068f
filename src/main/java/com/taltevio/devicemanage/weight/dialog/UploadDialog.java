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

import com.taltevio.devicemanage.R;

/**
 * Plain centered dialog with no buttons or callbacks, built from dialog_upload.
 */
public class UploadDialog extends DialogFragment {
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns the one instance held by Holder, so every caller shares the same fragment.
     */
    public static UploadDialog getInstance() {
        return Holder.uploadDialog;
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
        // Unlike the other dialogs here, it is non-cancelable: the builder's flag, and the
        // fragment's, which DialogFragment puts on the dialog once it is made.
        builder.setCancelable(false);
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_upload, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 100 px of side padding with MATCH_PARENT width gives a centered dialog with side
        // margins.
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


    private static class Holder {
        private static UploadDialog uploadDialog = new UploadDialog();
    }
}
