/*
 * Shows a centered message dialog whose title, message and buttons the caller sets up through
 * setters before it is shown. onCreateDialog reads those values once. Three flags decide whether
 * the title, the two-button row and the single button are visible. Each non-empty string replaces
 * the layout's text in its view. Each of the three buttons calls its own method on the optional
 * OnScanResultClickListener and then dismisses. Values set after the dialog is built do not reach
 * the views already on screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taltevio.devicemanage.R;

public class ScanResultDialog extends DialogFragment {
    private String hintMsg;
    private String btn1Str;
    private String btn2Str;
    private Context mContext;
    private TextView tv_hintMsg;
    private TextView tvTitleName;
    private String titleName;
    private TextView btn1;
    private TextView btn2;
    private TextView tvOneBtn;
    private String oneBtnStr;
    private LinearLayout doubleBtnLayout;
    /**
     * All three flags start false, so unless the caller turns them on, the title and both button
     * areas are hidden. The message view's visibility is never changed here.
     */
    private boolean isShowTitle = false;
    private boolean isShowDoubleBtnLayout = false;
    private boolean isShowOneBtn = false;
    private OnScanResultClickListener onScanResultClickListener;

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
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        // The dialog is cancelable, so the back key closes it without calling any listener method.
        builder.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_scan_result, null);
        tvTitleName = view.findViewById(R.id.title_name);
        tv_hintMsg = view.findViewById(R.id.tv_hint_msg);
        doubleBtnLayout = view.findViewById(R.id.double_btn_layout);
        btn2 = view.findViewById(R.id.btn2);
        btn1 = view.findViewById(R.id.btn1);
        tvOneBtn = view.findViewById(R.id.tv_one_btn);

        if (isShowTitle) {
            tvTitleName.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty is true for null and for a zero-length string, so an unset title
            // keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(titleName)) {
                tvTitleName.setText(titleName);
            }
        } else {
            tvTitleName.setVisibility(View.GONE);
        }

        // The message is replaced only when non-empty. Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(hintMsg)) {
            tv_hintMsg.setText(hintMsg);
        }

        // The two flags are independent. With both on, the two-button row and the single button
        // show together. With both off, the dialog has no buttons.
        if (isShowDoubleBtnLayout) {
            doubleBtnLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(btn2Str)) {
                btn2.setText(btn2Str);
            }

            if (!TextUtils.isEmpty(btn1Str)) {
                btn1.setText(btn1Str);
            }
        } else {
            doubleBtnLayout.setVisibility(View.GONE);
        }

        if (isShowOneBtn) {
            tvOneBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(oneBtnStr)) {
                tvOneBtn.setText(oneBtnStr);
            }
        } else {
            tvOneBtn.setVisibility(View.GONE);
        }

        // Listeners are attached whether or not their views are shown. A view set to GONE cannot
        // be tapped, so hidden buttons never fire.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScanResultClickListener != null) {
                    onScanResultClickListener.onDoubleBtn1Click();
                }
                dismiss();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScanResultClickListener != null) {
                    onScanResultClickListener.onDoubleBtn2Click();
                }
                dismiss();
            }
        });

        tvOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScanResultClickListener != null) {
                    onScanResultClickListener.onOneBtnClick();
                }
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Padding is in pixels, 100 on each side inside a full-width window. On a 1080-pixel-wide
        // screen, for example, the content is at most 880 pixels wide.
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

    public void setHintContent(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    public void setBtn2Str(String btn2Str) {
        this.btn2Str = btn2Str;
    }

    public void setBtn1Str(String btn1Str) {
        this.btn1Str = btn1Str;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setOnScanResultClickListener(OnScanResultClickListener onScanResultClickListener) {
        this.onScanResultClickListener = onScanResultClickListener;
    }

    public void setOneBtnStr(String oneBtnStr) {
        this.oneBtnStr = oneBtnStr;
    }

    public void setShowDoubleBtnLayout(boolean showDoubleBtnLayout) {
        isShowDoubleBtnLayout = showDoubleBtnLayout;
    }

    public void setShowOneBtn(boolean showOneBtn) {
        isShowOneBtn = showOneBtn;
    }

    /**
     * onDoubleBtn1Click and onDoubleBtn2Click answer btn1 and btn2 in the two-button row, and
     * onOneBtnClick answers the single button. Each call is followed by dismiss.
     */
    public interface OnScanResultClickListener {
        void onDoubleBtn1Click();

        void onDoubleBtn2Click();

        void onOneBtnClick();
    }
}
