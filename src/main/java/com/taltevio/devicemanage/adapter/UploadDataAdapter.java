/*
 * Shows one label string per row for the data upload screen. Two separate taps are exposed through
 * its own listener interface instead of the inherited one: a tap on the row calls onItemClick, and
 * a tap on choseLayout calls onSelectPosition, both with the row position.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemUploadDataBinding;

import java.util.List;

/**
 * 数据上传界面数据
 */
public class UploadDataAdapter extends BaseAdapter<String> {
    public UploadDataAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_upload_data;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, final int position) {
        ItemUploadDataBinding binding = (ItemUploadDataBinding)holder.dataBinding;

        binding.dataType.setText(list.get(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the adapter's own listener field, not the inherited
                // onRecyclerViewItemClickListener.
                if(onUploadDataItemClickListener != null){
                    onUploadDataItemClickListener.onItemClick(position);
                }
            }
        });
        // A separate listener on choseLayout lets the caller tell a selection tap apart from a
        // general row tap.
        binding.choseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onUploadDataItemClickListener != null){
                    onUploadDataItemClickListener.onSelectPosition(position);
                }
            }
        });
    }
    /**
     * Callers implement both methods: onItemClick handles row taps and onSelectPosition handles
     * taps on the selection area.
     */
    public interface OnUploadDataItemClickListener{
        void onItemClick(int position);
        void onSelectPosition(int position);
    }

    /**
     * Stays null until the setter is called, and each click handler checks for null before use.
     */
    private OnUploadDataItemClickListener onUploadDataItemClickListener;

    public void setOnUploadDataItemClickListener(UploadDataAdapter.OnUploadDataItemClickListener onUploadDataItemClickListener) {
        this.onUploadDataItemClickListener = onUploadDataItemClickListener;
    }
}
