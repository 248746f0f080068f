/*
 * Shows one device's inspection record and submits the inspection data stored on the phone for
 * that device. Each onResume picks the record to show: the server copy fetched by id when online,
 * or the passed-in record with modules rebuilt from the local tables. setDetailViewData then fills
 * the views and starts a three-day countdown. The commit button assembles the stored record with
 * setUploadData, counts its files with getTotalUploadFileNum, and starts concurrent uploads
 * through checkLocalData. Each finished batch reports its server ids through updateFile, and once
 * every counted file has succeeded, inspection() posts the record and deletes the local rows. The
 * shared state is bean, imgIds and the two upload counters, which the network callbacks update in
 * whatever order responses arrive.
 */
package com.taltevio.devicemanage.ui.inspection;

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
import com.taltevio.devicemanage.databinding.ActivityInspectionRecordDetailBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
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
 * 设备巡检 详情页面
 */
public class InspectionRecordDetailActivity extends BaseActivity<ActivityInspectionRecordDetailBinding> {

    /**
     * Record passed by the caller under the intent extra "bean". Its device number is the key for
     * every local lookup, and it is the record shown when offline or when it has no id yet.
     */
    private InspectionRecordDetailBean topPageBean;
    /**
     * Record currently shown and submitted. It is replaced by the server response, or by the
     * stored record in setUploadData, getTotalUploadFileNum and checkLocalData, and it is then
     * changed in place by upload callbacks and the GPS listener.
     */
    private InspectionRecordDetailBean bean;
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    /**
     * Backing list handed to the adapter once; setDetailViewData clears and refills this same
     * instance so the adapter keeps seeing it.
     */
    private List<ModulesBean> moduleList;
    private InspectionRecordDetailAdapter mAdapter;
    /**
     * Progress dialog obtained through getInstance, shown on commit and fed by setUploadProgress.
     */
    private UploadDataDialog uploadDataDialog = UploadDataDialog.getInstance();
    /**
     * Latest GPS fix; both stay 0 until a fix arrives, and inspection() copies whatever they hold
     * into bean.
     */
    private double longitude, latitude;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;
    private HistoriesBeanDaoUtils historiesDaoUtils;
    /**
     * Number of files counted before uploading starts; it is the divisor of the progress
     * percentage.
     */
    private int totalUploadNum = 0;
    /**
     * Successful uploads so far across module and history batches; compared with totalUploadNum in
     * updateFile.
     */
    private int currentUploadNum = 0;
    /**
     * Server file ids from successful uploads that updateFile has not yet confirmed; created
     * lazily and shared by all batches.
     */
    private List<String> imgIds;
    /**
     * Remaining countdown in whole seconds; onTick splits it into the day, hour and minute fields
     * below.
     */
    public long countDownTime;
    public long countDownDay;
    public long countDownHour;
    public long countDownMinute;
    /**
     * At most one timer runs: showCountdownTime cancels the previous one before creating another,
     * and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * The registered GPS listener, kept so onDestroy can unregister it.
     */
    private LocationListener locationListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_record_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read before anything else because onResume, queryLocalData and the commit flow all
        // dereference topPageBean.
        topPageBean = getIntent().getParcelableExtra("bean");
        Log.e("TAG", "initView: " + new Gson().toJson(topPageBean));
        mDataBinding.topBar.tvTitleName.setText("设备巡检");

        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // GPS starts before the DAO helpers are fetched; this is harmless because the listener
        // only touches bean, which it null-checks and which is first set in onResume.
        initGps();
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);
        moduleList = new ArrayList<>();
        mAdapter = new InspectionRecordDetailAdapter(InspectionRecordDetailActivity.this, moduleList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // A one-column vertical staggered grid, which lays the modules out as a plain vertical
        // list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // Opens the device detail screen with the whole current record plus the tapped module
        // taken from the same list the adapter shows.
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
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
                // The context is set only while the dialog is not attached, so a second tap during
                // an upload does not reset it.
                if (!uploadDataDialog.isAdded()) {
                    uploadDataDialog.setmContext(mContext);
                }
                uploadDataDialog.showNow(getSupportFragmentManager(), "InspectionRecordDetailActivity.java");

                // Connectivity is re-checked at tap time; when offline, the dialog closes and the
                // screen finishes without touching local data.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    //先整理数据
                    boolean isHaveData = setUploadData();
                    // setUploadData returns true only when a stored record has topPageBean's
                    // device number, and it also makes that record the current bean.
                    if (isHaveData) {
                        //统计需要上传的总数
                        totalUploadNum = getTotalUploadFileNum();
                        Log.e("TAG", "onClick: 上传总数---》 " + totalUploadNum);
                        // With no files to send, the record is posted at once; otherwise
                        // inspection() is reached from updateFile after the last counted upload
                        // succeeds.
                        if (totalUploadNum != 0) {
                            //开始上传文件
                            checkLocalData();
                        } else {
                            //如果没有直接上传数据提交
                            inspection();
                        }
                    } else {
                        ToastUtil.showShortMessage(mContext, "没有可上传的数据");
                        uploadDataDialog.dismiss();
                    }
                } else {
                    uploadDataDialog.dismiss();
                    finish();
                }
            }
        });

    }


    /**
     * Runs on every return to the screen, so coming back from the device detail screen re-reads
     * local data or refetches from the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isNet = NetUtils.isNet(mContext);
        //网络不可用
        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
            // Offline: show the passed-in record with its modules rebuilt from the local tables;
            // device and RTU status show "--" because isNet is false.
            bean = topPageBean;
            queryLocalData();
            setDetailViewData(bean);
        } else {
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            //当前设备没上传过数据，使用传过来的数据
            if (TextUtils.isEmpty(topPageBean.getId())) {
                bean = topPageBean;
                queryLocalData();
                setDetailViewData(bean);
            } else {
                //网络可用的状态下 根据记录id通过接口查询巡检详情数据
                getInspectionRecordDetail();
            }
        }
    }


    //通过接口获取巡检记录详情
    public void getInspectionRecordDetail() {
        // Fetches the record by id. Only a response with code 0 replaces bean and refreshes the
        // views; other codes and failures (onField is empty) leave the screen as it was.
        Call<BaseModel<InspectionRecordDetailBean>> call = mApi.getInspectionRecordDetail(topPageBean.getId());
        call.enqueue(new ResponseCallBack<BaseModel<InspectionRecordDetailBean>>(mContext, false, "") {

            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordDetailBean>> response) {
                BaseModel<InspectionRecordDetailBean> model = response.body();
                if (model.code == 0) {
                    bean = model.getData();
                    setDetailViewData(bean);
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Sums the local files of every module plus the local files of every history of each stored
     * record whose device number matches, and leaves bean set to the last such record. For
     * example, one module with 3 files and another whose single history has 2 gives 5.
     */
    public int getTotalUploadFileNum() {
        int uploadNum = 0;
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                // Every stored record is matched by device number; this call throws if a stored
                // record has a null device number.
                if (beanList.get(i).getDeviceNo().equals(topPageBean.getDeviceNo())) {
                    bean = beanList.get(i);
                    List<ModulesBean> modulesBeanList = bean.getModules();
                    if (modulesBeanList != null && modulesBeanList.size() > 0) {
                        for (int j = 0; j < modulesBeanList.size(); j++) {
                            ModulesBean modulesBean = modulesBeanList.get(j);
                            List<LocalFileBean> localFileBeans = modulesBean.getLocalFiles();
                            if (localFileBeans != null && localFileBeans.size() > 0) {
                                uploadNum += localFileBeans.size();
                            }
                            List<HistoriesBean> historiesBeans = modulesBean.getHistories();
                            if (historiesBeans != null && historiesBeans.size() > 0) {
                                for (int k = 0; k < historiesBeans.size(); k++) {
                                    HistoriesBean historiesBean = historiesBeans.get(k);
                                    List<LocalFileBean> historyLocalFiles = historiesBean.getLocalFiles();
                                    if (historyLocalFiles != null && historyLocalFiles.size() > 0) {
                                        uploadNum += historyLocalFiles.size();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return uploadNum;
    }

    /**
     * Rebuilds the stored record for this device from the module, history and local-file tables.
     * Each matching module gets its type-1 files, and each of its histories gets the type-2 files
     * with the same device and module. It returns true at the first record whose device number
     * matches, and false when none does.
     */
    public boolean setUploadData() {
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDeviceNo().equals(topPageBean.getDeviceNo())) {
                    bean = beanList.get(i);
                    // Modules come from the module table, not from the record, so the record's
                    // list is rebuilt from whatever that table holds for this device.
                    List<ModulesBean> modulesBeanList = modulesDaoUtils.queryData();
                    if (modulesBeanList != null && modulesBeanList.size() > 0) {
                        // Collects only this device's modules. If the module table is empty, bean
                        // keeps the modules it was stored with.
                        List<ModulesBean> mBeanList = new ArrayList<>();
                        for (int j = 0; j < modulesBeanList.size(); j++) {
                            if (modulesBeanList.get(j).getDeviceNo() != null && bean.getDeviceNo() != null && modulesBeanList.get(j).getDeviceNo().equals(bean.getDeviceNo())) {
                                // The whole file table is read again for each matching module and
                                // filtered in memory by type, device number and module name.
                                List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    List<LocalFileBean> fileList = new ArrayList<>();
                                    for (int k = 0; k < localFileBeans.size(); k++) {
                                        //巡检图片
                                        if (localFileBeans.get(k).getType() == 1 && localFileBeans.get(k).getDeviceNo() != null && localFileBeans.get(k).getModule() != null && localFileBeans.get(k).getDeviceNo().equals(bean.getDeviceNo()) && localFileBeans.get(k).getModule().equals(modulesBeanList.get(j).getModule())) {
                                            fileList.add(localFileBeans.get(k));
                                        }
                                    }
                                    // A module's file list is replaced only when the file table
                                    // has rows; with an empty table it keeps whatever list it
                                    // already carried.
                                    modulesBeanList.get(j).setLocalFiles(fileList);
                                }
                                // Histories are matched on device number and module name, like
                                // files; with an empty history table the module's histories are
                                // left unchanged.
                                List<HistoriesBean> historiesBeans = historiesDaoUtils.queryData();
                                if (historiesBeans != null && historiesBeans.size() > 0) {
                                    List<HistoriesBean> historiesBeanList = new ArrayList<>();
                                    for (int m = 0; m < historiesBeans.size(); m++) {
                                        if (historiesBeans.get(m).getDeviceNo() != null && historiesBeans.get(m).getModule() != null && modulesBeanList.get(j).getModule() != null && historiesBeans.get(m).getDeviceNo().equals(bean.getDeviceNo()) && historiesBeans.get(m).getModule().equals(modulesBeanList.get(j).getModule())) {
                                            // Files are matched to a history only by device and
                                            // module, not per history, so every history of the
                                            // same module receives the same type-2 file list.
                                            List<LocalFileBean> localFileBeans1 = localFileDaoUtils.queryData();
                                            if (localFileBeans1 != null && localFileBeans1.size() > 0) {
                                                List<LocalFileBean> historyFileList = new ArrayList<>();
                                                for (int n = 0; n < localFileBeans1.size(); n++) {
                                                    //维保文件
                                                    if (localFileBeans1.get(n).getType() == 2 && localFileBeans1.get(n).getDeviceNo() != null && localFileBeans1.get(n).getModule() != null && modulesBeanList.get(j).getModule() != null && localFileBeans1.get(n).getDeviceNo().equals(bean.getDeviceNo()) && localFileBeans1.get(n).getModule().equals(modulesBeanList.get(j).getModule())) {
                                                        historyFileList.add(localFileBeans1.get(n));
                                                    }
                                                }
                                                historiesBeans.get(m).setLocalFiles(historyFileList);
                                            }
                                            historiesBeanList.add(historiesBeans.get(m));
                                        }
                                    }
                                    modulesBeanList.get(j).setHistories(historiesBeanList);
                                }
                                mBeanList.add(modulesBeanList.get(j));
                            }
                        }
                        bean.setModules(mBeanList);
                    }
                    Log.e("TAG", "setUploadData: " + new Gson().toJson(bean));
                    // Returns at the first match, so later stored records with the same device
                    // number are not assembled.
                    return true;
                }
            }

        }
        Log.e("TAG", "setUploadData: " + new Gson().toJson(bean));
        return false;
    }

    /**
     * Walks the stored record for this device again and starts one upload batch for every module
     * and every history that has local files. All batches run concurrently, and their callbacks
     * write results back into bean by index.
     */
    public void checkLocalData() {
        List<InspectionRecordDetailBean> beanList = beanDaoUtils.queryData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getDeviceNo().equals(topPageBean.getDeviceNo())) {
                    bean = beanList.get(i);
                    List<ModulesBean> modulesBeanList = bean.getModules();
                    if (modulesBeanList != null && modulesBeanList.size() > 0) {
                        for (int j = 0; j < modulesBeanList.size(); j++) {
                            ModulesBean modulesBean = modulesBeanList.get(j);
                            List<LocalFileBean> localFileBeans = modulesBean.getLocalFiles();
                            if (localFileBeans != null && localFileBeans.size() > 0) {
                                // j is the module's index; the callbacks use it to put the updated
                                // module back into bean's module list.
                                uploadModulesFile(modulesBean, j, localFileBeans);
                            }
                            List<HistoriesBean> historiesBeans = modulesBean.getHistories();
                            if (historiesBeans != null && historiesBeans.size() > 0) {
                                for (int k = 0; k < historiesBeans.size(); k++) {
                                    HistoriesBean historiesBean = historiesBeans.get(k);
                                    List<LocalFileBean> historyLocalFiles = historiesBean.getLocalFiles();
                                    if (historyLocalFiles != null && historyLocalFiles.size() > 0) {
                                        uploadHistoryFile(modulesBean, j, k, historyLocalFiles);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Uploads each file as a multipart "file" part with the user id from shared preferences. Each
     * success with code 1 stores the server id on the local file, appends a PatrolFileBean to the
     * module, queues the id in imgIds and advances the shared progress. Any other code or a failed
     * call shows a message, closes the dialog and finishes the screen.
     */
    public void uploadModulesFile(ModulesBean modulesBean, int position, List<LocalFileBean> localFileBeans) {
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }
        // Starts the module's patrol file list empty, so a repeated submit does not keep entries
        // from an earlier attempt. Entries are appended in response order, not in file order.
        modulesBean.setPatrolFiles(null);
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int i = 0; i < localFileBeans.size(); i++) {
            String path = localFileBeans.get(i).getRealPath();
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + userId.toString());
            Call<BaseModel<UpImageBean>> call = mApi.upload(userId, part);
            // The index is copied into an effectively final local so each callback marks its own
            // file.
            int finalI = i;
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {

                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> model = response.body();
                        if (model.code == 1) {
                            UpImageBean upImageBean = model.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                            localFileBeans.get(finalI).setImageUrl(upImageBean.getId());
                            PatrolFileBean patrolFileBean = new PatrolFileBean();
                            patrolFileBean.setUploadDate(upImageBean.getUploaddate());
                            patrolFileBean.setFileName(upImageBean.getFileName());
                            patrolFileBean.setFileSize(upImageBean.getFileSize());
                            patrolFileBean.setFileId(upImageBean.getId());
                            patrolFileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            List<PatrolFileBean> patrolFileBeans = modulesBean.getPatrolFiles();
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(patrolFileBean);
                            modulesBean.setPatrolFiles(patrolFileBeans);
                            List<ModulesBean> beanList = bean.getModules();
                            // Writes the module back at its original index; this relies on bean's
                            // module list still having the order that checkLocalData walked.
                            beanList.set(position, modulesBean);
                            bean.setModules(beanList);
                            Log.e("TAG", "onSuccess: 单张文件上传完成" + new Gson().toJson(modulesBean));
                            currentUploadNum = currentUploadNum + 1;
                            Log.e("TAG", "onSuccess: 当前模块的文件长度 ---> " + modulesBean.getDeviceNo() + " ---> " + modulesBean.getModule() + " ---> " + modulesBean.getPatrolFiles().size());
                            if (uploadDataDialog != null) {
                                // Integer percentage of all counted files, not just this batch.
                                // For example, with 5 files in total the third success gives
                                // 3*100/5 = 60, and only the last one gives 100.
                                int progress = currentUploadNum * 100 / totalUploadNum;
                                setUploadProgress(progress);
                            }
                            // This is triggered by the last of this list's responses to arrive.
                            // updateFile then sends every id collected in imgIds so far, including
                            // ids from other modules.
                            if (++answered[0] == localFileBeans.size()) {
                                Log.e("TAG", "onSuccess: 已完成 巡检 图片上传" + new Gson().toJson(bean));
                                Log.e("TAG", "onSuccess: 巡检文件上传完成并设值成功" + position + "--" + new Gson().toJson(bean));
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

    /**
     * Same flow as uploadModulesFile, except that results go into the history at historyPosition
     * inside the module at modulesPosition.
     */
    public void uploadHistoryFile(ModulesBean modulesBean, int modulesPosition, int historyPosition, List<LocalFileBean> localFileBeans) {
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }
        // Clears this history's patrol files before the batch, so a repeated submit starts its
        // list fresh.
        modulesBean.getHistories().get(historyPosition).setPatrolFiles(null);
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int i = 0; i < localFileBeans.size(); i++) {
            String path = localFileBeans.get(i).getRealPath();
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + userId.toString());
            Call<BaseModel<UpImageBean>> call = mApi.upload(userId, part);
            int finalI = i;
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {

                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> model = response.body();
                        if (model.code == 1) {
                            UpImageBean upImageBean = model.data;
                            Log.e("TAG", "onSuccess: 维保文件上传" + upImageBean.getId());
                            localFileBeans.get(finalI).setImageUrl(upImageBean.getId());
                            PatrolFileBean patrolFileBean = new PatrolFileBean();
                            patrolFileBean.setUploadDate(upImageBean.getUploaddate());
                            patrolFileBean.setFileName(upImageBean.getFileName());
                            patrolFileBean.setFileSize(upImageBean.getFileSize());
                            patrolFileBean.setFileId(upImageBean.getId());
                            patrolFileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            List<HistoriesBean> historiesBeans = modulesBean.getHistories();
                            // The history is looked up in the module's list at callback time, so
                            // historyPosition must still index the same history.
                            List<PatrolFileBean> patrolFileBeans = historiesBeans.get(historyPosition).getPatrolFiles();
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(patrolFileBean);
                            historiesBeans.get(historyPosition).setPatrolFiles(patrolFileBeans);
                            modulesBean.setHistories(historiesBeans);
                            List<ModulesBean> beanList = bean.getModules();
                            beanList.set(modulesPosition, modulesBean);
                            bean.setModules(beanList);
                            currentUploadNum = currentUploadNum + 1;
                            if (uploadDataDialog != null) {
                                // Shares both counters with module uploads, so progress reflects
                                // module and history files together.
                                int progress = currentUploadNum * 100 / totalUploadNum;
                                setUploadProgress(progress);
                            }
                            // Same rule as for module files: the last response of this history's
                            // list sends all ids collected so far to updateFile.
                            if (++answered[0] == localFileBeans.size()) {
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

    //更新已上传文件的状态
    public void updateFile(List<String> updateIds) {
        // A copy: uploads still answering add their ids to imgIds while this call is out.
        List<String> sentIds = new ArrayList<>(updateIds);
        // Sends the snapshot, not imgIds itself, so the list that is sent cannot change while the
        // call is in flight.
        Call<BaseModel<String>> call = mApi.update(sentIds);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> model = response.body();
                    if (model.code == 1) {
                        // imgIds is shared by every module and history upload. Only the ids this
                        // call sent are removed after a successful update, so ids added while it was
                        // out go with the next updateFile call.
                        if (imgIds == null) {
                            imgIds = new ArrayList<>();
                        } else {
                            imgIds.removeAll(sentIds);
                        }
                        // The record is posted only after an update response arrives while every
                        // counted upload has succeeded. The counters are reset first, so a later
                        // update response sees 0 and does not post again. For example, with 5
                        // files in batches of 3 and 2, the first update may see 3 and skip, and
                        // the one that sees 5 posts.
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
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "文件更新异常,请重新提交");
                uploadDataDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Attaches the current GPS fix (0, 0 if none arrived) and the current time, then posts bean.
     * On code 0 it deletes, from the local tables, every module and history file, history, module
     * and finally the record itself, then closes the screen.
     */
    public void inspection() {
        bean.setLongitude(longitude);
        bean.setLatitude(latitude);
        Log.e("TAG", "inspection: " + new Gson().toJson(bean));
        // The inspection time is overwritten after the log line, so the log shows the previous
        // time.
        bean.setInspectionTime(DateUtils.getNowTime());
        Call<BaseModel<String>> call = mApi.inspection(bean);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> model = response.body();
                    if (model.code == 0) {
                        // Deletion walks the same bean that was posted, so only rows attached to
                        // it by setUploadData and the upload callbacks are removed.
                        List<ModulesBean> modulesBeanList = bean.getModules();
                        if (modulesBeanList != null && modulesBeanList.size() > 0) {
                            for (int i = 0; i < modulesBeanList.size(); i++) {
                                ModulesBean modulesBean = modulesBeanList.get(i);
                                List<LocalFileBean> localFileBeans = modulesBean.getLocalFiles();
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    for (int j = 0; j < localFileBeans.size(); j++) {
                                        Log.e("TAG", "onSuccess: 删除本地巡检图片" + j);
                                        localFileDaoUtils.deleteData(localFileBeans.get(j));
                                    }
                                }
                                List<HistoriesBean> historiesBeans = modulesBean.getHistories();
                                if (historiesBeans != null && historiesBeans.size() > 0) {
                                    for (int k = 0; k < historiesBeans.size(); k++) {
                                        HistoriesBean historiesBean = historiesBeans.get(k);
                                        List<LocalFileBean> historyLocalFiles = historiesBean.getLocalFiles();
                                        if (historyLocalFiles != null && historyLocalFiles.size() > 0) {
                                            for (int m = 0; m < historyLocalFiles.size(); m++) {
                                                Log.e("TAG", "onSuccess: 删除本地维保图片" + m);
                                                localFileDaoUtils.deleteData(historyLocalFiles.get(m));
                                            }
                                        }
                                        Log.e("TAG", "onSuccess: 删除本地维保数据" + k);
                                        historiesDaoUtils.deleteData(historiesBeans.get(k));
                                    }
                                }
                                Log.e("TAG", "onSuccess: 删除本地模块数据" + i);
                                modulesDaoUtils.deleteData(modulesBeanList.get(i));
                            }
                        }
                        Log.e("TAG", "onSuccess: 删除本地巡检数据bean" + bean.getDeviceNo());
                        beanDaoUtils.deleteData(bean);
                        InspectionRecordDetailActivity.this.finish();
                    } else {
                        ToastUtil.showShortMessage(mContext, model.message);
                        uploadDataDialog.dismiss();
                        finish();
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "网络异常，请稍后重试");
                uploadDataDialog.dismiss();
                finish();
            }
        });
    }

    // 填写详情的数据
    private void setDetailViewData(InspectionRecordDetailBean bean) {
        Log.e("TAG", "setViewData: " + bean.toString());
        // 设备基本信息
        mDataBinding.inspectionInfoDeviceNo.setText(bean.getDeviceNo());
        mDataBinding.inspectionInfoCompanyName.setText(bean.getOrgName());
        if (TextUtils.isEmpty(bean.getInspectorName())) {
            mDataBinding.inspectionInfoUsername.setText(SharedUtils.getValue(mContext, "userName"));
        } else {
            mDataBinding.inspectionInfoUsername.setText(bean.getInspectorName());
        }
        mDataBinding.longitude.setText(String.valueOf(bean.getLongitude()));
        mDataBinding.latitude.setText(String.valueOf(bean.getLatitude()));
        if (isNet) {
            // Only 0 and 1 are handled; any other status leaves the previous text and colour in
            // place.
            switch (bean.getBdStatus()) {
                case 0:
                    mDataBinding.bigDipperStatus.setText("离线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.font999));
                    break;

                case 1:
                    mDataBinding.bigDipperStatus.setText("在线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.normal));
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
            }
        } else {
            mDataBinding.bigDipperStatus.setText("--");
            mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.font999));
            mDataBinding.rtuStatus.setText("--");
            mDataBinding.rtuStatus.setTextColor(getResources().getColor(R.color.font999));
        }

        // 巡检结果
        if (!TextUtils.isEmpty(bean.getState())) {
            // "3", any unlisted value and an empty state all render as unknown.
            switch (bean.getState()) {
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

                default:
                    mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
                    mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
                    mDataBinding.inspectionInfoAbnormalMsg.setText("结果未知");
                    mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.font999));
                    break;
            }
        } else {
            mDataBinding.inspectionInfoStatusImg.setImageResource(R.mipmap.ic_unknown_inspection);
            mDataBinding.inspectionInfoAbnormalMsg.setVisibility(View.VISIBLE);
            mDataBinding.inspectionInfoAbnormalMsg.setText("结果未知");
            mDataBinding.inspectionInfoAbnormalMsg.setTextColor(getResources().getColor(R.color.font999));
        }

        //给列表设置数据
        List<ModulesBean> beanList = bean.getModules();
        // A null module list leaves the previous list on screen rather than clearing it.
        if (beanList != null) {
            moduleList.clear();
            moduleList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
        }

        //获取巡检时间 并与当前时间进行对比 三天内可提交
        String inspectionTime = bean.getInspectionTime();
        // With no inspection time, the time text, countdown and button are left untouched.
        if (!TextUtils.isEmpty(inspectionTime)) {
            mDataBinding.inspectionInfoTime.setText(inspectionTime);
            try {
                long inspectionLongTime = DateUtils.getLongTime(inspectionTime);
                long sysTime = new Date().getTime();
                Log.e("TAG", "setDetailViewData: 现在时间" + sysTime);
                Log.e("TAG", "setDetailViewData: 巡检时间" + inspectionLongTime);
                // Three days is 259,200,000 ms, which fits in int arithmetic. Example: inspected 2
                // days ago, 259,200,000 - 172,800,000 = 86,400,000 ms remain.
                long surplusMillis = 1000 * 60 * 60 * 24 * 3 - (sysTime - inspectionLongTime);
                // Window over: the countdown is hidden, the button gets the disabled background
                // and stops being clickable.
                if (surplusMillis <= 0) {
                    mDataBinding.countdownTimeLayout.setVisibility(View.GONE);
                    mDataBinding.commit.setBackgroundResource(R.drawable.btn_enable);
                    mDataBinding.commit.setClickable(false);
                } else {
                    mDataBinding.countdownTimeLayout.setVisibility(View.VISIBLE);
                    mDataBinding.commit.setBackgroundResource(R.drawable.btn_bg);
                    // Every call replaces the timer with a new one, including calls made from the
                    // location listener.
                    showCountdownTime(surplusMillis);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable time hides the countdown but leaves the button as it was.
                mDataBinding.countdownTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    // 查询本地暂存的 整机 详情数据
    public void queryLocalData() {
        List<ModulesBean> modulesBeanList = modulesDaoUtils.queryData();
        List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
        if (modulesBeanList != null && modulesBeanList.size() > 0) {
            List<ModulesBean> mBeanList = new ArrayList<>();
            for (int j = 0; j < modulesBeanList.size(); j++) {
                if (modulesBeanList.get(j).getDeviceNo() != null && topPageBean.getDeviceNo() != null && modulesBeanList.get(j).getDeviceNo().equals(topPageBean.getDeviceNo())) {
                    if (localFileBeans != null && localFileBeans.size() > 0) {
                        List<LocalFileBean> fileList = new ArrayList<>();
                        for (int k = 0; k < localFileBeans.size(); k++) {
                            if (localFileBeans.get(k).getType() == 1 && localFileBeans.get(k).getDeviceNo() != null && localFileBeans.get(k).getModule() != null && topPageBean.getDeviceNo() != null && modulesBeanList.get(j).getModule() != null && localFileBeans.get(k).getDeviceNo().equals(topPageBean.getDeviceNo()) && localFileBeans.get(k).getModule().equals(modulesBeanList.get(j).getModule())) {
                                fileList.add(localFileBeans.get(k));
                            }
                        }
                        // File lists are replaced only when the file table has rows; otherwise
                        // each module keeps the list it came with.
                        modulesBeanList.get(j).setLocalFiles(fileList);
                    }
                    mBeanList.add(modulesBeanList.get(j));
                }
            }
            topPageBean.setModules(mBeanList);
        } else {
            topPageBean.setModules(null);
        }
    }

    //显示倒计时时间
    public void showCountdownTime(long mis) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(mis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTime = millisUntilFinished / 1000;
                countDownDay = countDownTime / 3600 / 24;
                countDownHour = (countDownTime - countDownDay * 3600 * 24) / 3600;
                countDownMinute = (countDownTime - countDownDay * 3600 * 24 - countDownHour * 3600) / 60;
                mDataBinding.tvEditTime.setText(countDownDay + "天" + countDownHour + "小时" + countDownMinute + "分钟");
            }

            @Override
            public void onFinish() {
                // When time runs out, the remaining-time text is hidden and the button is
                // disabled, matching the expired case in setDetailViewData.
                mDataBinding.tvEditTime.setVisibility(View.GONE);
                mDataBinding.commit.setBackgroundResource(R.drawable.btn_enable);
                mDataBinding.commit.setEnabled(false);
            }
        };
        countDownTimer.start();
    }

    //初始化GPS定位
    public void initGps() {
        //获取LocationManager：GPS管理者
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断定位权限
        if (ActivityCompat.checkSelfPermission(InspectionRecordDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(InspectionRecordDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else {
            boolean gpsPro = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsPro) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 1, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        latitude = location.getLatitude(); // 纬度
                        longitude = location.getLongitude(); // 经度
                        // Coordinates are written into bean and the views redrawn only while
                        // bean's longitude is exactly 0, normally only for the first fix. Each
                        // redraw also restarts the countdown timer.
                        if (bean != null && bean.getLongitude() == 0) {
                            bean.setLongitude(longitude);
                            bean.setLatitude(latitude);
                            setDetailViewData(bean);
                        }
                        Log.e("TAG", "onLocationChanged: " + latitude);
                        Log.e("TAG", "onLocationChanged: " + longitude);
                    }
                });
            } else {
                ToastUtil.showShortMessage(mContext, "请开启GPS(位置信息访问权限)");
            }
        }
    }

    /**
     * Assigned in initGps, which runs before any permission result or onDestroy reads it.
     */
    private LocationManager locationManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                //权限请求失败
                if (ActivityCompat.checkSelfPermission(InspectionRecordDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(InspectionRecordDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    boolean gpsPro = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gpsPro) {
                        //监听位置变化，3秒一次,距离1米
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 1, locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                latitude = location.getLatitude(); // 纬度
                                longitude = location.getLongitude(); // 经度
                                if (bean != null && bean.getLongitude() == 0) {
                                    bean.setLongitude(longitude);
                                    bean.setLatitude(latitude);
                                    setDetailViewData(bean);
                                }
                                Log.e("TAG", "onLocationChanged: " + latitude);
                                Log.e("TAG", "onLocationChanged: " + longitude);
                            }
                        });
                    } else {
                        ToastUtil.showShortMessage(mContext, "请开启GPS");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        // Updates are removed only if a listener was registered; without location permission or
        // GPS nothing was registered.
        if (locationListener != null) locationManager.removeUpdates(locationListener);
    }

    //设置进度
    public void setUploadProgress(int progress) {
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "resetDaoData: progress = " + progress);
                uploadDataDialog.setProgress(progress);
                //进度条到达100时关闭弹窗
                if (progress == 100) {
                    uploadDataDialog.dismiss();
                }
            }
        }));
    }
}
