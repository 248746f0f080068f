/*
 * Binds a list of image strings, where each string is either a network address or a local file
 * path. Network entries load through Glide, and local ones are decoded into a bitmap. A tap passes
 * the position to BaseAdapter's click listener.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.databinding.ItemImageBinding;
import com.taltevio.devicemanage.utils.BitmapUtils;

import java.io.File;
import java.util.List;

public class OfflineImageAdapter extends BaseAdapter<String> {

    public OfflineImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemImageBinding dataBinding = (ItemImageBinding) holder.dataBinding;
        // Any string that contains "http", including "https" addresses, goes to Glide. All other
        // strings are treated as file paths.
        if (list.get(position).contains("http")) {
            Glide.with(context).load(list.get(position)).into(dataBinding.itemImage);
        } else {
            // The path is wrapped as a file URI and decoded by BitmapUtils before it is set on the
            // view.
            Uri imageContentUri = Uri.fromFile(new File(list.get(position)));
            Bitmap bitmap = BitmapUtils.getBitmapFromUri(context,imageContentUri);
            dataBinding.itemImage.setImageBitmap(bitmap);
        }
        // The handler is re-attached on each bind and reports the position captured at that bind.
        dataBinding.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_image;
    }
}
