/*
 * Shows one project name per row from a list of ProjectBean. Only a tap on the name view is
 * reported, passing the row position to the inherited onRecyclerViewItemClickListener if one is
 * set. Taps elsewhere in the row are not reported.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.ProjectBean;
import com.taltevio.devicemanage.databinding.ItemProjectSearchBinding;

import java.util.List;

public class ProjectSearchAdapter extends BaseAdapter<ProjectBean> {
    public ProjectSearchAdapter(Context context, List<ProjectBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemProjectSearchBinding binding = (ItemProjectSearchBinding)holder.dataBinding;

        binding.itemProjectName.setText(list.get(position).getProjectName());
        // Unlike the sibling adapters, the listener sits on the text view and not on the whole
        // row, so the clickable area is limited to the name.
        binding.itemProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRecyclerViewItemClickListener != null){
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });

    }
}
