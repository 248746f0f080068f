/*
 * Lets an inspector review and submit the inspection record of one device, which arrives in the
 * launching intent. On each resume the screen either fetches the record from the server or, when
 * offline, merges in a locally stored record for the same device number that is under 72 hours
 * old, then fills the header, the module list and a countdown of the remaining edit window. The
 * submit button rebuilds the record from the local database, uploads every stored image, registers
 * the returned file ids through updateFile, and posts the record through inspection() once the
 * success counter reaches the counted total; on success the local rows are deleted. The shared
 * bean field is replaced by each of these steps in turn, and the GPS listener supplies the
 * coordinates that inspection() sends.
 */
package com.taltevio.devicemanage.ui_version2.inspection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.InspectionRecordDetailAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityInspectionScanBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.inspection.InspectionDeviceDetailActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.UploadDataDialog;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mDataBinding, mContext, mApi and isNet are used here but not declared, so they are inherited
 * from BaseActivity.
 */
public class InspectionScanActivity extends BaseActivity<ActivityInspectionScanBinding> {

    /**
     * The record currently shown and submitted. It starts as the intent's record and is then
     * replaced by the server copy, a merged local copy or the stored database row, whichever step
     * ran last.
     */
    private InspectionRecordDetailBean bean;
    /**
     * The locally stored record for this device that onResume merges with when offline and the
     * record is under 72 hours old.
     */
    private InspectionRecordDetailBean daoBean;
    private InspectionRecordDetailAdapter mAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<ModulesBean> moduleList;
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;
    private HistoriesBeanDaoUtils historiesDaoUtils;
    /**
     * Server id read once from the intent. The online reload in onResume always uses this value,
     * even after bean has been replaced.
     */
    private String hytDataId;
    private LocationManager locationManager;
    /** The GPS listener registered by this screen, removed when it is destroyed. */
    private LocationListener locationListener;
    /**
     * Last GPS fix. Both stay 0.0 until the first update arrives, and inspection() sends whatever
     * they hold at submit time.
     */
    private double latitude, longitude;
    /**
     * A commit click sets this to false as soon as any module has a result; only onResume sets it
     * back to true.
     */
    private boolean isAllNullResult = true;
    /**
     * Shared dialog instance that shows upload progress. It is dismissed at 100 percent or on any
     * failure.
     */
    private UploadDataDialog uploadDataDialog = UploadDataDialog.getInstance();
    /**
     * totalUploadNum is the number of images to send in this submit and currentUploadNum the
     * number uploaded so far. Their ratio drives the progress bar, and updateFile compares them
     * before posting the record.
     */
    private int totalUploadNum = 0, currentUploadNum = 0;
    private List<String> imgIds;//图片id集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_scan;
    }

    @Override
    protected void initView() {
        // DAO helpers for the record, module, local file and history tables; setUploadData,
        // checkLocalData and inspection read from them, and inspection deletes from them.
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);

        // The launching intent must carry the record under the key "bean", because hytDataId is
        // read from it right away.
        bean = getIntent().getParcelableExtra("bean");
        hytDataId = bean.getHytDataId();

        mDataBinding.topBar.tvTitleName.setText("设备巡检");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initGps();

        moduleList = new ArrayList<>();
        mAdapter = new InspectionRecordDetailAdapter(InspectionScanActivity.this, moduleList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // A single-column vertical staggered grid, so the modules appear as a plain vertical list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(mLayoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped module, passing both the whole record and
                // that module.
                Intent intent = new Intent(mContext, InspectionDeviceDetailActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("module", moduleList.get(position));
                Log.e("TAG", "onItemClick: module state = " + moduleList.get(position).getState());
                startActivity(intent);
            }
        });

        mDataBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every module for a non-null result; one such module is enough to allow the
                // submit.
                if (moduleList != null) {
                    for (int i = 0; i < moduleList.size(); i++) {
                        if (moduleList.get(i).getResult() != null) {
                            isAllNullResult = false;
                        }
                    }
                }
                if (isAllNullResult) {
                    ToastUtil.showShortMessage(mContext, "没有可提交的数据");
                    return;
                }

                // setmContext is only called when the shared dialog is not already attached.
                // showNow shows it at once under a tag built from the class name.
                if (!uploadDataDialog.isAdded()) {
                    uploadDataDialog.setmContext(mContext);
                }
                uploadDataDialog.showNow(getSupportFragmentManager(),
                        InspectionScanActivity.class.getSimpleName() + ".java");

                // When online, setUploadData first replaces bean with the stored record for this
                // device and its modules. If no record is stored, the screen closes without
                // sending anything.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    if (setUploadData()) {
                        // The count comes from the stored record. Zero means the record is posted
                        // directly; otherwise image uploads start and inspection() follows once
                        // they finish.
                        totalUploadNum = getTotalUploadFileNum();
                        if (totalUploadNum == 0) {
                            inspection();
                        } else {
                            checkLocalData();
                        }
                    } else {
                        ToastUtil.showShortMessage(mContext, "没有可上传的数据");
                        uploadDataDialog.dismiss();
                        finish();
                    }
                } else {
                    // When offline nothing is sent: the user is told the data is kept locally and
                    // the screen closes.
                    ToastUtil.showShortMessage(mContext, "数据已存至本地");
                    uploadDataDialog.dismiss();
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, including after the module detail screen, so
        // the shown record is reloaded each time and the empty-result flag is reset.
        super.onResume();
        isNet = NetUtils.isNet(mContext);
        Log.e("TAG", "onResume: " + isNet);
        isAllNullResult = true;
        if (!isNet) {
            Log.e("TAG", "onResume: 无网络");
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
            mDataBinding.onlineStatusLayout.setVisibility(View.GONE);
            // Looks for stored records with the same device number. A record is used only if its
            // inspection time parses and is less than 72 hours old.
            List<InspectionRecordDetailBean> daoList = beanDaoUtils.queryData();
            if (daoList != null && daoList.size() > 0) {
                for (int i = 0; i < daoList.size(); i++) {
                    if (daoList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                        String inspectionTime = daoList.get(i).getInspectionTime();
                        if (!TextUtils.isEmpty(inspectionTime)) {
                            try {
                                long inspectionLongTime = DateUtils.getLongTime(inspectionTime);
                                long currentLongTime = new Date().getTime();
                                long elapsedTime = currentLongTime - inspectionLongTime;
                                // 72 hours is 259,200,000 ms, which still fits in an int, so the
                                // product does not overflow before it is widened to long.
                                long threeDayLongTime = 72 * 60 * 60 * 1000;
                                if (elapsedTime < threeDayLongTime) {
                                    daoBean = daoList.get(i);
                                    // Builds the merged list in the order of the intent record's
                                    // modules. Each entry starts as the intent's copy and is
                                    // replaced by the stored module with the same module key, with
                                    // the last match winning. Stored modules that have no
                                    // counterpart are dropped.
                                    List<ModulesBean> moList = new ArrayList<>();
                                    for (int j = 0; j < bean.getModules().size(); j++) {
                                        moList.add(bean.getModules().get(j));
                                        for (int k = 0; k < daoBean.getModules().size(); k++) {
                                            if (bean.getModules().get(j).getModule().equals(daoBean.getModules().get(k).getModule())) {
                                                moList.set(j, daoBean.getModules().get(k));
                                            }
                                        }
                                    }
                                    daoBean.setModules(moList);
                                    // If several stored records qualify, the last one in query
                                    // order becomes bean.
                                    bean = daoBean;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Offline, the screen shows either the merged record or the record passed in.
            setDetailViewData(bean);
        } else {
            Log.e("TAG", "onResume: 有网络" + "---->" + bean.getHytDataId());
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            mDataBinding.onlineStatusLayout.setVisibility(View.VISIBLE);
            // Online, the record is always fetched again by hytDataId; the reply arrives
            // asynchronously and redraws the screen.
            getInspectionBaseData(hytDataId);
        }
    }

    public void getInspectionBaseData(String hytDataId) {
        Call<BaseModel<InspectionRecordDetailBean>> call = mApi.getInspectionBaseData(hytDataId);
        // Only a reply with code 0 replaces bean. That record is handed to
        // SensorCheckActivity.putLocalChecks before the view is redrawn.
        call.enqueue(new ResponseCallBack<BaseModel<InspectionRecordDetailBean>>(mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordDetailBean>> response) {
                BaseModel<InspectionRecordDetailBean> model = response.body();
                if (model.code == 0) {
                    bean = model.getData();
                    SensorCheckActivity.putLocalChecks(mContext, bean);
                    setDetailViewData(bean);
                }
            }

            // Failures are ignored, so the screen keeps whatever it was already showing.
            @Override
            public void onField() {
            }
        });
    }

    //显示设备巡检信息及剩余可编辑时间
    private void setDetailViewData(InspectionRecordDetailBean bean) {
        Log.e("TAG", "setViewData: " + bean.toString());
        mDataBinding.inspectionInfoDeviceNo.setText(bean.getDeviceNo());
        mDataBinding.inspectionInfoCompanyName.setText(bean.getOrgName());
        // The two link statuses are only updated when online. Values other than 0 and 1 leave the
        // previous text and colour in place.
        if (NetUtils.isNet(mContext)) {
            switch (bean.getBdStatus()) {
                case 0:
                    mDataBinding.bigDipperStatus.setText("离线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.font999));
                    break;
                case 1:
                    mDataBinding.bigDipperStatus.setText("在线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.normal));
                    break;
                default:
                    break;
            }
            switch (bean.getEqStatus()) {
                case 0:
                    mDataBinding.rtuStatus.setText("离线");
                    mDataBinding.rtuStatus.setTextColor(getResources().getColor(R.color.font999));
                    break;
                case 1:
                    mDataBinding.rtuStatus.setText("在线");
                    mDataBinding.rtuStatus.setTextColor(getResources().getColor(R.color.normal));
                    break;
                default:
                    break;
            }
        }
        // Falls back to the saved user name when the record has no inspector.
        if (TextUtils.isEmpty(bean.getInspectorName())) {
            mDataBinding.inspectionInfoUsername.setText(SharedUtils.getValue(mContext, "userName"));
        } else {
            mDataBinding.inspectionInfoUsername.setText(bean.getInspectorName());
        }
        List<ModulesBean> list = bean.getModules();
        // A null module list leaves the previous rows on screen.
        if (list != null) {
            moduleList.clear();
            moduleList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        String inspectionTime = bean.getInspectionTime();
        if (!TextUtils.isEmpty(inspectionTime)) {
            mDataBinding.inspectionInfoTime.setText(inspectionTime);
            try {
                long inspectionLongTime = DateUtils.getLongTime(inspectionTime);
                long currentLongTime = new Date().getTime();
                Log.e("TAG", "扫码结果页: 现在时间" + currentLongTime);
                Log.e("TAG", "扫码结果页: 巡检时间" + inspectionLongTime);
                // The remaining edit time is 72 hours minus the time since the inspection.
                // Example: an inspection 70 hours ago leaves 7,200,000 ms, which is 2 hours. One
                // made 73 hours ago gives a negative value, which hides the countdown and stops
                // the submit button from taking clicks.
                long countdownTime = 72 * 60 * 60 * 1000 - (currentLongTime - inspectionLongTime);
                if (countdownTime <= 0) {
                    mDataBinding.countdownTimeLayout.setVisibility(View.GONE);
                    mDataBinding.commit.setBackgroundResource(R.drawable.btn_enable);
                    mDataBinding.commit.setClickable(false);
                } else {
                    mDataBinding.countdownTimeLayout.setVisibility(View.VISIBLE);
                    mDataBinding.commit.setBackgroundResource(R.drawable.btn_bg);
                    showCountdownTime(countdownTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                mDataBinding.countdownTimeLayout.setVisibility(View.GONE);
            }
        } else {
            // A record without an inspection time has no edit window to show.
            mDataBinding.countdownTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Working values of the countdown in seconds, days, hours and minutes, overwritten on every
     * tick.
     */
    public long countDownTime, countDownDay, countDownHour, countDownMinute;

    public void showCountdownTime(long countdownTime) {
        // Ticks once a second until the remaining time runs out. The timer is held only in this
        // local variable, so each call starts a separate timer.
        CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into whole days, hours and minutes and drops
                // the seconds. Example: 93,784,000 ms is 93,784 s. That gives 1 day (86,400 s),
                // then 7,384 s left for 2 hours, then 184 s for 3 minutes, shown as 1天2小时3分钟.
                countDownTime = l / 1000;
                countDownDay = countDownTime / 60 / 60 / 24;
                countDownHour = (countDownTime - countDownDay * 24 * 60 * 60) / 60 / 60;
                countDownMinute = (countDownTime - countDownDay * 24 * 60 * 60 - countDownHour * 60 * 60) / 60;
                mDataBinding.tvEditTime.setText(countDownDay + "天" + countDownHour + "小时" + countDownMinute + "分钟");
            }

            @Override
            public void onFinish() {
                // When the window closes, the countdown text is hidden and the submit button is
                // disabled.
                mDataBinding.tvEditTime.setVisibility(View.GONE);
                mDataBinding.commit.setBackgroundResource(R.drawable.btn_enable);
                mDataBinding.commit.setEnabled(false);
            }
        };
        countDownTimer.start();
    }

    public boolean setUploadData() {
        // Rebuilds bean from the database for the current device number. It returns true at the
        // first matching stored record and false if there is none. Modules are the stored module
        // rows with that device number; each gets its own type 1 local files, plus its histories
        // with their type 2 files, matched by device number and module key. Nothing is written
        // back to the database here.
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                    bean = beanList.get(i);
                    // If no module rows are stored at all, the stored record keeps whatever module
                    // list it already had.
                    List<ModulesBean> modulesBeanList = modulesDaoUtils.queryData();
                    if (modulesBeanList != null && modulesBeanList.size() > 0) {
                        List<ModulesBean> moList = new ArrayList<>();
                        for (int j = 0; j < modulesBeanList.size(); j++) {
                            if (modulesBeanList.get(j).getDeviceNo().equals(bean.getDeviceNo())) {
                                List<LocalFileBean> localFileBeanList = localFileDaoUtils.queryData();
                                if (localFileBeanList != null && localFileBeanList.size() > 0) {
                                    List<LocalFileBean> localList = new ArrayList<>();
                                    for (int k = 0; k < localFileBeanList.size(); k++) {
                                        // Type 1 files belong to the module itself, while type 2
                                        // files below belong to its history entries. Rows missing
                                        // a device number or a module key are skipped.
                                        if (localFileBeanList.get(k).getType() == 1) {
                                            if (localFileBeanList.get(k).getDeviceNo() != null && localFileBeanList.get(k).getModule() != null) {
                                                if (localFileBeanList.get(k).getDeviceNo().equals(bean.getDeviceNo())
                                                        && localFileBeanList.get(k).getModule().equals(modulesBeanList.get(j).getModule())) {
                                                    localList.add(localFileBeanList.get(k));
                                                }
                                            }
                                        }
                                    }
                                    // This is set only when the file table has rows; otherwise the
                                    // module's local files are left untouched.
                                    modulesBeanList.get(j).setLocalFiles(localList);
                                }

                                //将本地历史记录数据转换成后台数据
                                List<HistoriesBean> historiesList = historiesDaoUtils.queryData();
                                if (historiesList != null && historiesList.size() > 0) {
                                    List<HistoriesBean> histories = new ArrayList<>();
                                    for (int k = 0; k < historiesList.size(); k++) {
                                        if (historiesList.get(k).getDeviceNo() != null && historiesList.get(k).getModule() != null) {
                                            if (historiesList.get(k).getDeviceNo().equals(bean.getDeviceNo())
                                                    && historiesList.get(k).getModule().equals(modulesBeanList.get(j).getModule())) {
                                                // The file table is read again for each matching
                                                // history entry.
                                                List<LocalFileBean> localFileBeanList1 = localFileDaoUtils.queryData();
                                                if (localFileBeanList1 != null && localFileBeanList1.size() > 0) {
                                                    List<LocalFileBean> localList = new ArrayList<>();
                                                    for (int l = 0; l < localFileBeanList1.size(); l++) {
                                                        if (localFileBeanList1.get(l).getType() == 2) {
                                                            if (localFileBeanList1.get(l).getDeviceNo() != null && localFileBeanList1.get(l).getModule() != null) {
                                                                if (localFileBeanList1.get(l).getDeviceNo().equals(bean.getDeviceNo())
                                                                        && localFileBeanList1.get(l).getModule().equals(modulesBeanList.get(j).getModule())) {
                                                                    localList.add(localFileBeanList1.get(l));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    historiesList.get(k).setLocalFiles(localList);
                                                }
                                                // A matching history entry is kept even if it has no
                                                // local files.
                                                histories.add(historiesList.get(k));
                                            }
                                        }
                                    }
                                    modulesBeanList.get(j).setHistories(histories);
                                }
                                moList.add(modulesBeanList.get(j));
                            }
                        }
                        // Replaces the record's modules with only the stored rows for this device.
                        bean.setModules(moList);
                    }
                    // Returns at the first stored record for the device, even when that record has
                    // no modules.
                    return true;
                }
            }
        }
        return false;
    }

    //检查本地数据（图片）
    public void checkLocalData() {
        // Starts one upload batch for each module's own files and one for each history entry's
        // files, all from the stored record of this device. The positions j and k let each reply
        // be written back into bean at the right place.
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                    // bean is replaced by the stored record once more, and the upload replies are
                    // written into this object.
                    bean = beanList.get(i);
                    List<ModulesBean> modulesList = bean.getModules();
                    if (modulesList != null && modulesList.size() > 0) {
                        for (int j = 0; j < modulesList.size(); j++) {
                            ModulesBean modulesBean = modulesList.get(j);
                            List<LocalFileBean> localList = modulesBean.getLocalFiles();
                            if (localList != null && localList.size() > 0) {
                                uploadModulesFile(modulesBean, j, localList);
                            }
                            List<HistoriesBean> histories = modulesBean.getHistories();
                            if (histories != null && histories.size() > 0) {
                                for (int k = 0; k < histories.size(); k++) {
                                    List<LocalFileBean> localBeanList = histories.get(k).getLocalFiles();
                                    if (localBeanList != null && localBeanList.size() > 0) {
                                        uploadHistoryFile(modulesBean, j, k, localBeanList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //从数据库中计算所有的图片文件数量
    public int getTotalUploadFileNum() {
        // Adds up the local files of every module and every history entry in the stored record for
        // this device. Example: a module with 2 images and one history entry with 1 image gives 3.
        // It also replaces bean with that stored record.
        int totalNum = 0;
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                    bean = beanList.get(i);
                    List<ModulesBean> modulesList = bean.getModules();
                    if (modulesList != null && modulesList.size() > 0) {
                        for (int j = 0; j < modulesList.size(); j++) {
                            ModulesBean modulesBean = modulesList.get(j);
                            List<LocalFileBean> localList = modulesBean.getLocalFiles();
                            if (localList != null && localList.size() > 0) {
                                totalNum += localList.size();
                            }
                            List<HistoriesBean> histories = modulesBean.getHistories();
                            if (histories != null && histories.size() > 0) {
                                for (int k = 0; k < histories.size(); k++) {
                                    List<LocalFileBean> localBeanList = histories.get(k).getLocalFiles();
                                    if (localBeanList != null && localBeanList.size() > 0) {
                                        totalNum += localBeanList.size();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return totalNum;
    }

    //更新本地文件路径转为网络路径（文件存储到文件库中）
    public void uploadModulesFile(ModulesBean modulesBean, int modulePosition, List<LocalFileBean> list) {
        // imgIds is one list shared by every batch. Each call empties it, successful uploads from
        // any batch add to it, and updateFile receives that same list.
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        } else {
            imgIds.clear();
        }
        // The module's patrol files are cleared first, so they are rebuilt only from this batch's
        // upload results.
        modulesBean.setPatrolFiles(null);
        // Held in a one-element array because the anonymous callback can only capture effectively
        // final locals but still has to count.
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int i = 0; i < list.size(); i++) {
            String filePath = list.get(i).getRealPath();
            File file = new File(filePath);
            // Each file is sent as a multipart part named file, together with the saved user id as
            // a separate part.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part imgFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody user = RequestBody.create(MediaType.parse("multipart/form-data"),
                    SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + user.toString());
            // A copy of the loop index for the callback, which writes the returned id back into
            // the same local file entry.
            int finalI = i;
            Call<BaseModel<UpImageBean>> call = mApi.upload(user, imgFile);
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> model = response.body();
                        // Upload replies use code 1 for success, unlike the record calls in
                        // getInspectionBaseData and inspection, which use 0.
                        if (model.code == 1) {
                            UpImageBean upImageBean = model.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                            list.get(finalI).setImageUrl(upImageBean.getId());
                            PatrolFileBean fileBean = new PatrolFileBean();
                            fileBean.setUploadDate(upImageBean.getUploaddate());
                            fileBean.setFileName(upImageBean.getFileName());
                            fileBean.setFileSize(upImageBean.getFileSize());
                            fileBean.setFileId(upImageBean.getId());
                            fileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            // The returned file metadata is appended to the module's patrol files,
                            // and the module is put back into bean at its original position.
                            List<PatrolFileBean> patrolFileBeans = modulesBean.getPatrolFiles();
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(fileBean);
                            modulesBean.setPatrolFiles(patrolFileBeans);
                            List<ModulesBean> modulesList = bean.getModules();
                            modulesList.set(modulePosition, modulesBean);
                            bean.setModules(modulesList);

                            currentUploadNum++;
                            if (uploadDataDialog != null) {
                                // An integer percentage across all batches. Example: with 3 images
                                // in total, the first success gives 33, the second 66 and the
                                // third 100, which closes the dialog.
                                setUploadProgress(currentUploadNum * 100 / totalUploadNum);
                            }

                            // updateFile is triggered once every call in this list has succeeded.
                            if (++answered[0] == list.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");
                                updateFile(imgIds);
                            }
                        } else {
                            // Any code other than success stops the submit: the server message is
                            // shown and the screen closes.
                            ToastUtil.showShortMessage(mContext, model.message);
                            uploadDataDialog.dismiss();
                            finish();
                        }
                    }
                }

                @Override
                public void onField() {
                    // A transport failure also closes the screen.
                    ToastUtil.showShortMessage(mContext, "图片上传异常,请重新提交");
                    uploadDataDialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Same flow as uploadModulesFile, but the results go into the patrol files of one history
     * entry, found by historyPosition inside the module at modulePosition.
     */
    public void uploadHistoryFile(ModulesBean modulesBean, int modulePosition, int historyPosition, List<LocalFileBean> list) {
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        } else {
            imgIds.clear();
        }
        // Clears that history entry's patrol files so they hold only this batch's results.
        modulesBean.getHistories().get(historyPosition).setPatrolFiles(null);
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int j = 0; j < list.size(); j++) {
            String filePath = list.get(j).getRealPath();
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part imgFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody user = RequestBody.create(MediaType.parse("multipart/form-data"),
                    SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + user.toString());
            int finalJ = j;
            Call<BaseModel<UpImageBean>> call = mApi.upload(user, imgFile);
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> model = response.body();
                        if (model.code == 1) {
                            UpImageBean upImageBean = model.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                            list.get(finalJ).setImageUrl(upImageBean.getId());
                            PatrolFileBean fileBean = new PatrolFileBean();
                            fileBean.setUploadDate(upImageBean.getUploaddate());
                            fileBean.setFileName(upImageBean.getFileName());
                            fileBean.setFileSize(upImageBean.getFileSize());
                            fileBean.setFileId(upImageBean.getId());
                            fileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            List<HistoriesBean> historiesList = modulesBean.getHistories();
                            // The history entry is updated in place, then the module's history
                            // list and the module itself are written back into bean.
                            List<PatrolFileBean> patrolFileBeans = historiesList.get(historyPosition).getPatrolFiles();
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(fileBean);
                            historiesList.get(historyPosition).setPatrolFiles(patrolFileBeans);
                            modulesBean.setHistories(historiesList);
                            List<ModulesBean> modulesList = bean.getModules();
                            modulesList.set(modulePosition, modulesBean);
                            bean.setModules(modulesList);

                            currentUploadNum++;
                            if (uploadDataDialog != null) {
                                setUploadProgress(currentUploadNum * 100 / totalUploadNum);
                            }

                            // As with module files, updateFile runs once every upload in this
                            // batch has succeeded.
                            if (++answered[0] == list.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");
                                updateFile(imgIds);
                            }
                        } else {
                            ToastUtil.showShortMessage(mContext, model.message);
                            uploadDataDialog.dismiss();
                            finish();
                        }
                    }
                }

                @Override
                public void onField() {
                    ToastUtil.showShortMessage(mContext, "图片上传异常,请重新提交");
                    uploadDataDialog.dismiss();
                    finish();
                }
            });
        }
    }

    //更新网络文件库
    public void updateFile(List<String> ids) {
        // This is called once per completed batch, each time with the shared imgIds list, so
        // several calls can be in flight for one submit.
        Call<BaseModel<String>> call = mApi.update(ids);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel model = response.body();
                    if (model.code == 1) {
                        Log.e("TAG", "onSuccess: 文件库数据更新完成");
                        // The record is submitted once, by the first update that answers after every
                        // counted file has uploaded; both counters then go back to 0.
                        if (currentUploadNum != 0 && currentUploadNum == totalUploadNum) {
                            currentUploadNum = 0;
                            totalUploadNum = 0;
                            inspection();
                        }
                    } else {
                        ToastUtil.showShortMessage(mContext, model.message);
                        uploadDataDialog.dismiss();
                        finish();
                    }
                } else {
                    // A null response is handled like a failure.
                    ToastUtil.showShortMessage(mContext, "文件更新异常，请稍后重试");
                    uploadDataDialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "文件更新异常，请稍后重试");
                uploadDataDialog.dismiss();
                finish();
            }
        });
    }

    //巡检
    public void inspection() {
        // Stamps the record with the last GPS fix, or 0.0 and 0.0 if no fix arrived, and with the
        // current time before posting it. The JSON string is only logged.
        bean.setLongitude(longitude);
        bean.setLatitude(latitude);
        bean.setInspectionTime(DateUtils.getNowTime());
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        Log.e("TAG", "inspection: " + str);
        Call<BaseModel<String>> call = mApi.inspection(bean);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> model = response.body();
                    // On code 0, every local row behind the submitted record is deleted: each
                    // module's files, each history entry's files and then the entry itself, then
                    // the module, and finally the record. The screen closes afterwards.
                    if (model.code == 0) {
                        List<ModulesBean> modulesList = bean.getModules();
                        if (modulesList != null && modulesList.size() > 0) {
                            for (int i = 0; i < modulesList.size(); i++) {
                                List<LocalFileBean> localFileBeansList = modulesList.get(i).getLocalFiles();
                                if (localFileBeansList != null && localFileBeansList.size() > 0) {
                                    for (int j = 0; j < localFileBeansList.size(); j++) {
                                        localFileDaoUtils.deleteData(localFileBeansList.get(j));
                                    }
                                }
                                List<HistoriesBean> historiesBeanList = modulesList.get(i).getHistories();
                                if (historiesBeanList != null && historiesBeanList.size() > 0) {
                                    for (int j = 0; j < historiesBeanList.size(); j++) {
                                        List<LocalFileBean> historiesLocalFileBeanList = historiesBeanList.get(j).getLocalFiles();
                                        if (historiesLocalFileBeanList != null && historiesLocalFileBeanList.size() > 0) {
                                            for (int k = 0; k < historiesLocalFileBeanList.size(); k++) {
                                                localFileDaoUtils.deleteData(historiesLocalFileBeanList.get(k));
                                            }
                                        }
                                        historiesDaoUtils.deleteData(historiesBeanList.get(j));
                                    }
                                }
                                modulesDaoUtils.deleteData(modulesList.get(i));
                            }
                        }
                        beanDaoUtils.deleteData(bean);
                        finish();
                    } else {
                        ToastUtil.showShortMessage(mContext, model.message);
                        uploadDataDialog.dismiss();
                        finish();
                    }
                }
            }

            @Override
            public void onField() {
                // A transport failure closes the screen without deleting anything.
                ToastUtil.showShortMessage(mContext, "网络异常，请稍后重试");
                uploadDataDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 初始化GPS参数
     */
    public void initGps() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If fine or coarse location is missing, both are requested with request code 1 and setup
        // stops here, since GPS updates need fine location. Below API 23 no request is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //请求定位权限
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
            return;
        }
        // Updates come from the GPS provider at most every 3000 ms and after at least 1 m of
        // movement. If the provider is off, the user is asked to turn it on and no listener is
        // registered.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Each fix updates the fields used at submit time. The record only takes a fix
                    // while its longitude is still 0, and the header is then redrawn, which also
                    // starts another countdown if the edit window is open.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    if (bean != null) {
                        if (bean.getLongitude() == 0) {
                            bean.setLongitude(longitude);
                            bean.setLatitude(latitude);
                            setDetailViewData(bean);
                        }
                    }
                    Log.e("TAG", "initGps() onLocationChanged: " + latitude);
                    Log.e("TAG", "initGps() onLocationChanged: " + longitude);
                }
            });
        } else {
            ToastUtil.showShortMessage(mContext, "请开启GPS(位置信息访问权限)");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Registers the same GPS listener once both location permissions are held after request
        // code 1. It checks the permissions again rather than reading grantResults, and it
        // replaces locationListener, which onDestroy removes.
        if (requestCode == 1 && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(@NonNull Location location) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        if (bean != null) {
                            if (bean.getLongitude() == 0) {
                                bean.setLongitude(longitude);
                                bean.setLatitude(latitude);
                                setDetailViewData(bean);
                            }
                        }
                        Log.e("TAG", "onLocationChanged: " + latitude);
                        Log.e("TAG", "onLocationChanged: " + longitude);
                    }
                });
            } else {
                ToastUtil.showShortMessage(mContext, "请开启GPS");
            }
        }
    }

    //设置提交进度，显示提交数据中的进度条
    public void setUploadProgress(int progress) {
        // Wrapping the Runnable in a Thread starts no new thread: runOnUiThread calls the Thread's
        // run method, which runs the Runnable on the UI thread.
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "resetDaoData: progress = " + progress);
                uploadDataDialog.setProgress(progress);
                if (progress == 100) {//进度完成，关闭弹窗
                    uploadDataDialog.dismiss();
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GPS updates stop with the screen.
        if (locationListener != null) {
            // locationManager is always set at the start of initGps, so it exists whenever a
            // listener was registered.
            locationManager.removeUpdates(locationListener);
        }
    }
}
