/*
 * Shows construction statistics for the week, the month and all time above a paged list of
 * construction records, and opens the add, search, detail and image screens from it. onResume and
 * pull-to-refresh check the network, set page to 1 and request both the statistics and the
 * records; load more raises page and requests the next records. The records handler clears
 * recordList when the server flags the first page, appends rows, and on the last page shows the
 * end hint and turns load more off until a page-1 reload. recordList is shared with the adapter,
 * so each clear or append is followed by notifyDataSetChanged.
 */
package com.taltevio.devicemanage.ui_version2.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ConstructionManageAdapter;
import com.taltevio.devicemanage.base.BaseFragment;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStatisticsBean;
import com.taltevio.devicemanage.bean.construction.StatisticsBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.common.OnImageItemClickListener;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.FragmentHomeConstructionBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.ConstructionRecordResult;
import com.taltevio.devicemanage.ui.construction.AddConstructionRecordActivity;
import com.taltevio.devicemanage.ui.construction.ConstructionDetailActivity;
import com.taltevio.devicemanage.ui.construction.SearchActivity;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  施工页面
 */
public class HomeConstructionFragment extends BaseFragment<FragmentHomeConstructionBinding> {

    private ConstructionManageAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and appended in place and
     * never reassigned after initView.
     */
    private List<ConstructionRecordBean> recordList;// 施工记录list

    private int page = 1;// 当前页码
    private int size = 10;// 每页条数

    /**
     * Last statistics received; each successful response replaces all three before setViewData
     * runs.
     */
    private StatisticsBean all, month, week;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_construction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 设置顶部导航
        mFragmentDataBinding.topBar.backLayout.setVisibility(View.INVISIBLE);
        mFragmentDataBinding.topBar.tvTitleName.setText("施工");
        mFragmentDataBinding.topBar.ivRight.setImageResource(R.mipmap.ic_add);
        mFragmentDataBinding.topBar.ivRight.setVisibility(View.VISIBLE);

        // Created before the adapter and the click listeners, which all read this list.
        recordList = new ArrayList<>();

