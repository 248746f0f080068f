/*
 * Main construction-management screen: it shows week, month and total counters above a paged list
 * of records, and routes taps to the add, search, detail and image-viewer screens. Each resume and
 * each pull-to-refresh resets to page 1, re-enables load-more and sends both the statistics and
 * the list requests, while load-more sends only the list request for the next page. The page
 * number and recordList are shared between the refresh listener and the list callback, which
 * replaces or appends by the server's first flag and switches load-more off after the last page.
 * Image taps build original-image URLs for one record and open either the viewer or the detail
 * page.
 */
package com.taltevio.devicemanage.ui.construction;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ConstructionManageAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStatisticsBean;
import com.taltevio.devicemanage.bean.construction.StatisticsBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.common.OnImageItemClickListener;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityConstructionManagerBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.ConstructionRecordResult;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 施工管理主页
 */
public class ConstructionManagerActivity extends BaseActivity<ActivityConstructionManagerBinding> {
    
    /**
     * One-based page index sent with each list request; raised by load-more, lowered on failure,
     * and reset to 1 on refresh and on resume.
     */
    private int page = 1;
    /**
     * Records asked for per page, sent as the size parameter.
     */
    private int size = 10;
    /**
     * Latest counters from the statistics reply, set together with month and week and passed
     * straight to setViewData.
     */
    private StatisticsBean all;
    private StatisticsBean month;
    private StatisticsBean week;
    
