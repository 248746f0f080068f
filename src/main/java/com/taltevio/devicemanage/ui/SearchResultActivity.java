/*
 * Shows one list of search hits, either inspection, maintenance or construction records, chosen by
 * an int extra and narrowed by text extras from the launching Intent. initView reads the extras,
 * calls one init method to wire the shared RecyclerView, adapter, load-more and item-click
 * handlers, then calls the matching fetch method with the string built by getFilterValue. Each
 * fetch sends page, size and filter. On the first page it clears the list and, for inspection and
 * maintenance, first adds matching records stored on the device, then appends the server rows. The
 * page counter is shared by all three paths and is stepped back when a request fails.
 */
package com.taltevio.devicemanage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ConstructionManageAdapter;
import com.taltevio.devicemanage.adapter.InspectionManageAdapter;
import com.taltevio.devicemanage.adapter.MaintenanceRecordAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivitySearchResultBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.ConstructionRecordResult;
import com.taltevio.devicemanage.result.InspectionRecordResult;
import com.taltevio.devicemanage.result.PagerResult;
import com.taltevio.devicemanage.ui.construction.ConstructionDetailActivity;
import com.taltevio.devicemanage.ui.inspection.InspectionRecordDetailActivity;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The layout binding type comes from the generic argument, and mContext, mApi and mDataBinding
 * come from BaseActivity.
 */
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {

    /**
     * Created only on the inspection path, so it stays null when searchType is 2 or 3; the same
     * holds for the maintenance and construction adapters and lists.
     */
    private InspectionManageAdapter inspectionAdapter;

    private MaintenanceRecordAdapter maintenanceAdapter;
    /**
     * Backing lists shared with their adapters by reference. Each one holds matching device
     * records first, then server pages in arrival order.
     */
    private List<InspectionRecordDetailBean> inspectionList;
    private List<MaintenanceDetailBean> maintenanceList;

    /**
     * The DAO helpers are fetched in initView before any request. A page-one success reads whole
     * tables through queryData and filters them in memory.
     */
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;

    private LocalFileBeanDaoUtils localFileDaoUtils;

    private ModulesBeanDaoUtils modulesDaoUtils;

    private HistoriesBeanDaoUtils historiesDaoUtils;

    /**
     * Only 1, 2 and 3 are handled. The default 0 from a missing extra, or any other value, leaves
     * the list empty and sends no request.
     */
    private int searchType; //搜索类型

    private String keyword; //搜索关键字

    private String userName; //用户名

    private String project; //项目名

    private String deviceStatus; //设备状态

    private String selectDate;//日期

    /**
     * 1-based page number sent as a string. The value 1 is what makes the inspection and
     * maintenance callbacks clear the list and merge device records.
     */
    private int page = 1;

    /**
     * Fixed page size of 10 rows per request. Load-more never changes it.
     */
    private int size = 10;

    /**
     * Adapter and list for the construction path, built in initConstructionResult.
     */
    private ConstructionManageAdapter mAdapter;

    private List<ConstructionRecordBean> recordList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * Left empty; all setup runs in initView, where the Intent extras are read.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These must exist before the fetch at the end of initView, because the page-one callback
        // queries the local tables through them.
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.topBar.tvTitleName.setText("搜索结果");
        searchType = getIntent().getIntExtra("searchType", 0);
        keyword = getIntent().getStringExtra("keyword");
        userName = getIntent().getStringExtra("userName");
        project = getIntent().getStringExtra("project");
        deviceStatus = getIntent().getStringExtra("deviceStatus");
        selectDate = getIntent().getStringExtra("selectDate");
        // Pull-to-refresh is off, so the list only grows through load-more at the bottom.
        mDataBinding.refreshLayout.setEnableRefresh(false);
        // 1: 巡检, 2: 维修, 3: 施工
        switch (searchType) {
            case 1:
                initInspectionResult();
                // getFilterValue is built once per request from fields that never change after
                // this point, so every page uses the same filter.
                getInspectionRecords(getFilterValue());
                break;
            case 2:
                initMaintenanceResult();
                getMaintenanceRecord(getFilterValue());
                break;
            case 3:
                initConstructionResult();
                getConstructionRecords(getFilterValue());
                break;
        }
    }

    public void initInspectionResult() {
        inspectionList = new ArrayList<>();
        inspectionAdapter = new InspectionManageAdapter(mContext, inspectionList);
        // setHasFixedSize is allowed here because items changing does not resize the RecyclerView
        // itself.
        mDataBinding.recyclerView.setHasFixedSize(true);
        // A staggered grid with one span in vertical orientation lays the items out as a single
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        SpacesItemDecoration space = new SpacesItemDecoration(20);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        // Each init method adds its own decoration. Only one of them runs per screen, so the
        // spacing is applied once.
        mDataBinding.recyclerView.addItemDecoration(space);
        mDataBinding.recyclerView.setAdapter(inspectionAdapter);
        mDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is shared by all three record types. This is workable because a screen
                // loads only one type. It is advanced before the request, and a failed request
                // steps it back, so the next load-more asks for that page again.
                page++;
                getInspectionRecords(getFilterValue());
                // The footer is finished as soon as the request is queued, before any response.
                // The new rows appear later, when onSuccess calls notifyDataSetChanged.
                refreshLayout.finishLoadMore(true);
            }
        });
        inspectionAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, InspectionRecordDetailActivity.class);
                // The bean is passed whole. Construction passes only its id.
                intent.putExtra("bean", inspectionList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Same wiring as the inspection path, but bound to maintenanceList and its adapter.
     */
    public void initMaintenanceResult() {
        maintenanceList = new ArrayList<>();
        maintenanceAdapter = new MaintenanceRecordAdapter(mContext, maintenanceList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        SpacesItemDecoration space = new SpacesItemDecoration(20);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.addItemDecoration(space);
        mDataBinding.recyclerView.setAdapter(maintenanceAdapter);
        mDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMaintenanceRecord(getFilterValue());
                refreshLayout.finishLoadMore(true);
            }
        });
        maintenanceAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, MaintenanceRecordDetailActivity.class);
                // The server id is sent together with the full bean. The detail screen gets both.
                intent.putExtra("id", maintenanceList.get(position).getId());
                // A record kept on the device has no id; the detail screen then shows this bean.
                intent.putExtra("bean", maintenanceList.get(position));
                startActivity(intent);
            }
        });
    }

    public void initConstructionResult() {
        recordList = new ArrayList<>();
        // This adapter receives the activity itself rather than mContext.
        mAdapter = new ConstructionManageAdapter(this, recordList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        SpacesItemDecoration space = new SpacesItemDecoration(20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.addItemDecoration(space);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getConstructionRecords(getFilterValue());
                refreshLayout.finishLoadMore(true);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ConstructionDetailActivity.class);
                // Only the record id is passed here, not the bean.
                intent.putExtra("recordId", recordList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取巡检管理列表
     **/

    public void getInspectionRecords(String filter) {
        // Every value is sent as a string. For example, the second load with keyword A12 sends
        // page "2", size "10" and filter "keyword=A12;".
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("filter", filter);
        Call<BaseModel<InspectionRecordResult>> call = mApi.getInspectionRecords(params);
        // The anonymous callback handles both outcomes: onSuccess gets the response and onField
        // rolls back the page counter.
        call.enqueue(new ResponseCallBack<BaseModel<InspectionRecordResult>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordResult>> response) {
                if (response != null) {
                    BaseModel<InspectionRecordResult> baseModel = response.body();
                    // Only code 0 changes the list. Any other code leaves the rows and the page
                    // counter as they are, so the next load-more asks for the following page.
                    if (baseModel.code == 0) {
                        InspectionRecordResult data = baseModel.getData();
                        List<InspectionRecordDetailBean> aaData = data.getAaData();
                        // The first page resets the list: clear, add the device matches, decide
                        // which layout to show, then append the server rows below.
                        if (page == 1) {
                            inspectionList.clear();
                            // This call clears the list again, fills it with matching device
                            // records and notifies the adapter before the server rows are added.
                            queryInspectionLocalData();
                            // The empty view shows only when neither the device nor the server
                            // has a match.
                            if (inspectionList.isEmpty() && (aaData == null || (aaData != null && aaData.size() == 0))) {
                                mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                                mDataBinding.refreshLayout.setVisibility(View.GONE);
                            } else {
                                mDataBinding.noDataLayout.setVisibility(View.GONE);
                                mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more is turned off when the server reports the last page. Nothing
                        // on this screen turns it back on.
                        if (data.isLast()) {
                            mDataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        if (aaData != null) {
                            // The rows are appended after the device records, so local results
                            // stay at the top of the list.
                            inspectionList.addAll(aaData);
                        }
                        inspectionAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onField() {
                // Page 1 is never decremented, so the counter cannot drop below 1.
                if (page > 1) page--;
            }
        });
    }

    /**
     * Joins each non-empty field as key=value; in the fixed order keyword, time, name, project,
     * state. For example, keyword A12 and deviceStatus 2 give "keyword=A12;state=2;". When nothing
     * is set, the result is the empty string. Values are inserted as given.
     */
    public String getFilterValue() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(keyword)) {
            builder.append("keyword=" + keyword + ";");
        }
        if (!TextUtils.isEmpty(selectDate)) {
            builder.append("time=" + selectDate + ";");
        }
        if (!TextUtils.isEmpty(userName)) {
            builder.append("name=" + userName + ";");
        }
        if (!TextUtils.isEmpty(project)) {
            builder.append("project=" + project + ";");
        }
        if (!TextUtils.isEmpty(deviceStatus)) {
            builder.append("state=" + deviceStatus + ";");
        }
        return builder.toString();
    }

    /**
     * Same flow as the inspection fetch, but the result is typed as a PagerResult of maintenance
     * beans.
     */
    private void getMaintenanceRecord(String filter) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("filter", filter);
        Call<BaseModel<PagerResult<MaintenanceDetailBean>>> call = mApi.getMaintenanceRecord(params);
        call.enqueue(new ResponseCallBack<BaseModel<PagerResult<MaintenanceDetailBean>>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<PagerResult<MaintenanceDetailBean>>> response) {
                if (response != null) {
                    BaseModel<PagerResult<MaintenanceDetailBean>> baseModel = response.body();
                    if (baseModel.code == 0) {
                        // The data field is read directly here, while the other two fetches call
                        // getData.
                        List<MaintenanceDetailBean> aaData = baseModel.data.getAaData();
                        if (page == 1) {
                            maintenanceList.clear();
                            // queryMaintenanceLocalData does not clear the list itself. The clear
                            // above is what keeps the first page from holding stale rows.
                            queryMaintenanceLocalData();
                            if (maintenanceList.isEmpty() && (aaData == null || (aaData != null && aaData.size() == 0))) {
                                mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                                mDataBinding.refreshLayout.setVisibility(View.GONE);
                            } else {
                                mDataBinding.noDataLayout.setVisibility(View.GONE);
                                mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // In this method the last-page check runs before the rows are appended.
                        // Either order yields the same list.
                        if (baseModel.data.isLast()) {
                            mDataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                        if (aaData != null) {
                            maintenanceList.addAll(aaData);
                        }
                        maintenanceAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onField() {
                if (page > 1) page--;
            }
        });
    }

    /**
     * 施工记录列表
     **/
    public void getConstructionRecords(String filter) {
        // The same pattern as the other fetches, but no device records are merged in.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("filter", filter);
        Call<BaseModel<ConstructionRecordResult>> call = mApi.getConstructionRecords(params);
        call.enqueue(new ResponseCallBack<BaseModel<ConstructionRecordResult>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<ConstructionRecordResult>> response) {
                if (response != null) {
                    BaseModel<ConstructionRecordResult> baseModel = response.body();
                    if (baseModel.code == 0) {
                        ConstructionRecordResult data = baseModel.getData();
                        List<ConstructionRecordBean> aaData = data.getAaData();
                        // This path decides whether to reset by the server's isFirst flag, not by
                        // page == 1, so the empty view depends only on the server rows.
                        if (data.isFirst()) {
                            recordList.clear();
                            if (aaData == null || (aaData != null && aaData.size() == 0)) {
                                mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                                mDataBinding.refreshLayout.setVisibility(View.GONE);
                            } else {
                                mDataBinding.noDataLayout.setVisibility(View.GONE);
                                mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (aaData != null) {
                            recordList.addAll(aaData);
                        }
                        // The adapter is notified before load-more is disabled. Both happen in the
                        // same callback.
                        mAdapter.notifyDataSetChanged();
                        if (data.isLast()) {
                            mDataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onField() {
                if (page > 1) page--;
            }
        });
    }

    /**
     * 查询本地巡检记录
     **/
    public void queryInspectionLocalData() {
        // Clearing here makes this method repeatable. Calling it alone leaves the list holding
        // only device matches.
        inspectionList.clear();
        // All three tables are loaded in full on every call, and the matching below is done with
        // nested loops.
        List<InspectionRecordDetailBean> localRecords = beanDaoUtils.queryData();
        List<ModulesBean> modulesBeans = modulesDaoUtils.queryData();
        List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
        if (localRecords != null && localRecords.size() > 0) {
            for (int i = 0; i < localRecords.size(); i++) {
                List<ModulesBean> modules = new ArrayList<>();
                if (modulesBeans != null && modulesBeans.size() > 0) {
                    for (int j = 0; j < modulesBeans.size(); j++) {
                        // A module belongs to a record when both deviceNo values are present and
                        // equal, and the module has a name set.
                        if (modulesBeans.get(j).getModule() != null && localRecords.get(i).getDeviceNo() != null
                                && modulesBeans.get(j).getDeviceNo() != null && modulesBeans.get(j).getDeviceNo().equals(localRecords.get(i).getDeviceNo())) {
                            // When the file table is empty, the module's localFiles are left
                            // untouched rather than cleared.
                            if (localFileBeans != null && localFileBeans.size() > 0) {
                                List<LocalFileBean> fileList = new ArrayList<>();
                                for (int k = 0; k < localFileBeans.size(); k++) {
                                    // Only files of type 1 with the same deviceNo and module name
                                    // are attached. Type 2 files are joined to maintenance
                                    // histories in the method below.
                                    if ((localFileBeans.get(k).getDeviceNo() != null && localFileBeans.get(k).getType() == 1) && localFileBeans.get(k).getDeviceNo().equals(localRecords.get(i).getDeviceNo())
                                            && modulesBeans.get(j).getModule().equals(localFileBeans.get(k).getModule())) {
                                        fileList.add(localFileBeans.get(k));
                                    }
                                }
                                // This replaces the module's file list with the matches just
                                // found, which may be an empty list.
                                modulesBeans.get(j).setLocalFiles(fileList);
                            }
                            modules.add(modulesBeans.get(j));
                        }
                    }
                    // A record with no matching module gets an empty list. A record gets null only
                    // when the module table itself is empty, as in the else branch.
                    localRecords.get(i).setModules(modules);
                } else {
                    localRecords.get(i).setModules(null);
                }
                // Every record read from the device is marked with offline state 1 before
                // filtering, whether or not it ends up listed.
                localRecords.get(i).setOffLineState(1);

                // Filters are tested one after another, not combined. A record is added once if it
                // matches any set filter. If no filter is set, no local record is listed at all.
                // The project value is never tested against local records.
                if (!TextUtils.isEmpty(keyword)) {
                    // The keyword is matched as a case-sensitive substring against orgName, then
                    // deviceNo, then inspectorName. The first hit adds the record once.
                    if (localRecords.get(i).getOrgName() != null && localRecords.get(i).getOrgName().contains(keyword)) {
                        inspectionList.add(localRecords.get(i));
                    } else if (localRecords.get(i).getDeviceNo() != null && localRecords.get(i).getDeviceNo().contains(keyword)) {
                        inspectionList.add(localRecords.get(i));
                    } else if (localRecords.get(i).getInspectorName() != null && localRecords.get(i).getInspectorName().contains(keyword)) {
                        inspectionList.add(localRecords.get(i));
                    }
                }
                if (!TextUtils.isEmpty(selectDate)) {
                    // The contains check keeps one record from being added twice. The date is
                    // matched as a substring of inspectionTime.
                    if (!inspectionList.contains(localRecords.get(i)) && localRecords.get(i).getInspectionTime() != null && localRecords.get(i).getInspectionTime().contains(selectDate)) {
                        inspectionList.add(localRecords.get(i));
                    }
                }
                if (!TextUtils.isEmpty(userName)) {
                    // userName is matched as a substring of inspectorName, just like the keyword's
                    // third test.
                    if (!inspectionList.contains(localRecords.get(i)) && localRecords.get(i).getInspectorName() != null && localRecords.get(i).getInspectorName().contains(userName)) {
                        inspectionList.add(localRecords.get(i));
                    }
                }
                if (!TextUtils.isEmpty(deviceStatus)) {
                    // The state must equal deviceStatus exactly, unlike the substring tests above.
                    if (!inspectionList.contains(localRecords.get(i)) && localRecords.get(i).getState() != null && localRecords.get(i).getState().equals(deviceStatus)) {
                        inspectionList.add(localRecords.get(i));
                    }
                }
            }
            // The adapter is notified only when the device has records. The caller notifies again
            // after appending the server rows.
            inspectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询本地维修和更换记录
     **/
    public void queryMaintenanceLocalData() {
        // All four tables are loaded in full. The records are used only to attach patrolRecInfo by
        // deviceNo.
        List<InspectionRecordDetailBean> localRecords = beanDaoUtils.queryData();
        List<ModulesBean> modulesBeans = modulesDaoUtils.queryData();
        List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
        List<HistoriesBean> historiesBeans = historiesDaoUtils.queryData();

        // Built from modules rather than from records. A bean is made only for modules whose state
        // is "2" or "21"; all others are skipped.
        List<MaintenanceDetailBean> maintenanceDetailBeans = new ArrayList<>();
        if (modulesBeans != null && modulesBeans.size() > 0) {
            for (int i = 0; i < modulesBeans.size(); i++) {
                // Type 1 files whose module and deviceNo both equal this module's are attached to
                // it. An empty file table leaves localFiles as it was.
                if (localFileBeans != null && localFileBeans.size() > 0) {
                    List<LocalFileBean> fileBeans = new ArrayList<>();
                    for (int k = 0; k < localFileBeans.size(); k++) {
                        if (modulesBeans.get(i).getModule() != null && modulesBeans.get(i).getDeviceNo() != null
                                && localFileBeans.get(k).getModule() != null && localFileBeans.get(k).getDeviceNo() != null
                                && modulesBeans.get(i).getModule().equals(localFileBeans.get(k).getModule())
                                && modulesBeans.get(i).getDeviceNo().equals(localFileBeans.get(k).getDeviceNo())
                                && localFileBeans.get(k).getType() == 1) {
                            fileBeans.add(localFileBeans.get(k));
                        }
                    }
                    modulesBeans.get(i).setLocalFiles(fileBeans);
                }
                if (!TextUtils.isEmpty(modulesBeans.get(i).getState())) {
                    // Module state "2" starts as bean state 1 with result "0". The matching
                    // histories below may raise it to 2 or 3.
                    if (modulesBeans.get(i).getState().equals("2")) {
                        MaintenanceDetailBean bean = new MaintenanceDetailBean();
                        bean.setPatrolModule(modulesBeans.get(i));
                        bean.setState(1);
                        bean.setResult("0");
                        if (localRecords != null && localRecords.size() > 0) {
                            // The loop does not stop at the first hit, so the last record with the
                            // same deviceNo becomes patrolRecInfo.
                            for (int j = 0; j < localRecords.size(); j++) {
                                if (localRecords.get(j).getDeviceNo() != null && localRecords.get(j).getDeviceNo().equals(modulesBeans.get(i).getDeviceNo())) {
                                    bean.setPatrolRecInfo(localRecords.get(j));
                                }
                            }
                        }
                        if (historiesBeans != null && historiesBeans.size() > 0) {
                            List<HistoriesBean> historiesBeanList = new ArrayList<>();
                            for (int j = 0; j < historiesBeans.size(); j++) {
                                // For every history, localFiles is replaced with type 2 files
                                // whose module and deviceNo equal both this module's and that
                                // history's. Histories of other modules get an empty list.
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    List<LocalFileBean> fileBeans = new ArrayList<>();
                                    for (int k = 0; k < localFileBeans.size(); k++) {
                                        if (modulesBeans.get(i).getModule() != null && historiesBeans.get(j).getModule() != null
                                                && localFileBeans.get(k).getModule() != null && modulesBeans.get(i).getDeviceNo() != null && localFileBeans.get(k).getDeviceNo() != null
                                                && historiesBeans.get(j).getDeviceNo() != null
                                                && modulesBeans.get(i).getModule().equals(localFileBeans.get(k).getModule()) && historiesBeans.get(j).getModule().equals(localFileBeans.get(k).getModule())
                                                && modulesBeans.get(i).getDeviceNo().equals(localFileBeans.get(k).getDeviceNo()) && historiesBeans.get(j).getDeviceNo().equals(localFileBeans.get(k).getDeviceNo())
                                                && localFileBeans.get(k).getType() == 2) {
                                            fileBeans.add(localFileBeans.get(k));
                                        }
                                    }
                                    historiesBeans.get(j).setLocalFiles(fileBeans);
                                }
                                if (historiesBeans.get(j).getModule() != null && historiesBeans.get(j).getDeviceNo() != null
                                        && modulesBeans.get(i).getModule() != null && modulesBeans.get(i).getDeviceNo() != null
                                        && historiesBeans.get(j).getModule().equals(modulesBeans.get(i).getModule())
                                        && historiesBeans.get(j).getDeviceNo().equals(modulesBeans.get(i).getDeviceNo())
                                ) {
                                    // Any matching history whose result equals the COMPLETE code
                                    // sets state 3 and result "1". Later histories cannot undo
                                    // this.
                                    if (historiesBeans.get(j).getResult() == MaintenanceResult.COMPLETE.getCode()) {
                                        bean.setState(3);
                                        bean.setResult("1");
                                    }
                                    historiesBeanList.add(historiesBeans.get(j));
                                }
                            }
                            // Trace: no matching histories keeps state 1; two matching with none
                            // complete gives state 2; one complete among them gives state 3.
                            if (historiesBeanList.size() > 0 && bean.getState() != 3) {
                                bean.setState(2);
                                bean.setResult("0");
                            }
                            bean.setHistories(historiesBeanList);
                        }
                        // Marks the bean as built from device data, like the offline state set on
                        // inspection records.
                        bean.setOffLineData(1);
                        maintenanceDetailBeans.add(bean);
                    } else if (modulesBeans.get(i).getState().equals("21")) {
                        MaintenanceDetailBean maintenanceDetailBean = new MaintenanceDetailBean();
                        maintenanceDetailBean.setPatrolModule(modulesBeans.get(i));
                        maintenanceDetailBean.setState(3);
                        maintenanceDetailBean.setResult("1");
                        if (localRecords != null && localRecords.size() > 0) {
                            for (int j = 0; j < localRecords.size(); j++) {
                                // Unlike the "2" branch, this branch also requires the module
                                // deviceNo to be non-null. The last match again wins.
                                if (localRecords.get(j).getDeviceNo() != null && modulesBeans.get(i).getDeviceNo() != null && localRecords.get(j).getDeviceNo().equals(modulesBeans.get(i).getDeviceNo())) {
                                    maintenanceDetailBean.setPatrolRecInfo(localRecords.get(j));
                                }
                            }
                        }

                        if (historiesBeans != null && historiesBeans.size() > 0) {
                            List<HistoriesBean> historiesBeanList = new ArrayList<>();
                            for (int j = 0; j < historiesBeans.size(); j++) {
                                if (historiesBeans.get(j).getModule() != null && historiesBeans.get(j).getDeviceNo() != null
                                        && modulesBeans.get(i).getModule() != null && modulesBeans.get(i).getDeviceNo() != null
                                        && historiesBeans.get(j).getModule().equals(modulesBeans.get(i).getModule())
                                        && historiesBeans.get(j).getDeviceNo().equals(modulesBeans.get(i).getDeviceNo())) {
                                    // The maintainer name and time are overwritten by each
                                    // matching history, so the last match in table order is what
                                    // the filters see.
                                    maintenanceDetailBean.setMaintainerName(historiesBeans.get(j).getMaintainerName());
                                    maintenanceDetailBean.setMaintenanceTime(historiesBeans.get(j).getMaintenanceTime());
                                    historiesBeanList.add(historiesBeans.get(j));
                                }
                            }
                            maintenanceDetailBean.setHistories(historiesBeanList);

                        }
                        maintenanceDetailBean.setOffLineData(1);
                        maintenanceDetailBeans.add(maintenanceDetailBean);
                    }
                }
            }
        }
        // Same rule as the inspection search. A bean is added once if it matches any set filter,
        // and nothing is added when no filter is set. deviceStatus and project are not tested here.
        for (int i = 0; i < maintenanceDetailBeans.size(); i++) {
            // The keyword is tested against the linked record's orgName, then its deviceNo, then
            // maintainerName. Beans from state "2" get no maintainer name or time here, so only
            // the record fields can match them.
            if (!TextUtils.isEmpty(keyword)) {
                if (maintenanceDetailBeans.get(i).getPatrolRecInfo() != null && maintenanceDetailBeans.get(i).getPatrolRecInfo().getOrgName() != null
                        && maintenanceDetailBeans.get(i).getPatrolRecInfo().getOrgName().contains(keyword)) {
                    maintenanceList.add(maintenanceDetailBeans.get(i));
                } else if (maintenanceDetailBeans.get(i).getPatrolRecInfo() != null && maintenanceDetailBeans.get(i).getPatrolRecInfo().getDeviceNo() != null
                        && maintenanceDetailBeans.get(i).getPatrolRecInfo().getDeviceNo().contains(keyword)) {
                    maintenanceList.add(maintenanceDetailBeans.get(i));
                } else if (maintenanceDetailBeans.get(i).getMaintainerName() != null && maintenanceDetailBeans.get(i).getMaintainerName().contains(keyword)) {
                    maintenanceList.add(maintenanceDetailBeans.get(i));
                }

            }
            if (!TextUtils.isEmpty(selectDate)) {
                // The date is matched as a substring of maintenanceTime, which is set only on the
                // state "21" branch.
                if (!maintenanceList.contains(maintenanceDetailBeans.get(i)) && maintenanceDetailBeans.get(i).getMaintenanceTime() != null && maintenanceDetailBeans.get(i).getMaintenanceTime().contains(selectDate)) {
                    maintenanceList.add(maintenanceDetailBeans.get(i));
                }
            }
            if (!TextUtils.isEmpty(userName)) {
                // userName is matched as a substring of maintainerName, and the contains check
                // prevents a second copy.
                if (!maintenanceList.contains(maintenanceDetailBeans.get(i)) && maintenanceDetailBeans.get(i).getMaintainerName() != null && maintenanceDetailBeans.get(i).getMaintainerName().contains(userName)) {
                    maintenanceList.add(maintenanceDetailBeans.get(i));
                }
            }
        }
        // The adapter is notified even when nothing matched. The caller then appends the server
        // rows and notifies again.
        maintenanceAdapter.notifyDataSetChanged();

    }
}
