/*
 * Lists plain strings as numbered rows, where the number is the one-based position and the string
 * fills the username field. Both the row and its detail button report the same bound position to
 * the base adapter's item click listener, so either tap has the same effect.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemInspectionRecordBinding;

import java.util.List;

public class InspectionRecordAdapter extends BaseAdapter<String> {

    public InspectionRecordAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_record;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemInspectionRecordBinding dataBinding = (ItemInspectionRecordBinding) holder.dataBinding;

        // Numbering is position + 1, so the first row (position 0) shows "1"; the number is not
        // stored in the list.
        dataBinding.itemNo.setText(String.valueOf(position + 1));
        dataBinding.itemUsername.setText(list.get(position));

        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
        // Same callback and position as the row tap above.
        dataBinding.itemDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
