/*
 * Row holder that keeps the data binding its row was inflated from, so adapters fill views through
 * that binding.
 */
package com.taltevio.devicemanage.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding dataBinding;

    public BaseViewHolder(@NonNull ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }
}
