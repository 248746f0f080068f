/*
 * Binds PatrolFileBean items to the item_image_normal layout and always loads thumbnails from the
 * server, never from local files. type picks the key: 1 uses the file id and 2 uses the record id.
 * A tap passes the position to BaseAdapter's click listener.
 */
package com.taltevio.devicemanage.common;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseAdapter;
import com.taltevio.devicemanage.base.BaseViewHolder;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.databinding.ItemImageNormalBinding;

import java.util.List;

public class ImageNormalAdapter extends BaseAdapter<PatrolFileBean> {
    /**
     * Only 1 and 2 load an image. Any other value leaves the image unset.
     */
    private int type;

    public ImageNormalAdapter(Context context, List<PatrolFileBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        ItemImageNormalBinding dataBinding = (ItemImageNormalBinding) holder.dataBinding;
        if (type == 1) {
            // The file id is appended to the file-system thumbnail endpoint. If the load fails,
            // Glide falls back to ic_album.
            Glide.with(context).load("http://files.example/gateway/filesystem/api/image/thumbnail/" + list.get(position).getFileId()).error(context.getResources().getDrawable(R.mipmap.ic_album)).into(dataBinding.itemImage);
        } else if (type == 2) {
            // The record id, not the file id, selects the construct-record thumbnail.
            Glide.with(context).load("http://files.example/gateway/constructManage/record/getThumbnail/" + list.get(position).getId()).error(context.getResources().getDrawable(R.mipmap.ic_album)).into(dataBinding.itemImage);
        }
        // The handler is replaced on each bind and reports the position captured at that bind.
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
        return R.layout.item_image_normal;
    }
}
