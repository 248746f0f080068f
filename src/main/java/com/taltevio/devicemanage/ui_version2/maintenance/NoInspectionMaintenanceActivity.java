/*
 * Records one maintenance of one device module and sends it to the server or stores it locally.
 * The user fills in an abnormal-photo grid, one abnormal cause, a description, a maintenance mode
 * and result, a remark and a maintenance-photo grid. Online, a commit uploads both photo batches
 * file by file, reports each batch's ids through updateFile, and once both batches have attached
 * their file records it sends the whole record through maintenance(), which closes the screen on
 * success. Offline, saveLocalData writes files, histories, module and record to the local DAOs and
 * closes. The abnormal side lives on module and the maintenance side on historiesBean, and bean
 * carries module in its modules list; currentUpload routes picker results and isSent stops a
 * second send.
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
import com.taltevio.devicemanage.adapter.AbnormalTypeCheckAdapter;
import com.taltevio.devicemanage.base.AbnormalType;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.base.MaintenanceMode;
import com.taltevio.devicemanage.base.MaintenanceResult;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.CheckAbnormalTypeBean;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivityNoInspectionMaintenanceBinding;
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
 * Setup runs in the initView hook. mDataBinding, mContext, mApi and isNet are not declared in this
 * class and are used as inherited members.
 */
public class NoInspectionMaintenanceActivity extends BaseActivity<ActivityNoInspectionMaintenanceBinding> {

    /**
     * Paths shown in the maintenance grid. While there are fewer than nine images, a trailing null
     * entry stands for the "add" cell.
     */
    private UpLoadImageAdapter imageAdapter;
    private List<String> imageList;
    /**
     * One LocalFileBean per real path in imageList, in the same order, so any imageList index
     * before the placeholder is also a valid localFiles index. Every add and delete below keeps
     * the two lists aligned.
     */
    private List<LocalFileBean> localFiles;

    /**
     * Abnormal-photo grid; uses the same trailing-null placeholder rule as imageList.
     */
    private UpLoadImageAdapter imageAbnormalAdapter;
    private List<String> imageAbnormalList;
    /**
     * Kept index-aligned with imageAbnormalList and handed to module as its local files, so module
     * and this activity share one list object.
     */
    private List<LocalFileBean> localAbnormalFiles;

    /**
     * Names the grid that the next picker result belongs to: 1 for the abnormal grid, 2 for the
     * maintenance grid. Each grid's onChoseImage sets it before the picker starts, and
     * onActivityResult reads it to choose a branch.
     */
    private int currentUpload = 1;
    /** Whether this commit's record has been sent, so that the second batch's update does not send it again. */
    private boolean isSent;

    /**
     * Holds the maintenance modes in the order the type dialog shows them; the dialog's chosen
     * position indexes straight back into this list.
     */
    private List<MaintenanceMode> typeList;
    private MaintenanceMode selectType;
    private ModifyTypeChoseDialog typeDialog;

    /**
     * Holds the results in dialog order; the position chosen in resultDialog is used as an index
     * into this list.
     */
    private List<MaintenanceResult> resultList;
    private MaintenanceResult selectResult;
    private ModifyResultChoseDialog resultDialog;

    /**
     * Maintenance history under construction. It is created lazily when photos are picked or
     * deleted, and replaced by a fresh object once the maintenance batch finishes uploading.
     */
    private HistoriesBeanDaoUtils historiesDaoUtils;
    private HistoriesBean historiesBean;
    /**
     * Server file ids and file records for the maintenance batch. Both are cleared on every online
     * commit and filled in the order the upload callbacks arrive, not in selection order.
     */
    private List<String> imgIds;
    private List<PatrolFileBean> uploadFiles;

    /**
     * Eight abnormal causes shown as a single-choice list; at most one entry is checked at a time.
     */
    private List<CheckAbnormalTypeBean> abnormalTypeList;
    private AbnormalTypeCheckAdapter typeCheckAdapter;
    /**
     * Server file ids and file records for the abnormal batch, cleared on every online commit.
     */
    private List<String> imgAbnormalIds;
    private List<PatrolFileBean> uploadAbnormalFiles;

