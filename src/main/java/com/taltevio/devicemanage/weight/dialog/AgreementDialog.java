/*
 * Shows a centred consent prompt whose message holds two tappable document links, with agree and
 * cancel buttons that report to an optional listener. All the work happens in onCreateDialog. It
 * picks a context, inflates dialog_agreement and builds the linked message from spans. It then
 * wires the buttons, shows the AlertDialog and sizes its window. Each button calls the listener
 * first and then dismisses, so with no listener set a tap only closes the dialog.
 */
package com.taltevio.devicemanage.weight.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.taltevio.devicemanage.ui.mine.AgreementActivity;

public class AgreementDialog extends DialogFragment {

    /**
     * Context used for the inflater, the builder theme, link colours and starting
     * AgreementActivity; stays null until setmContext or onCreateDialog fills it.
     */
    private Context mContext;

    /**
     * Receives the button choice; may stay null, in which case both buttons only close.
     */
    private OnAgreementHintDialogClickListener onAgreementHintDialogClickListener;

    public AgreementDialog() {
    }

    /**
     * Defers to DialogFragment; the visible content comes entirely from the AlertDialog built in
     * onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mContext is set through setmContext before the dialog is shown; a fragment the system
        // makes anew (after a rotation, say) has none and takes its activity. It supplies the
        // inflater, the builder theme and the context the links start from.
        if (mContext == null) {
            mContext = getActivity();
        }
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.Dialog);
        dialogBuilder.setCancelable(true);
        // Inflated with no parent, so the root's own layout size is not applied and the window
        // attributes set further down decide the width.
        View contentView = layoutInflater.inflate(R.layout.dialog_agreement,null);
        TextView textView = contentView.findViewById(R.id.hint_content);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        TextView tv_agree = contentView.findViewById(R.id.agree);
        // Each link is a separate SpannableString with one ClickableSpan over its whole length, so
        // appending it carries the span along and the tappable area is exactly the bracketed
        // title.
        SpannableString userAgreementLink = new SpannableString("《用户协议》");
        userAgreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext,AgreementActivity.class);
                // Both links open the same activity; this one passes agreementType 1 and the
                // privacy link passes 2, so that extra is the only difference between them.
                intent.putExtra("agreementType",1);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after the default link styling from super, replacing only the colour with
                // colorPrimary.
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        },0,userAgreementLink.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicyLink = new SpannableString("《隐私政策》");
        privacyPolicyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                intent.putExtra("agreementType",2);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        },0,privacyPolicyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The message is built in reading order: lead text, user-agreement link, 和, privacy link,
        // closing sentence.
        textView.setText("感谢您下载并使用矿务宝APP，我们非常重视您的个人信息及隐私保护。\n" +
                "        为了更好的保障您的权益，请您认真阅读");
        textView.append(userAgreementLink);
        textView.append("和");
        textView.append(privacyPolicyLink);
        textView.append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务");
        // Without LinkMovementMethod the spans are still drawn, but tapping them does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before dismiss, while the fragment is still attached.
                if (onAgreementHintDialogClickListener != null){
                    onAgreementHintDialogClickListener.onAgreeAndContinue();
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onAgreementHintDialogClickListener!= null){
                    onAgreementHintDialogClickListener.onCancelAndExit();
                }
                dismiss();
            }
        });

        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        // The window is adjusted after show(), and setAttributes then applies the new gravity and
        // size to it.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The side padding is 100 px on the decor view combined with a MATCH_PARENT width. For
        // example, on a 1080 px wide screen the dialog body is about 880 px wide.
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
     * Must be set before the user taps. Only this field holds the listener, so a fragment that the
     * system recreates has none.
     */
    public void setOnAgreementHintDialogClickListener(OnAgreementHintDialogClickListener onAgreementHintDialogClickListener){
        this.onAgreementHintDialogClickListener = onAgreementHintDialogClickListener;
    }

    /**
     * onCancelAndExit comes from the cancel button and onAgreeAndContinue from the agree button;
     * each is followed by dismiss.
     */
    public interface OnAgreementHintDialogClickListener{
        void onCancelAndExit();
        void onAgreeAndContinue();
    }
}
