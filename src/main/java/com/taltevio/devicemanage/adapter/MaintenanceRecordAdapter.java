/*
 * Binds one maintenance record per row: device number and organisation, a device area name taken
 * from the module code, time and maintainer, a state icon with a coloured label, and a sync-status
 * label. Device fields and the area are set only when their source objects are non-null. Module
 * codes are matched to DeviceModule constants by exact string, so "1" does not match "01". Any
 * unlisted code shows a fixed fallback text. A tap on the row passes the bound position to the
 * inherited click listener.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.databinding.ItemMaintenanceRecordBinding;

import java.util.List;

/**
 * 维修记录
 */
public class MaintenanceRecordAdapter extends BaseAdapter<MaintenanceDetailBean> {
    public MaintenanceRecordAdapter(Context context, List<MaintenanceDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_maintenance_record;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        // The cast relies on item_maintenance_record producing this binding class.
        ItemMaintenanceRecordBinding binding = (ItemMaintenanceRecordBinding) holder.dataBinding;

        // When getPatrolRecInfo is null, neither deviceNo nor maintenanceCompany is set in this
        // bind.
        if(list.get(position).getPatrolRecInfo()!= null){
            binding.deviceNo.setText(list.get(position).getPatrolRecInfo().getDeviceNo());
            binding.maintenanceCompany.setText(list.get(position).getPatrolRecInfo().getOrgName());
        }
        if(list.get(position).getPatrolModule() != null){

            // Codes are two-digit strings with gaps. For example, "24" or "26" has no case and
            // reaches the default branch.
            switch (list.get(position).getPatrolModule().getModule()){
                case "01":
                    binding.deviceArea.setText(DeviceModule.MODULE01.getName());
                    break;
                case "02":
                    binding.deviceArea.setText(DeviceModule.MODULE02.getName());
                    break;
                case "03":
                    binding.deviceArea.setText(DeviceModule.MODULE03.getName());
                    break;
                case "11":
                    binding.deviceArea.setText(DeviceModule.MODULE11.getName());
                    break;
                case "12":
                    binding.deviceArea.setText(DeviceModule.MODULE12.getName());
                    break;
                case "13":
                    binding.deviceArea.setText(DeviceModule.MODULE13.getName());
                    break;
                case "14":
                    binding.deviceArea.setText(DeviceModule.MODULE14.getName());
                    break;
                case "15":
                    binding.deviceArea.setText(DeviceModule.MODULE15.getName());
                    break;
                case "16":
                    binding.deviceArea.setText(DeviceModule.MODULE16.getName());
                    break;
                case "17":
                    binding.deviceArea.setText(DeviceModule.MODULE17.getName());
                    break;
                case "18":
                    binding.deviceArea.setText(DeviceModule.MODULE18.getName());
                    break;
                case "19":
                    binding.deviceArea.setText(DeviceModule.MODULE19.getName());
                    break;
                case "20":
                    binding.deviceArea.setText(DeviceModule.MODULE20.getName());
                    break;
                case "21":
                    binding.deviceArea.setText(DeviceModule.MODULE21.getName());
                    break;
                case "22":
                    binding.deviceArea.setText(DeviceModule.MODULE22.getName());
                    break;
                case "23":
                    binding.deviceArea.setText(DeviceModule.MODULE23.getName());
                    break;
                case "25":
                    binding.deviceArea.setText(DeviceModule.MODULE25.getName());
                    break;
                case "30":
                    binding.deviceArea.setText(DeviceModule.MODULE30.getName());
                    break;
                case "41":
                    binding.deviceArea.setText(DeviceModule.MODULE41.getName());
                    break;
                case "45":
                    binding.deviceArea.setText(DeviceModule.MODULE45.getName());
                    break;
                // The fallback text is used for every module code not listed above.
                default:
                    binding.deviceArea.setText("未知");
                    break;

            }
        }
        // Time and maintainer name are copied as returned, with no formatting.
        binding.time.setText(list.get(position).getMaintenanceTime());
        binding.user.setText(list.get(position).getMaintainerName());

        // States 1, 2 and 3 each set a matching icon, label text and colour together. Any other
        // state changes none of these three.
        switch (list.get(position).getState()){
            case 1:
                binding.completeFlag.setImageResource(R.mipmap.ic_wait_maintenance);
                binding.maintenanceState.setText("待维保");
                // Colours are resolved through the adapter's context resources at bind time.
                binding.maintenanceState.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            case 2:
                binding.completeFlag.setImageResource(R.mipmap.ic_wait_again_maintenance);
                binding.maintenanceState.setText("待再次维保");
                binding.maintenanceState.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case 3:
                binding.completeFlag.setImageResource(R.mipmap.ic_finish_maintenance);
                binding.maintenanceState.setText("维保完成");
                binding.maintenanceState.setTextColor(context.getResources().getColor(R.color.normal));
                break;
        }
        // Only the exact value 1 marks a record as unsynced. 0 and every other value show the
        // synced label and theme colour.
        if(list.get(position).getOffLineData() == 1){
            binding.dataSyncStatus.setText("数据未同步");
            binding.dataSyncStatus.setTextColor(context.getResources().getColor(R.color.red_hint));
        }else {
            binding.dataSyncStatus.setText("数据已同步");
            binding.dataSyncStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
        }
        // The position is captured when the row is bound and reported as it is on click.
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