    /**
     * The record that maintenance() sends and saveLocalData stores. Several steps overwrite its
     * modules with a list holding only module.
     */
    private InspectionRecordDetailBean bean;
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBean module;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_inspection_maintenance;
    }

    /**
     * Reads the extras, fetches the DAO helpers, then wires the abnormal grid, the cause list, the
     * title, the text counters, the maintenance grid, both dialogs and the commit button. initData
     * is empty, so all setup happens here.
     */
    @Override
    protected void initView() {
        // The "bean" extra may be a summary or a detail record. A summary InspectionRecordBean is
        // wrapped in a new InspectionRecordDetailBean, a detail bean is used as is, and any other
        // value leaves bean unassigned.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("bean");
        if (parcelableExtra instanceof InspectionRecordBean) {
            bean = new InspectionRecordDetailBean((InspectionRecordBean) parcelableExtra);
        } else if (parcelableExtra instanceof InspectionRecordDetailBean) {
            bean = (InspectionRecordDetailBean) parcelableExtra;
        }
        // The module being maintained. The abnormal side writes its local files, exception type
        // and description straight onto this object.
        module = getIntent().getParcelableExtra("module");
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);
        historiesDaoUtils = HistoriesBeanDaoUtils.getInstance(mContext);

        if (imageAbnormalList == null) {
            imageAbnormalList = new ArrayList<>();
        }
        if (localAbnormalFiles == null) {
            localAbnormalFiles = new ArrayList<>();
        }
        // Seeds the grid with only the "add" cell; the adapter is told nine is the maximum.
        imageAbnormalList.add(null);
        imageAbnormalAdapter = new UpLoadImageAdapter(this, imageAbnormalList, 9);
        mDataBinding.abnormalRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager abnormalLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.abnormalRecyclerView.setLayoutManager(abnormalLayoutManager);
        mDataBinding.abnormalRecyclerView.setAdapter(imageAbnormalAdapter);
        imageAbnormalAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // Set before the permission check, so routing already points at the abnormal grid
                // even when the request is refused and the user has to tap again.
                currentUpload = 1;
                if (!requestPermission()) return;
                // The picker limit comes from the files already stored on module. For example, 6
                // stored files let the picker return at most 3 more, and 9 stored files show the
                // nine-image toast without opening the picker.
                if (module.getLocalFiles() != null) {
                    if (9 - module.getLocalFiles().size() <= 0) {
                        ToastUtil.showShortMessage(mContext, "图片不可超过9张");
                        return;
                    }
                }
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                if (module.getLocalFiles() != null) {
                    intent.setPhotoCount(9 - module.getLocalFiles().size());
                } else {
                    intent.setPhotoCount(9);
                }
                intent.setShowCamera(true);
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // Drops the trailing null placeholder before passing paths to the viewer. For
                // example, [a, b, null] becomes ["a", "b"]; a full grid of nine has no
                // placeholder, so all nine are passed. selectPosition is the tapped index.
                if (imageAbnormalList.get(imageAbnormalList.size() - 1) == null) {
                    String[] imageStr = new String[imageAbnormalList.size() - 1];
                    for (int i = 0; i < imageAbnormalList.size() - 1; i++) {
                        imageStr[i] = imageAbnormalList.get(i);
                    }
                    intent.putExtra("imageList", imageStr);
                } else {
                    String[] imageStr = new String[imageAbnormalList.size()];
                    for (int i = 0; i < imageAbnormalList.size(); i++) {
                        imageStr[i] = imageAbnormalList.get(i);
                    }
                    intent.putExtra("imageList", imageStr);
                }
                intent.putExtra("showDelete", true);
                // REQUEST_SHOW_IMG_CODE2 makes onActivityResult apply a deletion from the viewer
                // to the abnormal grid rather than the maintenance grid.
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE2);
            }

            @Override
            public void onDeleteImage(int position) {
                // Relies on the index alignment between the two lists. A position that holds the
                // null placeholder has no LocalFileBean, so nothing is removed from
                // localAbnormalFiles.
                if (imageAbnormalList.get(position) != null) {
                    localAbnormalFiles.remove(position);
                }
                module.setLocalFiles(localAbnormalFiles);
                imageAbnormalList.remove(position);
                // After a delete the grid may fall below nine, so the "add" cell is appended when
                // isNullImg returns false. For example, nine images with no placeholder, minus
                // one, become eight images plus the placeholder.
                if (imageAbnormalList.size() < 9) {
                    if (!ImageNullUtils.isNullImg(imageAbnormalList))
                        imageAbnormalList.add(null);
                }
                imageAbnormalAdapter.notifyDataSetChanged();
                // Merges module into bean by its module code: an entry with the same code is
                // replaced in place, otherwise module is appended, and a null or empty list
                // becomes a new list holding module.
                List<ModulesBean> modules = bean.getModules();
                boolean moduleIsExist = false;
                if (modules != null && modules.size() > 0) {
                    for (int i = 0; i < modules.size(); i++) {
                        if (modules.get(i).getModule().equals(module.getModule())) {
                            moduleIsExist = true;
                            modules.set(i, module);
                            bean.setModules(modules);
                            break;
                        }
                    }
                } else {
                    modules = new ArrayList<>();
                }
                if (!moduleIsExist) {
                    modules.add(module);
                }
                bean.setModules(modules);
            }
        });
        // Index order here is the position the adapter reports on a tap. All eight causes start
        // unchecked.
        abnormalTypeList = new ArrayList<>();
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE1, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE2, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE3, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE4, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE5, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE6, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE7, false));
        abnormalTypeList.add(new CheckAbnormalTypeBean(AbnormalType.TYPE8, false));

        typeCheckAdapter = new AbnormalTypeCheckAdapter(mContext, abnormalTypeList);
        mDataBinding.abnormalCauseRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager causeLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.abnormalCauseRecyclerView.setLayoutManager(causeLayoutManager);
        mDataBinding.abnormalCauseRecyclerView.setAdapter(typeCheckAdapter);
        typeCheckAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every entry first, so only the tapped cause ends up checked. Its type
                // code is stored on module as the exception type, which the online commit requires
                // to be non-null.
                for (int i = 0; i < abnormalTypeList.size(); i++) {
                    abnormalTypeList.get(i).setCheck(false);
                }
                if (abnormalTypeList.get(position).isCheck()) {
                    abnormalTypeList.get(position).setCheck(false);
                } else {
                    abnormalTypeList.get(position).setCheck(true);
                    module.setExceptionType(abnormalTypeList.get(position).getType().getCode());
                }
                typeCheckAdapter.notifyDataSetChanged();
            }
        });

        if (module != null) {
            // Chooses the title from the module code through DeviceModule. Codes that are not
            // listed, such as "24", show the literal "未知".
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
        // The back arrow closes the screen without saving anything.
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoInspectionMaintenanceActivity.this.finish();
            }
        });
        // Fills typeList and resultList before either dialog can be opened.
        initMaintenanceMode();
        initMaintenanceResult();

        mDataBinding.abnormalCauseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500. For example, a 37-character description
                // shows "37/500" and empty text shows "0/500". The counter only displays the
                // length; nothing here cuts the text.
                String inputStr = mDataBinding.abnormalCauseDescribe.getText().toString();
                if (TextUtils.isEmpty(inputStr)) {
                    mDataBinding.inputAbnormalDescribeNum.setText("0/500");
                } else {
                    mDataBinding.inputAbnormalDescribeNum.setText(inputStr.length() + "/500");
                }
            }
        });

        mDataBinding.modifyDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the maintenance details, also measured against 500.
                String inputStr = mDataBinding.modifyDescribe.getText().toString();
                if (TextUtils.isEmpty(inputStr)) {
                    mDataBinding.inputDescribeNum.setText("0/500");
                } else {
                    mDataBinding.inputDescribeNum.setText(inputStr.length() + "/500");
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
                // The remark counter is measured against 100, so 12 characters show "12/100".
                String inputStr = mDataBinding.remark.getText().toString();
                if (TextUtils.isEmpty(inputStr)) {
                    mDataBinding.inputRemarkNum.setText("0/100");
                } else {
                    mDataBinding.inputRemarkNum.setText(inputStr.length() + "/100");
                }
            }
        });
        // The maintenance grid is built like the abnormal grid: three columns, a single null "add"
        // cell to start, and a maximum of nine.
        imageList = new ArrayList<>();
        localFiles = new ArrayList<>();
        imageList.add(null);
        imageAdapter = new UpLoadImageAdapter(this, imageList, 9);
        mDataBinding.imageRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.imageRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // Routes the next picker result to the maintenance branch in onActivityResult.
                currentUpload = 2;
                if (!requestPermission()) return;
                // historiesBean is created here if needed, because its local-file count sets the
                // picker limit. For example, 4 maintenance files allow 5 more.
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                if (historiesBean.getLocalFiles() != null) {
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
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // Same placeholder stripping as the abnormal viewer. Here the request code is
                // REQUEST_SHOW_IMG_CODE, so a deletion comes back to the maintenance branch.
                if (imageList.get(imageList.size() - 1) == null) {
                    String[] imageStr = new String[imageList.size() - 1];
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        imageStr[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imageStr);
                } else {
                    String[] imageStr = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        imageStr[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imageStr);
                }
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                // Index-aligned removal. historiesBean then gets the same localFiles list, so its
                // file count stays in step with the grid.
                if (imageList.get(position) != null) {
                    localFiles.remove(position);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(position);
                if (imageList.size() < 9) {
                    if (!ImageNullUtils.isNullImg(imageList))
                        imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        });

        mDataBinding.modifyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created and its listener attached only on the first tap. The list
                // is set again on each show, and showNow displays it at once.
                if (typeDialog == null) {
                    typeDialog = new ModifyTypeChoseDialog();
                    typeDialog.setmContext(mContext);
                    typeDialog.setOnChoseTypeClickListener(new ModifyTypeChoseDialog.OnChoseTypeClickListener() {
                        @Override
                        public void onChoseType(int position) {
                            // Position indexes typeList. The chosen mode's name also becomes the
                            // details label (name plus "详情") and the description hint.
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
            public void onClick(View view) {
                // Created once, like typeDialog. The chosen position indexes resultList and sets
                // selectResult, which both the online and offline paths require.
                if (resultDialog == null) {
                    resultDialog = new ModifyResultChoseDialog();
                    resultDialog.setmContext(mContext);
                    resultDialog.setOnChoseResultClickListener(new ModifyResultChoseDialog.OnChoseResultClickListener() {
                        @Override
                        public void onChoseResult(int position) {
                            selectResult = resultList.get(position);
                            mDataBinding.modifyResult.setText(selectResult.getResult());
                        }
                    });
                }
                resultDialog.setResultList(resultList);
                resultDialog.showNow(getSupportFragmentManager(), "AbnormalMaintenanceActivity.java");
            }
        });
        mDataBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check made at tap time decides between uploading now and saving
                // locally.
                isNet = NetUtils.isNet(mContext);
                if (isNet) {
                    // Each online commit starts with isSent false and with empty id and file
                    // lists, so the callbacks of this commit count and collect only their own
                    // uploads.
                    isSent = false;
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

                    if (imgAbnormalIds == null) {
                        imgAbnormalIds = new ArrayList<>();
                    } else {
                        imgAbnormalIds.clear();
                    }
                    if (uploadAbnormalFiles == null) {
                        uploadAbnormalFiles = new ArrayList<>();
                    } else {
                        uploadAbnormalFiles.clear();
                    }
                    // The description and a result of 0 are written onto module before validation,
                    // so they stay on module even when a check below refuses the commit.
                    module.setExceptionDesc(mDataBinding.abnormalCauseDescribe.getText().toString());
                    module.setResult(0);
                    // Checks run in this order: cause, description, abnormal images, maintenance
                    // images. The first failure shows a toast and returns before any upload. Mode
                    // and result are checked only after the maintenance batch has uploaded.
                    if (module.getExceptionType() == null) {
                        ToastUtil.showShortMessage(mContext, "异常原因不可为空");
                        return;
                    }
                    if (TextUtils.isEmpty(module.getExceptionDesc())) {
                        ToastUtil.showShortMessage(mContext, "异常说明不可为空");
                        return;
                    }

                    if (localAbnormalFiles == null || localAbnormalFiles.size() == 0) {
                        ToastUtil.showShortMessage(mContext, "异常图片不可为空");
                        return;
                    }
                    if (localFiles == null || localFiles.size() == 0) {
                        ToastUtil.showShortMessage(mContext, "维保图片不可为空");
                        return;
                    }
                    // Both batches are enqueued back to back without waiting. The callbacks of the
                    // two batches interleave, and updateFile decides which finished batch triggers
                    // maintenance().
                    if (localAbnormalFiles != null && localAbnormalFiles.size() > 0) {
                        upLoadImage(1);
                    }
                    if (localFiles != null && localFiles.size() > 0) {
                        upLoadImage(2);
                    } else {
                        if (localAbnormalFiles != null && localAbnormalFiles.size() > 0) {
                            //有巡检异常图片
                        } else {
                            //无巡检异常图片
                            List<HistoriesBean> list = new ArrayList<>();
                            if (historiesBean == null) {
                                historiesBean = new HistoriesBean();
                            }
                            historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                            historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
                            historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                            if (selectType == null) {
                                ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                                return;
                            }
                            historiesBean.setMaintenanceMode(selectType.getCode());
                            historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                            historiesBean.setRemark(mDataBinding.remark.getText().toString());
                            if (selectResult == null) {
                                ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                                return;
                            }
                            historiesBean.setResult(selectResult.getCode());
                            list.add(historiesBean);
                            module.setHistories(list);
                            List<ModulesBean> beans = new ArrayList<>();
                            beans.add(module);
                            bean.setModules(beans);
                            maintenance();
                        }
                    }
                } else {
                    //离线
                    saveLocalData();
                }
            }
        });
    }

    //维修结果
    private void initMaintenanceResult() {
        // Clearing first keeps exactly two entries even after repeated calls; COMPLETE is dialog
        // position 0 and NO_COMPLETE is position 1.
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.clear();
        resultList.add(MaintenanceResult.COMPLETE);
        resultList.add(MaintenanceResult.NO_COMPLETE);
    }

    //维修方式
    private void initMaintenanceMode() {
        // Cleared and refilled, so the type dialog always shows these four modes at positions 0 to
        // 3.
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
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK picker results are handled; a cancelled pick leaves both grids unchanged.
        // The chosen paths arrive under "SELECTED_PHOTOS".
        if (resultCode == RESULT_OK && requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    if (currentUpload == 1) {
                        // Removes the placeholder before appending, so the "add" cell never ends
                        // up between real images.
                        if (imageAbnormalList.size() > 0) {
                            for (int i = 0; i < imageAbnormalList.size(); i++) {
                                if (imageAbnormalList.get(i) == null) {
                                    imageAbnormalList.remove(i);
                                }
                            }
                        }
                        // Each picked path adds one grid entry and one LocalFileBean of type 1 at
                        // the same index. For example, [a, null] plus picks b and c becomes [a, b,
                        // c] with three LocalFileBeans, then the placeholder is re-added.
                        for (int i = 0; i < photos.size(); i++) {
                            //添加图片
                            imageAbnormalList.add(photos.get(i));
                            //构建本地图片数据集合，便于编辑上传图片
                            LocalFileBean localFileBean = new LocalFileBean();
                            localFileBean.setRealPath(photos.get(i));
                            localFileBean.setType(1);//1--巡检  2--维保
                            localAbnormalFiles.add(localFileBean);
                        }
                        // The placeholder returns only below nine. The picker limit set in
                        // onChoseImage keeps the total at nine or fewer.
                        if (imageAbnormalList.size() < 9) {
                            imageAbnormalList.add(null);
                        }
                        imageAbnormalAdapter.notifyDataSetChanged();
                        // If no module was passed in, one is created here so the abnormal files
                        // have somewhere to live.
                        if (module == null) {
                            module = new ModulesBean();
                        }
                        module.setLocalFiles(localAbnormalFiles);
                    }

                    if (currentUpload == 2) {
                        if (imageList.size() > 0) {
                            for (int i = 0; i < imageList.size(); i++) {
                                if (imageList.get(i) == null) {
                                    imageList.remove(i);
                                }
                            }
                        }
                        // The maintenance branch is the same as the abnormal one except for type 2
                        // and the isNullImg guard on re-adding the placeholder.
                        for (int i = 0; i < photos.size(); i++) {
                            //添加图片
                            imageList.add(photos.get(i));
                            //构建本地图片数据集合，便于编辑上传图片
                            LocalFileBean localFileBean = new LocalFileBean();
                            localFileBean.setRealPath(photos.get(i));
                            localFileBean.setType(2);//1--巡检  2--维保
                            localFiles.add(localFileBean);
                        }
                        if (imageList.size() < 9) {
                            if (!ImageNullUtils.isNullImg(imageList))
                                imageList.add(null);
                        }
                        imageAdapter.notifyDataSetChanged();
                        // historiesBean receives the same localFiles object that the grid deletes
                        // from, so later deletions show up on it too.
                        if (historiesBean == null) {
                            historiesBean = new HistoriesBean();
                        }
                        historiesBean.setLocalFiles(localFiles);
                    }

                }
            }
        } else if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE) {//删除图片
            // The viewer returns the deleted index under "deletePosition"; the default -1 means
            // nothing was deleted. This branch reads data without a null check.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition != -1) {
                // The maintenance grid uses the same aligned delete and placeholder rules as
                // onDeleteImage.
                if (imageList.get(deletePosition) != null) {
                    localFiles.remove(deletePosition);
                }
                if (historiesBean == null) {
                    historiesBean = new HistoriesBean();
                }
                historiesBean.setLocalFiles(localFiles);
                imageList.remove(deletePosition);
                if (imageList.size() < 9) {
                    if (!ImageNullUtils.isNullImg(imageList))
                        imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE2) {//删除图片
            // A deletion in the abnormal viewer. It updates module, re-adds the placeholder if
            // needed, and merges module back into bean by module code.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition != -1) {
                if (imageAbnormalList.get(deletePosition) != null) {
                    localAbnormalFiles.remove(deletePosition);
                }
                module.setLocalFiles(localAbnormalFiles);
                imageAbnormalList.remove(deletePosition);
                if (imageAbnormalList.size() < 9) {
                    if (!ImageNullUtils.isNullImg(imageAbnormalList))
                        imageAbnormalList.add(null);
                }
                imageAbnormalAdapter.notifyDataSetChanged();
                List<ModulesBean> modules = bean.getModules();
                boolean moduleIsExist = false;
                if (modules != null && modules.size() > 0) {
                    for (int i = 0; i < modules.size(); i++) {
                        if (modules.get(i).getModule().equals(module.getModule())) {
                            moduleIsExist = true;
                            modules.set(i, module);
                            bean.setModules(modules);
                            break;
                        }
                    }
                } else {
                    modules = new ArrayList<>();
                }
                if (!moduleIsExist) {
                    modules.add(module);
                }
                bean.setModules(modules);
            }
        }
    }

    /**
     * 获取存储权限
     *
     * @return true已授权 false未授权
     */
    public boolean requestPermission() {
        //判断是否已经赋予权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later only the read-storage grant is checked. When it is missing,
            // camera, read and write are requested together with code 1 and false is returned, so
            // the caller stops and the user must tap again after granting. Older versions return
            // true.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 1);
                return false;
            } else {
                //有存储的读和写的权限
                return true;
            }
        } else {
            //系统低于6.0直接执行
            return true;
        }
    }

    /**
     * 上传图片 1----巡检图片  2----维保图片
     *
     * @param currentUpload
     */
    public void upLoadImage(final int currentUpload) {
        // The parameter shadows the currentUpload field, so an upload never changes picker
        // routing. Value 1 uploads localAbnormalFiles, 2 uploads localFiles, and any other value
        // does nothing.
        if (currentUpload == 1) {
            int[] answered = {0}; // the uploads of this batch that have succeeded
            for (int i = 0; i < localAbnormalFiles.size(); i++) {
                String path = localAbnormalFiles.get(i).getRealPath();
                // position is captured so each callback writes the server id back onto the
                // LocalFileBean it came from, whatever order the answers arrive in.
                final int position = i;
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                RequestBody rBody = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
                Log.e("TAG", "uploadSensorImage: " + rBody.toString());
                Call<BaseModel<UpImageBean>> call = mApi.upload(rBody, body);
                call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                    @Override
                    public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                        if (response != null) {
                            BaseModel<UpImageBean> model = response.body();
                            // Only code 1 counts as an uploaded file; any other code is neither
                            // recorded nor counted.
                            if (model.code == 1) {
                                UpImageBean upImageBean = model.data;
                                Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                                // The server file id is kept on the local bean under its image-url
                                // field.
                                localAbnormalFiles.get(position).setImageUrl(upImageBean.getId());
                                PatrolFileBean fileIdBean = new PatrolFileBean();
                                fileIdBean.setUploadDate(upImageBean.getUploaddate());
                                fileIdBean.setFileName(upImageBean.getFileName());
                                fileIdBean.setFileSize(upImageBean.getFileSize());
                                fileIdBean.setFileId(upImageBean.getId());
                                fileIdBean.setContentType(upImageBean.getContentType());
                                // Ids and file records are appended in arrival order, so
                                // imgAbnormalIds may not follow the order the photos were picked
                                // in.
                                imgAbnormalIds.add(upImageBean.getId());
                                uploadAbnormalFiles.add(fileIdBean);
                                // Completion is keyed to the count of returned ids. Only the last
                                // callback attaches the collected patrol files to the module and
                                // calls updateFile.
                                if (++answered[0] == localAbnormalFiles.size()) {
                                    Log.e("TAG", "onSuccess: 已完成巡检图片上传");
                                    module.setPatrolFiles(uploadAbnormalFiles);
                                    List<ModulesBean> beans = new ArrayList<>();
                                    beans.add(module);
                                    bean.setModules(beans);
                                    //最后一张图片
                                    updateFile(imgAbnormalIds, currentUpload);
                                }
                            }
                        }
                    }

                    // The failure callback is empty, so a failed upload is never counted. The
                    // batch then never reaches its total, and updateFile is not called for it.
                    @Override
                    public void onField() {

                    }
                });
            }
        } else if (currentUpload == 2) {
            // A separate counter for the maintenance batch, so the two batches never count each
            // other's answers.
            int[] answered = {0}; // the uploads of this batch that have succeeded
            for (int i = 0; i < localFiles.size(); i++) {
                String path = localFiles.get(i).getRealPath();
                final int position = i;
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                RequestBody rBody = RequestBody.create(MediaType.parse("multipart/form-data"), SharedUtils.getValue(mContext, "userId"));
                Log.e("TAG", "uploadSensorImage: " + rBody.toString());
                Call<BaseModel<UpImageBean>> call = mApi.upload(rBody, body);
                call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
                    @Override
                    public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                        if (response != null) {
                            BaseModel<UpImageBean> model = response.body();
                            // Follows the same code-1 rule and id write-back as the abnormal
                            // batch, but collects into imgIds and uploadFiles.
                            if (model.code == 1) {
                                UpImageBean upImageBean = model.data;
                                Log.e("TAG", "onSuccess: 文件id" + upImageBean.getId());
                                localFiles.get(position).setImageUrl(upImageBean.getId());
                                PatrolFileBean fileIdBean = new PatrolFileBean();
                                fileIdBean.setUploadDate(upImageBean.getUploaddate());
                                fileIdBean.setFileName(upImageBean.getFileName());
                                fileIdBean.setFileSize(upImageBean.getFileSize());
                                fileIdBean.setFileId(upImageBean.getId());
                                fileIdBean.setContentType(upImageBean.getContentType());
                                imgIds.add(upImageBean.getId());
                                uploadFiles.add(fileIdBean);
                                // Fires on the last successful answer. For example, with three
                                // maintenance photos the third success builds the history, and two
                                // successes plus one failure never reach this point.
                                if (++answered[0] == localFiles.size()) {
                                    Log.e("TAG", "onSuccess: 已完成图片上传");
                                    //最后一张图片
                                    List<HistoriesBean> list = new ArrayList<>();
                                    // The checks come before the old HistoriesBean is replaced, so
                                    // after a refusal it still holds the picked photos.
                                    if (selectType == null) {
                                        ToastUtil.showShortMessage(mContext, "维修方式不可为空");
                                        return;
                                    }
                                    if (selectResult == null) {
                                        ToastUtil.showShortMessage(mContext, "维修结果不可为空");
                                        return;
                                    }
                                    // A fresh HistoriesBean replaces the one that held the picked
                                    // photos. From here on it carries uploadFiles as its patrol
                                    // files instead of local files.
                                    historiesBean = new HistoriesBean();
                                    historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
                                    historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
                                    historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
                                    historiesBean.setMaintenanceMode(selectType.getCode());
                                    historiesBean.setMaintenanceTime(DateUtils.getNowTime());
                                    historiesBean.setRemark(mDataBinding.remark.getText().toString());
                                    historiesBean.setResult(selectResult.getCode());
                                    // The abnormal branch of updateFile compares the size of this
                                    // list with localFiles.size() to tell that this batch is done.
                                    historiesBean.setPatrolFiles(uploadFiles);
                                    list.add(historiesBean);
                                    // Result code 1 moves the module to state "21", as offline.
                                    if (selectResult.getCode() == 1) {
                                        module.setState("21");
                                    }
                                    module.setHistories(list);
                                    // bean's modules become a list holding only module, and module
                                    // now carries this single history.
                                    List<ModulesBean> beans = new ArrayList<>();
                                    beans.add(module);
                                    bean.setModules(beans);
                                    // Reports this batch's ids. maintenance() is then reached from
                                    // updateFile once the other batch's records are also in place.
                                    updateFile(imgIds, currentUpload);
                                }
                            }
                        }
                    }

                    @Override
                    public void onField() {

                    }
                });
            }
        }
    }

    /**
     * 1----巡检图片  2----维保图片
     *
     * @param fileIds
     */
    public void updateFile(final List<String> fileIds, final int currentUpload) {
        // Sends one batch's collected server ids to mApi.update; currentUpload tells the callback
        // which batch this was.
        Call<BaseModel<String>> call = mApi.update(fileIds);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, true, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> body = response.body();
                    // Any code other than 1 shows the server message, and this path does not call
                    // maintenance().
                    if (body.code == 1) {
                        // Runs when the abnormal batch finishes. The two batches upload in
                        // parallel, so maintenance() is called here only if the maintenance batch
                        // has already attached one patrol file per maintenance image, and from the
                        // currentUpload == 2 branch once the abnormal batch has. When both batches
                        // have uploaded before either update answers, both branches call it, and
                        // maintenance() sends the record only the first time.
                        if (currentUpload == 1) {
                            Log.e("TAG", "onSuccess: 巡检文件数据更新完成");
                            //巡检文件数据更新完成
                            if (localFiles != null && localFiles.size() > 0) {
                                // The maintenance batch counts as done when the history holds one
                                // patrol file per maintenance image. For example, 3 images and 3
                                // patrol files send now; a history that still has no patrol files
                                // waits for the maintenance branch.
                                if (historiesBean != null && historiesBean.getPatrolFiles() != null) {
                                    if (historiesBean.getPatrolFiles() != null && historiesBean.getPatrolFiles().size() == localFiles.size()) {
                                        Log.e("TAG", "onSuccess: 维保图片数据已上传");
                                        maintenance();//全部文件存入数据库
                                    }
                                }
                            } else {
                                //巡检完成
                                Log.e("TAG", "onSuccess: 没有维保图片需要已上传");
                                // With no maintenance images, the abnormal batch alone completes
                                // the record.
                                maintenance();//全部文件存入数据库
                            }
                        } else if (currentUpload == 2) {
                            Log.e("TAG", "onSuccess: 维保文件数据更新完成");
                            //维保文件数据更新完成
                            if (localAbnormalFiles != null && localAbnormalFiles.size() > 0) {
                                // Mirror check: the abnormal batch is done when module holds one
                                // patrol file per abnormal image, which upLoadImage sets just
                                // before its updateFile.
                                if (module.getPatrolFiles() != null && module.getPatrolFiles().size() == localAbnormalFiles.size()) {
                                    //维保完成
                                    maintenance();
                                }
                            } else {
                                //巡检完成
                                maintenance();
                            }
                        }
                    } else {
                        Log.e("TAG", "onSuccess: " + body.message);
                        ToastUtil.showShortMessage(mContext, body.message);
                    }
                }
            }

            @Override
            public void onField() {
            }
        });
    }

    /**
     * 巡检记录存入数据库
     */
    public void maintenance() {
        // The flag is set before the request is enqueued, so a second trigger arriving while the
        // first request is in flight also returns here. Only the commit handler sets it back to
        // false.
        if (isSent) {
            return;
        }
        isSent = true;
        // Logs the full record as Gson JSON before sending it.
        Log.e("TAG", "maintenance: " + new Gson().toJson(bean));
        Call<BaseModel<String>> call = mApi.maintenance(bean);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> body = response.body();
                    // Here success is code 0, while the upload and update calls treat code 1 as
                    // success. The screen closes only on success; any other code is logged and
                    // shown, and the user stays on the page.
                    if (body.code == 0) {
                        Log.e("TAG", "onSuccess: " + body.code);
                        Log.e("TAG", "onSuccess: 维保完成");
                        finish();
                    } else {
                        Log.e("TAG", "onSuccess: " + body.code);
                        Log.e("TAG", "onSuccess: " + body.message);
                        ToastUtil.showShortMessage(mContext, body.message);
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    //离线状态下保存本地数据
    public void saveLocalData() {
        // The offline path requires only a mode and a result; unlike the online path, it does not
        // check cause, description or images.
        module.setExceptionDesc(mDataBinding.abnormalCauseDescribe.getText().toString());
        module.setResult(0);

        List<HistoriesBean> list = new ArrayList<>();
        if (historiesBean == null) {
            historiesBean = new HistoriesBean();
        }
        // Maintainer, name and details are written before the mode and result checks, so a refused
        // save leaves them on historiesBean.
        historiesBean.setMaintainer(SharedUtils.getValue(mContext, "userId"));
        historiesBean.setMaintainerName(SharedUtils.getValue(mContext, "userName"));
        historiesBean.setMaintenanceInfo(mDataBinding.modifyDescribe.getText().toString());
        if (selectType == null) {
            ToastUtil.showShortMessage(mContext, "维修方式不可为空");
            return;
        }
        historiesBean.setMaintenanceMode(selectType.getCode());
        historiesBean.setMaintenanceTime(DateUtils.getNowTime());
        historiesBean.setRemark(mDataBinding.remark.getText().toString());
        if (selectResult == null) {
            ToastUtil.showShortMessage(mContext, "维修结果不可为空");
            return;
        }
        historiesBean.setResult(selectResult.getCode());
        // Offline histories carry the module code and device number, so the stored row can be tied
        // back to its record.
        historiesBean.setModule(module.getModule());
        historiesBean.setDeviceNo(bean.getDeviceNo());
        list.add(historiesBean);
        module.setHistories(list);

        // Matches the online path: result code 1 moves the module to state "21" before it is
        // stored.
        if (selectResult.getCode() == 1) {
            module.setState("21");
        }
        if (localAbnormalFiles != null) {
            module.setLocalFiles(localAbnormalFiles);
        }
        // bean's modules are reset to a list holding only this module; setInspectionState scans
        // that list.
        List<ModulesBean> beans = new ArrayList<>();
        beans.add(module);
        bean.setModules(beans);
        //保存图片信息
        List<LocalFileBean> moduleLocalFiles = module.getLocalFiles();
        // Each abnormal file is stamped with the module code, the device number and type 1, then
        // inserted one by one.
        if (moduleLocalFiles != null && moduleLocalFiles.size() > 0) {
            for (int i = 0; i < moduleLocalFiles.size(); i++) {
                moduleLocalFiles.get(i).setModule(module.getModule());
                moduleLocalFiles.get(i).setDeviceNo(bean.getDeviceNo());
                moduleLocalFiles.get(i).setType(1);//1--巡检  2--维保;
                localFileDaoUtils.insertData(moduleLocalFiles.get(i));
            }
        }
        //保存维保信息
        List<HistoriesBean> moduleHistories = module.getHistories();
        // Only one history is built above. Its maintenance files are stamped with type 2 and
        // inserted first, then the history row itself is inserted.
        if (moduleHistories != null && moduleHistories.size() > 0) {
            for (int i = 0; i < moduleHistories.size(); i++) {
                moduleHistories.get(i).setModule(module.getModule());
                moduleHistories.get(i).setDeviceNo(bean.getDeviceNo());
                List<LocalFileBean> localFiles = moduleHistories.get(i).getLocalFiles();
                if (localFiles != null && localFiles.size() > 0) {
                    for (int j = 0; j < localFiles.size(); j++) {
                        localFiles.get(j).setModule(module.getModule());
                        localFiles.get(j).setDeviceNo(bean.getDeviceNo());
                        localFiles.get(j).setType(2);//1--巡检  2--维保;
                        localFileDaoUtils.insertData(localFiles.get(j));
                    }
                }
                historiesDaoUtils.insertData(moduleHistories.get(i));
            }
        }
        //修改PatrolFiles为空时自动赋值为null
        List<PatrolFileBean> patrolFiles = module.getPatrolFiles();
        // An empty patrol-file list is stored as null, while a non-empty list is kept as is.
        if (patrolFiles != null) {
            if (patrolFiles.size() == 0) {
                module.setPatrolFiles(null);
            }
        }
        Log.e("TAG", "saveLocalData----module: " + new Gson().toJson(module));
        // The device number is copied onto module before insertion, just as onto its files and
        // histories.
        module.setDeviceNo(bean.getDeviceNo());
        modulesDaoUtils.insertData(module);
        // The state is computed before the record is inserted, so the stored bean already holds
        // the state derived from its modules.
        setInspectionState();//设置状态
        // maintenanceEnabled is set to true only on records without a primary key.
        if (bean.getPrimary_key() == null) {
            bean.setMaintenanceEnabled(true);//可维保
        }
        beanDaoUtils.insertData(bean);
        Log.e("TAG", "saveLocalData----bean: " + new Gson().toJson(bean));
        ToastUtil.showShortMessage(mContext, "当前离线状态，数据已保存至本地");
        finish();
    }

    /**
     * 设置盘点状态
     */
    public void setInspectionState() {
        // For a finished record, isInspectionAbnormalState runs first and may set state "2". Only
        // when it returns 1 does the first module in state "21" set the record to "21". For
        // example, modules ["21"] give "21", and modules ["2", "21"] keep "2". An unfinished
        // record gets "3".
        if (bean.getIsFinished() == 1) {
            List<ModulesBean> moduleBeans = bean.getModules();
            int inspectionState = isInspectionAbnormalState();
            if (inspectionState == 1) {//是否存在异常状态
                for (int i = 0; i < moduleBeans.size(); i++) {
                    if (moduleBeans.get(i).getState().equals("21")) {
                        bean.setState("21");
                        return;
                    }
                }
            }
        } else {
            bean.setState("3");
        }
    }

    //判断是否存在异常状态
    public int isInspectionAbnormalState() {
        // Returns 2 and sets state "2" as soon as any module is in state "2", and returns 1 with
        // the state unchanged when none is. An unfinished record is set to "3" and returns 3.
        if (bean.getIsFinished() == 1) {
            //盘点完成
            List<ModulesBean> moduleBeans = bean.getModules();
            //判断异常保养状态 1-不存在 2-存在
            for (int i = 0; i < moduleBeans.size(); i++) {
                // Scans modules in order and stops at the first one in state "2", so later modules
                // are not examined.
                if (moduleBeans.get(i).getState().equals("2")) {
                    bean.setState("2");
                    return 2;
                }
            }
            return 1;
        } else {
            bean.setState("3");
            return 3;
        }
    }
}
