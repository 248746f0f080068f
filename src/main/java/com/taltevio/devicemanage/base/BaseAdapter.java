/*
 * Generic RecyclerView adapter base that inflates each row from a layout chosen by the subclass,
 * through data binding. onCreateViewHolder wraps the inflated binding in a BaseViewHolder, and
 * onBindViewHolder forwards straight to onBindHolder, where subclasses fill the row from list. The
 * click listener is only stored here, for subclasses to read.
 */
package com.taltevio.devicemanage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show after a notify
     * call; null is allowed and counts as zero rows.
     */
    public List<T> list;
    public Context context;

    public OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int getItemLayoutId();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself later.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutId(), parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindHolder(holder,position);
    }

    public abstract void onBindHolder(@NonNull BaseViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
