/*
 * Shows each ModulesBean as a row with a module name and a result label. The module code string is
 * matched against a fixed set of DeviceModule constants, with a placeholder name as the fallback.
 * The nullable result together with the state code picks the label text and color. A tap on the
 * row passes the bound position to the base adapter's item click listener.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.databinding.ItemInspectionRecordDetailBinding;

import java.util.List;

public class InspectionRecordDetailAdapter extends BaseAdapter<ModulesBean> {

    public InspectionRecordDetailAdapter(Context context, List<ModulesBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_record_detail;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemInspectionRecordDetailBinding dataBinding = (ItemInspectionRecordDetailBinding) holder.dataBinding;
      String module = list.get(position).getModule();
        // getModule must not be null, since a switch on a null String throws NullPointerException;
        // any code outside the listed cases, such as "24" or "40", shows the default unknown name.
        switch (module) {
            // Each code maps to the DeviceModule constant with the same digits; for example, "13"
            // gives MODULE13's name.
            case "01":
                dataBinding.name.setText(DeviceModule.MODULE01.getName());
                break;
            case "02":
                dataBinding.name.setText(DeviceModule.MODULE02.getName());
                break;
            case "03":
                dataBinding.name.setText(DeviceModule.MODULE03.getName());
                break;
            case "11":
                dataBinding.name.setText(DeviceModule.MODULE11.getName());
                break;
            case "12":
                dataBinding.name.setText(DeviceModule.MODULE12.getName());
                break;
            case "13":
                dataBinding.name.setText(DeviceModule.MODULE13.getName());
                break;
            case "14":
                dataBinding.name.setText(DeviceModule.MODULE14.getName());
                break;
            case "15":
                dataBinding.name.setText(DeviceModule.MODULE15.getName());
                break;
            case "16":
                dataBinding.name.setText(DeviceModule.MODULE16.getName());
                break;
            case "17":
                dataBinding.name.setText(DeviceModule.MODULE17.getName());
                break;
            case "18":
                dataBinding.name.setText(DeviceModule.MODULE18.getName());
                break;
            case "19":
                dataBinding.name.setText(DeviceModule.MODULE19.getName());
                break;
            case "20":
                dataBinding.name.setText(DeviceModule.MODULE20.getName());
                break;
            case "21":
                dataBinding.name.setText(DeviceModule.MODULE21.getName());
                break;
            case "22":
                dataBinding.name.setText(DeviceModule.MODULE22.getName());
                break;
            case "23":
                dataBinding.name.setText(DeviceModule.MODULE23.getName());
                break;
            case "25":
                dataBinding.name.setText(DeviceModule.MODULE25.getName());
                break;
            case "30":
                dataBinding.name.setText(DeviceModule.MODULE30.getName());
                break;
            case "41":
                dataBinding.name.setText(DeviceModule.MODULE41.getName());
                break;
            case "45":
                dataBinding.name.setText(DeviceModule.MODULE45.getName());
                break;
            default:
                dataBinding.name.setText("未知");
        }

        // getResult is checked for null before the int unboxing below, since unboxing a null would
        // throw NullPointerException; a null result shows "--" in theme_font.
        if (list.get(position).getResult() == null){
            dataBinding.status.setText("--");
            dataBinding.status.setTextColor(context.getResources().getColor(R.color.theme_font));
        }else {
            int result = list.get(position).getResult();
            switch (result) {
                // Result 0 first sets the abnormal label in red_hint, and only a state of exactly
                // "21" then overrides it with the repaired label in main_font. So result 0 with
                // state "21" ends as repaired, while result 0 with state "2" stays abnormal.
                case 0:
                    dataBinding.status.setText("异常");
                    dataBinding.status.setTextColor(context.getResources().getColor(R.color.red_hint));
                    // The isEmpty check keeps equals from being called on a null state.
                    if (!TextUtils.isEmpty(list.get(position).getState())){
                        if (list.get(position).getState().equals("21")){
                            dataBinding.status.setText("异常已修复");
                            dataBinding.status.setTextColor(context.getResources().getColor(R.color.main_font));
                        }
                    }
                    break;
                case 1:
                    dataBinding.status.setText("正常");
                    dataBinding.status.setTextColor(context.getResources().getColor(R.color.normal));
                    break;
                // Any result other than 0 or 1, such as 2, shows the same "--" in theme_font as a
                // null result.
                default:
                    dataBinding.status.setText("--");
                    dataBinding.status.setTextColor(context.getResources().getColor(R.color.theme_font));
                    break;
            }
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
