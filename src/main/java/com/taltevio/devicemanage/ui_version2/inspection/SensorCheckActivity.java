/*
 * Lets an inspector record one module's check for the record passed in the intent, then writes it
 * to the local database. initView reads the record and module from the intent extras, fills the
 * screen from the module's saved values, and wires up the cause list, the photo grid and the
 * buttons. Photo picking and viewing return through onActivityResult. save checks the input,
 * replaces the stored photos, module row and record row for the same device, works out the
 * record's state again and closes the screen. putLocalChecks is a static entry that lets other
 * screens lay these stored modules over a record fetched from the server.
 */
package com.taltevio.devicemanage.ui_version2.inspection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.AbnormalTypeCheckAdapter;
import com.taltevio.devicemanage.base.AbnormalType;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.base.DeviceModule;
import com.taltevio.devicemanage.bean.CheckAbnormalTypeBean;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivitySensorCheckBinding;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.ImageNullUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.LocalFileBeanDaoUtils;
import com.taltevio.devicemanage.utils.daoUtils.ModulesBeanDaoUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * Checks one module of an inspection record: normal or abnormal, the abnormal cause and
 * description, up to 9 photos and a remark. Saving keeps the record, the module and its photos in
 * the local tables, where the inspection screens pick them up to submit or sync them.
 */
public class SensorCheckActivity extends BaseActivity<ActivitySensorCheckBinding> {

    /**
     * Both come from the intent and are changed in place, first by the cause list and then by
     * save.
     */
    private InspectionRecordDetailBean bean;
    private ModulesBean module;
    /**
     * Each DAO is fetched once here and used for whole-table queries in save and putLocalChecks.
     */
    private InspectionRecordDetailBeanDaoUtils beanDaoUtils;
    private ModulesBeanDaoUtils modulesDaoUtils;
    private LocalFileBeanDaoUtils localFileDaoUtils;

    /**
     * 1 normal, 0 abnormal, null while nothing is chosen.
     */
    private Integer result;
    /**
     * One entry per AbnormalType, in enum order, each with a checked flag. Positions match the
     * adapter's rows and the click positions.
     */
    private List<CheckAbnormalTypeBean> abnormalTypeList;
    private AbnormalTypeCheckAdapter typeCheckAdapter;
    /**
     * The grid's list: the photo paths, then the null "add" tile while fewer than 9 are shown.
     */
    private List<String> imageList;
    private UpLoadImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sensor_check;
    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("bean");
        module = getIntent().getParcelableExtra("module");
        beanDaoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
        modulesDaoUtils = ModulesBeanDaoUtils.getInstance(mContext);
        localFileDaoUtils = LocalFileBeanDaoUtils.getInstance(mContext);

        // The placeholder stays when no DeviceModule number matches. The loop has no break, so if
        // several match, the last one wins.
        String moduleName = "未知";
        for (DeviceModule deviceModule : DeviceModule.values()) {
            if (deviceModule.getDeviceNo().equals(module.getModule())) {
                moduleName = deviceModule.getName();
            }
        }
        mDataBinding.topBar.tvTitleName.setText("设备巡检");
        mDataBinding.topBar.backLayout.setOnClickListener(v -> finish());
        mDataBinding.deviceName.setText(moduleName);
        mDataBinding.constellation.setText(bean.getOrgName());
        // A record never inspected shows the current time. save stamps the time again anyway.
        mDataBinding.inspectionTime.setText(TextUtils.isEmpty(bean.getInspectionTime()) ? DateUtils.getNowTime() : bean.getInspectionTime());

