/*
 * Holds the scan and add choices for inspections, handed out as one shared instance from
 * getInstance. onCreateDialog builds a plain Dialog from dialog_inspection_add with the
 * Dialog_Inspection_Add style and no title bar. It positions the window at full width, then wires
 * three click targets. The container only closes, and the two entries each call the optional
 * listener first and then close.
 */
package com.taltevio.devicemanage.weight.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

/**
 * Undimmed drop-down menu anchored to the top of the screen. Tapping the menu view closes it, and
 * the scan and add entries report through the listener.
 */
public class InspectionAddDialog extends DialogFragment {

    private Context mContext;
    /**
     * Optional; when null, each entry only closes the menu.
     */
    private OnDialogClickListener onDialogClickListener;

    public InspectionAddDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The holder class is loaded on the first getInstance call, so every caller shares that one
     * fragment and its listener field.
     */
    private static class Holder {
        private static InspectionAddDialog inspectionAddDialog = new InspectionAddDialog();
    }

    public static InspectionAddDialog getInstance() {
        return Holder.inspectionAddDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built from getActivity(), so the fragment must be attached when the dialog is created.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Inspection_Add);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_inspection_add);
        // A tap outside the window also closes the menu, without telling the listener.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setDimAmount(0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Applies the top gravity and full width to the window.
        window.setAttributes(params);

        LinearLayout layout = dialog.findViewById(R.id.menu_view);
        TextView scanBtn = dialog.findViewById(R.id.tv_scan);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The scan entry reports onScanClick, then dismisses.
        scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onScanClick();
                }
                dismiss();
            }
        });

        // Like scan: a menu the system makes anew (after a rotation) has no listener and only closes.
        dialog.findViewById(R.id.tv_add).setOnClickListener(v -> { if (onDialogClickListener != null) { onDialogClickListener.onAddInspection(); } dismiss(); });

        return dialog;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces any earlier listener on the shared instance, so the last caller to set it receives
     * the clicks.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * onScanClick comes from tv_scan and onAddInspection from tv_add.
     */
    public interface OnDialogClickListener {
        void onAddInspection();
        void onScanClick();
    }

}
