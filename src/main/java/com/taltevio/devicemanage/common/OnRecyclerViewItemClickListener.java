/*
 * Single-method callback that receives the adapter position of a tapped item.
 */
package com.taltevio.devicemanage.common;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);
}
