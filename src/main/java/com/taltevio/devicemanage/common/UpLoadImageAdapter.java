/*
 * Draws a grid of photo cells from a list of path strings, where a null entry stands for the
 * add-photo cell, and caps the number of cells at maxCount. Taps in each cell go to one optional
 * listener: the add cell asks for a new image, a photo cell asks to show it, and its delete button
 * asks to remove it, each by position in the caller's list.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemUploadImageBinding;

import java.util.List;

/**
 * 上传图片列表：本地图片路径，null 为添加图片（+）格子
 * The callers add and remove the null themselves; this adapter only draws the list, at most
 * maxCount cells.
 */
public class UpLoadImageAdapter extends BaseAdapter<String> {

    private int maxCount;
    private OnUploadImageItemClickListener onUploadImageItemClickListener;

    public UpLoadImageAdapter(Context context, List<String> list, int maxCount) {
        super(context, list);
        this.maxCount = maxCount;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_upload_image;
    }

    @Override
    public int getItemCount() {
        // Shows at most maxCount entries; for example, with maxCount 9 and a list of nine photos
        // plus a trailing null, only the photos are drawn and the add cell is hidden.
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemUploadImageBinding dataBinding = (ItemUploadImageBinding) holder.dataBinding;
        final String path = list.get(position);
        if (path == null) {
            // 添加图片; a recycled cell may still have a photo load pending
            Glide.clear(dataBinding.itemImage);
            dataBinding.itemImage.setImageResource(R.mipmap.ic_album);
            // While the delete button is GONE it receives no taps, so onDeleteImage can only come
            // from photo cells.
            dataBinding.itemDelete.setVisibility(View.GONE);
        } else {
            // a local path, or a server address for a record's existing photo
            Glide.with(context).load(path).into(dataBinding.itemImage);
            // Made visible again because a recycled cell may have been an add cell, where the
            // button was set to GONE.
            dataBinding.itemDelete.setVisibility(View.VISIBLE);
        }
        dataBinding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadImageItemClickListener == null) {
                    return;
                }
                // path was captured when the cell was bound, so the tap goes to whatever the cell
                // showed at that moment.
                if (path == null) {
                    onUploadImageItemClickListener.onChoseImage();
                } else {
                    onUploadImageItemClickListener.onLookImage(position);
                }
            }
        });
        dataBinding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadImageItemClickListener != null) {
                    onUploadImageItemClickListener.onDeleteImage(position);
                }
            }
        });
    }

    public void setOnUploadImageItemClickListener(OnUploadImageItemClickListener onUploadImageItemClickListener) {
        this.onUploadImageItemClickListener = onUploadImageItemClickListener;
    }

    public interface OnUploadImageItemClickListener {
        /**
         * 点击添加图片
         */
        void onChoseImage();

        /**
         * 查看大图
         *
         * @param position
         */
        void onLookImage(int position);

        /**
         * 删除图片
         *
         * @param position
         */
        void onDeleteImage(int position);
    }
}
