/*
 * Shows a full-screen pager over the image paths passed in the "imageList" extra, opening at
 * "selectPosition" with a position counter. The page listener keeps currentPosition and the
 * counter in step with swipes. The optional delete button, enabled by the "showDelete" extra,
 * returns currentPosition to the caller as a result and closes the screen.
 */
package com.taltevio.devicemanage.ui.image;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ImageViewPagerAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.databinding.ActivityShowImageBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowImageActivity extends BaseActivity<ActivityShowImageBinding> {
    /**
     * Zero-based index of the page on screen. It is set from the intent, updated on each page
     * change and returned as deletePosition.
     */
    public int currentPosition = 0;
    private List<String> imageList;
    private ImageViewPagerAdapter pagerAdapter;
    private boolean showDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initView() {
        String[] showImageList = getIntent().getStringArrayExtra("imageList");
        currentPosition = getIntent().getIntExtra("selectPosition", 0);
        showDelete = getIntent().getBooleanExtra("showDelete", false);
        if (!showDelete) {
            mDataBinding.icDeleteImg.setVisibility(View.GONE);
        }
        // The counter is one-based: selectPosition 2 with five images reads "3/5". A missing array
        // gives a total of 0.
        mDataBinding.tvShowImageNum.setText((currentPosition + 1) + "/"
                + (showImageList != null ? showImageList.length : 0));
        imageList = new ArrayList<>();
        // A null or empty array leaves the pager with no pages.
        if (showImageList != null && showImageList.length > 0) {
            imageList.addAll(Arrays.asList(showImageList));
        }
        pagerAdapter = new ImageViewPagerAdapter(this, imageList);
        mDataBinding.vpImage.setAdapter(pagerAdapter);
        mDataBinding.vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mDataBinding.tvShowImageNum.setText((currentPosition + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is registered. The counter was already set above, so nothing
        // depends on the listener firing for this initial jump.
        mDataBinding.vpImage.setCurrentItem(currentPosition);

        mDataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.icDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller receives the index of the image on screen at the moment of the tap,
                // under the result code from ConfigUtils.
                intent.putExtra("deletePosition", currentPosition);
                setResult(ConfigUtils.RESULT_SHOW_IMG_CODE, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
