/*
 * Lists plain strings as search results, one per row, with the string as the row text. Only the
 * itemProjectName text view takes taps, which pass the bound position to the base adapter's item
 * click listener when one is set.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemProjectSearchBinding;

import java.util.List;

public class DeviceTypeSearchAdapter extends BaseAdapter<String> {

    public DeviceTypeSearchAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemProjectSearchBinding dataBinding = (ItemProjectSearchBinding) holder.dataBinding;
        dataBinding.itemProjectName.setText(list.get(position));

        // Taps elsewhere in the row do nothing, because the click target is the text view and not
        // the row root.
        dataBinding.itemProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