        // 施工登记点击事件--新增施工记录
        mFragmentDataBinding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen opens only while a network is present; search opens without this
                // check.
                isNet = NetUtils.isNet(mContext);
                if (!isNet) {
                    ToastUtil.showShortMessage(mContext, "网络异常，请检查您的网络连接");
                    return;
                }
                Intent intent = new Intent(mContext, AddConstructionRecordActivity.class);
                startActivity(intent);
            }
        });
        // 查询
        mFragmentDataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        // 点击标题，列表回到最上面
        mFragmentDataBinding.topBar.tvTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls scrollView back to the top only when more than one record is loaded.
                if (recordList.size() > 1) {
                    mFragmentDataBinding.scrollView.scrollTo(0, 0);
                }
            }
        });

        mAdapter = new ConstructionManageAdapter(mContext, recordList);
        mFragmentDataBinding.recyclerView.setHasFixedSize(true);
        // A one-column vertical staggered grid lays the records out as a plain list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(20);
        mFragmentDataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mFragmentDataBinding.recyclerView.addItemDecoration(spacesItemDecoration);
        mFragmentDataBinding.recyclerView.setAdapter(mAdapter);

        mFragmentDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent, and a failed request lowers
                // it again. finishLoadMore runs at once, without waiting for the response.
                page++;
                // getConstructionRecords reads page when it builds its query, so the increment has
                // to come first; unlike refresh, no network check runs here.
                getConstructionRecords();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isNet = NetUtils.isNet(mContext);
                // Load more is turned back on at every refresh, even offline, undoing the
                // switch-off made when the last page arrived.
                mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
                if (!isNet) {
                    mFragmentDataBinding.netErrorLayout.setVisibility(View.VISIBLE);
                    mFragmentDataBinding.scrollView.setVisibility(View.GONE);
                } else {
                    mFragmentDataBinding.netErrorLayout.setVisibility(View.GONE);
                    mFragmentDataBinding.scrollView.setVisibility(View.VISIBLE);

                    getConstructionStatistics();
                    getConstructionRecords();
                }
                // The spinner stops at once, before either response returns.
                refreshLayout.finishRefresh(true);
            }
        });

        // 设置点击事件
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {//施工记录list的点击
                Intent intent = new Intent(mContext, ConstructionDetailActivity.class);
                // The position indexes recordList, the same list the adapter shows, so the id is
                // that of the tapped row.
                intent.putExtra("recordId", recordList.get(position).getId());
                startActivity(intent);
            }
        });
        // 图片点击事件
        mAdapter.setOnImageItemClickListener(new OnImageItemClickListener() {
            @Override
            public void onItemClick(int position, int imagePosition) {
                List<PatrolFileBean> pictureList = recordList.get(position).getRecordFilesList();

                String[] imageList = new String[pictureList.size()];
                for (int i = 0; i < pictureList.size(); i++) {
                    // One full-size image URL per file id, in the record's file order.
                    imageList[i] = "http://api.example/gateway/constructManage/record/getOriginal/" + pictureList.get(i).getId();
                }

                // Example: with 12 pictures, a tap on index 8 opens the detail screen and a tap on
                // index 3 opens the viewer at picture 3; with exactly 9 pictures, index 8 opens
                // the viewer, since the length must exceed 9.
                if (imageList.length > 9 && imagePosition == 8) {    //图片数量超过9，最后一张显示更多，进入施工详情
                    Intent intent = new Intent(mContext, ConstructionDetailActivity.class);
                    intent.putExtra("recordId", recordList.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("imageList", imageList);
                    intent.putExtra("selectPosition", imagePosition);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the add or detail screen reloads the
        // statistics and the list from page 1.
        isNet = NetUtils.isNet(mContext);
        if (!isNet) {
            mFragmentDataBinding.netErrorLayout.setVisibility(View.VISIBLE);
            mFragmentDataBinding.scrollView.setVisibility(View.GONE);
        } else {
            mFragmentDataBinding.netErrorLayout.setVisibility(View.GONE);
            mFragmentDataBinding.scrollView.setVisibility(View.VISIBLE);

            page = 1;
            getConstructionStatistics();
            getConstructionRecords();
        }
    }

    // 获取施工统计信息
    public void getConstructionStatistics() {
        // A response counts only when code is 0; other codes and failures leave the numbers on
        // screen unchanged.
        Call<BaseModel<ConstructionStatisticsBean>> call = mApi.getConstructionStatistics();
        call.enqueue(new ResponseCallBack<BaseModel<ConstructionStatisticsBean>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<ConstructionStatisticsBean>> response) {
                if (response != null) {
                    BaseModel<ConstructionStatisticsBean> bean = response.body();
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

    // 获取施工记录
    public void getConstructionRecords() {
        // The end hint is hidden before each request and shown again only when a page flagged last
        // brings rows.
        mFragmentDataBinding.lastHintView.setVisibility(View.GONE);
        // Page 1 (a resume or a refresh) starts a list that may page again.
        if (page == 1) mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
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
                        List<ConstructionRecordBean> aaData = data.getAaData();

                        // The list is cleared when the server marks the page as the first one,
                        // so an empty first page empties it; new rows are added to the end.
                        if (data.isFirst()) {
                            recordList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // A page with no rows adds nothing and does not act on isLast, so the hint
                        // and load more stay as they were set before the request.
                        if (aaData != null && aaData.size() > 0) {
                            recordList.addAll(aaData);

                            mAdapter.notifyDataSetChanged();
                            if (data.isLast()) {
                                mFragmentDataBinding.lastHintView.setVisibility(View.VISIBLE);
                                // Load more stays off until the list is loaded again from page 1.
                                mFragmentDataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onField() {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
            }
        });
    }

    // 设置顶部的数据
    public void setViewData(StatisticsBean all, StatisticsBean month, StatisticsBean week) {
        // The three counts of each period fill that period's row of text views, with getTk, getJz
        // and getAz in the same order for week, month and total.
        mFragmentDataBinding.weekReconnaissanceNum.setText(String.valueOf(week.getTk()));
        mFragmentDataBinding.weekBaseNum.setText(String.valueOf(week.getJz()));
        mFragmentDataBinding.weekDebugNum.setText(String.valueOf(week.getAz()));

        mFragmentDataBinding.monthReconnaissanceNum.setText(String.valueOf(month.getTk()));
        mFragmentDataBinding.monthBaseNum.setText(String.valueOf(month.getJz()));
        mFragmentDataBinding.monthDebugNum.setText(String.valueOf(month.getAz()));

        mFragmentDataBinding.totalReconnaissanceNum.setText(String.valueOf(all.getTk()));
        mFragmentDataBinding.totalBaseNum.setText(String.valueOf(all.getJz()));
        mFragmentDataBinding.totalDebugNum.setText(String.valueOf(all.getAz()));
    }
}
