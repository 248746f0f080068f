/*
 * Holds the scan and add choices for maintenance, handed out as one shared instance from
 * getInstance. onCreateDialog builds a plain Dialog from dialog_maintenance_add with the same
 * Dialog_Inspection_Add style as the inspection menu. It drops the title bar and pins the window
 * undimmed to the top at full width. Of its three click targets, the container only closes, while
 * scan and add call the optional listener first and then close.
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

public class MaintenanceAddDialog extends DialogFragment {

    private Context mContext;
    /**
     * Optional; when null, scan and add only close the menu.
     */
    private OnDialogClickListener onDialogClickListener;

    public MaintenanceAddDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The holder class is loaded on the first getInstance call, creating the single shared
     * instance then.
     */
    private static class Holder {
        private static MaintenanceAddDialog maintenanceAddDialog = new MaintenanceAddDialog();
    }

    public static MaintenanceAddDialog getInstance() {
        return Holder.maintenanceAddDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses getActivity(), so the fragment must be attached when the dialog is built.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Inspection_Add);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_maintenance_add);
        // An outside tap closes the menu without any callback.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Dim 0 leaves the screen behind the menu undarkened.
        window.setDimAmount(0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        LinearLayout layout = dialog.findViewById(R.id.menu_view);
        TextView scanBtn = dialog.findViewById(R.id.tv_scan);

        // Tapping the container itself just closes; the entries inside have their own handlers.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onScanClick();
                }
                dismiss();
            }
        });
        // The add entry reports onAddMaintenance, then dismisses.
        dialog.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onAddMaintenance();
                }
                dismiss();
            }
        });

        return dialog;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces any earlier listener on the shared instance, so only the most recent caller
     * receives the clicks.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        /**
         * 添加保养过程
         */
        void onAddMaintenance();

        /**
         * 扫一扫
         */
        void onScanClick();
    }

}
