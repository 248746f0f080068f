/*
 * Shows AbnormalType items as one name per row in the item_abnormal_type layout and reports row
 * taps by list index. The list, context and row click listener come from BaseAdapter; onBindHolder
 * fills each row.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.AbnormalType;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemAbnormalTypeBinding;

import java.util.List;

/**
 * 维修
 * 1线上维修-有请类型
 */
public class AbnormalTypeAdapter extends BaseAdapter<AbnormalType> {

    public AbnormalTypeAdapter(Context context, List<AbnormalType> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_abnormal_type;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {

        // The cast needs the holder's binding to be an ItemAbnormalTypeBinding, matching the
        // layout named by getItemLayoutId.
        ItemAbnormalTypeBinding itemBinding = (ItemAbnormalTypeBinding) holder.dataBinding;

        itemBinding.causeName.setText(list.get(position).getName());
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the index captured at bind time; with no listener set, a tap
                // does nothing.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
