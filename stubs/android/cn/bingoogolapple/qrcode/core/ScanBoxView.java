// Stand-in for BGAQRCode 1.3 (cn.bingoogolapple.qrcode), which no registry here serves.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * The frame drawn over the camera preview, with a line of tip text under it.
 */
public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
