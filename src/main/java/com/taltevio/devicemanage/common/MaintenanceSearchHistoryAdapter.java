/*
 * Lists the keywords of maintenance search history entries. Each row has two tap targets: the
 * whole row calls onItemClick, and its clear button calls onItemClearHistoryClick. Both pass the
 * position from bind time. Removing an entry or running the search is left to the listener.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.MaintenanceHistoryBean;
import com.taltevio.devicemanage.databinding.ItemSearchHistoryBinding;

import java.util.List;

/**
 * 保养-搜索历史
 */
public class MaintenanceSearchHistoryAdapter extends BaseAdapter<MaintenanceHistoryBean> {

    /**
     * Stays null until setOnSearchItemClickListener is called, and taps before then are ignored.
     */
    private OnSearchItemClickListener onSearchItemClickListener;

    public MaintenanceSearchHistoryAdapter(Context context, List<MaintenanceHistoryBean> list) {
        super(context, list);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemSearchHistoryBinding dataBinding = (ItemSearchHistoryBinding) holder.dataBinding;
        dataBinding.itemHistoryName.setText(list.get(position).getKeyword());
        // The clear button has its own click handler, so it consumes its taps and they do not also
        // reach the row handler.
        dataBinding.itemClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchItemClickListener != null) {
                    onSearchItemClickListener.onItemClearHistoryClick(position);
                }
            }
        });
        // A tap anywhere else on the row selects the entry at the position captured at bind time.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchItemClickListener != null) {
                    onSearchItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_history;
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.onSearchItemClickListener = onSearchItemClickListener;
    }

    /**
     * Callbacks for the two tap targets of a history row.
     */
    public interface OnSearchItemClickListener {
        /**
         * 点击条目
         *
         * @param postion
         */
        void onItemClick(int postion);

        /**
         * 清除搜索历史
         *
         * @param position
         */
        void onItemClearHistoryClick(int position);
    }
}
