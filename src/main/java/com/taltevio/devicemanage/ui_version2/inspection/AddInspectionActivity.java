/*
 * Runs an inspection screen: the user picks a site number from a filtered suggestion list, the
 * matching device record is fetched and shown with its status, location and modules, and tapping a
 * module opens SensorCheckActivity with the record. On commit, photos stored locally for the
 * device's record are uploaded one file per request, each module's or history's batch of file ids
 * is then sent to update, and the whole record is posted to inspection once the count of
 * successful uploads matches the count taken before the uploads. The field bean is shared by all
 * of these steps and is replaced in turn by the fetched record and by the device's stored copy
 * from the database. GPS fixes fill in coordinates only when the record has none, and a successful
 * post deletes the device's local rows and closes the screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.InputHintAdapter;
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
import com.taltevio.devicemanage.databinding.ActivityAddInspectionBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 巡检记录
 */

public class AddInspectionActivity extends BaseActivity<ActivityAddInspectionBinding> {

    /**
     * The record on screen and the one later submitted. It stays null until getInspectionBaseData
     * succeeds; getTotalUploadFileNum and checkLocalData swap in the stored copy whose device
     * number matches, and GPS fixes write coordinates into it while its longitude is 0.
     */
    private InspectionRecordDetailBean bean;

    /**
     * Obtained in initGps before the permission check, so onRequestPermissionsResult and onDestroy
     * can use it after the user has answered a permission prompt.
     */
    private LocationManager locationManager;
    /** The GPS listener registered by this screen, removed when it is destroyed. */
    private LocationListener locationListener;
    /**
     * Last GPS fix. Both stay 0.0 until the first onLocationChanged, so a record without
     * coordinates that is shown before any fix displays 0.0 and 0.0.
     */
    private double latitude;
    private double longitude;

    /**
     * The same list instance is handed to mAdapter, so it is cleared and refilled in place rather
     * than reassigned, and item clicks index into it by adapter position.
     */
    private List<ModulesBean> moduleList;

    private InspectionRecordDetailAdapter mAdapter;
    /**
     * Helper for the stored copies of inspection records; the upload count, the upload walk and
     * the delete after a successful post all go through it.
     */
    private InspectionRecordDetailBeanDaoUtils daoUtils;

