/*
 * Shows the inspection home screen: a statistics header, four filter tabs and a paged list of
 * inspection records, with a fallback to records kept in the local database when there is no
 * network. On resume or pull-to-refresh the fragment checks the network. Online, it resets to page
 * 1 and requests both statistics and records. Offline, it rebuilds the list from local tables
 * through queryLocalData. The fields page, filter and type, plus recordList (which the adapter
 * shares), are the state every handler reads and changes; tab clicks and load-more change them and
 * then call getInspectionRecords.
 */
package com.taltevio.devicemanage.ui_version2.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.InspectionManageAdapter;
import com.taltevio.devicemanage.base.BaseFragment;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.InspectionStatisticsBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.FragmentHomeInspectionBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.InspectionRecordResult;
import com.taltevio.devicemanage.ui.inspection.InspectionRecordDetailActivity;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui.inspection.search.InspectionSearchActivity;
import com.taltevio.devicemanage.ui_version2.inspection.AddInspectionActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.InspectionAddDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeInspectionFragment extends BaseFragment<FragmentHomeInspectionBinding> {

    /**
     * One shared dialog object from getInstance; the isAdded check below keeps it from being shown
     * twice while it is already attached.
     */
    private InspectionAddDialog dialog = InspectionAddDialog.getInstance();
    /**
     * Selected tab: 1 all, 2 finished, 3 unfinished, 4 abnormal; selectTypeTab styles the tab from
     * this value and each tab listener compares against it.
     */
    public int type = 1;
    /**
     * The same list object is handed to the adapter in initView, so it is only ever cleared and
     * filled in place and then notified; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<InspectionRecordDetailBean> recordList;
    private InspectionManageAdapter mAdapter;
    /**
     * 1-based page sent to the server: load-more raises it, tab changes, refresh and resume set it
     * back to 1, and a failed request lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Sent whole as the single "filter" parameter; keys are separated by semicolons and an empty
     * value leaves that condition open, so this default matches tab 1 (all records).
     */
    private String filter = "keyword=;stateEq=;isfinished=";

    /**
     * The three DAO helpers are only assigned in initView, so queryLocalData must not run before
     * it.
     */
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_inspection;
    }

    @Override
    protected void initView() {
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);

        // INVISIBLE rather than GONE keeps the space of the back button, so the title does not
        // shift.
        mFragmentDataBinding.topBar.backLayout.setVisibility(View.INVISIBLE);
        mFragmentDataBinding.topBar.tvTitleName.setText("巡检");
        mFragmentDataBinding.topBar.ivRight.setImageResource(R.mipmap.ic_add);
        mFragmentDataBinding.topBar.ivRight.setVisibility(View.VISIBLE);
        mFragmentDataBinding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a fragment that is already added fails, so a second tap while the dialog
                // is open does nothing.
                if (!dialog.isAdded()) {
                    dialog.setmContext(mContext);
                    dialog.show(getActivity().getSupportFragmentManager(), "HomeInspectionFragment.class");
                    dialog.setOnDialogClickListener(new InspectionAddDialog.OnDialogClickListener() {
                        @Override
                        public void onScanClick() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Camera is a runtime permission from API M; if it is missing, the
                                // scan opens later from onRequestPermissionsResult under the same
                                // request code 205.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 205);
                                } else {
                                    Intent intent = new Intent(mContext, ScanActivity.class);
                                    // scanType 1 is also what the permission-result path passes,
                                    // so both ways into the scanner behave alike.
                                    intent.putExtra("scanType", 1);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onAddInspection() {
                            // isNet is inherited and refreshed on every action, so a connection
                            // lost since the last check is caught here.
                            isNet = NetUtils.isNet(mContext);
                            if (isNet) {
                                startActivity(new Intent(mContext, AddInspectionActivity.class));
                            } else {
                                ToastUtil.showShortMessage(mContext, "网络异常，请检查后重试");
                            }
                        }
                    });
                }
            }
        });

        recordList = new ArrayList<>();
        mAdapter = new InspectionManageAdapter(mContext, recordList);
        mFragmentDataBinding.recyclerView.setHasFixedSize(true);
        // A staggered grid with one column lays items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(20);
        mFragmentDataBinding.recyclerView.setLayoutManager(layoutManager);
        mFragmentDataBinding.recyclerView.addItemDecoration(spacesItemDecoration);
        mFragmentDataBinding.recyclerView.setAdapter(mAdapter);

        mFragmentDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isNet = NetUtils.isNet(mContext);
                showNetErrorHintMsg();
                if(isNet) {
                    // The page only advances when a request will actually go out; onField lowers
                    // it again if that request fails.
                    page++;
                    getInspectionRecords();
                }
                // This is called at once, before the response arrives, so the loading footer
                // closes whether or not new rows come.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isNet = NetUtils.isNet(mContext);
                showNetErrorHintMsg();
                if(isNet) {
                    page = 1;
                    // Load-more may have been turned off after a last page; a fresh page-1 load
                    // turns it back on.
                    mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
                    getInspectionStatistics();
                    getInspectionRecords();
                }else {
                    // Offline, the list shows only local records, and the statistics header keeps
                    // its last values.
                    queryLocalData();
                }
                refreshLayout.finishRefresh(true);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, InspectionRecordDetailActivity.class);
                // The position indexes recordList directly, which works because the adapter draws
                // from that same list in the same order.
                intent.putExtra("bean", recordList.get(position));
                startActivity(intent);
            }
        });

        mFragmentDataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InspectionSearchActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment becomes visible, so returning from adding or viewing a
        // record reloads page 1 with the current tab's filter, or local data when offline.
        isNet = NetUtils.isNet(mContext);
        showNetErrorHintMsg();
        if(!isNet){
            queryLocalData();
        }else {
            page = 1;
            getInspectionStatistics();
            getInspectionRecords();
        }
    }

    /**
     * Reads the field only, so callers must set isNet first, as every caller here does.
     */
    public void showNetErrorHintMsg() {
        if (!isNet) {
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
        } else {
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        initClick();
    }

    /**
     * Each tab ignores taps on itself; otherwise it sets type, resets page, restyles the tabs,
     * sets filter and reloads. For example, tapping the abnormal tab gives type 4, page 1 and
     * filter stateEq=2. Tab taps do not check the network first.
     */
    public void initClick() {
        mFragmentDataBinding.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    type = 1;
                    page = 1;
                    selectTypeTab();
                    // The filter must be set before the request, because getInspectionRecords
                    // reads the field when it builds its parameters.
                    filter = "keyword=;stateEq=;isfinished=";
                    getInspectionRecords();
                }
            }
        });

        mFragmentDataBinding.completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    type = 2;
                    page = 1;
                    selectTypeTab();
                    filter = "keyword=;stateEq=;isfinished=1";
                    getInspectionRecords();
                }
            }
        });
        mFragmentDataBinding.noCompleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 3) {
                    type = 3;
                    page = 1;
                    selectTypeTab();
                    filter = "keyword=;stateEq=;isfinished=0";
                    getInspectionRecords();
                }
            }
        });
        mFragmentDataBinding.abnormalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 4) {
                    type = 4;
                    page = 1;
                    selectTypeTab();
                    filter = "keyword=;stateEq=2;isfinished=";
                    getInspectionRecords();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 205 is the code used when the scan option asked for the camera.
        if (requestCode == 205) {
            // An empty result array means the request was cancelled and is treated as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, ScanActivity.class);
                intent.putExtra("scanType", 1);
                startActivity(intent);
            } else {
                ToastUtil.showShortMessage(mContext, "已拒绝");
            }
        }
    }

    /**
     * Every tab is first reset to grey 14sp with its underline hidden, then only the tab for type
     * is raised to 16sp theme colour; a type outside 1 to 4 leaves all four reset.
     */
    public void selectTypeTab() {
        clearSelectTab();
        switch (type) {
            case 1:
                mFragmentDataBinding.tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                // getDimensionPixelSize has already turned the sp value into pixels, so the size
                // is passed as PX to avoid scaling it a second time.
                mFragmentDataBinding.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.allFlag.setVisibility(View.VISIBLE);
                break;
            case 2:
                mFragmentDataBinding.tvComplete.setTextColor(getResources().getColor(R.color.theme_font));
                mFragmentDataBinding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.completeFlag.setVisibility(View.VISIBLE);
                break;
            case 3:
                mFragmentDataBinding.tvNoComplete.setTextColor(getResources().getColor(R.color.theme_font));
                mFragmentDataBinding.tvNoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.noCompleteFlag.setVisibility(View.VISIBLE);
                break;
            case 4:
                mFragmentDataBinding.tvAbnormal.setTextColor(getResources().getColor(R.color.theme_font));
                mFragmentDataBinding.tvAbnormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.abnormalFlag.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void clearSelectTab() {
        mFragmentDataBinding.tvAll.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.allFlag.setVisibility(View.INVISIBLE);

        mFragmentDataBinding.tvComplete.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.completeFlag.setVisibility(View.INVISIBLE);

        mFragmentDataBinding.tvNoComplete.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvNoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.noCompleteFlag.setVisibility(View.INVISIBLE);

        mFragmentDataBinding.tvAbnormal.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvAbnormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.abnormalFlag.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds page, size and filter into the query map and loads one page asynchronously; page 1
     * replaces the list and later pages append to it.
     */
    public void getInspectionRecords() {
        mFragmentDataBinding.lastHintView.setVisibility(View.GONE);
        // Page 1 (a tab, a resume or a refresh) starts a list that may page again.
        if (page == 1) mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("filter", filter);
        Call<BaseModel<InspectionRecordResult>> call = mApi.getInspectionRecords(map);
        call.enqueue(new ResponseCallBack<BaseModel<InspectionRecordResult>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordResult>> response) {
                if (response != null) {
                    BaseModel<InspectionRecordResult> model = response.body();
                    // Only code 0 changes the screen; any other code leaves the list and views as
                    // they were.
                    if (model.code == 0) {
                        InspectionRecordResult data = model.getData();
                        List<InspectionRecordDetailBean> aaData = data.getAaData();
                        if (aaData != null && aaData.size() > 0) {
                            mFragmentDataBinding.recyclerView.setVisibility(View.VISIBLE);
                            mFragmentDataBinding.emptyView.setVisibility(View.GONE);
                            // On page 1, queryLocalData clears the list and puts local records
                            // first, so server rows follow them. For example, 2 local records plus
                            // a full server page of 10 give 12 rows, with the local ones on top.
                            if (page == 1) {
                                recordList.clear();
                                queryLocalData();
                            }
                            recordList.addAll(aaData);
                            mAdapter.notifyDataSetChanged();
                            // Once the server reports the last page, load-more stays off until the
                            // list is loaded again from page 1.
                            if (data.isLast()) {
                                mFragmentDataBinding.lastHintView.setVisibility(View.VISIBLE);
                                mFragmentDataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // An empty later page changes nothing, while an empty first page swaps
                            // the list for the empty view.
                            if (page == 1) {
                                mFragmentDataBinding.recyclerView.setVisibility(View.GONE);
                                mFragmentDataBinding.emptyView.setVisibility(View.VISIBLE);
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

    /**
     * Rebuilds recordList from the local tables. Each record gets the modules with the same
     * deviceNo, and each such module gets the type-1 local files with the same deviceNo and
     * module. Each record is marked offline and, unless maintenance is enabled, added to the list.
     * The cost grows with records times modules times files.
     */
    public void queryLocalData(){
        recordList.clear();
        // Told at once, so no row of the old list stays on screen when the device keeps none.
        mAdapter.notifyDataSetChanged();
        List<InspectionRecordDetailBean> beans = beanDaoUtils.queryData();                                    //本地巡检记录
        List<ModulesBean> modules = modulesDaoUtils.queryData();                                 //本地模块
        List<LocalFileBean> localFiles = localFileDaoUtils.queryData();
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {//记录
                // With no local modules at all, each record gets null modules rather than an empty
                // list.
                if(modules != null && modules.size() > 0) {
                    List<ModulesBean> modulesBeans = new ArrayList<>();
                    for(int j=0;j<modules.size();j++){ //模块
                        if(modules.get(j).getModule() != null && beans.get(i).getDeviceNo() != null &&
                                modules.get(j).getDeviceNo() != null &&
                                modules.get(j).getDeviceNo().equals(beans.get(i).getDeviceNo())){
                            // Files are attached only when the file table is non-empty; otherwise
                            // the module keeps whatever file list it already had.
                            if(localFiles != null && localFiles.size() > 0){
                                List<LocalFileBean> lFiles = new ArrayList<>();
                                for(int k =0;k<localFiles.size();k++){//同一设备、同一模块且类型为1的本地文件
                                    if(localFiles.get(k).getDeviceNo() != null && localFiles.get(k).getType() == 1
                                            && localFiles.get(k).getDeviceNo().equals(beans.get(i).getDeviceNo())
                                            && localFiles.get(k).getModule().equals(modules.get(j).getModule())){
                                        lFiles.add(localFiles.get(k));
                                    }
                                }
                                modules.get(j).setLocalFiles(lFiles);
                            }
                            // Records that share a deviceNo receive the same module objects, so
                            // changes to a module are seen through all of them.
                            modulesBeans.add(modules.get(j));
                        }
                    }
                    beans.get(i).setModules(modulesBeans);
                }else {
                    beans.get(i).setModules(null);
                }

                // 1 marks a record built from local storage rather than from the server.
                beans.get(i).setOffLineState(1);
                // Records with maintenance enabled still get their modules set above but are left
                // out of the list.
                if(!beans.get(i).getMaintenanceEnabled()){
                    recordList.add(beans.get(i));
                }
            }
            // An empty server page may have hidden the list behind the empty view.
            mFragmentDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mFragmentDataBinding.emptyView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the four header counters from the statistics request; a failure or non-zero code
     * leaves the previous numbers on screen.
     */
    public void getInspectionStatistics() {
        Call<BaseModel<InspectionStatisticsBean>> call = mApi.getInspectionStatistics();
        call.enqueue(new ResponseCallBack<BaseModel<InspectionStatisticsBean>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<InspectionStatisticsBean>> response) {
                if (response != null) {
                    BaseModel<InspectionStatisticsBean> model = response.body();
                    if (model.code == 0) {
                        InspectionStatisticsBean bean = model.data;
                        // A null data object with code 0 is skipped instead of clearing the
                        // counters.
                        if (bean != null) {
                            mFragmentDataBinding.monthInspectionNum.setText(bean.getMonthOfPatrol());
                            mFragmentDataBinding.totalInspectionNum.setText(bean.getSumOfPatrol());
                            mFragmentDataBinding.abnormalModifyFalseNum.setText(bean.getSumOfExpPointer());
                            mFragmentDataBinding.abnormalTotalNum.setText(bean.getSumOfExpModule());
                        }
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

}
