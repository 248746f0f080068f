/*
 * Asks the user to agree to or cancel an update in a centered, full-width dialog. The agree view
 * calls onUpdateClick and the cancel view calls onCancelClick on the optional listener, and both
 * then dismiss. Closing the dialog any other way, such as with the back key, calls neither method.
 * The listener is read at click time, so it only has to be set before the tap.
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

import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class UpdateVersionDialog extends DialogFragment {
    private Context mContext;
    private OnUpdateVersionDialogClickListener onUpdateVersionDialogClickListener;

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
        // The dialog is built from mContext with the Dialog style, the same style the other
        // centered dialogs here use.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        builder.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_update_version, null);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvAgree = view.findViewById(R.id.agree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on agree even with no listener set, and in that case nothing
                // reacts to the choice.
                if (onUpdateVersionDialogClickListener != null) {
                    onUpdateVersionDialogClickListener.onUpdateClick();
                }
                dismiss();
            }
        });

        // Cancel still reports to the listener before closing, unlike a back-key dismissal.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateVersionDialogClickListener != null) {
                    onUpdateVersionDialogClickListener.onCancelClick();
                }
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 100 pixels of padding on each side narrow the content inside the full-width window, e.g.
        // to at most 880 of 1080 pixels.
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

    public void setOnUpdateVersionDialogClickListener(OnUpdateVersionDialogClickListener onUpdateVersionDialogClickListener) {
        this.onUpdateVersionDialogClickListener = onUpdateVersionDialogClickListener;
    }

    /**
     * The caller implements this: onUpdateClick for the agree view, and onCancelClick for the
     * cancel view.
     */
    public interface OnUpdateVersionDialogClickListener {
        void onUpdateClick();

        void onCancelClick();
    }
}
