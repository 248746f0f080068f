/*
 * Runs the home screen: two scan entries that check the camera permission before opening
 * ScanActivity with a scan type, and a data-sync action that sends offline inspection data to the
 * server. Sync works as a chain. setUploadData builds record beans from the local database, with
 * their modules, maintenance histories and offline file rows, and getTotalUploadFileNum counts the
 * files. checkLocalData then starts one upload per file through uploadModulesFile and
 * uploadHistoryFile, and each finished batch reports its ids through updateFile. Once the success
 * counter reaches the total, inspection posts the whole tree and deletes the synced rows. The
 * counters and imgIds are shared by every callback of a run and are reset on each sync click, and
 * the single UploadDataDialog shows progress and is dismissed on success or failure.
 */
package com.taltevio.devicemanage.ui_version2.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseFragment;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.databinding.FragmentHomeBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.inspection.scan.ScanActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.UploadDataDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mContext, mApi, mFragmentDataBinding and isNet are not declared in this class, so they come from
 * BaseFragment, which also supplies the binding for the layout returned by getLayoutId.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Helpers for the four local tables: setUploadData reads them and inspection deletes from
     * them. They are assigned in initView, the same method that wires the sync click, so they are
     * set before any sync can start.
     */
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;
    private HistoriesBeanDaoUtils historiesDaoUtils;
    /**
     * One dialog instance obtained through getInstance and reused by every sync click; upload,
     * update and submit callbacks all reach it to set progress or to dismiss it.
     */
    private UploadDataDialog uploadDataDialog = UploadDataDialog.getInstance();
    /**
     * Set by the sync click from getTotalUploadFileNum and used as the divisor for progress;
     * zeroed at each click and again just before updateFile hands off to inspection.
     */
    private int totalUploadNum = 0;   //总共需要上传的文件数量
    /**
     * Incremented once per successful upload in either upload method, so module and history files
     * count together toward totalUploadNum.
     */
    private int currentUploadNum = 0; //当前已上传的文件数量
    /**
     * Created lazily by the upload methods and updateFile and shared by every batch of a run;
     * failure paths and each successful update response clear it, so a later batch reports only
     * ids gathered since that clear.
     */
    private List<String> imgIds;      //已上传成功的文件id
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked again on each resume, so the warning banner matches the network
        // state at the time the user returns to this screen.
        isNet = NetUtils.isNet(mContext);
        if (!isNet){
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
        }else {
            mFragmentDataBinding.tvNetErrorHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Each helper comes from getInstance with the fragment's context; all four are needed
        // together when setUploadData assembles a record tree.
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);

        //TopBar
        mFragmentDataBinding.topBar.backLayout.setVisibility(View.INVISIBLE);
        mFragmentDataBinding.topBar.tvTitleName.setText("首页");

        //巡检扫描
        mFragmentDataBinding.inspectionScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查扫描权限
                int permissionCamera = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) : 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without camera permission, request it with code 205;
                    // onRequestPermissionsResult opens the scanner with type 1 when the user
                    // grants it.
                    if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),new String[] {Manifest.permission.CAMERA}, 205);
                    }else {
                        Intent intentScan = new Intent(mContext, ScanActivity.class);
                        // scanType 1 marks the inspection entry; the maintenance entry below opens
                        // the same activity with 2.
                        intentScan.putExtra("scanType",1);
                        startActivity(intentScan);
                    }
                }

            }
        });
        //保养扫描
        mFragmentDataBinding.maintenanceScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查扫描权限
                int permissionCamera = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) : 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                        // Code 206 keeps the maintenance request apart from the inspection one, so
                        // the result handler can reopen the scanner with type 2.
                        ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CAMERA}, 206);
                    }else {
                        Intent intentScan = new Intent(mContext, ScanActivity.class);
                        intentScan.putExtra("scanType",2);
                        startActivity(intentScan);
                    }
                }
            }
        });
        //指南针
        mFragmentDataBinding.compassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //天气
        mFragmentDataBinding.weatherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //数据同步
        mFragmentDataBinding.dataSyncLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's context is set only while it is not attached, so a click while it
                // is already showing keeps the context it has.
                if (!uploadDataDialog.isAdded()) {
                    uploadDataDialog.setmContext(mContext);
                }
                // showNow commits the dialog at once, so it is attached before any upload callback
                // tries to set progress or dismiss it.
                uploadDataDialog.showNow(getActivity().getSupportFragmentManager(),"HomeFragment.java");
                // Ids and counters from an earlier run are cleared first, because the callbacks of
                // this run add to the same fields.
                if (imgIds != null) {
                    imgIds.clear();
                }
                totalUploadNum = 0;
                currentUploadNum = 0;
                // Builds the full record tree from the database; a null or empty result closes the
                // dialog and ends the sync with a toast.
                List<InspectionRecordDetailBean> beans = setUploadData();
                if (beans != null && beans.size() > 0) {
                    // The count has to be known before any upload starts, because each success
                    // divides by it; e.g. 2 module photos and 1 history photo give 3, so progress
                    // goes 33, 66, 100.
                    totalUploadNum = getTotalUploadFileNum(beans);
                    Log.e("TAG", "onClick: 总共需要上传的文件-->" + totalUploadNum);
                    // With files to send, uploads start and inspection is reached later through
                    // updateFile once the counters match; with none, the records are submitted
                    // straight away.
                    if (totalUploadNum != 0) {
                        checkLocalData(beans); //查询本地数据中上传未成功的离线文件数据
                    }else {
                        inspection(beans);    //没有待上传的图片，直接上传数据
                    }
                }else {
                    uploadDataDialog.dismiss();
                    ToastUtil.showShortMessage(mContext,"没有可同步的数据");
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes share the same deny and grant handling and differ only in the
        // scanType passed to ScanActivity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求结果，空结果表示请求被中断，按拒绝处理
        if (requestCode == 205) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortMessage(mContext,"已拒绝");
            } else {
                Intent intentScan = new Intent(mContext, ScanActivity.class);
                intentScan.putExtra("scanType",1);
                startActivity(intentScan);
            }
        }else if (requestCode == 206) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortMessage(mContext,"已拒绝");
            } else {
                Intent intentScan = new Intent(mContext, ScanActivity.class);
                intentScan.putExtra("scanType",2);
                startActivity(intentScan);
            }
        }
    }

    /**
     * 设置上传数据
     * @return 返回数据
     */
    public List<InspectionRecordDetailBean> setUploadData() {
        // Loads every stored record and, for each one, rebuilds its module list from the module
        // table by device number. The record objects are changed in place and returned in the same
        // list.
        List<InspectionRecordDetailBean> beans = beanDaoUtils.queryData();
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i<beans.size(); i++) {
                // The module table is queried again for each record; if it is empty, setModules is
                // not called and the record keeps the modules it was loaded with.
                List<ModulesBean> beanList = modulesDaoUtils.queryData();
                if (beanList != null && beanList.size() > 0) {
                    List<ModulesBean> modulesBeans = new ArrayList<>();
                    for (int j = 0; j<beanList.size(); j++) {
                        // A null device number on either side skips the pair, so equals is never
                        // called on null.
                        if (beanList.get(j).getDeviceNo() != null && beans.get(i).getDeviceNo() != null) {
                            if (beanList.get(j).getDeviceNo().equals(beans.get(i).getDeviceNo())) {

                                ///此处为模块中的离线文件数据
                                List<LocalFileBean> localFiles = localFileDaoUtils.queryData();
                                if (localFiles != null && localFiles.size() > 0) {
                                    List<LocalFileBean> moduleLocalFiles = new ArrayList<>();
                                    for (int k = 0; k<localFiles.size(); k++) {
                                        if (localFiles.get(k).getType() == 1 && localFiles.get(k).getDeviceNo() != null && localFiles.get(k).getModule() != null) {
                                            if (localFiles.get(k).getDeviceNo().equals(beans.get(i).getDeviceNo()) && localFiles.get(k).getModule().equals(beanList.get(j).getModule())) {
                                                moduleLocalFiles.add(localFiles.get(k));
                                            }
                                        }
                                    }
                                    beanList.get(j).setLocalFiles(moduleLocalFiles);
                                }

                                ///此处为保养记录中的离线文件数据
                                List<HistoriesBean> historiesBeans = historiesDaoUtils.queryData();
                                if (historiesBeans != null && historiesBeans.size() > 0) {
                                    List<HistoriesBean> hBeans = new ArrayList<>();
                                    for (int k = 0; k<historiesBeans.size(); k++) {
                                        if (historiesBeans.get(k).getDeviceNo() != null && historiesBeans.get(k).getModule() != null) {
                                            if (historiesBeans.get(k).getDeviceNo().equals(beans.get(i).getDeviceNo()) && historiesBeans.get(k).getModule().equals(beanList.get(j).getModule())) {
                                                // Type 2 marks files of maintenance histories; like
                                                // type 1 files, they are matched only by device
                                                // number and module.
                                                List<LocalFileBean> localFilesHistory = localFileDaoUtils.queryData();  //查询所有离线文件数据，下面只取type为2的
                                                if (localFilesHistory != null && localFilesHistory.size() > 0) {
                                                    List<LocalFileBean> historyLocalFiles = new ArrayList<>();
                                                    for (int m = 0; m < localFilesHistory.size(); m++) {
                                                        if (localFilesHistory.get(m).getType() == 2 && localFilesHistory.get(m).getDeviceNo() != null && localFilesHistory.get(m).getModule() != null) {
                                                            if (localFilesHistory.get(m).getDeviceNo().equals(beans.get(i).getDeviceNo()) && localFilesHistory.get(m).getModule().equals(beanList.get(j).getModule())) {
                                                                historyLocalFiles.add(localFilesHistory.get(m));
                                                            }
                                                        }

                                                    }
                                                    historiesBeans.get(k).setLocalFiles(historyLocalFiles);
                                                }
                                                hBeans.add(historiesBeans.get(k));
                                            }
                                        }

                                    }
                                    beanList.get(j).setHistories(hBeans);
                                }
                                // Only modules whose device number equals the record's are kept in
                                // its new list.
                                modulesBeans.add(beanList.get(j));
                            }
                        }
                    }
                    beans.get(i).setModules(modulesBeans);
                }
            }
        }
        return beans;
    }

    /**
     * 获取当前总共需要上传的文件数量
     * @param beans 设备集合
     * @return 返回总共需要上传的数量
     */
    public int getTotalUploadFileNum(List<InspectionRecordDetailBean> beans) {
        // Sums the module file lists and history file lists of every record, reading only the
        // lists that setUploadData attached; null or empty lists add nothing. E.g. modules holding
        // 2 and 0 files, where the first has one history with 3 files, give 5.
        int fileNum = 0;
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i<beans.size(); i++) {
                List<ModulesBean> modulesBeans = beans.get(i).getModules();
                if (modulesBeans != null && modulesBeans.size() > 0) {
                    for (int j = 0; j<modulesBeans.size(); j++) {
                        ModulesBean bean = modulesBeans.get(j);
                        List<LocalFileBean> localFiles = bean.getLocalFiles();
                        if (localFiles != null && localFiles.size() > 0) {
                            fileNum += localFiles.size();
                        }
                        List<HistoriesBean> hBeans = bean.getHistories();
                        if (hBeans != null && hBeans.size() > 0) {
                            for (int k = 0; k <hBeans.size();k++){
                                List<LocalFileBean>  localFileBeans = hBeans.get(k).getLocalFiles();
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    fileNum += localFileBeans.size();
                                }
                            }
                        }
                    }
                }
            }
        }
        return fileNum;
    }

    /**
     * 查询本地数据(没有进行导入数据库或上传失败时)
     * @param beans 设备集合
     */
    public void checkLocalData(List<InspectionRecordDetailBean> beans) {
        // Starts the upload of every non-empty file list in the tree without waiting for any of
        // them. Each call receives the record and module indexes it needs to write its results
        // back into beans. The uploads therefore run in parallel, and their callbacks can arrive
        // in any order.
        if (beans != null && beans.size() > 0) {
            ///先查询所有本地图片数据进行上传
            for (int i = 0; i < beans.size(); i++) {
                List<ModulesBean> modulesBeans = beans.get(i).getModules();
                if (modulesBeans != null && modulesBeans.size() > 0) {
                    for (int j = 0; j < modulesBeans.size(); j++) {
                        ModulesBean bean = modulesBeans.get(j);
                        List<LocalFileBean> localFiles = bean.getLocalFiles();
                        if (localFiles != null && localFiles.size() > 0) {
                            // The indexes i and j let the callback put the updated module back
                            // into the record's module list.
                            uploadModulesFile(beans, i, bean, j, localFiles);
                        }
                        List<HistoriesBean> hBeans = bean.getHistories();
                        if (hBeans != null && hBeans.size() > 0) {
                            for (int k = 0; k <hBeans.size();k++) {
                                List<LocalFileBean>  localFileBeans = hBeans.get(k).getLocalFiles();
                                if (localFileBeans != null && localFileBeans.size() > 0) {
                                    uploadHistoryFile(beans, i, bean, j, k, localFileBeans);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传巡检模块的数据
     * @param beans   所有数据
     * @param beansIndex 设备的索引
     * @param bean 模型
     * @param beanIndex 模型的索引
     * @param localFileBeans 离线文件数据
     */
    public void uploadModulesFile(List<InspectionRecordDetailBean> beans, int beansIndex, ModulesBean bean, int beanIndex, List<LocalFileBean> localFileBeans) {
        // imgIds can still be null on the first run, because only this method, uploadHistoryFile
        // and updateFile create it.
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }
        // The module's patrol files are cleared before this batch, and each successful callback
        // then appends one entry, so the list holds only files uploaded in this batch.
        bean.setPatrolFiles(null);
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int k = 0; k<localFileBeans.size(); k++) {
            String realPath = localFileBeans.get(k).getRealPath();
            File file = new File(realPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileCover = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody requestUserId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext,"userId"));
            Log.e("TAG", "uploadSensorImage: " + requestUserId.toString());
            Call call = mApi.upload(requestUserId,fileCover);
            // Copy of k for the callback, so the server id is stored on the offline file that was
            // actually sent.
            int upIndex = k;
            // Responses arrive in network completion order, not in k order, so the order of the
            // patrol entries can differ from the order of the local files.
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> body = response.body();
                        // Code 1 marks a successful upload; any other code clears the collected
                        // ids, shows a toast and closes the dialog.
                        if (body.code == 1) {
                            UpImageBean upImageBean = body.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());

                            ///给离线文件数据的图片id赋值
                            localFileBeans.get(upIndex).setImageUrl(upImageBean.getId());

                            // The patrol entry copies date, name, size, id and content type from
                            // the upload response, so the submitted module lists each uploaded
                            // file.
                            PatrolFileBean patrolFileBean = new PatrolFileBean();
                            patrolFileBean.setUploadDate(upImageBean.getUploaddate());
                            patrolFileBean.setFileName(upImageBean.getFileName());
                            patrolFileBean.setFileSize(upImageBean.getFileSize());
                            patrolFileBean.setFileId(upImageBean.getId());
                            patrolFileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            List<PatrolFileBean> patrolFileBeans = bean.getPatrolFiles();  ///巡检模块图片集合
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(patrolFileBean);
                            bean.setPatrolFiles(patrolFileBeans);
                            // bean came from this same index in checkLocalData, so the set puts
                            // the updated object back at its own position in the record.
                            List<ModulesBean> modulesBeans = beans.get(beansIndex).getModules();
                            modulesBeans.set(beanIndex, bean);
                            beans.get(beansIndex).setModules(modulesBeans);
                            currentUploadNum++;
                            if (uploadDataDialog != null) {
                                // Integer percentage over the whole run; e.g. 5 of 8 files done
                                // gives 500/8 = 62.
                                setUploadProgress(currentUploadNum*100/totalUploadNum);
                            }
                            // This fires when every upload of this list has succeeded, and it sends
                            // every id collected so far. Each file list in the run triggers its own
                            // update call.
                            if (++answered[0] == localFileBeans.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");
                                updateFile(imgIds,beans);
                            }
                        }else {
                            imgIds.clear();
                            ToastUtil.showShortMessage(mContext,"数据同步失败，请稍后重试");
                            uploadDataDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onField() {
                    imgIds.clear();
                    ToastUtil.showShortMessage(mContext,"图片上传异常,请重新提交");
                    uploadDataDialog.dismiss();
                }
            });
        }
    }

    /**
     * 上传保养记录模块的数据
     * @param beans 所有数据
     * @param beansIndex 设备的索引
     * @param modulesBean 模型
     * @param beanIndex 模型的索引
     * @param historyIndex 历史记录的索引
     * @param localFileBeans 离线数据
     */
    public void uploadHistoryFile(List<InspectionRecordDetailBean> beans, int beansIndex, ModulesBean modulesBean, int beanIndex, int historyIndex, List<LocalFileBean> localFileBeans) {
        // Follows the same flow as uploadModulesFile, but each patrol entry is added to a single
        // history of the module, found by historyIndex.
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        }
        // The history's patrol files are cleared first, so they end up holding only entries from
        // this batch.
        modulesBean.getHistories().get(historyIndex).setPatrolFiles(null);
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int k = 0; k<localFileBeans.size(); k++) {
            String realPath = localFileBeans.get(k).getRealPath();
            File file = new File(realPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileCover = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RequestBody requestUserId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext,"userId"));
            Log.e("TAG", "uploadSensorImage: " + requestUserId.toString());
            Call call = mApi.upload(requestUserId,fileCover);
            // A copy of k for the callback, used to tag the uploaded file.
            int uploadNumHistory = k;
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> body = response.body();
                        if (body.code == 1) {
                            UpImageBean upImageBean = body.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());

                            ///给离线文件数据的图片id赋值
                            localFileBeans.get(uploadNumHistory).setImageUrl(upImageBean.getId());

                            PatrolFileBean patrolFileBean = new PatrolFileBean();
                            patrolFileBean.setUploadDate(upImageBean.getUploaddate());
                            patrolFileBean.setFileName(upImageBean.getFileName());
                            patrolFileBean.setFileSize(upImageBean.getFileSize());
                            patrolFileBean.setFileId(upImageBean.getId());
                            patrolFileBean.setContentType(upImageBean.getContentType());
                            imgIds.add(upImageBean.getId());
                            // The history list is read from modulesBean when the response arrives,
                            // so the entry goes into the same HistoriesBean object that
                            // setUploadData attached.
                            List<HistoriesBean> hBeans = modulesBean.getHistories();
                            List<PatrolFileBean> patrolFileBeans = hBeans.get(historyIndex).getPatrolFiles();  ///保养记录图片集合
                            if (patrolFileBeans == null) {
                                patrolFileBeans = new ArrayList<>();
                            }
                            patrolFileBeans.add(patrolFileBean);
                            hBeans.get(historyIndex).setPatrolFiles(patrolFileBeans);
                            // Setting the same lists back keeps the module and the record pointing
                            // at the updated history.
                            modulesBean.setHistories(hBeans);
                            List<ModulesBean> modulesBeans = beans.get(beansIndex).getModules();
                            modulesBeans.set(beanIndex, modulesBean);
                            beans.get(beansIndex).setModules(modulesBeans);
                            currentUploadNum++;
                            if (uploadDataDialog != null) {
                                // Shares currentUploadNum with the module uploads, so progress
                                // counts all files of the run together.
                                setUploadProgress(currentUploadNum*100/totalUploadNum);
                            }
                            // The last of this history's uploads to succeed triggers update with all
                            // ids collected so far.
                            if (++answered[0] == localFileBeans.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");
                                updateFile(imgIds,beans);
                            }
                        }else {
                            imgIds.clear();
                            ToastUtil.showShortMessage(mContext,"数据同步失败，请稍后重试");
                            uploadDataDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onField() {
                    imgIds.clear();
                    ToastUtil.showShortMessage(mContext,"图片上传异常,请重新提交");
                    uploadDataDialog.dismiss();
                }
            });
        }
    }

    /**
     * 更新文件表中的数据的状态
     * @param imageIds 成功的文件id数据
     * @param beans 所有数据
     */
    public void updateFile(List<String> imageIds,List<InspectionRecordDetailBean> beans) {
        // Reports the ids collected so far in one call; on success the list is cleared, so the
        // next update sends only ids added after this point.
        Call call = mApi.update(imageIds);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    if (response.body().code == 1) {
                        Log.e("TAG", "onSuccess: 文件库数据更新完成");
                        Log.e("TAG", "onSuccess: currentUploadNum = " + currentUploadNum);
                        Log.e("TAG", "onSuccess: totalUploadNum = " + totalUploadNum);
                        if (imgIds == null) {
                            imgIds = new ArrayList<>();
                        }else {
                            imgIds.clear();
                        }
                        // inspection runs only after the last upload of the whole run. The
                        // counters are zeroed first, so update responses that arrive later do not
                        // start a second submission.
                        if (currentUploadNum !=0 && currentUploadNum == totalUploadNum) {
                            totalUploadNum = 0;
                            currentUploadNum = 0;
                            inspection(beans);
                        }
                    }else {
                        // A code other than 1 stops the sync with a toast; nothing is deleted, so
                        // the records are still in the database for the next click.
                        ToastUtil.showShortMessage(mContext,"数据同步失败，请稍后重试");
                        uploadDataDialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext,"文件更新异常，请稍后重试");
                uploadDataDialog.dismiss();
            }
        });
    }

    /**
     * 整体数据提交
     * @param beans 所有数据
     */
    public void inspection(List<InspectionRecordDetailBean> beans) {
        // The whole record tree is logged as JSON and then sent in a single request.
        Log.e("TAG", "inspection: " + new Gson().toJson(beans));
        Call call = mApi.inspectionAll(beans);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    // For this call, the code that counts as success is 0.
                    if (response.body().code == 0) {
                        // After success, local rows are removed file by file, then each history,
                        // then the module, then the record, so that a synced record is not loaded
                        // and sent again on the next click.
                        for (int i = 0; i<beans.size(); i++) {
                            List<ModulesBean> modulesBeans = beans.get(i).getModules();
                            if (modulesBeans != null && modulesBeans.size() > 0) {
                                for (int j = 0; j<modulesBeans.size(); j++) {
                                    List<LocalFileBean> localFiles = modulesBeans.get(j).getLocalFiles();
                                    if (localFiles != null && localFiles.size() > 0) {
                                        for (int k = 0; k<localFiles.size(); k++) {
                                            localFileDaoUtils.deleteData(localFiles.get(k));
                                        }
                                    }

                                    List<HistoriesBean> hBeans = modulesBeans.get(j).getHistories();
                                    if (hBeans != null && hBeans.size() > 0) {
                                        for (int k = 0; k <hBeans.size();k++) {
                                            List<LocalFileBean>  localFileBeans = hBeans.get(k).getLocalFiles();
                                            if (localFileBeans != null && localFileBeans.size() > 0) {
                                                for (int m = 0; m <localFileBeans.size();m++) {
                                                    localFileDaoUtils.deleteData(localFileBeans.get(m));
                                                }
                                            }
                                            historiesDaoUtils.deleteData(hBeans.get(k));
                                        }
                                    }
                                    modulesDaoUtils.deleteData(modulesBeans.get(j));
                                }
                            }
                            beanDaoUtils.deleteData(beans.get(i));
                        }
                        ToastUtil.showShortMessage(mContext,"数据已同步");
                        uploadDataDialog.dismiss();
                    }else {
                        // On a rejected submission no rows are deleted, so the next sync click
                        // rebuilds the same records from the database.
                        ToastUtil.showShortMessage(mContext,"数据同步失败，请稍后重试");
                        uploadDataDialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                // A network failure also leaves every local row in place.
                ToastUtil.showShortMessage(mContext,"网络异常，请稍后重试");
                uploadDataDialog.dismiss();
            }
        });
    }

    /**
     * Receives a 0–100 percentage from the upload callbacks and applies it to the shared dialog.
     */
    public void setUploadProgress(int progress) {
        // Dialog updates are posted to the UI thread. The Thread object is only used as a
        // Runnable, so no new thread starts. A tab the user has left (detached from its activity)
        // shows no progress, and the sync goes on.
        if (getActivity() == null) return;
        Objects.requireNonNull(getActivity()).runOnUiThread( new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "resetDaoData: progress = " + progress );
                uploadDataDialog.setProgress(progress);
                // At 100 the dialog closes here, while updateFile and inspection go on and report
                // their outcome with a toast.
                if (progress == 100) {
                    uploadDataDialog.dismiss();
                }
            }
        }));
    }
}
