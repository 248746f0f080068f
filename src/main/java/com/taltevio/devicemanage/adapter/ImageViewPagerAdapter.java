/*
 * Pages through a list of image locations in a ViewPager, one zoomable PhotoView per page. Each
 * page is inflated on demand and filled either by Glide for web addresses or by decoding a local
 * file. It is then added to the container and returned as its own key, so isViewFromObject can
 * match by identity and destroyItem can remove it directly.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.utils.BitmapUtils;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> list;

    public ImageViewPagerAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.image_view_pager_item, null);
        PhotoView photoView = view.findViewById(R.id.iv_show_big_image);

        if (list.get(position).contains("http")) {
            Glide.with(mContext).load(list.get(position)).into(photoView);
        } else {
            // Local file path: decode through BitmapUtils
            Uri fileUri = Uri.fromFile(new File(list.get(position)));
            photoView.setImageBitmap(BitmapUtils.getBitmapFromUri(mContext, fileUri));
        }

        // The page must be attached here, because PagerAdapter leaves adding the view to the
        // adapter.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
