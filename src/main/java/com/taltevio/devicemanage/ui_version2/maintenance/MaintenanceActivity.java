/*
 * Records one maintenance entry for a single module of an inspection record. The user picks a
 * repair method and a result from two dialogs, types a description and a remark, and attaches
 * photos. With a network connection, submit uploads each photo, confirms the returned ids through
 * updateFile and posts the record through maintenance, or posts it at once when there are no
 * photos; a server success then deletes the record's local database rows. Without a network, the
 * entry, its photos, the module and the record are written to the local database and the page
 * closes. imageList (adapter paths plus a trailing null add slot) and localFiles (one bean per
 * real photo) are kept index-aligned, and historiesBean carries the photo list between the picker
 * callbacks and submit.
 */
package com.taltevio.devicemanage.ui_version2.maintenance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.base.MaintenanceMode;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.ImageNullUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.HistoriesBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;
import com.taltevio.devicemanage.weight.dialog.ModifyResultChoseDialog;
import com.taltevio.devicemanage.weight.dialog.ModifyTypeChoseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 维保 page
 */

public class MaintenanceActivity extends BaseActivity<ActivityMaintenanceBinding> {

    /**
     * 数据库
     */
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    /**
     * Each helper is fetched as a shared instance in initView; the offline submit inserts rows
     * through them and a successful maintenance call deletes rows through them.
     */
    private ModulesBeanDaoUtils modulesDaoUtils;
    private HistoriesBeanDaoUtils historiesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;

    /**
     * Module being maintained, read from the "module" extra. initView reads its code for the
     * title, and both submit branches change its state and histories without a null check, so the
     * page needs this extra.
     */
    private ModulesBean module;
    /**
     * Record being edited: a detail bean built from an InspectionRecordBean extra, or the detail
     * bean passed in as is. Any other extra type leaves it null. It is the body posted by
     * maintenance and the row saved offline.
     */
    private InspectionRecordDetailBean bean;
    private ModifyTypeChoseDialog typeDialog;
    /**
     * Null until the user picks from the type dialog; every submit path refuses while this or
     * selectResult is null.
     */
    private MaintenanceMode selectType;
    private List<MaintenanceMode> typeList;
    private UpLoadImageAdapter imageAdapter;
    /**
     * Paths shown by the image adapter. A trailing null is the add slot; it is appended only while
     * there are fewer than nine entries and none of them is already null.
     */
    private List<String> imageList;
    /**
     * One LocalFileBean per chosen photo, in the same order as the non-null entries of imageList,
     * so one position removes the matching item from both lists.
     */
    private List<LocalFileBean> localFiles;
    /**
     * Server ids from the current upload batch, cleared at the start of each online submit and
     * passed to updateFile.
     */
    private List<String> imgIds;
    /**
     * File records built from the upload responses of the current batch; they are attached to the
     * new history entry with setPatrolFiles.
     */
    private List<PatrolFileBean> uploadFiles;
    /**
     * Created lazily by whichever runs first, a photo change or a submit. Photo changes store
     * localFiles in it so that an offline submit saves them with the entry.
     */
    private HistoriesBean historiesBean;
    private ModifyResultChoseDialog resultDialog;
    private List<MaintenanceResult> resultList;
    private MaintenanceResult selectResult;

    /**
     * Entry mode from the "inType" extra, 0 when absent. The offline submit enables maintenance on
     * the record only when this is not 1 and the record has no primary key.
     */
    private int inType = 0;

    /**
     * Sets up every view and listener. initData is empty, so the whole page is built here.
     */
    @Override
    protected void initView() {
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);

        Intent intent = getIntent();
        inType = intent.getIntExtra("inType", 0);
        // A summary InspectionRecordBean is wrapped into a new detail bean; a detail bean is used
        // directly.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("bean");
        if (parcelableExtra instanceof InspectionRecordBean) {
            bean = new InspectionRecordDetailBean((InspectionRecordBean) parcelableExtra);
        } else if (parcelableExtra instanceof InspectionRecordDetailBean) {
            bean = (InspectionRecordDetailBean) parcelableExtra;
        }

