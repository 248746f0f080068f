/*
 * Lists MaintenanceMode values as selectable rows using item_select_type, with one mode name per
 * row. A tap anywhere on the row passes its position to the inherited
 * onRecyclerViewItemClickListener, which the caller must set beforehand; if none is set, taps do
 * nothing.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.base.MaintenanceMode;
import com.taltevio.devicemanage.databinding.ItemSelectTypeBinding;

import java.util.List;

public class MaintenanceModeAdapter extends BaseAdapter<MaintenanceMode> {
    public MaintenanceModeAdapter(Context context, List<MaintenanceMode> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_type;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemSelectTypeBinding binding = (ItemSelectTypeBinding)holder.dataBinding;
        binding.causeName.setText(list.get(position).getName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list be shown before any listener is attached.
                if(onRecyclerViewItemClickListener != null){
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
