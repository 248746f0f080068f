/*
 * Shows a fixed list of five generated labels and returns the tapped one to the caller. The label
 * goes back in the "deviceTypeName" extra with result code RESULT_SEARCH_BY_DEVICE_TYPE_CODE, and
 * the screen then finishes; no data is loaded from elsewhere.
 */
package com.taltevio.devicemanage.ui.maintenance.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.DeviceTypeSearchAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivitySearchByDeviceTypeBinding;
import com.taltevio.devicemanage.utils.ResultCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型搜索
 */
public class SearchByDeviceTypeActivity extends BaseActivity<ActivitySearchByDeviceTypeBinding> {
    private DeviceTypeSearchAdapter mAdapter;
    /**
     * The same instance is given to the adapter, so a click position indexes straight into it.
     */
    private List<String> list;

    @Override
    protected void initView() {
        mDataBinding.topBar.tvTitleName.setText("选择项目");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built before the adapter is created because the adapter is constructed with this list.
        list = initList();
        mAdapter = new DeviceTypeSearchAdapter(this, list);
        mDataBinding.recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent();
                intent.putExtra("deviceTypeName", list.get(position));
                // The label reaches the caller only if this screen was started for a result; the
                // caller tells it apart by this result code.
                setResult(ResultCodeUtil.RESULT_SEARCH_BY_DEVICE_TYPE_CODE, intent);
                finish();
            }
        });
    }

    /**
     * Generates labels with indexes 0 to 4, from "项目0" through "项目4".
     */
    private List<String> initList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("项目" + i);
        }
        return list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_device_type;
    }
}
