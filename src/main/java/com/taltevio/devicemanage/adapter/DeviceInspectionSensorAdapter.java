/*
 * Lists sensors in item_scan_detail_device rows, showing each sensor's name, its check result and
 * its online state. Both the result and the state are String codes. Each is null-checked before
 * its switch, because a switch on a null String throws NullPointerException. Codes that are not
 * listed leave the label unchanged from the row's previous binding. Row taps are reported by list
 * index.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.data.BaseSensorData;
import com.taltevio.devicemanage.databinding.ItemScanDetailDeviceBinding;

import java.util.List;

/**
 * 设备巡检
 */
public class DeviceInspectionSensorAdapter  extends BaseAdapter<BaseSensorData> {


    public DeviceInspectionSensorAdapter(Context context, List<BaseSensorData> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_scan_detail_device;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {

        ItemScanDetailDeviceBinding itemBinding = (ItemScanDetailDeviceBinding) holder.dataBinding;

        itemBinding.itemName.setText(list.get(position).getSensorName());
        // A null result shows "--" in theme_font, so an unchecked sensor still gets a set label
        // and color.
        if(list.get(position).getResult() == null){
            itemBinding.itemResult.setText("--");
            itemBinding.itemResult.setTextColor(context.getResources().getColor(R.color.theme_font));
        }else{
            // A String switch matches by equals. "0" is shown as abnormal in red_hint and "1" as
            // normal in the normal color; any other non-null code such as "2" sets nothing.
            switch (list.get(position).getResult()) {
                case "0":
                    itemBinding.itemResult.setText("异常");
                    itemBinding.itemResult.setTextColor(context.getResources().getColor(R.color.red_hint));
                    break;
                case "1":
                    itemBinding.itemResult.setText("正常");
                    itemBinding.itemResult.setTextColor(context.getResources().getColor(R.color.normal));
                    break;
                default:
                    break;
            }
        }

        // A null status skips the label entirely, unlike a null result, which is shown as "--".
        if(list.get(position).getStatus() != null){
            //在线状态
            switch (list.get(position).getStatus()) {
                case "1":
                    itemBinding.itemCurrentStatus.setText("离线");
                    itemBinding.itemCurrentStatus.setTextColor(context.getResources().getColor(R.color.font999));
                    break;
                case "0":
                    itemBinding.itemCurrentStatus.setText("在线");
                    itemBinding.itemCurrentStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
                    break;
                case "-1":
                    itemBinding.itemCurrentStatus.setText("--");
                    itemBinding.itemCurrentStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
                    break;
                default:
                    break;
            }
        }

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is dropped; otherwise the bind-time index is
                // passed on.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
