/*
 * Lists inspection sites in item_device_inspection rows, showing the device number, the
 * organization name and two status labels. The labels come from the item's finished and sync
 * codes. Only codes 0 and 1 are handled; any other value leaves that label exactly as the row last
 * showed it. Row taps are reported by list index.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.data.BaseSiteData;
import com.taltevio.devicemanage.databinding.ItemDeviceInspectionBinding;

import java.util.List;

/**
 * 设备巡检
 */
public class DeviceInspectionAdapter  extends BaseAdapter<BaseSiteData> {


    public DeviceInspectionAdapter(Context context, List<BaseSiteData> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device_inspection;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {

        ItemDeviceInspectionBinding itemBinding = (ItemDeviceInspectionBinding) holder.dataBinding;

        // Both texts are set straight from the item on every bind.
        itemBinding.itemPointNo.setText(list.get(position).getDeviceNumber());
        itemBinding.itemConstellationName.setText(list.get(position).getOrgName());
        //是否巡检完成
        switch (list.get(position).getIsFinshed()) {
            case 0:
                itemBinding.itemInspectionStatus.setText("巡检未完成");
                itemBinding.itemInspectionStatus.setTextColor(context.getResources().getColor(R.color.font999));
                break;
            case 1:
                itemBinding.itemInspectionStatus.setText("巡检已完成");
                itemBinding.itemInspectionStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
                break;
            default:
                break;
        }

        //是否同步
        switch (list.get(position).getSync_data()) {
            case 0:
                itemBinding.itemDataSyncStatus.setText("数据已同步");
                itemBinding.itemDataSyncStatus.setTextColor(context.getResources().getColor(R.color.normal));
                break;
            case 1:
                itemBinding.itemDataSyncStatus.setText("数据未同步");
                itemBinding.itemDataSyncStatus.setTextColor(context.getResources().getColor(R.color.red_hint));
                break;
            default:
                break;
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time index when a listener is present.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
