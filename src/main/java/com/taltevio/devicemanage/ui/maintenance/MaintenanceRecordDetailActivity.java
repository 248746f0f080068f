/*
 * Shows one maintenance record: device, organization, inspector, time, faulty module area, fault
 * cause, description, remark, a state badge, the abnormal photos and the maintenance history.
 * initView reads the "id" and parcelable "bean" extras and builds the two lists and the buttons.
 * onResume runs on every return to the screen and picks a data source each time. When online with
 * an id, getMaintenanceRecordDetail fetches the record from the server; otherwise queryLocalData
 * rebuilds the intent's detailBean from the local DAO tables. Both paths end in setViewData, which
 * also refreshes the shared fields bean and module that the edit button hands to
 * MaintenanceActivity.
 */
package com.taltevio.devicemanage.ui.maintenance;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.MaintenanceHistoryAdapter;
import com.taltevio.devicemanage.base.AbnormalType;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.common.ImageAdapter;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceRecordDetailBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MaintenanceRecordDetailActivity extends BaseActivity<ActivityMaintenanceRecordDetailBinding> {

    /**
     * Backing list of the photo grid, passed to ImageAdapter by reference. It is always changed in
     * place (clear/addAll) and followed by notifyDataSetChanged, so the adapter sees each change.
     */
    private List<PatrolFileBean> abnormalList;
    private ImageAdapter mAdapter;
    /**
     * Backing list of the history list, handed to MaintenanceHistoryAdapter by reference and
     * refilled in place by setViewData.
     */
    private List<HistoriesBean> maintenanceHistoryList;
    private MaintenanceHistoryAdapter historyAdapter;
    /**
     * Server id from the intent. When it is empty, the online path falls back to the same local
     * rebuild as the offline path.
     */
    private String maintenanceRecordId;
    /**
     * The record currently rendered. It comes from the intent, is replaced by a successful server
     * load, and is changed in place by queryLocalData.
     */
    private MaintenanceDetailBean detailBean;
    /**
     * Set together with module from detailBean before rendering. Both stay null until data loads,
     * so an early tap on the edit button passes null extras.
     */
    private InspectionRecordDetailBean bean;
    private ModulesBean module;
    //本地缓存的维保记录列表
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    //本地缓存的维保记录Abnormal-List
    private ModulesBeanDaoUtils modulesDaoUtils;
    //本地缓存的文件路径列表
    private LocalFileBeanDaoUtils localFileDaoUtils;
    //本地缓存的维保历史列表
    private HistoriesBeanDaoUtils historiesDaoUtils;

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Either extra may be missing. A null detailBean means the offline path renders nothing
        // and only shows the network hint.
        maintenanceRecordId = getIntent().getStringExtra("id");
        detailBean = getIntent().getParcelableExtra("bean");

        // The DAO helpers are fetched once here and read only by queryLocalData.
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);

        mDataBinding.topBar.tvTitleName.setText("维保详情");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        abnormalList = new ArrayList<>();
        mAdapter = new ImageAdapter(this, abnormalList, 1);
        // Photos are laid out in a three-column vertical staggered grid with 20 of spacing from
        // SpacesItemDecoration.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20);
        mDataBinding.abnormalRecyclerView.setLayoutManager(gridLayoutManager);
        mDataBinding.abnormalRecyclerView.addItemDecoration(itemDecoration);
        mDataBinding.abnormalRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every server file's URL is built from its id; a local file, which has none, keeps
                // its path (fileId). The viewer pages through all of them from the tapped position.
                String[] strings = new String[abnormalList.size()];
                for (int i = 0; i < abnormalList.size(); i++) {
                    // Example: for two files, one with id "a1" and one with a null id and fileId
                    // "/sdcard/x.jpg", the array is the gateway prefix plus "a1", followed by
                    // "/sdcard/x.jpg".
                    strings[i] = abnormalList.get(i).getId() == null ? abnormalList.get(i).getFileId() : "http://files.example/gateway/filesystem/api/data/original/" + abnormalList.get(i).getId();
                }
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("imageList", strings);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });

        maintenanceHistoryList = new ArrayList<>();
        historyAdapter = new MaintenanceHistoryAdapter(this, maintenanceHistoryList);
        // A single-column staggered layout stacks the history entries vertically.
        StaggeredGridLayoutManager historyLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.maintenanceRecyclerView.setLayoutManager(historyLayoutManager);
        mDataBinding.maintenanceRecyclerView.setAdapter(historyAdapter);

        // Sends the bean and module currently shown. Because onResume reloads on return, changes
        // made in MaintenanceActivity appear when the user comes back.
        mDataBinding.modifyAbnormalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MaintenanceActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("module", module);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored in the inherited isNet field, which setViewData reads again later.
        isNet = NetUtils.isNet(mContext);
        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
            if (detailBean != null) {
                Log.e("TAG", "onResume: 维保详情-->" + new Gson().toJson(detailBean));
                // bean and module must be set before queryLocalData, because its matching compares
                // cached modules against module's device number and module code.
                bean = detailBean.getPatrolRecInfo();
                module = detailBean.getPatrolModule();
                queryLocalData();
            }
        } else {
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            // An empty id online means the record never reached the server, so it is rebuilt from
            // local tables just as when offline.
            if (TextUtils.isEmpty(maintenanceRecordId)) {
                if (detailBean != null) {
                    bean = detailBean.getPatrolRecInfo();
                    module = detailBean.getPatrolModule();
                    queryLocalData();
                }
            } else {
                getMaintenanceRecordDetail();
            }
        }
    }

    private void getMaintenanceRecordDetail() {
        // The request is asynchronous. Views keep their current content until onSuccess runs, and
        // a failure leaves them as they are.
        Call<BaseModel<MaintenanceDetailBean>> call = mApi.getMaintenanceDetail(maintenanceRecordId);
        call.enqueue(new ResponseCallBack<BaseModel<MaintenanceDetailBean>>(call, mContext, false, "") {

            @Override
            public void onSuccess(Response<BaseModel<MaintenanceDetailBean>> response) {
                if (response != null) {
                    BaseModel<MaintenanceDetailBean> model = response.body();
                    // Only code 0 with non-null data is rendered. Any other code is ignored
                    // silently.
                    if (model.code == 0) {
                        MaintenanceDetailBean recordDetailBean = model.data;
                        if (recordDetailBean != null) {
                            // Keeping the server result means a later offline onResume rebuilds
                            // from this data instead of the original intent extra.
                            detailBean = recordDetailBean;
                            setViewData(recordDetailBean);
                        }
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Pulls bean and module out of detail first, so the edit button always carries what is on
     * screen. Each view group is filled only when its source object is non-null.
     */
    public void setViewData(MaintenanceDetailBean detail) {
        bean = detail.getPatrolRecInfo();
        module = detail.getPatrolModule();
        Log.e("TAG", "setViewData: 设置数据" + new Gson().toJson(module));

        if (bean != null) {
            mDataBinding.maintenanceDevice.setText(bean.getDeviceNo());
            mDataBinding.companyName.setText(bean.getOrgName());
            mDataBinding.abnormalPersonalName.setText(bean.getInspectorName());
            mDataBinding.abnormalTime.setText(bean.getInspectionTime());
        }

        if (module != null) {
            // Maps the module code to a DeviceModule display name. Codes not listed, for example
            // "24", show the fixed unknown text.
            switch (module.getModule()) {
                case "01":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE01.getName());
                    break;
                case "02":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE02.getName());
                    break;
                case "03":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE03.getName());
                    break;
                case "11":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE11.getName());
                    break;
                case "12":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE12.getName());
                    break;
                case "13":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE13.getName());
                    break;
                case "14":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE14.getName());
                    break;
                case "15":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE15.getName());
                    break;
                case "16":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE16.getName());
                    break;
                case "17":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE17.getName());
                    break;
                case "18":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE18.getName());
                    break;
                case "19":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE19.getName());
                    break;
                case "20":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE20.getName());
                    break;
                case "21":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE21.getName());
                    break;
                case "22":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE22.getName());
                    break;
                case "23":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE23.getName());
                    break;
                case "25":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE25.getName());
                    break;
                case "30":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE30.getName());
                    break;
                case "41":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE41.getName());
                    break;
                case "45":
                    mDataBinding.abnormalArea.setText(DeviceModule.MODULE45.getName());
                    break;
                default:
                    mDataBinding.abnormalArea.setText("未知");
                    break;
            }
            // An empty exception type skips this block, and the cause view keeps its earlier text.
            // Codes "1" to "8" map to TYPE1 to TYPE8, and any other code also shows TYPE8's name.
            if (!TextUtils.isEmpty(module.getExceptionType())) {
                switch (module.getExceptionType()) {
                    case "1":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE1.getName());
                        break;
                    case "2":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE2.getName());
                        break;
                    case "3":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE3.getName());
                        break;
                    case "4":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE4.getName());
                        break;
                    case "5":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE5.getName());
                        break;
                    case "6":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE6.getName());
                        break;
                    case "7":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE7.getName());
                        break;
                    case "8":
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE8.getName());
                        break;
                    default:
                        mDataBinding.abnormalCause.setText(AbnormalType.TYPE8.getName());
                        break;
                }
            }

            mDataBinding.abnormalDescribe.setText(module.getExceptionDesc());
            mDataBinding.abnormalRemark.setText(module.getRemark());
        }

        // States 1 and 2 show the edit button and state 3 hides it. Any other value leaves the
        // icon, state text and button as they were.
        switch (detail.getState()) {
            case 1:
                mDataBinding.ivState.setImageResource(R.mipmap.ic_wait_maintenance);
                mDataBinding.tvState.setText("待维保");
                mDataBinding.tvState.setTextColor(getResources().getColor(R.color.yellow));
                mDataBinding.modifyAbnormalBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.ivState.setImageResource(R.mipmap.ic_wait_again_maintenance);
                mDataBinding.tvState.setText("待再次维保");
                mDataBinding.tvState.setTextColor(getResources().getColor(R.color.orange));
                mDataBinding.modifyAbnormalBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.ivState.setImageResource(R.mipmap.ic_finish_maintenance);
                mDataBinding.tvState.setText("维保完成");
                mDataBinding.tvState.setTextColor(getResources().getColor(R.color.normal));
                mDataBinding.modifyAbnormalBtn.setVisibility(View.GONE);
                break;
        }

        // Cleared on every call, so repeated onResume calls do not duplicate entries.
        maintenanceHistoryList.clear();
        // The histories come with the detail: from the server online, rebuilt from the local tables
        // offline.
        if (isNet) {
            if (detail.getHistories() != null) {
                maintenanceHistoryList.addAll(detail.getHistories());
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            if (detail.getHistories() != null) {
                maintenanceHistoryList.addAll(detail.getHistories());
                historyAdapter.notifyDataSetChanged();
            }
        }

        // Server files win. Cached local files are used only when the server list is null or
        // empty. If both are empty, or there is no module, abnormalList is not cleared and keeps
        // its earlier images.
        if (module == null) return;
        List<PatrolFileBean> patrolFileBeans = module.getPatrolFiles();
        if (patrolFileBeans != null && patrolFileBeans.size() > 0) {
            abnormalList.clear();
            abnormalList.addAll(patrolFileBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            List<LocalFileBean> beanList = module.getLocalFiles();
            if (beanList != null && beanList.size() > 0) {
                abnormalList.clear();
                for (int i = 0; i < beanList.size(); i++) {
                    // Each local file is wrapped with only fileId set to its real path and id left
                    // null. That null id is what the tap handler checks to use the path instead of
                    // a server URL.
                    PatrolFileBean patrolFileBean = new PatrolFileBean();
                    patrolFileBean.setFileId(beanList.get(i).getRealPath());
                    abnormalList.add(patrolFileBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads all four cached tables in full, then walks every cached inspection record against
     * every cached module. It keeps only pairs where the module has the same device number and
     * module code as the current module, and the record has that device number too. For each match
     * it gathers the module's photos and, depending on the module state, rewrites detailBean's
     * record, module, state, result and histories. It must only be called with a non-null
     * detailBean, which onResume ensures.
     */
    public void queryLocalData() {
        List<InspectionRecordDetailBean> inspectionRecordDetailBeans = beanDaoUtils.queryData();//维保记录列表
        List<ModulesBean> modulesBeans = modulesDaoUtils.queryData();//维保Abnormal-List
        List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();//缓存的文件路径列表
        List<HistoriesBean> historiesBeans = historiesDaoUtils.queryData();//缓存的维保历史列表

        if (inspectionRecordDetailBeans != null && inspectionRecordDetailBeans.size() > 0) {
            for (int i = 0; i < inspectionRecordDetailBeans.size(); i++) {
                if (modulesBeans != null && modulesBeans.size() > 0) {
                    for (int j = 0; j < modulesBeans.size(); j++) {
                        // Every null check comes before the equals calls, so an incomplete cached
                        // row is skipped instead of throwing.
                        if (module != null && module.getModule() != null && module.getDeviceNo() != null && modulesBeans.get(j) != null && inspectionRecordDetailBeans.get(i) != null && modulesBeans.get(j).getDeviceNo() != null && inspectionRecordDetailBeans.get(i).getDeviceNo() != null && modulesBeans.get(j).getModule() != null && modulesBeans.get(j).getDeviceNo().equals(module.getDeviceNo()) && modulesBeans.get(j).getModule().equals(module.getModule())) {
                            if (modulesBeans.get(j).getDeviceNo().equals(inspectionRecordDetailBeans.get(i).getDeviceNo())) {
                                // Type 1 files are the abnormal photos for this module. They are
                                // set on both the cached module and the current module, so they
                                // are found whichever one detailBean ends up holding.
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    List<LocalFileBean> localList = new ArrayList<>();
                                    for (int k = 0; k < localFileBeans.size(); k++) {
                                        if (modulesBeans.get(j).getModule() != null && modulesBeans.get(j).getDeviceNo() != null && localFileBeans.get(k).getModule() != null && localFileBeans.get(k).getDeviceNo() != null && modulesBeans.get(j).getModule().equals(localFileBeans.get(k).getModule()) && modulesBeans.get(j).getDeviceNo().equals(localFileBeans.get(k).getDeviceNo())) {
                                            if (localFileBeans.get(k).getType() == 1) {
                                                localList.add(localFileBeans.get(k));
                                            }
                                        }
                                    }
                                    modulesBeans.get(j).setLocalFiles(localList);
                                    module.setLocalFiles(localList);
                                }
                                // State "2" is rebuilt as pending or re-pending and "21" as
                                // completed. Any other state only gets its local files attached.
                                if (!TextUtils.isEmpty(modulesBeans.get(j).getState())) {
                                    if (modulesBeans.get(j).getState().equals("2")) {
                                        // Worked case for state "2": with no matching history,
                                        // state stays 1 (pending). With one matching history that
                                        // is not COMPLETE, it becomes 2. With a COMPLETE one, it
                                        // becomes 3 with result "1", and the check after the loop
                                        // leaves it at 3.
                                        detailBean.setPatrolModule(modulesBeans.get(j));
                                        detailBean.setState(1);
                                        detailBean.setResult("0");
                                        detailBean.setPatrolRecInfo(inspectionRecordDetailBeans.get(i));
                                        if (historiesBeans != null && historiesBeans.size() > 0) {
                                            List<HistoriesBean> histories = new ArrayList<>();
                                            for (int k = 0; k < historiesBeans.size(); k++) {
                                                // Type 2 files matching the module, device and
                                                // history are attached to history k. This runs for
                                                // every history, including ones dropped by the
                                                // filter below.
                                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                                    List<LocalFileBean> localList = new ArrayList<>();
                                                    for (int l = 0; l < localFileBeans.size(); l++) {
                                                        if (modulesBeans.get(j).getModule() != null && historiesBeans.get(k).getModule() != null && localFileBeans.get(l).getModule() != null && modulesBeans.get(j).getDeviceNo() != null && localFileBeans.get(l).getDeviceNo() != null && historiesBeans.get(k).getDeviceNo() != null) {
                                                            if (modulesBeans.get(j).getModule().equals(localFileBeans.get(l).getModule()) && historiesBeans.get(k).getModule().equals(localFileBeans.get(l).getModule()) && modulesBeans.get(j).getDeviceNo().equals(localFileBeans.get(l).getDeviceNo()) && historiesBeans.get(k).getDeviceNo().equals(localFileBeans.get(l).getDeviceNo())) {
                                                                if (localFileBeans.get(l).getType() == 2) {
                                                                    localList.add(localFileBeans.get(l));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    historiesBeans.get(k).setLocalFiles(localList);
                                                }
                                                if (historiesBeans.get(k).getModule() != null && historiesBeans.get(k).getDeviceNo() != null && modulesBeans.get(j).getModule() != null && modulesBeans.get(j).getDeviceNo() != null && historiesBeans.get(k).getModule().equals(modulesBeans.get(j).getModule()) && historiesBeans.get(k).getDeviceNo().equals(modulesBeans.get(j).getDeviceNo())) {
                                                    // Any matching completed history sets state 3.
                                                    // Nothing later in this loop lowers it, so the order
                                                    // of histories does not matter.
                                                    if (historiesBeans.get(k).getResult() == MaintenanceResult.COMPLETE.getCode()) {
                                                        detailBean.setState(3);
                                                        detailBean.setResult("1");
                                                    }
                                                    histories.add(historiesBeans.get(k));
                                                }
                                            }
                                            // 有维保历史但未完成时为待再次维保
                                            if (histories.size() > 0 && detailBean.getState() != 3) {
                                                detailBean.setState(2);
                                                detailBean.setResult("0");
                                            }
                                            // Histories are replaced, possibly with an empty list,
                                            // whenever the history table has rows. If the table is
                                            // empty, detailBean keeps its earlier histories.
                                            detailBean.setHistories(histories);
                                        }
                                        // Set in both state branches to mark that the record was
                                        // rebuilt from local data.
                                        detailBean.setOffLineData(1);
                                    } else if (modulesBeans.get(j).getState().equals("21")) {
                                        detailBean.setPatrolModule(modulesBeans.get(j));
                                        detailBean.setState(3);
                                        detailBean.setResult("1");
                                        // The device numbers already matched in the enclosing
                                        // check, so this condition always holds here.
                                        if (inspectionRecordDetailBeans.get(i).getDeviceNo() != null && modulesBeans.get(j).getDeviceNo() != null && inspectionRecordDetailBeans.get(i).getDeviceNo().equals(modulesBeans.get(j).getDeviceNo())) {
                                            detailBean.setPatrolRecInfo(inspectionRecordDetailBeans.get(i));
                                        }
                                        if (historiesBeans != null && historiesBeans.size() > 0) {
                                            List<HistoriesBean> histories = new ArrayList<>();
                                            for (int k = 0; k < historiesBeans.size(); k++) {
                                                if (historiesBeans.get(k).getModule() != null && historiesBeans.get(k).getDeviceNo() != null && modulesBeans.get(j).getModule() != null && modulesBeans.get(j).getDeviceNo() != null && historiesBeans.get(k).getModule().equals(modulesBeans.get(j).getModule()) && historiesBeans.get(k).getDeviceNo().equals(modulesBeans.get(j).getDeviceNo())) {
                                                    // Name and time are overwritten by each matching
                                                    // history, so the last match in table order is the
                                                    // one kept.
                                                    detailBean.setMaintainerName(historiesBeans.get(k).getMaintainerName());
                                                    detailBean.setMaintenanceTime(historiesBeans.get(k).getMaintenanceTime());
                                                    histories.add(historiesBeans.get(k));
                                                }
                                            }
                                            detailBean.setHistories(histories);
                                        }
                                        detailBean.setOffLineData(1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Always called, even when no cached row matched, in which case detailBean renders as it
        // already was. If several records or modules match, the last one wins because each
        // overwrites detailBean.
        setViewData(detailBean);
    }

    @Override
    protected int getLayoutId() {
        // Layout that BaseActivity inflates into the data binding.
        return R.layout.activity_maintenance_record_detail;
    }
}
