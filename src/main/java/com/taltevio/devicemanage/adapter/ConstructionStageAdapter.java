/*
 * Shows construction stages as rows with a selection image and a name, and reports row taps by
 * list index. Selection state is read from each bean's isSelect flag and is never changed here.
 * The listener has to update the beans and trigger a rebind to move the mark.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.construction.ConstructionStageBean;
import com.taltevio.devicemanage.databinding.ItemConstructionStageBinding;

import java.util.List;

public class ConstructionStageAdapter extends BaseAdapter<ConstructionStageBean> {

    public ConstructionStageAdapter(Context context, List<ConstructionStageBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_construction_stage;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {

        ItemConstructionStageBinding itemBinding = (ItemConstructionStageBinding) holder.dataBinding;

        ConstructionStageBean itemData = list.get(position);
        // A null item sets neither image nor name, so the row keeps whatever it showed before, but
        // the tap is still wired.
        if (itemData != null) {
            // Both branches set an image, so a rebound row never keeps a stale selection mark.
            if (itemData.isSelect()) {
                itemBinding.stageFlag.setImageResource(R.mipmap.ic_chose_true);
            } else {
                itemBinding.stageFlag.setImageResource(R.mipmap.ic_chose_false);
            }
            itemBinding.stageName.setText(itemData.getName());
        }

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time index; taps are ignored while no listener is set.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
