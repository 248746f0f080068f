/*
 * Shows each ConstellationBean as a row holding only its organization name. Tapping anywhere on
 * the row passes the bound position to the base adapter's item click listener when one is set.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.ConstellationBean;
import com.taltevio.devicemanage.databinding.ItemDownloadDataBinding;

import java.util.List;

public class DownloadDataAdapter extends BaseAdapter<ConstellationBean> {

    public DownloadDataAdapter(Context context, List<ConstellationBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_download_data;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemDownloadDataBinding dataBinding = (ItemDownloadDataBinding) holder.dataBinding;
        // Only getOrgName is shown; no other field of the bean takes part in the row.
        dataBinding.name.setText(list.get(position).getOrgName());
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