        abnormalTypeList = new ArrayList<>();
        for (AbnormalType type : AbnormalType.values()) {
            // The type whose code equals the module's stored exceptionType starts checked, so a
            // reopened abnormal check shows its cause. A null type checks none.
            abnormalTypeList.add(new CheckAbnormalTypeBean(type, type.getCode().equals(module.getExceptionType())));
        }
        typeCheckAdapter = new AbnormalTypeCheckAdapter(mContext, abnormalTypeList);
        mDataBinding.abnormalCauseRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.abnormalCauseRecyclerView.setAdapter(typeCheckAdapter);
        typeCheckAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // One cause at a time: the tapped one is checked and becomes the module's type.
                for (int i = 0; i < abnormalTypeList.size(); i++) {
                    abnormalTypeList.get(i).setCheck(i == position);
                }
                // The cause goes into the module at once, and save reads it there to decide
                // whether an abnormal result is complete.
                module.setExceptionType(abnormalTypeList.get(position).getType().getCode());
                typeCheckAdapter.notifyDataSetChanged();
            }
        });

        imageList = new ArrayList<>();
        // Photos kept by an earlier save are shown again from their stored paths.
        if (module.getLocalFiles() != null) {
            for (LocalFileBean localFile : module.getLocalFiles()) {
                imageList.add(localFile.getRealPath());
            }
        }
        // Example: 9 kept photos leave no add tile, while 4 give 5 items, the last being the add
        // tile.
        if (imageList.size() < 9) {
            imageList.add(null);
        }
        imageAdapter = new UpLoadImageAdapter(this, imageList, 9);
        mDataBinding.imageRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // Without storage permission, this tap only asks for it and opens nothing. The
                // user must tap again after granting.
                if (!requestPermission()) return;
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                // Only the free slots can be picked: with 6 photos shown, the picker allows 3.
                // getPhotos drops the add tile so it is not counted.
                intent.setPhotoCount(9 - getPhotos().size());
                intent.setShowCamera(true);
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                // The viewer gets only the real paths, so photo positions line up with it. A
                // deletion it reports comes back through onActivityResult.
                intent.putExtra("imageList", getPhotos().toArray(new String[0]));
                intent.putExtra("selectPosition", position);
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                removeImage(position);
            }
        });

        mDataBinding.deviceNormalLayout.setOnClickListener(v -> setResultView(1));
        mDataBinding.deviceAbnormalLayout.setOnClickListener(v -> setResultView(0));
        // The counters are attached before the saved text is set, so they show the stored lengths
        // at once.
        mDataBinding.abnormalCauseDescribe.addTextChangedListener(new CountWatcher(mDataBinding.inputAbnormalDescribeNum, 500));
        mDataBinding.remark.addTextChangedListener(new CountWatcher(mDataBinding.inputRemarkNum, 100));
        mDataBinding.abnormalCauseDescribe.setText(module.getExceptionDesc());
        mDataBinding.remark.setText(module.getRemark());
        // Restores the saved result. A null result leaves both choices unchecked and the cause
        // section hidden.
        setResultView(module.getResult());

        // An abnormal module waiting for maintenance can be repaired from here.
        mDataBinding.modifyAbnormalBtn.setVisibility("2".equals(module.getState()) ? View.VISIBLE : View.GONE);
        // Hands the unsaved record and module to maintenance with inType 1 and closes this screen,
        // so nothing entered here goes through save.
        mDataBinding.modifyAbnormalBtn.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MaintenanceActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("module", module);
            intent.putExtra("inType", 1);
            startActivity(intent);
            finish();
        });
        mDataBinding.saveBtn.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the offline hint follows connectivity changes made while the
        // screen was away.
        isNet = NetUtils.isNet(mContext);
        mDataBinding.tvNetErrorHint.setVisibility(isNet ? View.GONE : View.VISIBLE);
    }

    private void setResultView(Integer result) {
        this.result = result;
        // Only 0 counts as abnormal and shows the cause and description fields; 1 and null both
        // hide them.
        boolean normal = result != null && result == 1;
        boolean abnormal = result != null && result == 0;
        mDataBinding.ivDeviceNormal.setImageResource(normal ? R.mipmap.ic_chose_true : R.mipmap.ic_chose_false);
        mDataBinding.ivDeviceAbnormal.setImageResource(abnormal ? R.mipmap.ic_chose_true : R.mipmap.ic_chose_false);
        mDataBinding.abnormalCauseAndDescribeLayout.setVisibility(abnormal ? View.VISIBLE : View.GONE);
    }

    private List<String> getPhotos() {
        List<String> photos = new ArrayList<>(imageList);
        // List.remove(Object) drops only the first null, which is enough because at most one add
        // tile is kept.
        photos.remove(null);
        return photos;
    }

    private void removeImage(int position) {
        // Photos come before the add tile, so a photo's grid position equals its index in
        // imageList.
        imageList.remove(position);
        // Example: 9 photos with no tile, delete one, and 8 remain. The tile is added back when
        // the list is under 9 and ImageNullUtils.isNullImg returns false for it.
        if (imageList.size() < 9 && !ImageNullUtils.isNullImg(imageList)) {
            imageList.add(null);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                // The add tile is taken out first, so new paths follow the existing photos. It
                // goes back at the end when room remains, and the picker was limited to the free
                // slots.
                imageList.remove(null);
                imageList.addAll(photos);
                if (imageList.size() < 9) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE && resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && data != null) {
            // -1 means the viewer reported no deletion.
            int position = data.getIntExtra("deletePosition", -1);
            if (position != -1) {
                removeImage(position);
            }
        }
    }

    /**
     * Keeps the check on the device: the module with its photos, and the record with this module
     * in it, each replacing the rows already kept for the same device and module.
     */
    private void save() {
        // A result must be chosen. An abnormal result also needs a cause, which the cause list
        // writes straight into the module.
        if (result == null) {
            ToastUtil.showShortMessage(mContext, "请选择巡检结果");
            return;
        }
        if (result == 0 && TextUtils.isEmpty(module.getExceptionType())) {
            ToastUtil.showShortMessage(mContext, "请选择异常原因");
            return;
        }
        String deviceNo = bean.getDeviceNo();
        module.setDeviceNo(deviceNo);
        module.setResult(result);
        // State 1 is normal and 2 is abnormal. This overwrites any earlier state such as 21, so
        // setInspectionState sees this check's outcome.
        module.setState(result == 1 ? "1" : "2");
        if (result == 1) {
            // A normal result drops a cause picked before switching, and the description is
            // dropped the same way on the next line.
            module.setExceptionType(null);
        }
        module.setExceptionDesc(result == 0 ? mDataBinding.abnormalCauseDescribe.getText().toString() : null);
        module.setRemark(mDataBinding.remark.getText().toString());

        // Every stored inspection photo row (type 1) for this device and module is deleted before
        // the current list is inserted. Removed photos do not linger and kept ones are not
        // doubled.
        for (LocalFileBean old : localFileDaoUtils.queryData()) {
            if (old.getType() == 1 && deviceNo.equals(old.getDeviceNo()) && module.getModule().equals(old.getModule())) {
                localFileDaoUtils.deleteData(old);
            }
        }
        List<LocalFileBean> localFiles = new ArrayList<>();
        // One row is inserted per photo, and the same objects become the module's localFiles list.
        for (String path : getPhotos()) {
            LocalFileBean localFile = new LocalFileBean();
            localFile.setRealPath(path);
            localFile.setType(1);//1--巡检  2--维保
            localFile.setDeviceNo(deviceNo);
            localFile.setModule(module.getModule());
            localFileDaoUtils.insertData(localFile);
            localFiles.add(localFile);
        }
        module.setLocalFiles(localFiles);

        // The key is cleared first so that a module never stored goes in without a key. Otherwise
        // it takes the key of the last stored row with the same device and module.
        module.setPrimary_key(null);
        for (ModulesBean stored : modulesDaoUtils.queryData()) {
            if (deviceNo.equals(stored.getDeviceNo()) && module.getModule().equals(stored.getModule())) {
                module.setPrimary_key(stored.getPrimary_key());
            }
        }
        modulesDaoUtils.insertData(module);

        bean.setPrimary_key(null);
        // The record is keyed the same way, but matched by device number alone.
        for (InspectionRecordDetailBean stored : beanDaoUtils.queryData()) {
            if (deviceNo.equals(stored.getDeviceNo())) {
                bean.setPrimary_key(stored.getPrimary_key());
            }
        }
        // A module with the same code already in the record is replaced in its position; otherwise
        // this module is appended.
        List<ModulesBean> modules = bean.getModules() == null ? new ArrayList<>() : bean.getModules();
        boolean found = false;
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getModule().equals(module.getModule())) {
                modules.set(i, module);
                found = true;
            }
        }
        if (!found) {
            modules.add(module);
        }
        bean.setModules(modules);
        bean.setInspectionTime(DateUtils.getNowTime());
        bean.setOffLineState(1);
        bean.setMaintenanceEnabled(false);
        // This must run after the merge above, because the state is computed from bean's module
        // list.
        setInspectionState();
        beanDaoUtils.insertData(bean);
        ToastUtil.showShortMessage(mContext, "已保存");
        finish();
    }

    /**
     * Puts the checks kept on the device for the record's device in place of the same modules of
     * the record, so that a caller that reloads the record from the server still shows, and
     * commits, what was saved here.
     */
    public static void putLocalChecks(Context context, InspectionRecordDetailBean record) {
        // Each stored module replaces the record's module with the same device number and module
        // code. If several stored rows match, the last one queried wins, and a record with null
        // modules is left as it is.
        for (ModulesBean stored : ModulesBeanDaoUtils.getInstance(context).queryData()) {
            for (int i = 0; record.getModules() != null && i < record.getModules().size(); i++) {
                if (record.getDeviceNo().equals(stored.getDeviceNo()) && stored.getModule().equals(record.getModules().get(i).getModule())) {
                    record.getModules().set(i, stored);
                }
            }
        }
    }

    /**
     * A record is finished once every module has a result; a finished record is abnormal ("2")
     * while a module is, repaired ("21") when one was repaired, else normal ("1"); an unfinished
     * one is "3".
     */
    private void setInspectionState() {
        // Example: every module has a result, with states 1, 21, 1, giving finished and 21. Any 2
        // gives 2 whatever the order, and one null result gives 3.
        boolean finished = true;
        String state = "1";
        for (ModulesBean modulesBean : bean.getModules()) {
            if (modulesBean.getResult() == null) {
                finished = false;
            } else if ("2".equals(modulesBean.getState())) {
                state = "2";
            } else if ("21".equals(modulesBean.getState()) && !"2".equals(state)) {
                state = "21";
            }
        }
        bean.setIsFinished(finished ? 1 : 0);
        bean.setState(finished ? state : "3");
    }

    /**
     * 获取存储权限
     *
     * @return true已授权 false未授权
     */
    public boolean requestPermission() {
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            // Returns false right after asking. The answer arrives later, and the caller does not
            // retry.
            return false;
        }
        return true;
    }

    /**
     * Shows "n/max" for the text typed so far.
     */
    private static class CountWatcher implements TextWatcher {
        private final android.widget.TextView counter;
        /**
         * The limit only appears in the counter; this watcher does not cut the text.
         */
        private final int max;

        CountWatcher(android.widget.TextView counter, int max) {
            this.counter = counter;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 37 characters with max 500 shows 37/500.
            counter.setText(s.length() + "/" + max);
        }
    }
}