    /**
     * Every site number from the server. showSiteList is the subset offered as suggestions and is
     * the very list given to the InputHintAdapter, so both lists are changed in place.
     */
    private List<String> siteNumberList;
    private List<String> showSiteList;
    private InputHintAdapter adapter;
    /**
     * Commit sets this to false as soon as any module has a result; only onResume sets it back to
     * true, so it stays false for later commits until the screen resumes.
     */
    private boolean isAllNullResult = true;
    /**
     * totalUploadNum is the local file count taken at commit and currentUploadNum counts uploads
     * answered with code 1; updateFile submits the record when the two match.
     */
    private int totalUploadNum = 0;
    private int currentUploadNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_inspection;
    }

    @Override
    protected void initView() {
        daoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        mDataBinding.topBar.tvTitleName.setText("设备巡检");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixes that arrive while bean is still null are only kept in latitude and longitude;
        // setViewData copies them into a record that has no longitude.
        initGps();
        siteNumberList = new ArrayList<>();
        showSiteList = new ArrayList<>();
        mDataBinding.etPointNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = mDataBinding.etPointNo.getText().toString();
                if (siteNumberList != null) {
                    showSiteList.clear();
                    // Only ASCII a to z are upper-cased, by shifting 97 to 122 down by 32, so 'a'
                    // (97) becomes 'A' (65). Typing "ab1" therefore matches a site number
                    // containing "AB1"; digits and other characters are compared unchanged.
                    char[] chars = key.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        if (chars[i] >= 97 && chars[i] <= 122) {
                            chars[i] = (char) (chars[i] - 32);
                        }
                    }
                    key = new String(chars);
                    // Matching is a plain substring test kept in siteNumberList order, so key "B1"
                    // keeps "AB12" and "B10" but drops "A1B". An empty key matches every site
                    // number, which refills the whole list.
                    for (int i = 0; i < siteNumberList.size(); i++) {
                        String siteNumber = siteNumberList.get(i);
                        if (siteNumber.contains(key)) {
                            showSiteList.add(siteNumberList.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter is created after the text listener is registered, but the listener only
        // touches it on a text change. setThreshold(1) lets suggestions appear from the first
        // typed character.
        adapter = new InputHintAdapter(mContext, showSiteList);
        mDataBinding.etPointNo.setAdapter(adapter);
        mDataBinding.etPointNo.setThreshold(1);
        mDataBinding.etPointNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a fetch; any other editor action returns false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getInspectionBaseData(mDataBinding.etPointNo.getText().toString());
                    // The search layout is shown as soon as the search is sent, before the fetch
                    // has answered.
                    mDataBinding.searchLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });

        moduleList = new ArrayList<>();
        mAdapter = new InspectionRecordDetailAdapter(AddInspectionActivity.this, moduleList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // A staggered grid with one vertical column, which lays the modules out as a plain list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(manager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // bean and the tapped module travel as extras. Items exist only after setViewData
                // has filled moduleList, which happens after bean has been set from a fetched
                // record.
                Intent intent = new Intent(mContext, SensorCheckActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("module", moduleList.get(position));
                startActivity(intent);
            }
        });
        mDataBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at tap time rather than trusting the value read in
                // onResume.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    if (moduleList != null) {
                        // A single module with a non-null result is enough to allow the commit;
                        // the loop does not stop at the first one.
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
                    // The total is taken before any upload starts, and the count starts again from
                    // 0 for this commit. If this device has no stored local files, the record is
                    // submitted at once.
                    currentUploadNum = 0;
                    // For a stored record with two module photos and one history holding three
                    // photos this returns 5, and as a side effect bean becomes that stored copy
                    // before any upload starts.
                    totalUploadNum = getTotalUploadFileNum();
                    if (totalUploadNum != 0) {
                        checkLocalData();
                    } else {
                        inspection();
                    }
                } else {
                    ToastUtil.showShortMessage(mContext, "网络异常，请检查网络状态");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on every return to the screen, for example back from SensorCheckActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isNet = NetUtils.isNet(mContext);
        // Reset here so each return to the screen checks the modules' results afresh on the next
        // commit.
        isAllNullResult = true;
        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
        } else {
            // Online, the site list is reloaded and the record is refetched for whatever text is
            // in the field, which replaces bean and the module list.
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            getSiteNumbers();
            getInspectionBaseData(mDataBinding.etPointNo.getText().toString());
        }
    }

    public void getSiteNumbers() {
        Call<BaseModel<List<String>>> siteNumbers = mApi.getSiteNumbers();
        siteNumbers.enqueue(new ResponseCallBack<BaseModel<List<String>>>(siteNumbers, mContext, false, "") {
            // A failed call leaves siteNumberList and the suggestions as they were.
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<List<String>>> response) {
                if (response != null) {
                    BaseModel<List<String>> body = response.body();
                    // Only code 0 counts as success; any other code leaves both lists unchanged.
                    if (body.code == 0) {
                        if (siteNumberList == null) {
                            siteNumberList = new ArrayList<>();
                        }
                        siteNumberList.clear();
                        siteNumberList.addAll(body.getData());
                        // showSiteList is replaced in place, so a resume adds no duplicates. The
                        // next text change filters it from siteNumberList.
                        showSiteList.clear();
                        showSiteList.addAll(siteNumberList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void getInspectionBaseData(String serialNumber) {
        // serialNumber is the field's text as typed; it is not upper-cased the way the suggestion
        // filter treats it.
        Call<BaseModel<InspectionRecordDetailBean>> inspectionBaseData = mApi.getInspectionBaseData(serialNumber);
        inspectionBaseData.enqueue(new ResponseCallBack<BaseModel<InspectionRecordDetailBean>>(mContext, false, "") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordDetailBean>> response) {
                BaseModel<InspectionRecordDetailBean> body = response.body();
                if (body.code == 0) {
                    // A successful fetch replaces bean, including any stored copy that a commit
                    // had swapped in, and putLocalChecks receives the new record before the view
                    // is filled from it.
                    bean = body.getData();
                    SensorCheckActivity.putLocalChecks(mContext, bean);
                    setViewData(bean);
                }
            }
        });
    }

    private void setViewData(InspectionRecordDetailBean bean) {
        mDataBinding.tvStar.setText(bean.getOrgName());
        // A longitude of exactly 0 means the record has no position: the latest GPS fix is written
        // into bean and shown, or 0.0 and 0.0 if no fix has arrived yet. A non-zero longitude is
        // shown as it is and later fixes leave it alone.
        if (bean.getLongitude() != 0) {
            mDataBinding.longitude.setText(String.valueOf(bean.getLongitude()));
            mDataBinding.latitude.setText(String.valueOf(bean.getLatitude()));
        } else {
            bean.setLongitude(longitude);
            bean.setLatitude(latitude);
            mDataBinding.longitude.setText(String.valueOf(longitude));
            mDataBinding.latitude.setText(String.valueOf(latitude));
        }
        // Status 0 shows offline in the font999 color and 1 shows online in the normal color; any
        // other value leaves the text and color from the previous call.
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
        List<ModulesBean> modules = bean.getModules();
        // A null module list keeps the previous modules on screen, while a non-null one replaces
        // them, so an empty list clears the view.
        if (modules != null) {
            moduleList.clear();
            moduleList.addAll(modules);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Visits the stored records, modules and histories in the same way as getTotalUploadFileNum
     * and starts one upload batch for each module or history that has local files. Batches start
     * without waiting for one another, so their responses can arrive in any order. bean must
     * already be set, since its device number selects the stored copy, and each stored record's
     * device number must be non-null.
     */
    public void checkLocalData() {
        List<InspectionRecordDetailBean> localList = daoUtils.queryData();
        if (localList != null && localList.size() > 0) {
            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                    this.bean = localList.get(i);
                    List<ModulesBean> modules = bean.getModules();
                    if (modules != null && modules.size() > 0) {
                        for (int j = 0; j < modules.size(); j++) {
                            ModulesBean modulesBean = modules.get(j);
                            List<LocalFileBean> localFiles = modulesBean.getLocalFiles();
                            if (localFiles != null && localFiles.size() > 0) {
                                // j is passed along so the batch can write the module back into
                                // bean's list at the same position when it closes.
                                uploadModulesFile(modulesBean, j, localFiles);
                            }
                            List<HistoriesBean> histories = modulesBean.getHistories();
                            if (histories != null && histories.size() > 0) {
                                for (int k = 0; k < histories.size(); k++) {
                                    HistoriesBean historiesBean = histories.get(k);
                                    List<LocalFileBean> localFileBeans = historiesBean.getLocalFiles();
                                    if (localFileBeans != null && localFileBeans.size() > 0) {
                                        // One batch per history with local files, addressed by
                                        // module index j and history index k.
                                        uploadHistoryFile(modulesBean, j, k, localFileBeans);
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
     * Sums the module files and history files of the stored record whose device number equals
     * bean's; with no stored records or no match it returns 0 and commit submits at once. Like
     * checkLocalData, it makes the matching stored record the new bean.
     */
    public int getTotalUploadFileNum() {
        int totalNum = 0;
        List<InspectionRecordDetailBean> localList = daoUtils.queryData();
        if (localList != null && localList.size() > 0) {
            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                    this.bean = localList.get(i);
                    List<ModulesBean> modules = bean.getModules();
                    if (modules != null && modules.size() > 0) {
                        for (int j = 0; j < modules.size(); j++) {
                            ModulesBean modulesBean = modules.get(j);
                            List<LocalFileBean> localFiles = modulesBean.getLocalFiles();
                            if (localFiles != null && localFiles.size() > 0) {
                                totalNum += localFiles.size();
                            }
                            List<HistoriesBean> histories = modulesBean.getHistories();
                            if (histories != null && histories.size() > 0) {
                                for (int k = 0; k < histories.size(); k++) {
                                    HistoriesBean historiesBean = histories.get(k);
                                    List<LocalFileBean> localFileBeans = historiesBean.getLocalFiles();
                                    if (localFileBeans != null && localFileBeans.size() > 0) {
                                        totalNum += localFileBeans.size();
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

    /**
     * One list shared by every batch: each uploadModulesFile or uploadHistoryFile call clears it
     * before sending, and each closing batch hands this same list to updateFile.
     */
    private List<String> imgIds;

    /**
     * Uploads each local file of one module as its own multipart request and records each returned
     * id on the module as a PatrolFileBean. The requests run concurrently and answer in any order,
     * so finalI ties each response to its file and the answered counter, not i, decides when the
     * batch is complete.
     */
    public void uploadModulesFile(ModulesBean modulesBean, int modulePosition, List<LocalFileBean> localFiles) {
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        } else {
            imgIds.clear();
        }
        int[] answered = {0}; // the uploads of this batch that have answered
        for (int i = 0; i < localFiles.size(); i++) {
            String imageName = localFiles.get(i).getRealPath();
            File file = new File(imageName);         //创建文件
            // The file is sent under the form field name "file" with its own file name, and the
            // second body carries the stored userId as a plain value.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);//创建requestBody（文件及文件名）
            RequestBody creator = RequestBody.create(MediaType.parse("multipart/form-data"),
                    SharedUtils.getValue(mContext, "userId"));//创建requestbody（其他参数）
            Log.e("TAG", "uploadSensorImage: " + creator.toString());
            Call<BaseModel<UpImageBean>> upload = mApi.upload(creator, part);
            int finalI = i;
            upload.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(upload, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> body = response.body();
                        // File uploads count code 1 as success, while the record calls in this
                        // class test for 0. An upload answered with another code is not added to
                        // currentUploadNum, so that commit's count stays below totalUploadNum and
                        // updateFile does not submit the record.
                        if (body.code == 1) {
                            UpImageBean data = body.getData();
                            Log.e("TAG", "onSuccess: 文件id" + data.getId());
                            // The server id is kept on the LocalFileBean as its image url, and the
                            // module gets a new patrolFiles list if it has none yet.
                            localFiles.get(finalI).setImageUrl(data.getId());
                            PatrolFileBean fileBean = new PatrolFileBean();
                            fileBean.setUploadDate(data.getUploaddate());
                            fileBean.setFileName(data.getFileName());
                            fileBean.setFileSize(data.getFileSize());
                            fileBean.setFileId(data.getId());
                            fileBean.setContentType(data.getContentType());
                            imgIds.add(data.getId());
                            List<PatrolFileBean> patrolFiles = modulesBean.getPatrolFiles();
                            if (patrolFiles == null) {
                                patrolFiles = new ArrayList<>();
                            }
                            patrolFiles.add(fileBean);
                            modulesBean.setPatrolFiles(patrolFiles);
                            currentUploadNum++;
                        }
                        // The batch closes when the last of its responses arrives, whatever its
                        // code. Closing drops the module's local files and writes the module
                        // back into the record.
                        if (++answered[0] == localFiles.size()) {
                            Log.e("TAG", "onSuccess: 已完成图片上传");
                            modulesBean.setLocalFiles(null);
                            List<ModulesBean> modules = bean.getModules();
                            modules.set(modulePosition, modulesBean);
                            bean.setModules(modules);
                            updateFile(imgIds);
                        }
                    }
                }

                @Override
                public void onField() {

                }
            });
        }
    }

    /**
     * Same batch logic as uploadModulesFile, but each successful response adds its PatrolFileBean
     * to the history at historyPosition within the module.
     */
    public void uploadHistoryFile(ModulesBean modulesBean, int modulePosition, int historyPosition, List<LocalFileBean> localFiles) {
        if (imgIds == null) {
            imgIds = new ArrayList<>();
        } else {
            imgIds.clear();
        }
        int[] answered = {0}; // the uploads of this batch that have answered
        for (int i = 0; i < localFiles.size(); i++) {
            String imageName = localFiles.get(i).getRealPath();
            File file = new File(imageName);         //创建文件
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);//创建requestBody（文件及文件名）
            RequestBody creator = RequestBody.create(MediaType.parse("multipart/form-data"),
                    SharedUtils.getValue(mContext, "userId"));//创建requestbody（其他参数）
            Log.e("TAG", "uploadSensorImage: " + creator.toString());
            Call<BaseModel<UpImageBean>> upload = mApi.upload(creator, part);
            int finalI = i;
            upload.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(upload, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> body = response.body();
                        if (body.code == 1) {
                            UpImageBean data = body.getData();
                            Log.e("TAG", "onSuccess: 文件id" + data.getId());
                            localFiles.get(finalI).setImageUrl(data.getId());
                            PatrolFileBean fileBean = new PatrolFileBean();
                            fileBean.setUploadDate(data.getUploaddate());
                            fileBean.setFileName(data.getFileName());
                            fileBean.setFileSize(data.getFileSize());
                            fileBean.setFileId(data.getId());
                            fileBean.setContentType(data.getContentType());
                            imgIds.add(data.getId());
                            List<HistoriesBean> histories = modulesBean.getHistories();
                            // The history is looked up again by index on each response;
                            // historyPosition was in range when checkLocalData started the batch.
                            List<PatrolFileBean> patrolFiles = histories.get(historyPosition).getPatrolFiles();
                            if (patrolFiles == null) {
                                patrolFiles = new ArrayList<>();
                            }
                            patrolFiles.add(fileBean);
                            histories.get(historyPosition).setPatrolFiles(patrolFiles);
                            modulesBean.setHistories(histories);
                            currentUploadNum++;
                        }
                        if (++answered[0] == localFiles.size()) {
                            Log.e("TAG", "onSuccess: 已完成图片上传");
                            // Closing clears the module's own local files as well as this
                            // history's, writes the module back at modulePosition and sends the
                            // shared id list.
                            modulesBean.setLocalFiles(null);
                            modulesBean.getHistories().get(historyPosition).setLocalFiles(null);
                            List<ModulesBean> modules = bean.getModules();
                            modules.set(modulePosition, modulesBean);
                            bean.setModules(modules);
                            updateFile(imgIds);
                        }
                    }
                }

                @Override
                public void onField() {

                }
            });
        }
    }

    /**
     * Called once per closed batch, so a commit with a module batch and a history batch sends two
     * updates; only a code 1 answer with matching counters leads on to inspection.
     */
    public void updateFile(List<String> list) {
        Call<BaseModel<String>> update = mApi.update(list);
        update.enqueue(new ResponseCallBack<BaseModel<String>>(update, mContext, true, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> body = response.body();
                    if (body.code == 1) {
                        Log.e("TAG", "onSuccess: 文件库数据更新完成");
                        // The record is submitted once, by the first update that answers after every
                        // counted file has uploaded; both counters then go back to 0.
                        if (currentUploadNum != 0 && currentUploadNum == totalUploadNum) {
                            // With totalUploadNum 5 split into 2 module files and 3 history files,
                            // an update may see currentUploadNum 2 or 5 depending on the order of
                            // arrival; the one that sees 5 submits, and setting both counters to 0
                            // keeps any later update from submitting again.
                            currentUploadNum = 0;
                            totalUploadNum = 0;
                            inspection();
                        }
                    } else {
                        Log.e("TAG", "onSuccess: " + body.message);
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    public void inspection() {
        // The inspection time is stamped at the moment of sending, overwriting any earlier value
        // on bean.
        bean.setInspectionTime(DateUtils.getNowTime());
        Call<BaseModel<String>> patrolUpload = mApi.inspection(bean);
        patrolUpload.enqueue(new ResponseCallBack<BaseModel<String>>(patrolUpload, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> body = response.body();
                    // Only code 0 deletes the stored record and the device's rows and closes the
                    // screen; any other answer leaves everything in place, so the record can be
                    // committed again.
                    if (body.code == 0) {
                        daoUtils.deleteData(bean);
                        deleteLocalRows();
                        finish();
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Deletes the device's module, photo and history rows once its record has been accepted, as
     * the other inspection screens do.
     */
    private void deleteLocalRows() {
        // Each loop reads every row of one table and deletes those whose device number equals
        // bean's; because bean's number is the receiver of equals, rows with a null device number
        // are skipped.
        for (ModulesBean row : ModulesBeanDaoUtils.getInstance(mContext).queryData()) {
            if (bean.getDeviceNo().equals(row.getDeviceNo())) ModulesBeanDaoUtils.getInstance(mContext).deleteData(row);
        }
        for (LocalFileBean row : LocalFileBeanDaoUtils.getInstance(mContext).queryData()) {
            if (bean.getDeviceNo().equals(row.getDeviceNo())) LocalFileBeanDaoUtils.getInstance(mContext).deleteData(row);
        }
        for (HistoriesBean row : HistoriesBeanDaoUtils.getInstance(mContext).queryData()) {
            if (bean.getDeviceNo().equals(row.getDeviceNo())) HistoriesBeanDaoUtils.getInstance(mContext).deleteData(row);
        }
    }

    /**
     * If either location permission is missing, both are requested with code 1 and the method
     * returns, since GPS updates need fine location. Updates then start in
     * onRequestPermissionsResult.
     */
    public void initGps() {//获取到LocationManager对象
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //检查定位权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有权限则动态申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // requestPermissions exists from API 23; the method returns after the check at any
                // API level, so updates never start from here while a permission is missing.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
            return;
        }
        // Updates come from the GPS provider no more often than every 3000 ms and 1 m of movement.
        // With the provider disabled only a toast is shown and no listener is registered.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //为获取地理位置信息时设置查询条件
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, //地理位置刷新时间，单位毫秒
                    3000, //最小刷新距离，单位米
                    1, locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            // Every fix overwrites these fields, but it is copied into bean and
                            // redrawn only while bean's longitude is 0, so after the first fix
                            // fills it in, later fixes only update the fields.
                            latitude = location.getLatitude(); //纬度
                            longitude = location.getLongitude(); //经度
                            if (bean != null) {
                                if (bean.getLongitude() == 0) {
                                    bean.setLongitude(longitude);
                                    bean.setLatitude(latitude);
                                    // setViewData redraws everything from bean, including
                                    // refilling moduleList from its modules.
                                    setViewData(bean);
                                }
                            }
                            Log.e("TAG", "onLocationChanged: " + latitude);
                            Log.e("TAG", "onLocationChanged: " + longitude);
                        }
                    });
        } else {
            ToastUtil.showShortMessage(mContext, "请开启GPS(位置信息访问权限)");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the request code that initGps uses.
            case 1:
                // This path needs both permissions granted, as initGps does.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    //判断GPS是否开启
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        //为获取地理位置信息时设置查询条件
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, //地理位置刷新时间，单位毫秒
                                3000, //最小刷新距离，单位米
                                1, locationListener = new LocationListener() {
                                    // Same listener body as in initGps, stored in locationListener
                                    // so onDestroy can remove it.
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        latitude = location.getLatitude(); //纬度
                                        longitude = location.getLongitude(); //经度
                                        if (bean != null) {
                                            if (bean.getLongitude() == 0) {
                                                bean.setLongitude(longitude);
                                                bean.setLatitude(latitude);
                                                setViewData(bean);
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
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GPS updates stop with the screen.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