        module = getIntent().getParcelableExtra("module");
        if (module != null) {
            // Maps the module code to a title. A code missing from the switch, for example "24",
            // shows the fallback text, and with no module extra the title keeps its layout value.
            switch (module.getModule()) {
                case "01":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE01.getName());
                    break;
                case "02":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE02.getName());
                    break;
                case "03":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE03.getName());
                    break;
                case "11":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE11.getName());
                    break;
                case "12":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE12.getName());
                    break;
                case "13":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE13.getName());
                    break;
                case "14":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE14.getName());
                    break;
                case "15":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE15.getName());
                    break;
                case "16":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE16.getName());
                    break;
                case "17":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE17.getName());
                    break;
                case "18":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE18.getName());
                    break;
                case "19":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE19.getName());
                    break;
                case "20":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE20.getName());
                    break;
                case "21":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE21.getName());
                    break;
                case "22":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE22.getName());
                    break;
                case "23":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE23.getName());
                    break;
                case "25":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE25.getName());
                    break;
                case "30":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE30.getName());
                    break;
                case "41":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE41.getName());
                    break;
                case "45":
                    mDataBinding.topBar.tvTitleName.setText(DeviceModule.MODULE45.getName());
                    break;
                default:
                    mDataBinding.topBar.tvTitleName.setText("未知");
                    break;
            }
        }
        // Closing the page drops unsaved input; nothing is written to the database on back.
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dialogs index these lists by position, so both lists must be filled before either
        // dialog can be opened.
        initMaintenanceMode();
        initMaintenanceResult();

        mDataBinding.modifyDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than s; an empty field shows "0/500", and for
                // example 37 characters shows "37/500". The watcher only shows the count and does
                // not trim the text.
                String text = mDataBinding.modifyDescribe.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    mDataBinding.inputDescribeNum.setText("0/500");
                } else {
                    mDataBinding.inputDescribeNum.setText(text.length() + "/500");
                }
            }
        });

        mDataBinding.remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the remark against 100; for example 12 characters shows
                // "12/100".
                String text = mDataBinding.remark.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    mDataBinding.inputRemarkNum.setText("0/100");
                } else {
                    mDataBinding.inputRemarkNum.setText(text.length() + "/100");
                }
            }
        });

        imageList = new ArrayList<>();
        localFiles = new ArrayList<>();
        // The list starts with a single null, so the grid shows only the add slot, and localFiles
        // starts empty to match.
        imageList.add(null);

        // The adapter is given the same limit of nine that the picker and the add-slot checks use.
        imageAdapter = new UpLoadImageAdapter(this, imageList, 9);
        mDataBinding.imageRecyclerView.setHasFixedSize(true);

        // Three columns, growing downward as photos are added.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.imageRecyclerView.setLayoutManager(manager);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // If the storage read grant is missing, the request dialog opens and this tap is
                // dropped; the user taps the add slot again after granting.
                if (!requestPermission()) {
                    return;
                }
                // Picker with camera, up to nine per pick; the chosen paths come back to
                // onActivityResult under REQUEST_CHOSE_IMG_CODE.
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                intent.setPhotoCount(9);
                intent.setShowCamera(true);
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // The viewer receives only real paths. For example [a, b, null] sends a
                // two-element array [a, b], while nine photos with no add slot sends all nine.
                if (imageList.get(imageList.size() - 1) == null) {
                    //集合最后是空，传递图片就是 全部减一
                    String[] imgs = new String[imageList.size() - 1];
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        imgs[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imgs);
                } else {
                    //集合最后不是空，传递图片不用减一
                    String[] imgs = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        imgs[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imgs);
                }
                // With delete shown, the viewer can return a deletePosition, which
                // onActivityResult handles like onDeleteImage.
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                // Position indexes imageList. The add slot has no LocalFileBean, so localFiles is
                // removed from only for a real photo, at the same index because the two lists are
                // aligned.
                if (imageList.get(position) != null) {
                    localFiles.remove(position);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                // Passes the updated list on so that an offline submit saves the current photos.
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(position);
                //只有当集合数量到达9时 不体现加号  都则单独添加不能循环往 +号中添加 会显示重故+号
                if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        });

        mDataBinding.modifyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are created once and reused. The list is set again
                // on every open, and showNow commits the fragment at once.
                if (typeDialog == null) {
                    typeDialog = new ModifyTypeChoseDialog();
                    typeDialog.setmContext(mContext);
                    typeDialog.setOnChoseTypeClickListener(new ModifyTypeChoseDialog.OnChoseTypeClickListener() {
                        @Override
                        public void onChoseType(int position) {
                            // Dialog positions index typeList directly, so the order in
                            // initMaintenanceMode is the order shown to the user.
                            selectType = typeList.get(position);
                            // Besides the type field, the chosen name is used in the description
                            // label and in its hint.
                            mDataBinding.modifyType.setText(selectType.getName());
                            mDataBinding.modifyDescribeNameFlag.setText(selectType.getName() + "详情");
                            mDataBinding.modifyDescribe.setHint("请描述" + selectType.getName() + "详情");
                        }
                    });
                }
                typeDialog.setTypeList(typeList);
                typeDialog.showNow(getSupportFragmentManager(), "MaintenanceActivity.java");
            }
        });

        mDataBinding.modifyResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-time creation as the type dialog, backed by resultList.
                if (resultDialog == null) {
                    resultDialog = new ModifyResultChoseDialog();
                    resultDialog.setmContext(mContext);
                    resultDialog.setOnChoseResultClickListener(new ModifyResultChoseDialog.OnChoseResultClickListener() {
                        @Override
                        public void onChoseResult(int position) {
                            // The code of this choice decides later whether the module state
                            // becomes "21".
                            selectResult = resultList.get(position);
                            mDataBinding.modifyResult.setText(selectResult.getResult());
                        }
                    });
                }
                resultDialog.setResultList(resultList);
                resultDialog.showNow(getSupportFragmentManager(), "MaintenanceActivity.java");
            }
        });

        mDataBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled for the whole submit. Every validation return, refusal
                // and onField restores it, so a tap cannot send the record twice.
                mDataBinding.commit.setClickable(false);
                // Connectivity is checked at tap time, so the branch follows the network state at
                // submit rather than the banner set in onResume.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    // The lists are reused and cleared so that a retried submit does not send ids
                    // or file records left from an earlier batch.
                    if (null == imgIds) {
                        imgIds = new ArrayList<>();
                    } else {
                        imgIds.clear();
                    }
                    if (null == uploadFiles) {
                        uploadFiles = new ArrayList<>();
                    } else {
                        uploadFiles.clear();
                    }

                    // With photos, upLoadImage builds the record only after every upload has
                    // succeeded, and type and result are checked in its callback. Without photos,
                    // the record is built and checked here.
                    if (null != localFiles && localFiles.size() > 0) {
                        upLoadImage();
                    } else {
                        List<HistoriesBean> histories = new ArrayList<>();
                        if (historiesBean == null) {
                            historiesBean = new HistoriesBean();
                        }
                        // The maintainer id and name come from the values stored under "userId"
                        // and "userName".
                        historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                        historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));

                        historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                        // Some fields are already written to historiesBean before this check; a
                        // refusal leaves them on the shared object, and the next attempt
                        // overwrites them.
                        if (selectType == null) {
                            ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                            mDataBinding.commit.setClickable(true);
                            return;
                        }
                        if (selectResult == null) {
                            ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                            mDataBinding.commit.setClickable(true);
                            return;
                        }
                        historiesBean.setMaintenanceMode(selectType.getCode());
                        historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                        historiesBean.setRemark(mDataBinding.remark.getText().toString());
                        historiesBean.setResult(selectResult.getCode());
                        histories.add(historiesBean);
                        // Result code 1 sets the module state to "21"; any other code leaves the
                        // module state as it was.
                        if (selectResult.getCode() == 1) {
                            module.setState("21");
                        }
                        // The posted record carries only this module with this one history entry,
                        // because the modules list of bean is replaced by a single-element list.
                        module.setHistories(histories);
                        List<ModulesBean> inspects = new ArrayList<>();
                        inspects.add(module);
                        bean.setModules(inspects);
                        Log.e("TAG", "onClick: " + new Gson().toJson(bean));
                        maintenance();
                    }
                } else {
                    // The offline entry also stores the module code and device number, because it
                    // is saved as its own row and must be linked back to its module and device.
                    List<HistoriesBean> histories = new ArrayList<>();

                    if (historiesBean == null) {
                        historiesBean = new HistoriesBean();
                    }
                    historiesBean.setModule(module.getModule());
                    historiesBean.setDeviceNo(bean.getDeviceNo());
                    historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                    historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));

                    historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                    if (selectType == null) {
                        ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                        mDataBinding.commit.setClickable(true);
                        return;
                    }
                    if (selectResult == null) {
                        ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                        mDataBinding.commit.setClickable(true);
                        return;
                    }
                    historiesBean.setMaintenanceMode(selectType.getCode());
                    historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                    historiesBean.setRemark(mDataBinding.remark.getText().toString());
                    historiesBean.setResult(selectResult.getCode());
                    // Each photo is stamped with type 2, the device number and the module code,
                    // then inserted as its own row before the history row.
                    if (null != localFiles && localFiles.size() > 0) {
                        for (int i = 0; i < localFiles.size(); i++) {
                            localFiles.get(i).setType(2);
                            localFiles.get(i).setDeviceNo(bean.getDeviceNo());
                            localFiles.get(i).setModule(module.getModule());
                            localFileDaoUtils.insertData(localFiles.get(i));
                        }
                    }
                    historiesBean.setLocalFiles(localFiles);
                    // The history row is inserted with its photo list attached; the module row is
                    // inserted further down, after its state and histories are set.
                    historiesDaoUtils.insertData(historiesBean);

                    if (selectResult.getCode() == 1) {
                        module.setState("21");
                    }
                    histories.add(historiesBean);
                    module.setDeviceNo(bean.getDeviceNo());
                    module.setHistories(histories);
                    modulesDaoUtils.insertData(module);

                    // Offline, the other modules of the record are kept. The entry with the same
                    // module code is replaced in place; for example [01, 03] with module 03 gives
                    // [01, updated 03]. If no code matches, the module is not added, and a null
                    // list is stored back as null.
                    List<ModulesBean> moduleBeans = bean.getModules();
                    if (moduleBeans != null && moduleBeans.size() > 0) {
                        for (int i = 0; i < moduleBeans.size(); i++) {
                            if (moduleBeans.get(i).getModule().equals(module.getModule())) {
                                moduleBeans.set(i, module);
                            }
                        }
                    }
                    bean.setModules(moduleBeans);
                    // The offline flag is set to 1 before the record row is saved.
                    bean.setOffLineState(1);
                    // Maintenance is enabled only for a record with no primary key that was not
                    // opened with inType 1.
                    if (bean.getPrimary_key() == null && inType != 1) {
                        bean.setMaintenanceEnabled(true);
                    }
                    // Must run after the modules list is updated, because it reads module states
                    // from bean. The record is then saved and the page closes without any server
                    // call.
                    setInspectionState();
                    beanDaoUtils.insertData(bean);
                    finish();

                }
            }
        });
    }

    /**
     * Fixed order COMPLETE then NO_COMPLETE, which is the order the dialog positions map to. The
     * clear means a repeated call does not duplicate entries.
     */
    private void initMaintenanceResult() {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.clear();
        resultList.add(MaintenanceResult.COMPLETE);
        resultList.add(MaintenanceResult.NO_COMPLETE);
    }

    /**
     * Four repair methods in the order the type dialog shows them; the clear keeps a repeated call
     * from duplicating entries.
     */
    private void initMaintenanceMode() {
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        typeList.clear();
        typeList.add(MaintenanceMode.MODE1);
        typeList.add(MaintenanceMode.MODE2);
        typeList.add(MaintenanceMode.MODE3);
        typeList.add(MaintenanceMode.MODE4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    /**
     * No loading here; all setup is done in initView.
     */
    @Override
    protected void initData() {
    }

    /**
     * Refreshes the offline banner each time the page returns, for example after the picker or the
     * viewer closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isNet = NetUtils.isNet(mContext);
        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
        }
    }

    /**
     * Handles two returns: paths from the photo picker, and a deletion from the full-screen
     * viewer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE) {//添加图片返回
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (result != null) {
                    if (imageList.size() > 0) {
                        // The add slot is removed before appending so that, if it is put back, it
                        // ends up last again.
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i) == null) {
                                imageList.remove(i);
                            }
                        }
                    }

                    // Each path goes to imageList and a bean with the same path goes to
                    // localFiles, keeping them aligned. For example [a, null] plus picked [b, c]
                    // gives [a, b, c, null], and localFiles holds a, b, c.
                    for (int i = 0; i < result.size(); i++) {
                        imageList.add(result.get(i));
                        LocalFileBean localFileBean = new LocalFileBean();
                        localFileBean.setRealPath(result.get(i));
                        localFiles.add(localFileBean);
                    }
                    // The slot is put back only under nine entries, so with exactly nine photos
                    // the grid shows no add slot.
                    if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                        imageList.add(null);
                    }
                    imageAdapter.notifyDataSetChanged();

                    if (historiesBean == null) {
                        historiesBean = new HistoriesBean();
                    }
                    // Passes the grown list on so that an offline submit saves the new photos.
                    historiesBean.setLocalFiles(localFiles);
                }
            }
        } else if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE) {//放大查看图片返回
            // The viewer returns -1 when nothing was deleted; any other value is an index into
            // imageList, handled as in onDeleteImage.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition != -1) {
                if (imageList.get(deletePosition) != null) {
                    localFiles.remove(deletePosition);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(deletePosition);
                if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 申请相机与存储权限
     */
    public boolean requestPermission() {
        // Only the storage read grant is checked, although three permissions are requested.
        // Below API 23 permissions are granted at install, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Asks for camera and both storage permissions together under request code 1, and
            // returns false so that the caller stops the current action.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends one multipart request per local file, all queued at once. Responses can arrive in any
     * order, so each callback writes through its own captured index finalI.
     */
    public void upLoadImage() {
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int i = 0; i < localFiles.size(); i++) {
            final int finalI = i;
            String path = localFiles.get(i).getRealPath();
            File file = new File(path);
            // The photo is sent as the "file" part with an image media type, and the stored user
            // id goes along as a form body.
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + userId.toString());

            Call<BaseModel<UpImageBean>> call = mApi.upload(userId, part);
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> result = response.body();
                        // Only code 1 counts as a success here. Any other code gives the button
                        // back and is not counted, so the record is assembled only when every
                        // upload returns code 1.
                        if (result.code == 1) {
                            UpImageBean data = result.data;

                            Log.e("TAG", "onSuccess: 文件id" + data.getId());

                            // The server id is stored on the matching local file as its image URL.
                            localFiles.get(finalI).setImageUrl(data.getId());

                            PatrolFileBean uploadFile = new PatrolFileBean();
                            uploadFile.setUploadDate(data.getUploaddate());
                            uploadFile.setFileName(data.getFileName());
                            uploadFile.setFileSize(data.getFileSize());
                            uploadFile.setFileId(data.getId());
                            uploadFile.setContentType(data.getContentType());

                            // Ids and file records are appended in arrival order, which may differ
                            // from the photo order.
                            imgIds.add(data.getId());
                            uploadFiles.add(uploadFile);

                            // Only the last callback to succeed assembles the record and chains
                            // updateFile, then maintenance. The earlier callbacks only collect ids
                            // and file records.
                            if (++answered[0] == localFiles.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");

                                List<HistoriesBean> histories = new ArrayList<>();

                                // A new entry replaces the shared one, so the posted history holds
                                // the uploaded file records from setPatrolFiles and no local file
                                // list.
                                historiesBean = new HistoriesBean();
                                historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                                historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));

                                historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                                // Type and result are checked only now, after the uploads; a
                                // refusal here ends the chain before updateFile.
                                if (selectType == null) {
                                    ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                                    mDataBinding.commit.setClickable(true);
                                    return;
                                }
                                if (selectResult == null) {
                                    ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                                    mDataBinding.commit.setClickable(true);
                                    return;
                                }
                                historiesBean.setMaintenanceMode(selectType.getCode());
                                historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                                historiesBean.setRemark(mDataBinding.remark.getText().toString());
                                historiesBean.setResult(selectResult.getCode());
                                historiesBean.setPatrolFiles(uploadFiles);
                                histories.add(historiesBean);
                                // Result code 1 moves the module to state "21", as without photos.
                                if (selectResult.getCode() == 1) {
                                    module.setState("21");
                                }
                                module.setHistories(histories);
                                List<ModulesBean> inspects = new ArrayList<>();
                                inspects.add(module);
                                bean.setModules(inspects);
                                // updateFile runs first, and maintenance is called from its
                                // success.
                                updateFile(imgIds);
                            }
                        } else {
                            mDataBinding.commit.setClickable(true);
                        }
                    }
                }

                @Override
                public void onField() {
                    ToastUtil.showShortMessage(mContext, "数据提交异常，请稍后重试");
                    mDataBinding.commit.setClickable(true);
                }
            });
        }
    }

    /**
     * Receives the ids collected by upLoadImage and is called once per batch, from the callback of
     * the last upload to succeed.
     */
    public void updateFile(List<String> fileIds) {
        // This step confirms the uploaded ids with the file store. Only code 1 goes on to
        // maintenance, and other codes are logged and shown.
        Call<BaseModel<String>> call = mApi.update(fileIds);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, true, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> result = response.body();
                    if (result.code == 1) {
                        Log.e("TAG", "onSuccess: 文件库数据更新完成");
                        maintenance();
                    } else {
                        Log.e("TAG", "onSuccess: " + result.message);
                        ToastUtil.showShortMessage(mContext, result.message);
                        mDataBinding.commit.setClickable(true);
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "数据提交异常，请稍后重试");
                mDataBinding.commit.setClickable(true);
            }
        });
    }

    /**
     * Posts bean as the request body; it is reached directly from a submit without photos, or
     * through updateFile.
     */
    public void maintenance() {
        Log.e("TAG", "maintenance: " + new Gson().toJson(bean));
        Call<BaseModel<String>> call = mApi.maintenance(bean);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> result = response.body();

                    // This call treats code 0 as success, unlike code 1 for the upload and update
                    // calls.
                    if (result.code == 0) {
                        Log.e("TAG", "onSuccess: " + result.code);
                        Log.e("TAG", "onSuccess: 维保完成");
                        // Deletes the local rows for each module bean holds: its inspection
                        // photos, each history's photos and the history row, then the module row,
                        // and finally the record row before closing. The online path set the
                        // modules to just this module, so only its rows are covered.
                        List<ModulesBean> modules = bean.getModules();
                        if (modules != null && modules.size() > 0) {
                            for (int j = 0; j < modules.size(); j++) {
                                // This local list shadows the field of the same name; it holds the
                                // module's own photos, not the ones picked on this page.
                                List<LocalFileBean> localFiles = modules.get(j).getLocalFiles();
                                if (localFiles != null && localFiles.size() > 0) {
                                    for (int k = 0; k < localFiles.size(); k++) {
                                        Log.e("TAG", "onSuccess: 删除本地巡检图片" + k);
                                        localFileDaoUtils.deleteData(localFiles.get(k));
                                    }
                                }
                                List<HistoriesBean> histories = modules.get(j).getHistories();
                                if (histories != null && histories.size() > 0) {
                                    for (int m = 0; m < histories.size(); m++) {
                                        List<LocalFileBean> fileBeans = histories.get(m).getLocalFiles();
                                        if (fileBeans != null && fileBeans.size() > 0) {
                                            for (int l = 0; l < fileBeans.size(); l++) {
                                                Log.e("TAG", "onSuccess: 删除本地维保图片" + l);
                                                localFileDaoUtils.deleteData(fileBeans.get(l));
                                            }
                                        }
                                        Log.e("TAG", "onSuccess: 删除本地维保数据" + m);
                                        historiesDaoUtils.deleteData(histories.get(m));
                                    }
                                }
                                Log.e("TAG", "onSuccess: 删除本地模块数据" + j);
                                modulesDaoUtils.deleteData(modules.get(j));
                            }
                        }
                        Log.e("TAG", "onSuccess: 删除本地巡检数据bean" + bean.getDeviceNo());
                        beanDaoUtils.deleteData(bean);
                        finish();
                    } else {
                        Log.e("TAG", "onSuccess: " + result.code);
                        Log.e("TAG", "onSuccess: " + result.message);
                        ToastUtil.showShortMessage(mContext, result.message);
                        mDataBinding.commit.setClickable(true);
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "数据提交异常，请稍后重试");
                mDataBinding.commit.setClickable(true);
            }
        });
    }

    /**
     * 设置巡检状态
     */
    public void setInspectionState(){
        // Only a finished record can become "21". That needs isInspectionAbnormalState to return
        // 1, meaning no module is in state "2", and at least one module in state "21". For
        // example, states ["1", "21"] give "21", while ["2", "21"] leave "2", set by the check. A
        // finished record with no "21" keeps its state, and an unfinished one gets "3".
        if(bean.getIsFinished() == 1){
            List<ModulesBean> moduleBeans = bean.getModules();
            // The check is not read-only: it may set the record state to "2" before this loop
            // runs.
            if(moduleBeans != null && isInspectionAbnormalState() == 1){
                for (int i=0;i < moduleBeans.size();i++){
                    if(moduleBeans.get(i).getState().equals("21")){
                        bean.setState("21");
                        return;
                    }
                }
            }
            return;
        }
        bean.setState("3");
    }
    /**
     * 判断本次巡检所有模块的状态集合
     * 返回值 1-正常 2-异常状态 3-未巡检
     */
    public int isInspectionAbnormalState(){
        // An unfinished record gets state "3" and returns 3. Otherwise the first module in state
        // "2" sets the record to "2" and returns 2; no such module, including an empty list,
        // returns 1; and a null list returns 3 without changing the state.
        if(bean.getIsFinished() == 1){
            List<ModulesBean> moduleBeans = bean.getModules();
            if(moduleBeans != null){
                for (int i=0;i < moduleBeans.size();i++){
                    if(moduleBeans.get(i).getState().equals("2")){
                        bean.setState("2");
                        return 2;
                    }
                }
                return 1;
            }else {
                return 3;
            }
        }else{
            bean.setState("3");
            return 3;
        }
    }
}
