/*
 * Shows a static guide screen that loads no data: initView sets the top bar title to the guide
 * heading and makes the back area close the activity.
 */
package com.taltevio.devicemanage.ui.construction;

import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.databinding.ActivityWriteGuideBinding;

public class WriteGuideActivity extends BaseActivity<ActivityWriteGuideBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_guide;
    }

    @Override
    protected void initView() {
        mDataBinding.topBar.tvTitleName.setText("填写指南");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
