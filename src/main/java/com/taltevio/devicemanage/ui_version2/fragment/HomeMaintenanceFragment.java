/*
 * Shows a paged list of maintenance records fetched from the server, headed by monthly and total
 * counts, with three tabs that filter by state and a top-bar button that opens a dialog to scan or
 * add a record. onResume picks the path. With a network it resets to page 1 and requests both
 * statistics and records. Without one it clears the list and shows only records rebuilt from the
 * local database. getMaintenanceRecord shares page, size and filter with the tab clicks and the
 * refresh listener; a page-1 success clears dataList, lets queryLocalData put offline records
 * first, then appends the server rows. queryLocalData joins inspection details, modules, local
 * files and histories by device number and module into offline MaintenanceDetailBean entries.
 */
package com.taltevio.devicemanage.ui_version2.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.MaintenanceRecordAdapter;
import com.taltevio.devicemanage.base.BaseFragment;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceStatisticsBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.FragmentHomeMaintenanceBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.PagerResult;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.ui.maintenance.search.MaintenanceSearchActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.AddMaintenanceActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.MaintenanceAddDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Works through the inherited mFragmentDataBinding, mContext, mApi and isNet, and through the
 * lifecycle hooks getLayoutId, initView and initData that BaseFragment drives.
 */
public class HomeMaintenanceFragment extends BaseFragment<FragmentHomeMaintenanceBinding> {


