/*
 * Shows a full-width, undimmed dialog pinned to the top of the screen, with one choice item inside
 * a menu area. Tapping the choice item calls the optional listener's onChoseConstellationClick and
 * then dismisses. A tap on the menu area only dismisses. getInstance hands out one shared
 * instance, which the nested holder class makes on first request, so the listener and context set
 * on it stay in place between showings.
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

import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class MaintenanceChoseDialog extends DialogFragment {
    private Context mContext;
    private OnDialogClickListener onDialogClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Each call returns the same object. The JVM creates it when Holder is first loaded, which
     * happens on the first call here.
     */
    public static MaintenanceChoseDialog getInstance() {
        return MaintenanceChoseDialog.Holder.maintenanceChoseDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog takes its context from the hosting activity through getActivity(), not from
        // mContext.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Inspection_Add);
        //设置所创建 Dialog 的样式
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_maintenance_chose);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        window.setDimAmount(0f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        LinearLayout menuView = dialog.findViewById(R.id.menu_view);
        TextView tvChoseConstellation = dialog.findViewById(R.id.tv_chose_constellation);
        // A tap on the menu view that the choice item does not take closes the dialog without
        // telling the listener.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvChoseConstellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap still dismisses the dialog.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onChoseConstellationClick();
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

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public static interface OnDialogClickListener {
        void onChoseConstellationClick();
    }

    private static class Holder {
        private static MaintenanceChoseDialog maintenanceChoseDialog = new MaintenanceChoseDialog();
    }

}
