/*
 * Offers two device-status choices, and each one opens SearchResultActivity with the incoming
 * searchType and a deviceStatus string, "1" from tvNormal or "2" from tvAbnormal. This screen
 * finishes right after starting the results, so going back from the results skips it.
 */
package com.taltevio.devicemanage.ui.inspection.search;

import android.content.Intent;
import android.view.View;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.databinding.ActivitySearchByDeviceStatusBinding;
import com.taltevio.devicemanage.ui.SearchResultActivity;

public class SearchByDeviceStatusActivity extends BaseActivity<ActivitySearchByDeviceStatusBinding> {

    private int searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_device_status;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Falls back to 0 when the caller gives no searchType. InspectionSearchActivity always
        // sends 1.
        searchType = getIntent().getIntExtra("searchType",0);
        mDataBinding.topBar.tvTitleName.setText("选择设备状态");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType",searchType);
                // deviceStatus is sent as a String, not an int, so the receiver has to read it as
                // a string extra.
                intent.putExtra("deviceStatus", "1");
                startActivity(intent);
                // Finishing here takes this picker off the back stack once a choice is made.
                finish();
            }
        });
        mDataBinding.tvAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType",searchType);
                intent.putExtra("deviceStatus", "2");
                startActivity(intent);
                finish();
            }
        });

    }
}