    /**
     * The adapter is built on this same list instance, so every change to it must be followed by
     * notifyDataSetChanged; it is only cleared and refilled, never reassigned.
     */
    private List<MaintenanceDetailBean> dataList;//记录数据源
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;//巡检明细表数据存储工具类
    private ModulesBeanDaoUtils modulesDaoUtils;//模块表数据存储工具类
    private LocalFileBeanDaoUtils localFileDaoUtils;//本地文件表数据存储工具类
    private HistoriesBeanDaoUtils historiesDaoUtils;//本地巡检记录文件表数据存储工具类
    private MaintenanceRecordAdapter mAdapter;
    /**
     * One-based page index sent to the server; reset to 1 on resume, refresh and tab switch,
     * raised by load-more and lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Fixed page size of 10 rows per request.
     */
    private int size = 10;
    /**
     * Selected tab: 1 all, 2 pending, 3 complete; the tab click handlers skip the request when the
     * tapped tab already matches this value.
     */
    private int type = 1;
    /**
     * Sent as the filter query parameter; tab clicks replace it with state=, state=1,2 or state=3.
     */
    private String filter = "";
    /**
     * Obtained once when the fragment is created and reused on every tap of the add button.
     */
    private MaintenanceAddDialog dialog = MaintenanceAddDialog.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_maintenance;
    }

    /**
     * Must assign the four DAO helpers before queryLocalData runs, since that method reads all its
     * tables through them.
     */
    @Override
    protected void initView() {
        //初始化topBar 和 各部分点击事件
        mFragmentDataBinding.topBar.backLayout.setVisibility(View.INVISIBLE);//隐藏返回按钮
        mFragmentDataBinding.topBar.tvTitleName.setText("维保");
        mFragmentDataBinding.topBar.ivRight.setImageResource(R.mipmap.ic_add);
        mFragmentDataBinding.topBar.ivRight.setVisibility(View.VISIBLE);

        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);
        //添加扫码和添加维保
        mFragmentDataBinding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the dialog is already showing does nothing; the click listener is
                // attached again after each show.
                if(!dialog.isAdded()){
                    dialog.setmContext(mContext);
                    dialog.show(getActivity().getSupportFragmentManager(),"HomeMaintenanceFragment.class");
                    dialog.setOnDialogClickListener(new MaintenanceAddDialog.OnDialogClickListener() {
                        @Override
                        public void onScanClick() {
                            // Runtime permission checks exist from API 23 (M); the scanner is
                            // opened only inside this branch, so the scan entry acts only on M and
                            // above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 205 must match onRequestPermissionsResult, which
                                    // opens the scanner once the permission is granted.
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 205);
                                } else {
                                    Intent intent = new Intent(mContext,ScanActivity.class);
                                    // Same extra as in onRequestPermissionsResult, so both paths
                                    // open the scanner the same way.
                                    intent.putExtra("scanType",2);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onAddMaintenance() {
                            // The network state is read again on each tap; adding a record has no
                            // offline path and only shows a toast without a connection.
                            isNet = NetUtils.isNet(mContext);
                            if(isNet){
                                startActivity(new Intent(mContext, AddMaintenanceActivity.class));
                            }else {
                                ToastUtil.showShortMessage(mContext,"网络异常，请检查后重试");
                            }
                        }
                    });
                }

            }
        });

        // Offline records from queryLocalData and server rows share this one list, so a clicked
        // position can be either kind.
        dataList = new ArrayList<>();//初始化数据源
        mAdapter = new MaintenanceRecordAdapter(getActivity(),dataList);
        mFragmentDataBinding.recyclerView.setHasFixedSize(true);
        // A single-column vertical staggered grid lays the records out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,
            StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration decoration = new SpacesItemDecoration(30);
        mFragmentDataBinding.recyclerView.setLayoutManager(manager);
        mFragmentDataBinding.recyclerView.addItemDecoration(decoration);
        mFragmentDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            // The position indexes dataList directly. On page 1 the offline records sit before the
            // server rows, so positions count across both kinds.
            @Override
            public void onItemClick(int position) {
                //跳转维保记录详情
                Intent intent = new Intent(getActivity(), MaintenanceRecordDetailActivity.class);
                // The id is also passed as its own extra.
                intent.putExtra("bean", dataList.get(position));
                intent.putExtra("id",dataList.get(position).getId());
                startActivity(intent);
            }
        });
        mFragmentDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onField in getMaintenanceRecord moves
                // it back if the call fails.
                page += 1;
                getMaintenanceRecord();
                // The footer is closed right after the request is queued; the response arrives
                // later on the callback.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is switched off once the server reports the last page; this and every
                // other load of page 1 switch it back on.
                mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
                getMaintenanceRecord();
                // Statistics are fetched again only here and in onResume, not on a tab switch or a
                // load-more.
                getMaintenanceStatistics();
                refreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Only wires the tab and search clicks; the first data load comes from onResume.
        initClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera answer to the scan entry (the activity passes 205 on to the tab shown).
        if (requestCode == 205 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(mContext,ScanActivity.class);
            intent.putExtra("scanType",2);
            startActivity(intent);
        }
    }

    /**
     * click单击事件
     */
    public void initClick(){
        //全部
        mFragmentDataBinding.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping Pending while All is selected sets type 2 and filter state=1,2,
                // restyles the tabs and requests page 1; tapping Pending again does nothing.
                // queryLocalData does not read filter, so the offline records it adds on page 1
                // appear under every tab.
                if(type != 1){
                    type = 1;
                    filter = "state=";
                    selectTypeTab();
                    page = 1;
                    getMaintenanceRecord();
                }
            }
        });
        //待完成
        mFragmentDataBinding.noCompleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type != 2){
                    type = 2;
                    // Matches the states queryLocalData gives offline records: 1 and 2 for
                    // unfinished ones, 3 for finished ones.
                    filter = "state=1,2";
                    selectTypeTab();
                    page = 1;
                    getMaintenanceRecord();
                }
            }
        });
        //已完成
        mFragmentDataBinding.completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type != 3){
                    type = 3;
                    filter = "state=3";
                    selectTypeTab();
                    page = 1;
                    getMaintenanceRecord();
                }
            }
        });
        //搜索
        mFragmentDataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转搜索页面
                startActivity(new Intent(mContext, MaintenanceSearchActivity.class));
            }
        });
    }

    //fragment会重新加载
    @Override
    public void onResume() {
        // Runs on every return to the fragment, so the list is rebuilt from page 1 or from local
        // data each time.
        super.onResume();
        isNet = NetUtils.isNet(mContext);
        if (!isNet) {
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
            // The offline path shows only local records and leaves the statistics texts as they
            // were last set; queryLocalData notifies the adapter after refilling.
            dataList.clear();
            queryLocalData();
        } else {
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            page = 1;
            getMaintenanceStatistics();
            getMaintenanceRecord();
        }
    }

    //获取维护记录列表
    private void getMaintenanceRecord() {
        // The last-page hint is hidden before each request and shown again only when the response
        // reports the last page.
        mFragmentDataBinding.lastHintView.setVisibility(View.GONE);
        // Page 1 (a tab, a resume or a refresh) starts a list that may page again.
        if (page == 1) mFragmentDataBinding.refreshLayout.setEnableLoadMore(true);
        // Every value travels as a string. Example: page 2 of the Pending tab sends page=2,
        // size=10, filter=state=1,2.
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("filter", filter);
        Call<BaseModel<PagerResult<MaintenanceDetailBean>>> maintenanceRecord = mApi.getMaintenanceRecord(map);
        maintenanceRecord.enqueue(new ResponseCallBack<BaseModel<PagerResult<MaintenanceDetailBean>>>(maintenanceRecord, mContext, false, "") {
            // A failure keeps the list as it was; a failed load-more gives its page back, so the
            // next one asks for it again.
            @Override
            public void onField() {
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(Response<BaseModel<PagerResult<MaintenanceDetailBean>>> response) {
                // Only code 0 is handled; any other code leaves the list and views unchanged.
                if(response!=null){
                    BaseModel<PagerResult<MaintenanceDetailBean>> body = response.body();
                    if(body.code == 0){
                        List<MaintenanceDetailBean> aaData = body.data.getAaData();
                        if(aaData !=null && aaData.size()> 0){
                            //有数据
                            mFragmentDataBinding.recyclerView.setVisibility(View.VISIBLE);
                            mFragmentDataBinding.emptyView.setVisibility(View.GONE);
                            // Clearing and merging local records happens only on page 1, so later
                            // pages append after the earlier ones. Example: page 1 with 10 rows
                            // and 2 offline records gives 12 items, offline first; a page 2 of 4
                            // rows marked last gives 16, shows the hint and turns load-more off.
                            if(page ==1){
                                dataList.clear();
                                //加载离线数据
                                queryLocalData();
                            }
                            dataList.addAll(aaData);
                            mAdapter.notifyDataSetChanged();//刷新数据
                            if(body.data.isLast()){
                                mFragmentDataBinding.lastHintView.setVisibility(View.VISIBLE);
                                mFragmentDataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        }else {
                            //没有数据
                            if(page == 1){
                                mFragmentDataBinding.recyclerView.setVisibility(View.GONE);
                                mFragmentDataBinding.emptyView.setVisibility(View.VISIBLE);
                                dataList.clear();
                                queryLocalData();
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Unpaged request; a failure is ignored and the texts keep their earlier values.
     */
    public void getMaintenanceStatistics(){
        Call<BaseModel<MaintenanceStatisticsBean>> maintenanceStatistics = mApi.getMaintenanceStatistics();
        maintenanceStatistics.enqueue(new ResponseCallBack<BaseModel<MaintenanceStatisticsBean>>(maintenanceStatistics,mContext,false,""){
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<MaintenanceStatisticsBean>> response) {
                if(response!=null){
                    BaseModel<MaintenanceStatisticsBean> body = response.body();
                    // Only code 0 with a non-null data object updates the two counters.
                    if(body.code == 0){
                        MaintenanceStatisticsBean statisticsBean = body.data;
                        if(statisticsBean !=null){
                            mFragmentDataBinding.monthMaintenanceNum.setText(statisticsBean.getMonthOfMaintenance());
                            mFragmentDataBinding.totalMaintenanceNum.setText(statisticsBean.getSumOfMaintenance());
                        }
                    }
                }
            }
        });

    }

    /**
     * Resets all three tabs first, then highlights the one for type; any other type leaves none
     * highlighted.
     */
    public void selectTypeTab(){
        clearSelectTab();
        switch (type){
            case 1:
                mFragmentDataBinding.tvAll.setTextColor(getResources().getColor(R.color.theme_font));
                // Sizes come from dimension resources already converted to pixels, hence the pixel
                // unit.
                mFragmentDataBinding.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.allFlag.setVisibility(View.VISIBLE);
                break;
            case 2:
                mFragmentDataBinding.tvNoComplete.setTextColor(getResources().getColor(R.color.theme_font));
                mFragmentDataBinding.tvNoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.noCompleteFlag.setVisibility(View.VISIBLE);
                break;
            case 3:
                mFragmentDataBinding.tvComplete.setTextColor(getResources().getColor(R.color.theme_font));
                mFragmentDataBinding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_16));
                mFragmentDataBinding.completeFlag.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * The underline flags are made INVISIBLE rather than GONE, so they keep their layout space and
     * the tab row does not shift.
     */
    public void clearSelectTab(){
        mFragmentDataBinding.tvAll.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.allFlag.setVisibility(View.INVISIBLE);
        mFragmentDataBinding.tvNoComplete.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvNoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.noCompleteFlag.setVisibility(View.INVISIBLE);
        mFragmentDataBinding.tvComplete.setTextColor(getResources().getColor(R.color.font666));
        mFragmentDataBinding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.sp_14));
        mFragmentDataBinding.completeFlag.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载离线状态的数据
     */
    public void queryLocalData(){
        // All four local tables are read in full on each call. The join below nests loops over
        // details, modules and then files or histories, so its cost grows with the product of
        // their sizes.
        List<InspectionRecordDetailBean> detailList = beanDaoUtils.queryData();
        List<ModulesBean> modulesList = modulesDaoUtils.queryData();
        List<LocalFileBean> localFileList = localFileDaoUtils.queryData();
        List<HistoriesBean> historiesList = historiesDaoUtils.queryData();
        List<MaintenanceDetailBean> maintenanceDetailBeans = new ArrayList<>();
        // A module is paired with a detail only when both device numbers are non-null and equal.
        // Each equal pair with state "2" or "21" adds one record, so a module matched by two
        // details yields two records.
        if(detailList !=null && detailList.size()>0){
            for (int i = 0; i < detailList.size(); i++) {
                if(modulesList !=null && modulesList.size()>0){
                    for (int j = 0; j < modulesList.size(); j++) {
                        if(modulesList.get(j) !=null && detailList.get(i) !=null &&
                                modulesList.get(j).getDeviceNo() !=null && detailList.get(i).getDeviceNo()!= null){
                            if(modulesList.get(j).getDeviceNo().equals(detailList.get(i).getDeviceNo())){
                                //匹配到指定的巡检详情里面的子模块 所有图片获取
                                if(localFileList !=null && localFileList.size()>0){
                                    // Inspection images are the local files of type 1 with the
                                    // same module and device number; this rebuilt list replaces
                                    // the module's local files on each match, while type-2 files
                                    // go to the histories below.
                                    List<LocalFileBean> maintenanceFile = new ArrayList<>();
                                    for (int k = 0; k < localFileList.size(); k++) {
                                        if(modulesList.get(j).getModule() !=null && modulesList.get(j).getDeviceNo() !=null &&
                                                localFileList.get(k).getModule() !=null && localFileList.get(k).getDeviceNo()!=null &&
                                                modulesList.get(j).getModule().equals(localFileList.get(k).getModule()) &&
                                                modulesList.get(j).getDeviceNo().equals(localFileList.get(k).getDeviceNo())
                                                && localFileList.get(k).getType()==1){
                                            maintenanceFile.add(localFileList.get(k));
                                        }
                                    }
                                    modulesList.get(j).setLocalFiles(maintenanceFile);
                                }
                                //根据模块的state 进行判断
                                if(!TextUtils.isEmpty(modulesList.get(j).getState())){
                                    if(modulesList.get(j).getState().equals("2")){
                                        MaintenanceDetailBean record = new MaintenanceDetailBean();
                                        record.setPatrolModule(modulesList.get(j));
                                        // Starts as state 1 with result "0". With no matching
                                        // history it stays 1. With matching histories, none
                                        // complete, it becomes 2. If any matching history is
                                        // complete, it becomes 3 with result "1".
                                        record.setState(1);//默认为待完成
                                        record.setResult("0");
                                        record.setPatrolRecInfo(detailList.get(i));//巡检
                                        // When the histories table is empty, no histories are
                                        // attached and the record keeps state 1.
                                        if(historiesList !=null && historiesList.size()>0) {
                                            List<HistoriesBean> histories = new ArrayList<>();
                                            for (int k = 0; k < historiesList.size(); k++) {
                                                // Only a history of this module and device gets its
                                                // type-2 files here; the others keep theirs.
                                                if (localFileList != null && localFileList.size() > 0
                                                        && TextUtils.equals(historiesList.get(k).getModule(), modulesList.get(j).getModule())
                                                        && TextUtils.equals(historiesList.get(k).getDeviceNo(), modulesList.get(j).getDeviceNo())) {
                                                    List<LocalFileBean> historiesFile = new ArrayList<>();
                                                    for (int l = 0; l < localFileList.size(); l++) {
                                                        if (modulesList.get(j).getModule() != null && historiesList.get(k).getModule() != null
                                                                && localFileList.get(l).getModule() != null && modulesList.get(j).getDeviceNo() != null
                                                                && localFileList.get(l).getDeviceNo() != null && historiesList.get(k).getDeviceNo() != null &&
                                                                modulesList.get(j).getModule().equals(localFileList.get(l).getModule()) &&
                                                                historiesList.get(k).getModule().equals(localFileList.get(l).getModule()) &&
                                                                modulesList.get(j).getDeviceNo().equals(localFileList.get(l).getDeviceNo()) &&
                                                                historiesList.get(k).getDeviceNo().equals(localFileList.get(l).getDeviceNo())
                                                                && localFileList.get(l).getType()==2) {
                                                            //匹配出当前巡检模块里面的维保图片
                                                            historiesFile.add(localFileList.get(l));
                                                        }
                                                    }
                                                    //给巡检历史记录添加文件集合
                                                    historiesList.get(k).setLocalFiles(historiesFile);
                                                }
                                                // Matching histories are collected in table order,
                                                // whatever their result.
                                                if (historiesList.get(k).getModule() != null && historiesList.get(k).getDeviceNo() != null &&
                                                        modulesList.get(j).getModule() != null && modulesList.get(j).getDeviceNo() != null) {
                                                    if (historiesList.get(k).getModule().equals(modulesList.get(j).getModule()) &&
                                                            historiesList.get(k).getDeviceNo().equals(modulesList.get(j).getDeviceNo()) ) {
                                                        // A history counts as complete when its result
                                                        // equals the code of MaintenanceResult.COMPLETE;
                                                        // once state 3 is set, later matches do not lower
                                                        // it.
                                                        if(historiesList.get(k).getResult() == MaintenanceResult.COMPLETE.getCode()){
                                                            record.setState(3);
                                                            record.setResult("1");
                                                        }
                                                        histories.add(historiesList.get(k));
                                                    }
                                                }
                                            }
                                            // State 2 is set only when at least one history
                                            // matched and none of them was complete.
                                            if(histories.size() >0 && record.getState() !=3){
                                                record.setState(2);
                                                record.setResult("0");
                                            }
                                            //添加维保记录
                                            record.setHistories(histories);
                                        }
                                        //标记为离线数据
                                        record.setOffLineData(1);
                                        maintenanceDetailBeans.add(record);
                                    }else if(modulesList.get(j).getState().equals("21")){
                                        //已完成状态 巡检 维保记录都有，只需要填入回显值
                                        MaintenanceDetailBean record = new MaintenanceDetailBean();
                                        record.setPatrolModule(modulesList.get(j));
                                        record.setState(3);
                                        record.setResult("1");
                                        // The outer match already guarantees equal, non-null
                                        // device numbers, so the inspection info is attached here
                                        // as in the "2" branch.
                                        if(detailList.get(i).getDeviceNo() !=null && modulesList.get(j).getDeviceNo() !=null
                                            && detailList.get(i).getDeviceNo().equals(modulesList.get(j).getDeviceNo())){
                                            record.setPatrolRecInfo(detailList.get(i));//巡检
                                        }
                                        if(historiesList !=null && historiesList.size()>0) {
                                            List<HistoriesBean> histories = new ArrayList<>();
                                            for (int k = 0; k < historiesList.size(); k++) {
                                                if (historiesList.get(k).getModule()!=null && historiesList.get(k).getDeviceNo()!= null &&
                                                        modulesList.get(j).getModule() != null && modulesList.get(j).getDeviceNo() != null) {
                                                    if (historiesList.get(k).getModule().equals(modulesList.get(j).getModule()) &&
                                                            historiesList.get(k).getDeviceNo().equals(modulesList.get(j).getDeviceNo()) ) {
                                                        // Each matching history overwrites the maintainer
                                                        // name and time, so the last match in table order
                                                        // wins. Example: with two matches, the values from
                                                        // the second are shown.
                                                        record.setMaintainerName(historiesList.get(k).getMaintainerName());
                                                        record.setMaintenanceTime(historiesList.get(k).getMaintenanceTime());
                                                        histories.add(historiesList.get(k));
                                                    }
                                                }
                                            }

                                            record.setHistories(histories);
                                        }
                                        //标记为离线数据
                                        record.setOffLineData(1);
                                        Log.e("TAG", "queryLocalData: "+new Gson().toJson(record));
                                        maintenanceDetailBeans.add(record);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Offline records are appended after whatever dataList already holds; every caller clears
        // it first, so they end up at the front.
        dataList.addAll(maintenanceDetailBeans);
        // An empty server page may have hidden the list behind the empty view.
        if(maintenanceDetailBeans.size() > 0){
            mFragmentDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mFragmentDataBinding.emptyView.setVisibility(View.GONE);
        }
        // Notifies even when no offline record was built, so a preceding clear still reaches the
        // screen.
        mAdapter.notifyDataSetChanged();
    }
}
