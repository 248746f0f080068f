/*
 * Lists plain strings in item_city_list rows and gives each row a status label whose text and
 * color depend only on its index. Taps are reported by index. For example, with four names, rows 0
 * and 3 show the download label in colorPrimary, row 1 the downloading label in normal, and row 2
 * the done label in font999, whatever the names are.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemCityListBinding;

import java.util.List;

public class CityListAdapter extends BaseAdapter<String> {

    public CityListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_city_list;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemCityListBinding itemBinding = (ItemCityListBinding) holder.dataBinding;
        // The string is shown unchanged; no formatting or lookup is applied.
        itemBinding.name.setText(list.get(position));
        // The status label is chosen by row index, not by the item. Row 1 shows downloading, row 2
        // done, and every other row the download label, so a reused row keeps nothing of another.
        if (position == 1) {
            itemBinding.downloadingStatus.setText("下载中");
            // Colors are read through the context's Resources each time a row binds, so the label
            // color always matches the current branch.
            itemBinding.downloadingStatus.setTextColor(context.getResources().getColor(R.color.normal));
        } else if (position == 2) {
            itemBinding.downloadingStatus.setText("已完成");
            itemBinding.downloadingStatus.setTextColor(context.getResources().getColor(R.color.font999));
        } else {
            itemBinding.downloadingStatus.setText("下载");
            itemBinding.downloadingStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index reported is the one captured at bind time; it matches the row only
                // while the list is unchanged since that bind.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
