/*
 * Shows a list of strings, one per row, in the item_constellation layout, and reports row taps by
 * list index through the inherited click listener.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemConstellationBinding;

import java.util.List;

public class ConstellationAdapter extends BaseAdapter<String> {


    public ConstellationAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_constellation;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemConstellationBinding itemBinding = (ItemConstellationBinding) holder.dataBinding;
        // The element is shown exactly as stored in the list.
        itemBinding.itemConstellationName.setText(list.get(position));
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
