/*
 * Lists MaintenanceResult values as selectable rows, sharing the item_select_type layout with the
 * mode picker. Each row shows the constant's getResult text. A tap anywhere on the row passes its
 * position to the inherited onRecyclerViewItemClickListener; without a listener, the tap is
 * ignored.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.databinding.ItemSelectTypeBinding;

import java.util.List;

public class MaintenanceResultAdapter extends BaseAdapter<MaintenanceResult> {
    public MaintenanceResultAdapter(Context context, List<MaintenanceResult> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_type;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemSelectTypeBinding binding = (ItemSelectTypeBinding)holder.dataBinding;
        // The causeName view comes from the shared layout and here holds the result text rather
        // than a cause.
        binding.causeName.setText(list.get(position).getResult());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRecyclerViewItemClickListener != null){
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
