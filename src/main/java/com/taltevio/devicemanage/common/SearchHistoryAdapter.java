/*
 * Shows earlier inspection search keywords from SearchHistoryBean items in the same
 * item_search_history row layout as the construction history list, and behaves the same way.
 * Binding a row sets its keyword text and routes taps on the clear button and on the rest of the
 * row to one optional listener, by position only.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.SearchHistoryBean;
import com.taltevio.devicemanage.databinding.ItemSearchHistoryBinding;

import java.util.List;

/**
 * 巡检-搜索历史
 */
public class SearchHistoryAdapter extends BaseAdapter<SearchHistoryBean> {

    /**
     * Null until setOnSearchItemClickListener is called, so taps before then are ignored; setting
     * a new listener replaces the old one.
     */
    private OnSearchItemClickListener onSearchItemClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> list) {
        super(context, list);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemSearchHistoryBinding dataBinding = (ItemSearchHistoryBinding) holder.dataBinding;
        dataBinding.itemHistoryName.setText(list.get(position).getKeyword());
        dataBinding.itemClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchItemClickListener != null) {
                    // Only the position bound for this row is reported, so the caller must read
                    // the keyword from its own list at that index.
                    onSearchItemClickListener.onItemClearHistoryClick(position);
                }
            }
        });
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

    public interface OnSearchItemClickListener {
        /**
         * 点击条目
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * 清除搜索历史
         *
         * @param position
         */
        void onItemClearHistoryClick(int position);
    }
}
