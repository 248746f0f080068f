/*
 * Binds PatrolFileBean items to image cells in a BaseAdapter list. showType picks where each image
 * comes from. Type 1 decodes a local file or loads a server thumbnail by file id, and type 2 loads
 * a thumbnail by record id. A tap on an image passes the item position to the click listener that
 * BaseAdapter holds.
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
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.databinding.ItemImageBinding;
import com.taltevio.devicemanage.utils.BitmapUtils;

import java.io.File;
import java.util.List;

public class ImageAdapter extends BaseAdapter<PatrolFileBean> {
    /**
     * Only values 1 and 2 load anything. For any other value, the bind sets no image and only
     * attaches the click handler.
     */
    private int showType;

    public ImageAdapter(Context context, List<PatrolFileBean> list, int showType) {
        super(context, list);
        this.showType = showType;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemImageBinding dataBinding = (ItemImageBinding) holder.dataBinding;
        if (showType == 1) {
            // A file id counts as a local path when it contains ".jpg", ".jpeg" or ".png"
            // anywhere. For example, "/sdcard/a.png" is decoded from disk. The match is
            // case-sensitive, so "A.PNG" takes the server branch.
            if (list.get(position).getFileId().contains(".jpg") || list.get(position).getFileId().contains(".jpeg") || list.get(position).getFileId().contains(".png")) {
                Uri imageContentUri = Uri.fromFile(new File(list.get(position).getFileId()));
                // The bitmap is decoded by BitmapUtils on the thread that binds the view, before
                // it is set.
                Bitmap bitmap = BitmapUtils.getBitmapFromUri(context,imageContentUri);
                dataBinding.itemImage.setImageBitmap(bitmap);
            } else {
                // Any other file id is appended to the file-system thumbnail endpoint. If the load
                // fails, Glide shows ic_album.
                Glide.with(context).load("http://files.example/gateway/filesystem/api/image/thumbnail/" + list.get(position).getFileId()).error(context.getResources().getDrawable(R.mipmap.ic_album)).into(dataBinding.itemImage);
            }
        } else if (showType == 2) {
            // Type 2 uses the record id, not the file id, on the construct-record thumbnail
            // endpoint.
            Glide.with(context).load("http://files.example/gateway/constructManage/record/getThumbnail/" + list.get(position).getId()).error(context.getResources().getDrawable(R.mipmap.ic_album)).into(dataBinding.itemImage);
        }
        // A new click handler is attached on each bind. It uses the position captured at that
        // bind.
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
