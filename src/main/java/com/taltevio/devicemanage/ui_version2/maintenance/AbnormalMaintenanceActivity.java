/*
 * Collects and submits a maintenance record for one abnormal module of an inspection, shown with
 * the module's abnormal cause, description and photos. initView reads the inspection and module
 * from the intent, fills the views and wires the photo picker, the two choice dialogs and the
 * commit button. Online, commit chains upLoadImage, updateFile and maintenance, and each step
 * starts the next from its success callback. Offline, saveLocalData writes the inspection, module,
 * photos and history into the local tables and derives the inspection state through
 * setInspectionState. The picked photos live in two parallel lists, imageList for the grid and
 * localFiles for upload and storage.
 */
package com.taltevio.devicemanage.ui_version2.maintenance;

import android.Manifest;
import android.app.Activity;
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
import com.taltevio.devicemanage.base.AbnormalType;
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
import com.taltevio.devicemanage.common.ImageAdapter;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivityAbnormalMaintenanceBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.ImageNullUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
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

public class AbnormalMaintenanceActivity extends BaseActivity<ActivityAbnormalMaintenanceBinding> {
    /**
     * Module under repair, read from the "module" extra; its histories, state, device number and
     * local files are filled in before submit or save.
     */
    private ModulesBean module;
    /**
     * Inspection record that wraps the module; built from either extra type and sent or stored
     * with this single module as its module list.
     */
    private InspectionRecordDetailBean bean;
    private HistoriesBeanDaoUtils historiesDaoUtils;
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;

    /**
     * Read-only grid of the module's abnormal photos; its click builds the viewer's list from
     * abnormalList.
     */
    private ImageAdapter mAdapter;
    /**
     * Entries shown in the abnormal grid: local offline photos, whose fileId holds a file path, or
     * server files identified by id.
     */
    private List<PatrolFileBean> abnormalList;

