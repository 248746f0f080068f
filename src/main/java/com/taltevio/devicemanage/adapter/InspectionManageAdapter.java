/*
 * Binds each InspectionRecordDetailBean as one inspection record row showing device number,
 * organization and inspection time. Three independent status parts follow. The sync state also
 * decides whose name is shown, the state code maps to a result icon, message and color, and the
 * finished flag sets a completion label. A tap on the row passes the bound position to the base
 * adapter's item click listener.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.databinding.ItemInspectionManageBinding;
import com.taltevio.devicemanage.utils.SharedUtils;

import java.util.List;

/**
 * 巡检记录
 */
public class InspectionManageAdapter extends BaseAdapter<InspectionRecordDetailBean> {

    public InspectionManageAdapter(Context context, List<InspectionRecordDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_manage;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemInspectionManageBinding dataBinding = (ItemInspectionManageBinding) holder.dataBinding;
        dataBinding.itemDeviceNo.setText(list.get(position).getDeviceNo());
        dataBinding.itemCompanyName.setText(list.get(position).getOrgName());
        dataBinding.itemTime.setText(list.get(position).getInspectionTime());
        //数据同步情况
        if (list.get(position).getOffLineState() == 1) {
            //未同步
            dataBinding.itemDataSyncStatus.setText("数据未同步");
            dataBinding.itemDataSyncStatus.setTextColor(context.getResources().getColor(R.color.red_hint));
            // Unsynced records show the name currently stored under "userName" in SharedUtils
            // rather than the record's own inspector name.
            dataBinding.itemUsername.setText(SharedUtils.getValue(context,"userName"));
        } else {//已同步
            dataBinding.itemDataSyncStatus.setText("数据已同步");
            dataBinding.itemDataSyncStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
            // Any offline state other than 1 counts as synced and shows the inspector name from
            // the record.
            dataBinding.itemUsername.setText(list.get(position).getInspectorName());
        }

         String state = list.get(position).getState();
            // TextUtils.isEmpty covers both null and "", so a null state never reaches the string
            // switch, where it would throw NullPointerException.
            if (TextUtils.isEmpty(state)) {//未知
                dataBinding.itemStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
                dataBinding.itemAbnormalMsg.setVisibility(View.VISIBLE);
                dataBinding.itemAbnormalMsg.setText("结果未知");
                dataBinding.itemAbnormalMsg.setTextColor(context.getResources().getColor(R.color.font999));
            } else {
                // Codes map as follows: "1" gives the normal icon in the normal color, "2" the
                // abnormal icon in red_hint, "3" the same unknown icon, text and font999 color as
                // an empty state, and "21" the repaired icon.
                switch (state) {
                    case "1":
                        dataBinding.itemStatusImg.setImageResource(R.mipmap.ic_normal_inspection);
                        dataBinding.itemAbnormalMsg.setVisibility(View.VISIBLE);
                        dataBinding.itemAbnormalMsg.setText("巡检正常");
                        dataBinding.itemAbnormalMsg.setTextColor(context.getResources().getColor(R.color.normal));
                        break;
                    case "2":
                        dataBinding.itemStatusImg.setImageResource(R.mipmap.ic_abnormal_inspection);
                        dataBinding.itemAbnormalMsg.setVisibility(View.VISIBLE);
                        dataBinding.itemAbnormalMsg.setText("巡检异常");
                        dataBinding.itemAbnormalMsg.setTextColor(context.getResources().getColor(R.color.red_hint));
                        break;
                    case "3":
                        dataBinding.itemStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
                        dataBinding.itemAbnormalMsg.setVisibility(View.VISIBLE);
                        dataBinding.itemAbnormalMsg.setText("结果未知");
                        dataBinding.itemAbnormalMsg.setTextColor(context.getResources().getColor(R.color.font999));
                        break;
                    // State "21" is the only code whose message uses main_font.
                    case "21":
                        //异常已修复
                        dataBinding.itemStatusImg.setImageResource(R.mipmap.ic_complete_abnormal_inspection_);
                        dataBinding.itemAbnormalMsg.setVisibility(View.VISIBLE);
                        dataBinding.itemAbnormalMsg.setText("已修复异常");
                        dataBinding.itemAbnormalMsg.setTextColor(context.getResources().getColor(R.color.main_font));
                        break;
                }
            }


        // 0 shows the not-finished text in font999 and 1 shows the finished text in theme_font;
        // for example, a record with isFinished 1 gets the theme_font label.
        int inspectionStatus = list.get(position).getIsFinished();
        switch (inspectionStatus) {
            case 0:
                dataBinding.itemInspectionStatus.setText("巡检未完成");
                dataBinding.itemInspectionStatus.setTextColor(context.getResources().getColor(R.color.font999));
                break;
            case 1:
                dataBinding.itemInspectionStatus.setText("巡检已完成");
                dataBinding.itemInspectionStatus.setTextColor(context.getResources().getColor(R.color.theme_font));
                break;
        }

        // Reports the position this row was bound with.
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
