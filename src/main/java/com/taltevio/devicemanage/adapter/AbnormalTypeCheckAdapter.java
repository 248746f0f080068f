/*
 * Shows CheckAbnormalTypeBean items in the same row layout as the single-choice list, adding a
 * check image that follows each bean's isCheck flag. Taps are reported by index only. This adapter
 * never changes a bean's check state, so the listener must update the bean and ask for a rebind to
 * move the mark.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.CheckAbnormalTypeBean;
import com.taltevio.devicemanage.databinding.ItemAbnormalTypeBinding;

import java.util.List;

/**
 * 多选
 * 1线上维修-有请类型
 */
public class AbnormalTypeCheckAdapter extends BaseAdapter<CheckAbnormalTypeBean> {

    public AbnormalTypeCheckAdapter(Context context, List<CheckAbnormalTypeBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_abnormal_type;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {

        ItemAbnormalTypeBinding itemBinding = (ItemAbnormalTypeBinding) holder.dataBinding;

        // Both branches set an image, so a reused row never keeps another item's check mark.
        if (list.get(position).isCheck()) {
            itemBinding.ivChose.setImageResource(R.mipmap.ic_chose_true);
        } else {
            itemBinding.ivChose.setImageResource(R.mipmap.ic_chose_false);
        }

        // The label comes from the wrapped AbnormalType, so getType() must be non-null for every
        // bean.
        itemBinding.causeName.setText(list.get(position).getType().getName());
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets only the index captured when the row was bound.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
