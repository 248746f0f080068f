/*
 * Walks the view tree depth first in child order and joins the text of each visible TextView with
 * non-empty text, ending each one with a newline.
 */
package com.taltevio.devicemanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The texts a screen shows, in view order; also prints a screen for the start command. */
public final class ViewText {
    private ViewText() {
    }

    public static String of(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children, even children that
        // are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
