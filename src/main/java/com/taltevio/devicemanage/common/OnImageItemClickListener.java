/*
 * Callback for a tap on one image, giving the position of its item and the position of that image.
 */
package com.taltevio.devicemanage.common;

public interface OnImageItemClickListener {
    void onItemClick(int position, int imagePosition);
}
