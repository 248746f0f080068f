/*
 * Shows one row per BaseSensorData in a device maintenance list, combining each sensor with the
 * site record found through BaseSiteDataDaoUtils. Each bind looks the site up by the sensor's rec
 * id and fills device number and organization from the site and the area from the sensor name. It
 * then sets maintenance time, maintainer and a completion icon from the sensor's maintenance
 * record. The site's sync flag picks the sync label and its color, and a tap on the row goes to
 * the base adapter's item click listener with the row position.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.data.BaseMaintenanceBean;
import com.taltevio.devicemanage.data.BaseSensorData;
import com.taltevio.devicemanage.data.BaseSiteData;
import com.taltevio.devicemanage.databinding.ItemDeviceMaintenanceBinding;
import com.taltevio.devicemanage.utils.daoUtils.BaseSiteDataDaoUtils;

import java.util.List;

public class DeviceMaintenanceAdapter extends BaseAdapter<BaseSensorData> {

    /**
     * Fetched once in the constructor and reused on every bind, so each row costs one queryById.
     */
    private BaseSiteDataDaoUtils siteDaoUtils;

    public DeviceMaintenanceAdapter(Context context, List<BaseSensorData> list) {
        super(context, list);
        siteDaoUtils = BaseSiteDataDaoUtils.getInstance(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device_maintenance;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemDeviceMaintenanceBinding dataBinding = (ItemDeviceMaintenanceBinding) holder.dataBinding;
        Log.e("TAG", "onBindHolder: " + list.get(position).toString());
        // The sensor's rec id is the key for the site record; the device number, organization name
        // and sync flag below all come from this one lookup.
        BaseSiteData baseSiteData = siteDaoUtils.queryById(list.get(position).getRecId());
        dataBinding.deviceNo.setText(baseSiteData.getDeviceNumber());
        dataBinding.deviceArea.setText(list.get(position).getSensorName());
        dataBinding.itemCompanyName.setText(baseSiteData.getOrgName());
        BaseMaintenanceBean baseMaintenanceBean = list.get(position).getPatrolMaintenances();
        // A sensor with no maintenance record shows the not-complete icon and empty time and user
        // fields (a reused row would otherwise keep another sensor's).
        if (baseMaintenanceBean == null){
            dataBinding.ivCompleteStatus.setImageResource(R.mipmap.ic_complete_false);
            dataBinding.time.setText("");
            dataBinding.user.setText("");
        }else {
            // A present record always supplies time and maintainer; only a result of "1" gives the
            // complete icon, while "0" or a null result gives the not-complete one.
            dataBinding.time.setText(baseMaintenanceBean.getMaintenanceTime());
            dataBinding.user.setText(baseMaintenanceBean.getMaintainerName());
            String result = baseMaintenanceBean.getResult();
            if (result != null) {
                switch (result) {
                    case "0":
                        dataBinding.ivCompleteStatus.setImageResource(R.mipmap.ic_complete_false);
                        break;
                    case "1":
                        dataBinding.ivCompleteStatus.setImageResource(R.mipmap.ic_complete_true);
                        break;
                }
            }else {
                dataBinding.ivCompleteStatus.setImageResource(R.mipmap.ic_complete_false);
            }
        }

        // Any nonzero value, not just 1, falls to the unsynced label in red_hint.
        if (baseSiteData.getSync_data() == 0 ) {//0：同步，1：不同步
            dataBinding.dataSyncStatus.setText("数据已同步");
            dataBinding.dataSyncStatus.setTextColor(context.getResources().getColor(R.color.normal));
        } else {
            dataBinding.dataSyncStatus.setText("数据未同步");
            dataBinding.dataSyncStatus.setTextColor(context.getResources().getColor(R.color.red_hint));
        }

        // The listener reports the position this row was bound with.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });

    }
}