    /**
     * Server file records from the current upload batch, cleared on each online commit and
     * attached to the new history.
     */
    private List<PatrolFileBean> uploadFiles;
    /**
     * Server ids of the current batch's uploads, passed to updateFile; cleared on each online
     * commit.
     */
    private List<String> imgIds;
    /**
     * One LocalFileBean per picked photo, in the same order as the non-null entries of imageList,
     * so one position names the same photo in both lists.
     */
    private List<LocalFileBean> localFiles;
    /**
     * Paths shown in the upload grid, plus at most one trailing null entry that is never a photo.
     */
    private List<String> imageList;
    private ModifyResultChoseDialog resultDialog;
    private ModifyTypeChoseDialog typeDialog;
    /**
     * Result picked in the result dialog; null until chosen, and submit or save stops while it is
     * null.
     */
    private MaintenanceResult selectResult;
    /**
     * Mode picked in the type dialog; null until chosen, and submit or save stops while it is
     * null.
     */
    private MaintenanceMode selectType;
    private List<MaintenanceResult> resultList;
    private List<MaintenanceMode> typeList;
    private UpLoadImageAdapter imageAdapter;
    /**
     * History entry being built; created lazily by whichever handler needs it first, and replaced
     * by a fresh one once an online upload batch completes.
     */
    private HistoriesBean historiesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_maintenance;
    }

    @Override
    protected void initData() {

    }

    /**
     * Does all setup: reads the extras, creates the DAO helpers, fills the abnormal grid and
     * labels, then attaches the watchers, picker, dialogs and commit handler. The offline photo
     * lookup needs bean and module to be non-null.
     */
    @Override
    protected void initView() {
        //获取intent传值
        Parcelable parcelableExtra = getIntent().getParcelableExtra("bean");
        // An InspectionRecordBean is wrapped in a new detail bean, while a detail bean is used as
        // passed; any other extra leaves bean null.
        if (parcelableExtra instanceof InspectionRecordBean) {
            bean = new InspectionRecordDetailBean((InspectionRecordBean) parcelableExtra);
        } else if (parcelableExtra instanceof InspectionRecordDetailBean) {
            bean = (InspectionRecordDetailBean) parcelableExtra;
        }
        module = getIntent().getParcelableExtra("module");

        // The DAO helpers are needed by the offline lookup below and by saveLocalData.
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);
        //初始化巡检图片展示
        abnormalList = new ArrayList<>();
        mAdapter = new ImageAdapter(this, abnormalList, 1);
        // Three columns, vertical scrolling; the upload grid below uses the same layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        mDataBinding.abnormalRecyclerView.setLayoutManager(layoutManager);
        mDataBinding.abnormalRecyclerView.addItemDecoration(decoration);
        mDataBinding.abnormalRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The viewer gets one string per abnormal entry, in grid order, so the clicked
                // position selects the same photo.
                String[] imageList = new String[abnormalList.size()];
                for (int i = 0; i < abnormalList.size(); i++) {
                    //判断是网络图片还是本地图片
                    if (TextUtils.isEmpty(abnormalList.get(i).getId()))
                        imageList[i] = abnormalList.get(i).getFileId();
                    else
                        imageList[i] = "http://files.example/gateway/filesystem/api/data/original/" + abnormalList.get(i).getId();
                }
                // Opened without "showDelete", unlike the upload grid's viewer, so these photos
                // are only viewed.
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("imageList", imageList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });

        // Offline only. Abnormal photos (type 1) stored on this device for the same device number
        // and module are shown here. They also become the module's local files, so saveLocalData
        // writes them back with type 1. A match needs all four fields to be non-null.
        if (!NetUtils.isNet(mContext)) {
            List<LocalFileBean> saveFiles = new ArrayList<>();
            List<LocalFileBean> localFileBeans = localFileDaoUtils.queryData();
            if (localFileBeans != null) {
                if (localFileBeans.size() > 0) {
                    for (int i = 0; i < localFileBeans.size(); i++) {

                        if (localFileBeans.get(i).getDeviceNo() != null && localFileBeans.get(i).getModule() != null) {
                            // A stored file with a device number and module is compared only when
                            // the inspection and module also have them, since equals is called on
                            // the stored values.
                            if (bean.getDeviceNo() != null && module.getModule() != null) {
                                if (localFileBeans.get(i).getDeviceNo().equals(bean.getDeviceNo())
                                        && localFileBeans.get(i).getModule().equals(module.getModule())
                                        && localFileBeans.get(i).getType() == 1) {
                                    saveFiles.add(localFileBeans.get(i));
                                    //加载现场新拍摄图片
                                    PatrolFileBean fileBean = new PatrolFileBean();
                                    // The stored real path goes into fileId, which is why the
                                    // click handler treats an entry with no id as a local path.
                                    fileBean.setFileId(localFileBeans.get(i).getRealPath());
                                    abnormalList.add(fileBean);
                                }
                            }
                        }

                    }
                    // Runs whenever the table returned at least one row, even if none matched.
                    mAdapter.notifyDataSetChanged();

                    // Replaces the module's local files with the matches, possibly an empty list;
                    // saveLocalData later reads them back through getLocalFiles.
                    module.setLocalFiles(saveFiles);
                    Log.e("TAG", "加载本地的图片initView: " + new Gson().toJson(abnormalList));
                }
            }
        }

        //显示异常描述
        if (module != null) {
            // A null exception type skips both the cause and the description.
            if (module.getExceptionType() != null) {
                // Codes "1" to "8" map to TYPE1 to TYPE8; any other code, such as "9" or "", also
                // shows TYPE8.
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
                mDataBinding.abnormalDescribe.setText(module.getExceptionDesc());
            }


            //显示部件
            // getModule() must be non-null here, because a switch on a null String throws
            // NullPointerException. Codes not listed show "未知".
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
            //显示异常照片
            List<PatrolFileBean> files = module.getPatrolFiles();
            // Server-side patrol files, when present, replace the whole grid, including any
            // offline photos added above; module's local files stay as set.
            if (files != null) {
                if (files.size() > 0) {
                    abnormalList.clear();
                    abnormalList.addAll(files);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }


        //返回
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists must be filled before a dialog opens, since the dialog callbacks index into
        // them.
        initMaintenanceMode();
        initMaintenanceResult();
        // Keeps a "typed/500" counter beside the description; typing "abc" shows "3/500". An empty
        // field shows "0/500".
        mDataBinding.modifyDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mDataBinding.modifyDescribe.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    mDataBinding.inputDescribeNum.setText("0" + "/" + 500);
                } else {
                    mDataBinding.inputDescribeNum.setText(text.length() + "/" + 500);
                }
            }
        });
        // Same counter for the remark, with a limit of 100.
        mDataBinding.remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mDataBinding.remark.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    mDataBinding.inputRemarkNum.setText("0" + "/" + 100);
                } else {
                    mDataBinding.inputRemarkNum.setText(text.length() + "/" + 100);
                }
            }
        });
        // Starts the upload grid with one null entry and no photos; localFiles stays empty until
        // the picker returns.
        imageList = new ArrayList<>();
        localFiles = new ArrayList<>();
        imageList.add(null);
        // The 9 given to the adapter matches the nine-photo limit checked in onChoseImage and
        // after each add or delete.
        imageAdapter = new UpLoadImageAdapter(this, imageList, 9);
        mDataBinding.imageRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager imageLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.imageRecyclerView.setLayoutManager(imageLayoutManager);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // Without storage permission the tap ends here; the picker opens on a later tap
                // once permission is granted.
                if (!requestPermission()) {
                    return;
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                if (historiesBean.getLocalFiles() != null) {
                    // Counts photos through historiesBean's local files, last set from localFiles.
                    // With 9 picked the tap stops with a toast; with 4 picked the picker below
                    // allows 5 more.
                    if (9 - historiesBean.getLocalFiles().size() <= 0) {
                        ToastUtil.showShortMessage(mContext, "图片不可超过9张");
                        return;
                    }
                }
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                if (historiesBean.getLocalFiles() != null) {
                    intent.setPhotoCount(9 - historiesBean.getLocalFiles().size());
                } else {
                    intent.setPhotoCount(9);
                }
                intent.setShowCamera(true);
                // The chosen paths come back in onActivityResult under REQUEST_CHOSE_IMG_CODE.
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // A trailing null is left out, so the viewer gets only paths and a clicked
                // position still matches imageList.
                if (imageList.get(imageList.size() - 1) == null) {
                    String[] images = new String[imageList.size() - 1];
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        images[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", images);
                } else {
                    String[] images = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        images[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", images);
                }
                // The viewer may send back a "deletePosition", handled in onActivityResult under
                // REQUEST_SHOW_IMG_CODE.
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                // localFiles has no entry for the null slot, so it is removed from only when the
                // position holds a photo.
                if (imageList.get(position) != null) {
                    localFiles.remove(position);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(position);
                // After a removal the list is under nine entries; a null is appended again only
                // when ImageNullUtils.isNullImg reports false, so at most one trailing null is
                // kept.
                if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.modifyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its listener are created once and reused; the list is handed over
                // again on every show.
                if (typeDialog == null) {
                    typeDialog = new ModifyTypeChoseDialog();
                    typeDialog.setmContext(mContext);
                    typeDialog.setOnChoseTypeClickListener(new ModifyTypeChoseDialog.OnChoseTypeClickListener() {
                        @Override
                        public void onChoseType(int position) {
                            // position indexes typeList in the order initMaintenanceMode fills it,
                            // MODE1 to MODE4.
                            selectType = typeList.get(position);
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
                if (resultDialog == null) {
                    resultDialog = new ModifyResultChoseDialog();
                    resultDialog.setmContext(mContext);
                    resultDialog.setOnChoseResultClickListener(new ModifyResultChoseDialog.OnChoseResultClickListener() {
                        @Override
                        public void onChoseResult(int position) {
                            // position indexes resultList as initMaintenanceResult fills it: 0 is
                            // COMPLETE, 1 is NO_COMPLETE.
                            selectResult = resultList.get(position);
                            mDataBinding.modifyResult.setText(selectResult.getResult());
                        }
                    });
                }
                resultDialog.setResultList(resultList);
                resultDialog.showNow(getSupportFragmentManager(), "AbnormalMaintenanceActivity.java");
            }
        });

        //提交维修
        mDataBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check happens at tap time and picks the path: upload chain online,
                // local save offline.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    // The batch lists are emptied before each commit, so a repeated tap does not
                    // carry ids or files from an earlier batch.
                    if (imgIds == null) {
                        imgIds = new ArrayList<>();
                    } else {
                        imgIds.clear();
                    }
                    if (uploadFiles == null) {
                        uploadFiles = new ArrayList<>();
                    } else {
                        uploadFiles.clear();
                    }
                    // At least one picked photo is required before anything is uploaded.
                    if (localFiles == null || localFiles.size() == 0) {
                        ToastUtil.showShortMessage(mContext, "维保图片不可为空");
                        return;
                    }
                    if (localFiles != null) {
                        if (localFiles.size() > 0) {
                            // Uploads start here; mode and result are checked only when the batch
                            // has finished.
                            upLoadImage();
                        } else {
                            // Builds the history without uploaded photos and submits the
                            // inspection directly through maintenance.
                            List<HistoriesBean> histories = new ArrayList<>();
                            if (historiesBean == null) {
                                historiesBean = new HistoriesBean();
                            }
                            //维保人维保人姓名
                            historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                            historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
                            historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());

                            // Mode and result are checked after maintainer and text are already
                            // set on historiesBean, so a stopped commit leaves those values in
                            // place.
                            if (selectType == null) {
                                ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                                return;
                            }
                            if (selectResult == null) {
                                ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                                return;
                            }
                            historiesBean.setMaintenanceMode(selectType.getCode());
                            historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                            historiesBean.setRemark(mDataBinding.remark.getText().toString());
                            //维保结果
                            historiesBean.setResult(selectResult.getCode());
                            histories.add(historiesBean);

                            // The module's histories and the inspection's module list are
                            // replaced, not appended to, so only this entry is sent.
                            module.setHistories(histories);
                            List<ModulesBean> modules = new ArrayList<>();
                            modules.add(module);
                            bean.setModules(modules);
                            maintenance();
                        }

                    }


                }else{
                    // Offline: everything is stored locally and the screen closes.
                    saveLocalData();
                }
            }
        });
    }

    /**
     * Fills resultList with COMPLETE then NO_COMPLETE; clearing first means a repeated call never
     * duplicates entries.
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
     * Fills typeList with MODE1 to MODE4 in that order, clearing any earlier entries.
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

    /**
     * Handles two returns: photos picked (REQUEST_CHOSE_IMG_CODE with RESULT_OK) and a photo
     * deleted in the viewer (REQUEST_SHOW_IMG_CODE with RESULT_SHOW_IMG_CODE).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE) {
            if (data != null) {
                // A result without data or without the "SELECTED_PHOTOS" list changes nothing.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    //判断当前是否已经插入了null图片，有则先删除
                    if (imageList.size() > 0) {
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i) == null) {
                                imageList.remove(i);
                            }
                        }
                    }
                    //更新并添加null
                    for (int i = 0; i < photos.size(); i++) {
                        // Each path is added to both lists in the same order, keeping them
                        // aligned. Example: [a, null] plus picks b and c gives [a, b, c, null] and
                        // three local files.
                        imageList.add(photos.get(i));
                        LocalFileBean localFileBean = new LocalFileBean();
                        localFileBean.setRealPath(photos.get(i));
                        localFiles.add(localFileBean);
                    }
                    // When the photos reach nine, no null is appended.
                    if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                        imageList.add(null);
                    }

                    imageAdapter.notifyDataSetChanged();
                    if (historiesBean == null) {
                        historiesBean = new HistoriesBean();
                    }
                    // historiesBean is handed the updated localFiles so the next onChoseImage
                    // limit counts the new photos.
                    historiesBean.setLocalFiles(localFiles);
                }
            }
        } else if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE) {
            // -1 is the default when the viewer sent no position, so nothing is deleted.
            int position = data.getIntExtra("deletePosition", -1);
            if (position != -1) {
                // The position refers to the viewer's array, which excluded the trailing null, so
                // it addresses a photo in imageList and the matching localFiles entry.
                if (imageList.get(position) != null) {
                    localFiles.remove(position);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(position);
                if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Returns true on versions before Android 6.0 or when read storage is already granted.
     * Otherwise it asks for camera, read and write storage with request code 1 and returns false.
     */
    public boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            } else {

                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Sends every entry of localFiles as its own multipart request; the requests run in parallel
     * and each success records the server's file id. When all have succeeded the history is built
     * and updateFile continues the chain. A failed request adds nothing, so the count never
     * reaches the total and the chain stops there.
     */
    public void upLoadImage() {
        // A one-element array so the anonymous callbacks can increment a shared counter.
        int[] answered = {0}; // the uploads of this batch that have succeeded
        for (int i = 0; i < localFiles.size(); i++) {
            String imgPath = localFiles.get(i).getRealPath();
            File file = new File(imgPath);
            // Each request carries the file as the "file" part with its own name, plus the stored
            // userId as a form value.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
            Log.e("TAG", "uploadSensorImage: " + userId.toString());
            Call<BaseModel<UpImageBean>> call = mApi.upload(userId, body);
            // A copy of i that the callback can capture, naming the local file this response
            // belongs to.
            int finalI = i;
            call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                @Override
                public void onField() {

                }

                @Override
                public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                    if (response != null) {
                        BaseModel<UpImageBean> model = response.body();
                        if (model.code == 1) {
                            UpImageBean upImageBean = model.data;
                            Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                            // The server id is stored on the matching local file, so the two stay
                            // linked.
                            localFiles.get(finalI).setImageUrl(upImageBean.getId());
                            //更新库相关数据
                            PatrolFileBean patrolFileBean = new PatrolFileBean();
                            patrolFileBean.setUploadDate(upImageBean.getUploaddate());
                            patrolFileBean.setFileName(upImageBean.getFileName());
                            patrolFileBean.setFileSize(upImageBean.getFileSize());
                            patrolFileBean.setFileId(upImageBean.getId());
                            patrolFileBean.setContentType(upImageBean.getContentType());
                            // The id and the file record are added only for a code 1 response;
                            // other codes leave the batch incomplete.
                            imgIds.add(upImageBean.getId());
                            uploadFiles.add(patrolFileBean);
                            // This runs when every request of this batch has succeeded. imgIds and
                            // uploadFiles hold the uploads in the order they arrived, not in list
                            // order.
                            if (++answered[0] == localFiles.size()) {
                                Log.e("TAG", "onSuccess: 已完成图片上传");
                                List<HistoriesBean> histories = new ArrayList<>();
                                // Mode and result are checked only here, after the photos have
                                // been sent. A missing choice stops the flow before updateFile and
                                // maintenance run, and before historiesBean is replaced, so it
                                // still holds the picked photos.
                                if (selectType == null) {
                                    ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                                    return;
                                }
                                if (selectResult == null) {
                                    ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                                    return;
                                }
                                // A fresh history replaces the one that held the picked photos; it
                                // carries the uploaded server files through patrolFiles.
                                historiesBean = new HistoriesBean();
                                //维保人维保人姓名
                                historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                                historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
                                historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                                historiesBean.setMaintenanceMode(selectType.getCode());
                                historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                                historiesBean.setRemark(mDataBinding.remark.getText().toString());
                                //维保结果
                                historiesBean.setResult(selectResult.getCode());
                                historiesBean.setPatrolFiles(uploadFiles);
                                histories.add(historiesBean);
                                // Result code 1 moves the module to state "21", as offline.
                                if (selectResult.getCode() == 1) {
                                    module.setState("21");
                                }

                                module.setHistories(histories);
                                List<ModulesBean> modules = new ArrayList<>();
                                modules.add(module);
                                bean.setModules(modules);
                                // The ids collected in this batch are registered next; the
                                // inspection itself is sent only once that step succeeds.
                                updateFile(imgIds);
                            }
                        }
                    }
                }
            });

        }
    }

    /*
     * ids:新拍摄图片的id，用于向库里插数据
     * */
    public void updateFile(List<String> ids) {
        // Registers the ids of the newly uploaded photos. maintenance is submitted only after this
        // returns code 1. On any other code the chain stops and the server's message is shown.
        Call<BaseModel<String>> call = mApi.update(ids);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, true, "上传中，请稍后") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel model = response.body();
                    // Only code 1 counts as success here, matching the upload step.
                    if (model.code == 1) {
                        Log.e("TAG", "onSuccess: 文件库数据更新完成");
                        maintenance();
                    } else {
                        Log.e("TAG", "onSuccess: " + model.message);
                        ToastUtil.showShortMessage(mContext, model.message);
                    }
                }
            }
        });
    }

    /**
     * Sends the whole inspection, with its single module and history, as the last step of either
     * online path; the request body is logged as JSON first.
     */
    public void maintenance() {
        Log.e("TAG", "maintenance: " + new Gson().toJson(bean));
        Call<BaseModel<String>> call = mApi.maintenance(bean);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel model = response.body();
                    // The maintenance call succeeds on code 0, while upload and update succeed on
                    // code 1. Only code 0 closes the screen. Any other code is logged and shown,
                    // and the user stays on the form.
                    if (model.code == 0) {
                        Log.e("TAG", "onSuccess: " + model.code);
                        Log.e("TAG", "onSuccess: 维保完成");
                        // Closing here is the only way a successful online submit leaves the
                        // screen.
                        finish();
                    } else {
                        Log.e("TAG", "onSuccess: " + model.code);
                        Log.e("TAG", "onSuccess: " + model.message);
                        ToastUtil.showShortMessage(mContext, model.message);
                    }
                }
            }
        });
    }
    /**
     * Offline counterpart of the upload chain: builds the history, updates module and inspection
     * state, writes inspection, module, photo rows and histories into the local tables, then
     * closes. Photo rows are tagged by type: 1 for the module's abnormal photos, 2 for the photos
     * picked here.
     */
    public void saveLocalData(){
        List<HistoriesBean> histories = new ArrayList<>();
        if (historiesBean == null) {
            historiesBean = new HistoriesBean();
        }
        //维保人维保人姓名
        historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
        historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
        historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());

        // A missing mode or result stops the save before any state change or database write.
        if (selectType == null) {
            ToastUtil.showShortMessage(mContext, "维修方式不可为空");
            return;
        }
        if (selectResult == null) {
            ToastUtil.showShortMessage(mContext, "维修结果不可为空");
            return;
        }
        historiesBean.setMaintenanceMode(selectType.getCode());
        historiesBean.setMaintenanceTime(DateUtils.getNowTime());
        historiesBean.setRemark(mDataBinding.remark.getText().toString());
        //维保结果
        historiesBean.setResult(selectResult.getCode());
        // Device number and module are stored on the history itself, unlike the online path, so it
        // can be matched to its module later.
        historiesBean.setDeviceNo(bean.getDeviceNo());
        historiesBean.setModule(module.getModule());
        histories.add(historiesBean);

        //维修结果编码为1时将部件状态改为21
        if (selectResult.getCode()==1){
            module.setState("21");
        }

        module.setHistories(histories);
        // The module takes the inspection's device number, which the photo rows below copy.
        module.setDeviceNo(bean.getDeviceNo());
        List<ModulesBean> modules = new ArrayList<>();
        modules.add(module);
        bean.setModules(modules);

        // The module list must be set before this call, because the state is derived from
        // bean.getModules().
        setInspectionState();
        // An inspection with no local primary key has maintenanceEnabled set before it is
        // inserted.
        if (bean.getPrimary_key() == null) {
            bean.setMaintenanceEnabled(true);
        }
        beanDaoUtils.insertData(bean);
        modulesDaoUtils.insertData(module);

        // These are the type 1 files the offline lookup in initView matched, written back with the
        // same device number and module so a later visit finds them again.
        List<LocalFileBean> abnormalFiles = module.getLocalFiles();
        if (abnormalFiles != null && abnormalFiles.size() > 0) {
            for (int i = 0; i < abnormalFiles.size(); i++) {
                abnormalFiles.get(i).setDeviceNo(module.getDeviceNo());
                abnormalFiles.get(i).setModule(module.getModule());
                abnormalFiles.get(i).setType(1);
                localFileDaoUtils.insertData(abnormalFiles.get(i));
            }
        }
        // Photos picked on this screen are stored as type 2, so the type 1 lookup in initView does
        // not show them among the abnormal photos.
        List<HistoriesBean> historyList = module.getHistories();
        if (historyList != null) {
            if (historyList.size() > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    List<LocalFileBean> fileBeans = historyList.get(i).getLocalFiles();

                    if (fileBeans != null) {
                        if (fileBeans.size() > 0) {
                            for (int j = 0; j < fileBeans.size(); j++) {
                                fileBeans.get(j).setDeviceNo(module.getDeviceNo());
                                fileBeans.get(j).setModule(module.getModule());
                                fileBeans.get(j).setType(2);
                                localFileDaoUtils.insertData(fileBeans.get(j));
                            }
                        }
                    }
                    // Each history row is written after its photo rows.
                    historiesDaoUtils.insertData(historyList.get(i));
                }

            }
        }
        // The toast tells the user the record was saved on the device, not sent.
        ToastUtil.showShortMessage(mContext, "当前离线状态，数据已保存至本地");

        finish();
    }

    /**
     * Derives the inspection state from its modules. For a finished inspection, a module in state
     * "2" makes it "2"; otherwise a module in state "21" makes it "21"; otherwise the state is
     * left unchanged. An unfinished inspection becomes "3". Example: after a complete result the
     * module is "21", so a finished inspection becomes "21".
     */
    public void setInspectionState() {
        if (bean.getIsFinished() == 1) {
            List<ModulesBean> moduleList = bean.getModules();
            // The call also writes state "2" itself when it finds an abnormal module; "21" is
            // checked only when it returns 1.
            if (isInspectionAbnormalState() == 1) {
                for (int i = 0; i < moduleList.size(); i++) {
                    // The first module in state "21" is enough; the loop stops there.
                    if (moduleList.get(i).getState().equals("21")) {
                        bean.setState("21");
                        break;
                    }
                }
            }
        } else {
            // An unfinished inspection is set to "3" whatever its modules hold.
            bean.setState("3");
        }

    }

    /**
     * Returns 2 and sets state "2" when a finished inspection has any module in state "2", returns
     * 3 and sets "3" when it is unfinished, and otherwise returns 1 without changing the state.
     */
    public int isInspectionAbnormalState() {
        if (bean.getIsFinished() == 1) {
            List<ModulesBean> moduleList = bean.getModules();
            //根据异常巡检模块，判断其他模块是否均为正常
            for (int i = 0; i < moduleList.size(); i++) {
                // The first module in state "2" decides; modules after it are not checked.
                if (moduleList.get(i).getState().equals("2")) {
                    //存在异常，代表巡检状态为异常
                    bean.setState("2");
                    return 2;
                }
            }
        } else {
            bean.setState("3");
            return 3;
        }
        //未发现异常,巡检状态修改为正常
        return 1;

    }
}
