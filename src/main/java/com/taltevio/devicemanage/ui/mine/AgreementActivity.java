/*
 * Displays either the user agreement or the privacy policy in a WebView, chosen by the int extra
 * "agreementType". A value of 1 or 2 sets the title and loads the matching page; any other value
 * leaves the title unset and the WebView empty. The settings enable JavaScript, the wide viewport
 * and pinch zoom.
 */
package com.taltevio.devicemanage.ui.mine;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.databinding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {
    /**
     * Stays 0 when the extra is absent, which matches neither branch below.
     */
    private int agreementType = 0; //1--用户协议,2--隐私政策

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        agreementType = getIntent().getIntExtra("agreementType", 0);
        WebSettings settings = mDataBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the page's viewport settings control layout width.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Keeps pinch-zoom gestures but hides the on-screen zoom buttons.
        settings.setDisplayZoomControls(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mDataBinding.webView.setWebViewClient(new WebViewClient());
        mDataBinding.webView.setWebChromeClient(new WebChromeClient());
        if (agreementType == 1) {
            mDataBinding.topBar.tvTitleName.setText("用户协议");
            mDataBinding.webView.loadUrl("http://policy-host.example/policies/operationUser.html");
        } else if (agreementType == 2) {
            mDataBinding.topBar.tvTitleName.setText("隐私协议");
            mDataBinding.webView.loadUrl("http://policy-host.example/policies/operationPrivacy.html");
        }

        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the WebView.
        mDataBinding.webView.onResume();
    }
}
