/*
 * Binds construction records into item_construction_manage cards. Each card shows the creator,
 * stage, organization, site and time, plus a one-character avatar taken from the creator name and
 * a nested image grid. Every bind builds a new ImageThreeTypeAdapter over the record's files. Taps
 * on an image go to onImageItemClickListener as a (row, image) index pair, and taps on the card go
 * to the inherited row listener.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.common.ImageThreeTypeAdapter;
import com.taltevio.devicemanage.common.OnImageItemClickListener;
import com.taltevio.devicemanage.databinding.ItemConstructionManageBinding;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ConstructionManageAdapter extends BaseAdapter<ConstructionRecordBean> {

    /**
     * The nested image listener reads this field when the tap happens, so it can be set before or
     * after rows are bound.
     */
    private OnImageItemClickListener onImageItemClickListener;
    /**
     * Overwritten on every bind, so it holds the grid adapter of the last row bound, not of any
     * one row.
     */
    private ImageThreeTypeAdapter imageAdapter;

    public ConstructionManageAdapter(Context context, List<ConstructionRecordBean> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_construction_manage;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        // The holder is marked non-recyclable, so its view is not handed to another record. Each
        // bind creates a new layout manager, adds a new decoration and sets a new adapter, and a
        // decoration added to a reused view would stack on top of the earlier ones.
        holder.setIsRecyclable(false);

        ItemConstructionManageBinding itemBinding = (ItemConstructionManageBinding) holder.dataBinding;

        itemBinding.itemName.setText(list.get(position).getCreatorName());
        itemBinding.itemType.setText(list.get(position).getStageName());
        itemBinding.itemCompanyName.setText(list.get(position).getOrgName());
        itemBinding.itemNum.setText(list.get(position).getSiteName());
        itemBinding.itemTime.setText(list.get(position).getCreateTime());

        // substring(0, 1) needs a creator name of at least one character; an empty name throws
        // StringIndexOutOfBoundsException.
        itemBinding.headerName.setText(list.get(position).getCreatorName().substring(0, 1));

        List recordFilesList = list.get(position).getRecordFilesList();

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5);
        if (recordFilesList != null) {
            itemBinding.itemImageRecyclerView.setVisibility(View.VISIBLE);
            StaggeredGridLayoutManager layoutManager;
            // The column count follows the file count. One file gives one column, exactly four
            // give a 2x2 grid, and any other count (2, 3, 5 or more, or an empty list) gives three
            // columns.
            if (recordFilesList.size() == 1) {
                layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

            } else if (recordFilesList.size() == 4) {
                layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            } else {
                layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            }

            //设置图片展示适配器
            if (recordFilesList.size() > 9) {
                //只取前9张图片
                List itemList = new ArrayList<>();
                // The loop walks the whole list but copies only indexes 0 to 8. For example, 12
                // files copy 9, and 12 - 9 = 3 is passed to the adapter as the number not shown.
                for (int i = 0; i < recordFilesList.size(); i++) {
                    if (i < 9) {
                        itemList.add(recordFilesList.get(i));
                    }
                }

                imageAdapter = new ImageThreeTypeAdapter(context, itemList, 2, recordFilesList.size() - 9);
            } else {
                // With nine or fewer files the full list is used, with arguments 1 and 0 in place
                // of 2 and the overflow count.
                imageAdapter = new ImageThreeTypeAdapter(context, recordFilesList, 1, 0);
            }

            // setHasFixedSize tells the RecyclerView that adapter content changes do not change
            // its own size.
            itemBinding.itemImageRecyclerView.setHasFixedSize(true);
            itemBinding.itemImageRecyclerView.setLayoutManager(layoutManager);
            itemBinding.itemImageRecyclerView.addItemDecoration(spacesItemDecoration);
            itemBinding.itemImageRecyclerView.setAdapter(imageAdapter);

            imageAdapter.setOnItemClickListener(new ImageThreeTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int imagePosition) {
                    if (onImageItemClickListener != null) {
                        onImageItemClickListener.onItemClick(position, imagePosition);
                    }
                }
            });
        } else {
            // Only a null file list hides the grid; an empty non-null list still shows it with
            // three columns and no images.
            itemBinding.itemImageRecyclerView.setVisibility(View.GONE);
        }

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier image listener; passing null turns off image tap reports.
     */
    public void setOnImageItemClickListener(OnImageItemClickListener onItemClickListener) {
        this.onImageItemClickListener = onItemClickListener;
    }
}