    /**
     * Backing list shared with the adapter; every callback changes it in place, so list positions
     * and adapter positions stay the same.
     */
    private List<ConstructionRecordBean> recordList;
    private ConstructionManageAdapter mAdapter;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_construction_manager;
    }
    
    @Override
    protected void initData() {
    }
    
    @Override
    protected void initView() {
        recordList = new ArrayList<>();
    
        mDataBinding.topBar.tvTitleName.setText("施工管理");
        mDataBinding.topBar.ivRight.setImageResource(R.mipmap.ic_add);
        mDataBinding.topBar.ivRight.setVisibility(View.VISIBLE);
        
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        mDataBinding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConstructionManagerActivity.this, AddConstructionRecordActivity.class));
            }
        });
    
        mDataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConstructionManagerActivity.this, SearchActivity.class));
            }
        });
        
        mAdapter = new ConstructionManageAdapter(ConstructionManagerActivity.this, recordList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        //创建单列的交错式瀑布流布局 纵向排列
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置间距
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mDataBinding.recyclerView.setLayoutManager(manager);
        mDataBinding.recyclerView.addItemDecoration(decoration);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
    
                // page moves forward when the request is sent, not when its response arrives; a
                // failed request moves it back, so the next load-more asks for that page again.
                page++;
                getConstructionRecords();
                // The footer is closed as soon as the request is sent, before any reply arrives;
                // true marks the load as successful.
                refreshLayout.finishLoadMore(true);//传入false表示加载失败
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
    
                page = 1;
                // Load-more may have been switched off after a last page, so a refresh turns it
                // back on before reloading from page 1.
                mDataBinding.refreshLayout.setEnableLoadMore(true);
    
                getConstructionStatistics();
                getConstructionRecords();
                refreshLayout.finishRefresh(true);
            }
        });
    
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ConstructionDetailActivity.class);
                // The adapter position indexes recordList directly, since the adapter was built on
                // that same list.
                intent.putExtra("recordId", recordList.get(position).getId());
                startActivity(intent);
            }
        });
    
        mAdapter.setOnImageItemClickListener(new OnImageItemClickListener() {
            @Override
            public void onItemClick(int position, int imagePosition) {
                // Only the tapped record's images are sent to the viewer, not those of the whole
                // list.
                List<PatrolFileBean> imageList = recordList.get(position).getRecordFilesList();
                String[] strings = new String[imageList.size()];
                for (int i = 0; i < imageList.size(); i++) {
                    strings[i] = "http://safety.example/gateway/constructManage/record/getOriginal/" + imageList.get(i).getId();
                }
    
                // With 12 images, a tap on the tile at imagePosition 8 opens the detail page,
                // while with exactly 9 images the same tap opens the viewer at index 8.
                if (strings.length > 9 && imagePosition == 8) {
                    //图片多于9张时点击第9张进入详情页
                    Intent intent = new Intent(mContext, ConstructionDetailActivity.class);
                    intent.putExtra("recordId", recordList.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("imageList", strings);
                    intent.putExtra("selectPosition", imagePosition);
                    startActivity(intent);
                }
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Resetting on every resume means that after adding, editing or deleting on another screen
        // the list is rebuilt from the first page.
        page = 1;
        mDataBinding.refreshLayout.setEnableLoadMore(true);
        getConstructionStatistics();
        getConstructionRecords();
    }
    
    //施工管理首页-最近统计
    public void getConstructionStatistics() {
        Call<BaseModel<ConstructionStatisticsBean>> call = mApi.getConstructionStatistics();
        call.enqueue(new ResponseCallBack<BaseModel<ConstructionStatisticsBean>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<ConstructionStatisticsBean>> response) {
                if (response != null) {
                    BaseModel<ConstructionStatisticsBean> bean = response.body();
                    // Any code other than 0 leaves the counters showing their previous values.
                    if (bean.code == 0) {
                        ConstructionStatisticsBean data = bean.getData();
                        all = data.getAll();
                        month = data.getMonth();
                        week = data.getWeek();
                        setViewData(all, month, week);
                    }
                }
            }
            
            @Override
            public void onField() {
            
            }
        });
    }
    
    //施工记录首页-列表
    public void getConstructionRecords() {
        // Refresh and load-more both go through here with only the page differing, so the reply's
        // first flag decides between replacing and appending.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("filter", "keyword=");
        
        Call<BaseModel<ConstructionRecordResult>> call = mApi.getConstructionRecords(map);
        call.enqueue(new ResponseCallBack<BaseModel<ConstructionRecordResult>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<ConstructionRecordResult>> response) {
                if (response != null) {
                    BaseModel<ConstructionRecordResult> bean = response.body();
                    if (bean.code == 0) {
                        ConstructionRecordResult data = bean.getData();
                        List<ConstructionRecordBean> list = data.getAaData();
                        // The list is replaced when the server marks the page as first (an
                        // empty first page empties it); any other page is appended.
                        if (data.isFirst()) {
                            recordList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (list != null && list.size() > 0) {
                            recordList.addAll(list);
                            mAdapter.notifyDataSetChanged();
    
                            // Once the last page arrives, load-more stays off until a refresh or
                            // resume.
                            if (data.isLast()) {
                                //已经加载到最后一页
                                mDataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }
            
            @Override
            public void onField() {
                // The floor of 1 keeps a failed first-page request from leaving page at 0.
                if (page > 1) page--;
            }
        });
    }
    
    /**
     * Fills nine text views in three rows, week, month and total, each showing getTk, getJz and
     * getAz in that order; the numbers go through String.valueOf because setText with an int would
     * be read as a resource id.
     */
    public void setViewData(StatisticsBean all, StatisticsBean month, StatisticsBean week) {
        mDataBinding.weekReconnaissanceNum.setText(String.valueOf(week.getTk()));
        mDataBinding.weekBaseNum.setText(String.valueOf(week.getJz()));
        mDataBinding.weekDebugNum.setText(String.valueOf(week.getAz()));
    
        mDataBinding.monthReconnaissanceNum.setText(String.valueOf(month.getTk()));
        mDataBinding.monthBaseNum.setText(String.valueOf(month.getJz()));
        mDataBinding.monthDebugNum.setText(String.valueOf(month.getAz()));
    
        mDataBinding.totalReconnaissanceNum.setText(String.valueOf(all.getTk()));
        mDataBinding.totalBaseNum.setText(String.valueOf(all.getJz()));
        mDataBinding.totalDebugNum.setText(String.valueOf(all.getAz()));
    }
}
