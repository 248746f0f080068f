/*
 * Shows the details of one inspected device module: sensor name, inspection state, result,
 * exception cause and description, remark, photos, the maintenance history and a countdown for
 * editing. initView reads the "bean" record and the "module" entry from the intent and wires the
 * photo grid and the history list. Each onResume checks the network again. With a network and a
 * non-empty record id, it shows the module as passed and fetches the history by maintenance id.
 * Otherwise queryLocalData attaches matching stored files to the module before setViewData renders
 * it. When setViewData finds an inspection time, isEditEnable works out what is left of a 72-hour
 * edit window and starts the countdown timer.
 */
package com.taltevio.devicemanage.ui.inspection;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.MaintenanceHistoryAdapter;
import com.taltevio.devicemanage.base.AbnormalType;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.common.ImageAdapter;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityInspectionDeviceDetailBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui_version2.inspection.SensorCheckActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The public countdown fields are overwritten on every tick of the timer, so they hold only the
 * most recent split of the remaining time.
 */
public class InspectionDeviceDetailActivity extends BaseActivity<ActivityInspectionDeviceDetailBinding> {
    private ImageAdapter mAdapter;
    /**
     * Backs both mAdapter and the photo click handler. The code refills it in place with clear and
     * add, then notifies the adapter that was constructed with it.
     */
    private List<PatrolFileBean> fileList;
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;
    /**
     * Refilled in place by getMaintenanceData and shown by historyAdapter, which was constructed
     * with this list.
     */
    private List<HistoriesBean> maintenanceHistoryList;
    private MaintenanceHistoryAdapter historyAdapter;
    /**
     * Set only in initView from the intent. onResume, setViewData and queryLocalData call methods
     * on it with no null check, so the "bean" extra must be present.
     */
    private InspectionRecordDetailBean bean;
    /**
     * Set only in initView from the "module" extra and required in the same way. queryLocalData
     * replaces its local file list before setViewData reads it.
     */
    private ModulesBean module;
    /**
     * Whole seconds left in the edit window, taken from the latest tick.
     */
    public long countDownTime;
    public long countDownDay;
    public long countDownHour;
    public long countDownMinute;
    /**
     * Kept so that a later resume and onDestroy can cancel the running timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_device_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("bean");
        module = getIntent().getParcelableExtra("module");
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        mDataBinding.topBar.tvTitleName.setText("巡检详情");
        mDataBinding.topBar.backLayout.setOnClickListener(v -> finish());
        fileList = new ArrayList<>();
        mAdapter = new ImageAdapter(InspectionDeviceDetailActivity.this, fileList, 1);

        mDataBinding.recyclerView.setHasFixedSize(true);
        // Photos are laid out three per row, each row separated by a 10-unit spacing decoration.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mDataBinding.recyclerView.setLayoutManager(manager);
        mDataBinding.recyclerView.addItemDecoration(decoration);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every server file becomes a full URL built from its fileId; a local photo keeps
                // its path. The tapped position is passed along so the viewer opens on that image.
                String[] imgList = new String[fileList.size()];
                for (int i = 0; i < fileList.size(); i++) {
                    // A fileId that begins with "/" is used unchanged. setViewData stores local
                    // real paths in fileId, so those paths skip the prefix. Any other id, for
                    // example "abc", gets the gateway base URL put in front of it.
                    imgList[i] = (fileList.get(i).getFileId().startsWith("/") ? "" : "http://files.example/gateway/filesystem/api/data/original/") + fileList.get(i).getFileId();
                }
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("imageList", imgList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });

        maintenanceHistoryList = new ArrayList<>();
        historyAdapter = new MaintenanceHistoryAdapter(InspectionDeviceDetailActivity.this, maintenanceHistoryList);
        mDataBinding.maintenanceRecyclerView.setHasFixedSize(true);
        // A single column, so the history reads as a plain vertical list.
        StaggeredGridLayoutManager manger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(10);
        mDataBinding.maintenanceRecyclerView.setLayoutManager(manger);
        mDataBinding.maintenanceRecyclerView.addItemDecoration(itemDecoration);
        mDataBinding.maintenanceRecyclerView.setAdapter(historyAdapter);

        // The same module and bean objects are handed to SensorCheckActivity. This screen then
        // finishes, so leaving the editor does not return here.
        mDataBinding.tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SensorCheckActivity.class);
            intent.putExtra("module", module);
            intent.putExtra("bean", bean);
            startActivity(intent);
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network state is checked again on every resume, so the data source can change
        // between visits.
        isNet = NetUtils.isNet(mContext);
        if (isNet) {
            // With no record id the screen is built from stored local files, exactly as it is
            // offline.
            if (TextUtils.isEmpty(bean.getId())) {
                queryLocalData();
            } else {
                setViewData();
                // History is requested only when the module has a maintenance id. Otherwise the
                // history list keeps whatever it already holds, which is nothing on the first
                // visit.
                if (!TextUtils.isEmpty(module.getMaintenanceId())) {
                    getMaintenanceData(module.getMaintenanceId());
                }
            }
        } else {
            queryLocalData();
        }
    }

    /**
     * The request runs asynchronously. The list changes only when the body code is 0 and both the
     * detail and its histories are non-null. Any other outcome leaves the current history
     * untouched.
     */
    public void getMaintenanceData(String id) {
        Call<BaseModel<MaintenanceDetailBean>> call = mApi.getMaintenanceDetail(id);
        call.enqueue(new ResponseCallBack<BaseModel<MaintenanceDetailBean>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<MaintenanceDetailBean>> response) {
                if (response != null) {
                    BaseModel<MaintenanceDetailBean> model = response.body();
                    if (model.code == 0) {
                        MaintenanceDetailBean maintenanceDetailBean = model.getData();
                        if (maintenanceDetailBean != null) {
                            List<HistoriesBean> lists = maintenanceDetailBean.getHistories();
                            if (lists != null) {
                                // The list is cleared first so that repeated resumes replace the
                                // entries instead of piling up duplicates.
                                maintenanceHistoryList.clear();
                                maintenanceHistoryList.addAll(lists);
                                historyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    private void setViewData() {
        // The module code is mapped to a DeviceModule display name. A code that is not listed, for
        // example "24", shows "未知".
        switch (module.getModule()) {
            case "01":
                mDataBinding.sensorName.setText(DeviceModule.MODULE01.getName());
                break;
            case "02":
                mDataBinding.sensorName.setText(DeviceModule.MODULE02.getName());
                break;
            case "03":
                mDataBinding.sensorName.setText(DeviceModule.MODULE03.getName());
                break;
            case "11":
                mDataBinding.sensorName.setText(DeviceModule.MODULE11.getName());
                break;
            case "12":
                mDataBinding.sensorName.setText(DeviceModule.MODULE12.getName());
                break;
            case "13":
                mDataBinding.sensorName.setText(DeviceModule.MODULE13.getName());
                break;
            case "14":
                mDataBinding.sensorName.setText(DeviceModule.MODULE14.getName());
                break;
            case "15":
                mDataBinding.sensorName.setText(DeviceModule.MODULE15.getName());
                break;
            case "16":
                mDataBinding.sensorName.setText(DeviceModule.MODULE16.getName());
                break;
            case "17":
                mDataBinding.sensorName.setText(DeviceModule.MODULE17.getName());
                break;
            case "18":
                mDataBinding.sensorName.setText(DeviceModule.MODULE18.getName());
                break;
            case "19":
                mDataBinding.sensorName.setText(DeviceModule.MODULE19.getName());
                break;
            case "20":
                mDataBinding.sensorName.setText(DeviceModule.MODULE20.getName());
                break;
            case "21":
                mDataBinding.sensorName.setText(DeviceModule.MODULE21.getName());
                break;
            case "22":
                mDataBinding.sensorName.setText(DeviceModule.MODULE22.getName());
                break;
            case "23":
                mDataBinding.sensorName.setText(DeviceModule.MODULE23.getName());
                break;
            case "25":
                mDataBinding.sensorName.setText(DeviceModule.MODULE25.getName());
                break;
            case "30":
                mDataBinding.sensorName.setText(DeviceModule.MODULE30.getName());
                break;
            case "41":
                mDataBinding.sensorName.setText(DeviceModule.MODULE41.getName());
                break;
            case "45":
                mDataBinding.sensorName.setText(DeviceModule.MODULE45.getName());
                break;
            default:
                mDataBinding.sensorName.setText("未知");
                break;
        }
        // An empty or null state gets the same icon and text as state "3". A non-empty state that
        // is not listed, such as "4", leaves the image and message as they were.
        if (TextUtils.isEmpty(module.getState())) {
            mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
            mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
            mDataBinding.inspectionInfoAbnormalMsg.setText("结果未知");
            mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.font999));
        } else {
            switch (module.getState()) {
                case "1":
                    mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_success);
                    mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
                    mDataBinding.inspectionInfoAbnormalMsg.setText("巡检正常");
                    mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.normal));
                    break;
                case "2":
                    mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_abnormal_inspection);
                    mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
                    mDataBinding.inspectionInfoAbnormalMsg.setText("巡检异常");
                    mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.red_hint));
                    break;
                case "3":
                    mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
                    mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
                    mDataBinding.inspectionInfoAbnormalMsg.setText("结果未知");
                    mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.font999));
                    break;
                case "21":
                    mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_complete_abnormal_inspection_);
                    mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
                    mDataBinding.inspectionInfoAbnormalMsg.setText("异常已修复");
                    mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.main_font));
                    break;
            }
        }
        // The result decides which sections appear. Result 0 shows the cause, the description and
        // the remark-and-photos block. Result 1 shows only the remark and photos. Null or any
        // other value hides all three and shows "--".
        if (module.getResult() == null) {
            mDataBinding.deviceStatus.setText("--");
            mDataBinding.deviceStatus.setTextColor(getResources().getColor(R.color.theme_font));
            mDataBinding.abnormalCauseLayout.setVisibility(View.GONE);
            mDataBinding.abnormalDescribeLayout.setVisibility(View.GONE);
            mDataBinding.remarkAndImgLayout.setVisibility(View.GONE);
        } else {
            switch (module.getResult()) {
                case 0:
                    mDataBinding.deviceStatus.setText("异常");
                    mDataBinding.deviceStatus.setTextColor(getResources().getColor(R.color.red_hint));
                    mDataBinding.abnormalCauseLayout.setVisibility(View.VISIBLE);
                    mDataBinding.abnormalDescribeLayout.setVisibility(View.VISIBLE);
                    mDataBinding.remarkAndImgLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mDataBinding.deviceStatus.setText("正常");
                    mDataBinding.deviceStatus.setTextColor(getResources().getColor(R.color.normal));
                    mDataBinding.abnormalCauseLayout.setVisibility(View.GONE);
                    mDataBinding.abnormalDescribeLayout.setVisibility(View.GONE);
                    mDataBinding.remarkAndImgLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    mDataBinding.deviceStatus.setText("--");
                    mDataBinding.deviceStatus.setTextColor(getResources().getColor(R.color.theme_font));
                    mDataBinding.abnormalCauseLayout.setVisibility(View.GONE);
                    mDataBinding.abnormalDescribeLayout.setVisibility(View.GONE);
                    mDataBinding.remarkAndImgLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // State "21" always hides the edit entry, whatever the inspection time. Every other state
        // checks the edit window, but only when an inspection time is present. With no time,
        // editLayout keeps its previous visibility.
        if (TextUtils.isEmpty(module.getState())) {
            if (!TextUtils.isEmpty(bean.getInspectionTime())) {
                mDataBinding.inspectionTime.setText(bean.getInspectionTime());
                isEditEnable();
            }
        } else {
            if (module.getState().equals("21")) {
                if (!TextUtils.isEmpty(bean.getInspectionTime())) {
                    mDataBinding.inspectionTime.setText(bean.getInspectionTime());
                }
                mDataBinding.editLayout.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getInspectionTime())) {
                    mDataBinding.inspectionTime.setText(bean.getInspectionTime());
                    isEditEnable();
                }
            }
        }

        // The cause and the description are written only when an exception type is set. Types
        // outside 1 to 7 fall back to the same name as type "8".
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
            mDataBinding.describe.setText(module.getExceptionDesc());
        }
        // The remark is always written, even when its section is hidden.
        mDataBinding.remark.setText(module.getRemark());
        // Server patrol files take priority over local ones. Local files are wrapped as
        // PatrolFileBean objects whose fileId holds the real path, which is why the click handler
        // tests for a leading "/". When neither list has entries, fileList keeps its earlier
        // contents.
        List<PatrolFileBean> patrolFileBeans = module.getPatrolFiles();
        if (patrolFileBeans != null && patrolFileBeans.size() > 0) {
            Log.e("TAG", "setViewData: patrolFileBeans长度--》" + patrolFileBeans.size());
            fileList.clear();
            fileList.addAll(patrolFileBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            List<LocalFileBean> localFileBeans = module.getLocalFiles();
            if (localFileBeans != null && localFileBeans.size() > 0) {
                fileList.clear();
                for (int i = 0; i < localFileBeans.size(); i++) {
                    PatrolFileBean fileBean = new PatrolFileBean();
                    fileBean.setFileId(localFileBeans.get(i).getRealPath());
                    Log.e("TAG", "setViewData: localFiles = " + localFileBeans.get(i).getRealPath());
                    fileList.add(fileBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The edit entry is visible only while less than 72 hours have passed since the inspection
     * time. For example, an inspection 70 hours ago leaves 2 hours, which is 7,200,000 ms, so the
     * entry is shown and the countdown starts. An inspection 73 hours ago gives a negative
     * remainder, so the entry is hidden.
     */
    public void isEditEnable() {
        try {
            long inspectionTime = DateUtils.getLongTime(bean.getInspectionTime());
            long nowTime = new Date().getTime();
            Log.e("TAG", "isEditEnable: 现在时间" + nowTime);
            Log.e("TAG", "isEditEnable: 巡检时间" + inspectionTime);
            // 72*3600*1000 is 259,200,000, which fits in an int. It is computed as an int and then
            // widened when it is subtracted from the long difference.
            long residueTime = (72 * 3600 * 1000) - (nowTime - inspectionTime);
            if (residueTime <= 0) {
                mDataBinding.editLayout.setVisibility(View.GONE);
            } else {
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                showCountdownTime(residueTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An inspection time that cannot be parsed leaves editing available but starts no
            // countdown.
            mDataBinding.editLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示倒计时时间
     */
    public void showCountdownTime(long residueTime) {
        // Ticks once per second, so the minute figure changes at most once every 60 ticks.
        // onFinish hides the edit entry when the window runs out while the screen is open. A new
        // timer replaces the one an earlier resume started.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(residueTime, 1000) {
            @Override
            public void onTick(long l) {
                // The remaining time is split into days, hours and minutes, and leftover seconds
                // are dropped. For example, l = 90,061,000 gives 90,061 s. That is 1 day (86,400
                // s), then (90,061 - 86,400) / 3600 = 1 hour, then (3,661 - 3,600) / 60 = 1
                // minute, which displays as "1天1小时1分钟".
                countDownTime = l / 1000;
                countDownDay = countDownTime / (24 * 60 * 60);
                countDownHour = (countDownTime - countDownDay * 24 * 60 * 60) / 3600;
                countDownMinute = (countDownTime - countDownDay * 24 * 60 * 60 - countDownHour * 3600) / 60;
                mDataBinding.tvEditTime.setText(countDownDay + "天" + countDownHour + "小时" + countDownMinute + "分钟");
            }

            @Override
            public void onFinish() {
                // Hides the edit entry when the window runs out while this screen is still alive.
                mDataBinding.editLayout.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so that the timer stops calling into the view binding once the activity
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Loads every stored local file and keeps the ones that match this record's device number and
     * this module's code. It puts them on the module, then renders through setViewData. If the
     * store returns nothing, the module's existing local files are left as they are.
     */
    public void queryLocalData() {
        List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
        if (localFileBeans != null && localFileBeans.size() > 0) {
            List<LocalFileBean> localList = new ArrayList<>();
            for (int i = 0; i < localFileBeans.size(); i++) {
                // The null checks guard the equals calls below. Only files of type 1 are kept, so
                // any other type is skipped even when it matches the device.
                if (bean.getDeviceNo() != null && localFileBeans.get(i).getDeviceNo() != null && localFileBeans.get(i).getModule() != null && localFileBeans.get(i).getType() == 1) {
                    if (localFileBeans.get(i).getDeviceNo().equals(bean.getDeviceNo()) && localFileBeans.get(i).getModule().equals(module.getModule())) {
                        Log.e("TAG", "queryLocalData: " + localFileBeans.get(i).toString());
                        localList.add(localFileBeans.get(i));
                    }
                }
            }
            // When files exist but none match, the module gets an empty list. Any local files it
            // carried before are replaced.
            module.setLocalFiles(localList);
        }
        setViewData();
    }
}
