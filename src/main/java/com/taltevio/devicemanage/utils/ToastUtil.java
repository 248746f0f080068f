/*
 * Shows a message as a short-duration toast in the given context, for one-line feedback.
 */
package com.taltevio.devicemanage.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 短时间提示
     * @param context
     * @param message
     */
    public static void showShortMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
