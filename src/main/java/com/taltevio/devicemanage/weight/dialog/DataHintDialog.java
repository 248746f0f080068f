/*
 * A configurable two-button confirm dialog. The caller stores a title, message and button labels
 * through setters, and onCreateDialog copies them into the dialog_data_hint views when it builds
 * the dialog. The setters only write fields, so values must be set before the dialog is created to
 * take effect. Any text left null or empty keeps the layout's own text, and the title row appears
 * only after setShowTitle(true). Both buttons call the optional listener and then dismiss.
 */
package com.taltevio.devicemanage.weight.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class DataHintDialog extends DialogFragment {

    private Context mContext;
    /**
     * View references assigned in onCreateDialog; null until that method runs.
     */
    private TextView tvTitleName,tv_hintMsg,bt_cancel,bt_sure;
    /**
     * Optional texts; TextUtils.isEmpty treats null and "" alike, so either keeps the layout's
     * default.
     */
    private String titleName;
    private String hintMsg;
    private String cancelMsg;
    private String sureMsg;
    /**
     * False by default, so the title view is GONE unless the caller opts in.
     */
    private boolean isShowTitle = false;

    private OnDataHintClickListener onDataHintClickListener;


    public DataHintDialog() {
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
        View contentView = layoutInflater.inflate(R.layout.dialog_data_hint,null);
        tvTitleName = contentView.findViewById(R.id.title_name);
        tv_hintMsg = contentView.findViewById(R.id.tv_hint_msg);
        bt_cancel = contentView.findViewById(R.id.cancel);
        bt_sure = contentView.findViewById(R.id.sure);

        // With isShowTitle true but no titleName, the title view is shown with whatever text the
        // layout gives it.
        if (isShowTitle){
            tvTitleName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleName)){
                tvTitleName.setText(titleName);
            }
        }else {
            tvTitleName.setVisibility(View.GONE);
        }

        // Each override is applied only when non-empty. For example, setSureBtnMsg("") leaves the
        // sure button's layout label unchanged.
        if(!TextUtils.isEmpty(hintMsg)){
            tv_hintMsg.setText(hintMsg);
        }
        if (!TextUtils.isEmpty(cancelMsg)){
            bt_cancel.setText(cancelMsg);
        }
        if (!TextUtils.isEmpty(sureMsg)){
            bt_sure.setText(sureMsg);
        }

        // The listener runs before dismiss, so the callback happens while the dialog is still up.
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataHintClickListener != null) {
                    onDataHintClickListener.onSureClick();
                }
                dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataHintClickListener != null) {
                    onDataHintClickListener.onCancelClick();
                }
                dismiss();
            }
        });

        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        // Shown before the window is resized so the attributes below apply to the live window.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // 100 px padding on each side with MATCH_PARENT width; on a 720 px wide screen that leaves
        // about 520 px for the content.
        dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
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
     * Each setter only stores the value; it is read once in onCreateDialog.
     */
    public void setHintContent(String hintContent){
        this.hintMsg = hintContent;
    }

    public void setCancelBtnMsg(String cancelBtnMsg){
        this.cancelMsg = cancelBtnMsg;
    }

    public void setSureBtnMsg(String sureBtnMsg){
        this.sureMsg = sureBtnMsg;
    }

    public void setTitleName(String titleName){
        this.titleName = titleName;
    }

    /**
     * Controls visibility only; the title text itself comes from setTitleName.
     */
    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public void setOnDataHintClickListener(OnDataHintClickListener onDataHintClickListener) {
        this.onDataHintClickListener = onDataHintClickListener;
    }

    /**
     * onSureClick comes from the sure button and onCancelClick from the cancel button; dismiss
     * follows each.
     */
    public interface OnDataHintClickListener{
        void onCancelClick();
        void onSureClick();
    }
}
