/*
 * Edits an existing construction record. The record arrives in the Intent and fills the site and
 * remark fields, site numbers are loaded as input hints, and the stage list is loaded from the
 * server. The user can select one stage and add or remove up to 15 photos. imageList holds
 * thumbnail URLs of the record's existing files followed by local paths of newly picked images,
 * and alreadyFileList and localSelectImagePathList mirror those two parts in the same order, so
 * any imageList position maps to one of them. On commit, each local image is uploaded first
 * through selectUpLoadImage and upLoadImage, and only when the returned file records match the
 * number of local paths is the edit sent by modifyConstructionRecord; without new images it is
 * sent at once.
 */
package com.taltevio.devicemanage.ui.construction;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ConstructionStageAdapter;
import com.taltevio.devicemanage.adapter.InputHintAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStageBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivityModifyConstructionRecordBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.ModifyConstructionRequest;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.ImageNullUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.weight.dialog.UploadDialog;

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
 * @Description 编辑施工记录
 */
public class ModifyConstructionRecordActivity extends BaseActivity<ActivityModifyConstructionRecordBinding> {

    //施工记录详情数据
    private ConstructionRecordBean detailBean;

    /**
     * Singleton dialog from UploadDialog.getInstance(); it is shown on commit and dismissed by
     * whichever request ends the flow, whether it succeeds or fails.
     */
    private UploadDialog dialog = UploadDialog.getInstance();
    /**
     * Stages returned by the server; the click handler keeps at most one of them selected, and
     * that one's code is sent as the record's stage.
     */
    private List<ConstructionStageBean> stageList;
    private ConstructionStageAdapter stageAdapter;
    /**
     * Paths of images picked on this screen and not yet uploaded; their count is the number of
     * successful upload responses the commit waits for.
     */
    private List<String> localSelectImagePathList;
    /**
     * Entries the image adapter shows: thumbnail URLs for existing files, then local paths,
     * possibly ending in a null entry that is never counted as a picture.
     */
    private List<String> imageList;
    private UpLoadImageAdapter imageAdapter;

    //集合里面装上传返回的图片id文件
    private List<PatrolFileBean> upLoadPatrolFiles;

    //已有文件
    private List<PatrolFileBean> alreadyFileList;

    //显示的输入框提示数据
    private List<String> showSiteList;

    //全部的输入框提示数据
    private List<String> siteNumberList;
    /**
     * Shows showSiteList in the point-number field, so each change to that list needs
     * notifyDataSetChanged before it appears.
     */
    private InputHintAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_construction_record;
    }

    @Override
    protected void initView() {

        // When the extra is absent the site and remark fields simply start empty.
        detailBean = getIntent().getParcelableExtra("detailBean");
        Log.e("TAG", "initView: "+new Gson().toJson(detailBean) );
        if (detailBean != null) {
            mDataBinding.etPointNo.setText(detailBean.getSiteName());
            mDataBinding.etRemark.setText(detailBean.getRemarks());
        }

        //输入提示数据
        siteNumberList = new ArrayList<>();
        showSiteList = new ArrayList<>();

        mDataBinding.topBar.tvTitleName.setText("编辑施工记录");
        mDataBinding.topBar.tvRight.setText("取消");
        mDataBinding.topBar.tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        mDataBinding.topBar.tvRight.setVisibility(View.VISIBLE);
        // Both the back area and the right-hand text close the screen without sending anything.
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //输入提示
        mDataBinding.etPointNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the hint list by substring match against the current text,
                // case-sensitive as String.contains is; typing A1 keeps A12 and BA1 but not a1.
                String inputString = mDataBinding.etPointNo.getText().toString();
                if (siteNumberList != null) {
                    showSiteList.clear();
                    for (int i = 0; i < siteNumberList.size(); i++) {
                        if (siteNumberList.get(i).contains(inputString)) {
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

        stageList = new ArrayList<>();
        stageAdapter = new ConstructionStageAdapter(mContext, stageList);
        mDataBinding.stageRecyclerView.setHasFixedSize(true);
        final StaggeredGridLayoutManager stageLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10);
        mDataBinding.stageRecyclerView.setLayoutManager(stageLayoutManager);
        mDataBinding.stageRecyclerView.addItemDecoration(spacesItemDecoration);
        mDataBinding.stageRecyclerView.setAdapter(stageAdapter);
        stageAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a stage flips its own state and clears every other one, so at most one
                // stage is selected and tapping the selected one leaves none selected.
                if (stageList.get(position).isSelect()) {
                    stageList.get(position).setSelect(false);
                } else {
                    stageList.get(position).setSelect(true);
                }
                for (int i = 0; i < stageList.size(); i++) {
                    if (i != position) {
                        stageList.get(i).setSelect(false);
                    }
                }
                //刷新页面数据
                stageAdapter.notifyDataSetChanged();
            }
        });

        localSelectImagePathList = new ArrayList<>();

        imageList = new ArrayList<>();

        // Existing files are copied into alreadyFileList and each gets a thumbnail URL built from
        // its id in the same order, which is why a position below alreadyFileList.size() addresses
        // an existing file.
        List<PatrolFileBean> recordFilesList = detailBean != null ? detailBean.getRecordFilesList() : null;
        if (alreadyFileList == null){
            alreadyFileList=new ArrayList<>();
        }
        if (recordFilesList != null && recordFilesList.size() > 0) {
            alreadyFileList.addAll(recordFilesList);
            for (int i = 0; i < recordFilesList.size(); i++) {

                imageList.add("http://app.example/gateway/constructManage/record/getThumbnail/"
                        + recordFilesList.get(i).getId());
            }
        }

        // A null entry is appended only while fewer than 15 entries exist and the ImageNullUtils
        // check returns false; with 15 real images none is added.
        if (imageList.size() < 15 && !ImageNullUtils.isNullImg(imageList)) {
            imageList.add(null);
        }

        imageAdapter = new UpLoadImageAdapter(this, imageList, 15);
        mDataBinding.imageRecyclerView.setHasFixedSize(true);
        final StaggeredGridLayoutManager imageLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.imageRecyclerView.setLayoutManager(imageLayoutManager);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // Without read-storage access, permission is requested and this tap opens nothing;
                // the user has to tap again once it is granted.
                if (!requestPermission()) {
                    return;
                }
                // The picker may return only as many photos as are still free: with entries [url,
                // path, null], picNum is 3 - 1 = 2, so up to 13 more can be chosen.
                int picNum = 0;
                if (imageList.size() > 0) {
                    picNum = imageList.size();
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i) == null) {
                            picNum = picNum - 1;
                        }
                    }
                }
                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                intent.setPhotoCount(15 - picNum);
                intent.setShowCamera(true);
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // The viewer gets only real images, so a trailing null is dropped from the array;
                // positions still match imageList because the null is last.
                if (imageList.get(imageList.size() - 1) == null) {
                    String[] imageArray = new String[imageList.size() - 1];
                    for (int j = 0; j < imageList.size() - 1; j++) {
                        imageArray[j] = imageList.get(j);
                    }
                    intent.putExtra("imageList", imageArray);
                } else {
                    String[] imageArray = new String[imageList.size()];
                    for (int j = 0; j < imageList.size(); j++) {
                        imageArray[j] = imageList.get(j);
                    }
                    intent.putExtra("imageList", imageArray);
                }
                // Deletion is allowed in the viewer; a deleted position comes back through
                // onActivityResult as deletePosition with RESULT_SHOW_IMG_CODE.
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                // Positions past the existing files map into the local list by subtracting their
                // count: with 3 existing files and 2 local paths, position 4 removes local index
                // 1, keeping both lists aligned with imageList.
                if (position > (alreadyFileList.size() - 1)) {
                    localSelectImagePathList.remove(position - alreadyFileList.size());
                } else {
                    alreadyFileList.remove(position);
                }
                imageList.remove(position);
                // After a removal a null entry may be added back under the same conditions as at
                // start-up, since the deleted image may have been the 15th.
                if (imageList.size() < 15) {
                    if(!ImageNullUtils.isNullImg(imageList)) {
                        imageList.add(null);
                    }
                }
                imageAdapter.notifyDataSetChanged();
            }
        });

        // Hints appear after one typed character and come from showSiteList, which getSiteNumbers
        // fills and the text watcher filters.
        adapter = new InputHintAdapter(mContext, showSiteList);
        mDataBinding.etPointNo.setAdapter(adapter);
        mDataBinding.etPointNo.setThreshold(1);//输入1个字母后就会提示

        //提交编辑之后的施工记录
        mDataBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog instance is shared, so its context is set only while it is not
                // attached; showNow adds it synchronously before any request is enqueued.
                if (!dialog.isAdded()) {
                    dialog.setmContext(mContext);
                }
                dialog.showNow(getSupportFragmentManager(), "ModifyConstructionRecordActivity.java");
                // Each commit counts its uploads from zero, without the files of a failed one.
                upLoadPatrolFiles = new ArrayList<>();
                //本地有新选择的图片时先上传，全部上传完成后再提交
                if (localSelectImagePathList != null && localSelectImagePathList.size() > 0) {
                    // All uploads are enqueued at once and may finish in any order; the submit
                    // happens in whichever response brings the count up to the number of local
                    // paths.
                    for (int i = 0; i < localSelectImagePathList.size(); i++) {
                        selectUpLoadImage(localSelectImagePathList.get(i));
                    }
                } else {
                    // With no new images the request goes out directly, carrying the existing
                    // files that were not deleted.
                    ModifyConstructionRequest modifyConstructionRequest = new ModifyConstructionRequest();
                    modifyConstructionRequest.setId(detailBean.getId());
                    modifyConstructionRequest.setSiteName(mDataBinding.etPointNo.getText().toString());
                    //遍历出选择的施工进度
                    for (int i = 0; i < stageList.size(); i++) {
                        if (stageList.get(i).isSelect()) {
                            modifyConstructionRequest.setStage(stageList.get(i).getCode());
                        }
                    }

                    modifyConstructionRequest.setRemarks(mDataBinding.etRemark.getText().toString());
                    modifyConstructionRequest.setRecordFilesList(alreadyFileList);
                    modifyConstructionRecord(modifyConstructionRequest);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Both lookups run independently; the stage grid is filled, and the record's stage
        // preselected, only when its response arrives.
        getSiteNumbers();

        getConstructionStages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended after every real entry, to imageList and to
        // localSelectImagePathList alike, so local paths keep the same order in both lists.
        if (resultCode == RESULT_OK && requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (list != null) {
                    // Null entries are removed before appending so new images follow the real ones
                    // and a single trailing null can be re-added afterwards.
                    if (imageList.size() > 0) {
                        for (int i = 0; i < imageList.size(); i++) {
                            if (imageList.get(i) == null) {
                                imageList.remove(i);
                            }
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        imageList.add(list.get(i));
                        localSelectImagePathList.add(list.get(i));
                    }
                    if (imageList.size() < 15) {
                        if(!ImageNullUtils.isNullImg(imageList)) {
                            imageList.add(null);
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE && requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE) {
            // The viewer reports a deleted position in imageList indexing, which is mapped to the
            // existing or local list exactly as in onDeleteImage.
            int position = data.getIntExtra("deletePosition", -1);
            if (position != -1) {
                if (position > (alreadyFileList.size() - 1)) {
                    localSelectImagePathList.remove(position - alreadyFileList.size());
                } else {
                    alreadyFileList.remove(position);
                }
                imageList.remove(position);
                if (imageList.size() < 15) {
                    if(!ImageNullUtils.isNullImg(imageList)) {
                        imageList.add(null);
                    }
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    //将选择图片地址，转file格式  然后通过okhttp上传图片
    public void selectUpLoadImage(String selectImagePath) {
        File file = new File(selectImagePath);
        //构建body
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        //multipart/form-data格式的内容由多个body组成
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //part代表了整个文件
        upLoadImage(part);
    }

    //调用接口  上传图片  返回图片id结果
    public void upLoadImage(MultipartBody.Part part) {
        // One call per image; each successful response adds exactly one file record to
        // upLoadPatrolFiles.
        Call<BaseModel<UpImageBean>> call = mApi.uploadConstructionPhoto(part);
        call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call, mContext, false, "上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                if (response != null) {
                    BaseModel<UpImageBean> baseModel = response.body();
                    Log.e("TAG", "onSuccess: 文件" + (baseModel.data != null ? baseModel.data.getId() : null));
                    // Code 0 means success, as in the other callbacks; any other code shows the
                    // server message and closes the dialog, and since this upload is never counted
                    // the submit is not reached.
                    if (baseModel.code == 0) {
                        if (upLoadPatrolFiles == null) {
                            upLoadPatrolFiles = new ArrayList<>();
                        }
                        // A success code without data ends the flow with an error toast; no file
                        // record is added, so the counts cannot match.
                        if (baseModel.data == null) {
                            ToastUtil.showShortMessage(mContext, "数据请求异常，请稍后重试");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            return;
                        }
                        // The upload result is copied into a PatrolFileBean, the same type the
                        // existing files use, so both can be sent together in one list.
                        PatrolFileBean patrolFileBean = new PatrolFileBean();
                        patrolFileBean.setId(baseModel.data.getId());
                        patrolFileBean.setExt(baseModel.data.getExt());
                        patrolFileBean.setUploadDate(baseModel.data.getUpdatedate());
                        patrolFileBean.setFileName(baseModel.data.getFileName());
                        patrolFileBean.setContentType(baseModel.data.getContentType());
                        patrolFileBean.setFileSize(baseModel.data.getFileSize());
                        upLoadPatrolFiles.add(patrolFileBean);

                        Log.e("TAG", "onSuccess: 已上传数-->" + upLoadPatrolFiles.size());
                        Log.e("TAG", "onSuccess: 需要上传的数量--->" + localSelectImagePathList.size());
                        // Submitting only when the counts match builds the request once, after the
                        // last successful upload; with 3 local images the third response to
                        // succeed triggers it.
                        if (upLoadPatrolFiles.size() == localSelectImagePathList.size()) {
                            Log.e("TAG", "onSuccess: -->执行添加任务");
                            ModifyConstructionRequest modifyConstructionRequest = new ModifyConstructionRequest();
                            modifyConstructionRequest.setId(detailBean.getId());
                            modifyConstructionRequest.setSiteName(mDataBinding.etPointNo.getText().toString());
                            modifyConstructionRequest.setRemarks(mDataBinding.etRemark.getText().toString());

                            //遍历出选择的施工进度
                            for (int i = 0; i < stageList.size(); i++) {
                                if (stageList.get(i).isSelect()) {
                                    modifyConstructionRequest.setStage(stageList.get(i).getCode());
                                }
                            }

                            // Newly uploaded files come first in the list sent, followed by the
                            // remaining existing files.
                            if (alreadyFileList != null) {
                                upLoadPatrolFiles.addAll(alreadyFileList);
                            }
                            modifyConstructionRequest.setRecordFilesList(upLoadPatrolFiles);

                            modifyConstructionRecord(modifyConstructionRequest);
                        }
                    } else {
                        ToastUtil.showShortMessage(mContext, baseModel.message);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // A null response is treated like a failed call: error toast and dialog
                    // closed.
                    ToastUtil.showShortMessage(mContext, "数据请求异常，请稍后重试");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                // A failed call reports an error and closes the dialog; this upload is never
                // counted, so the edit is not sent.
                ToastUtil.showShortMessage(mContext, "数据请求异常，请稍后重试");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //查询施工进度
    public void getConstructionStages() {
        // On success with a non-empty list the stages replace stageList and the one whose code
        // equals the record's stage is preselected; an empty list or an error leaves the grid
        // unchanged.
        Call<BaseModel<List<ConstructionStageBean>>> call = mApi.getConstructionStages();
        call.enqueue(new ResponseCallBack<BaseModel<List<ConstructionStageBean>>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<List<ConstructionStageBean>>> response) {
                if (response != null) {
                    BaseModel<List<ConstructionStageBean>> baseModel = response.body();
                    if (baseModel.code == 0) {
                        List<ConstructionStageBean> constructionStageBeans = baseModel.data;
                        if (constructionStageBeans != null && constructionStageBeans.size() > 0) {
                            stageList.clear();
                            stageList.addAll(constructionStageBeans);

                            for (int i = 0; i < stageList.size(); i++) {
                                if (stageList.get(i).getCode().equals(detailBean.getStage())) {
                                    stageList.get(i).setSelect(true);
                                }
                            }
                            stageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed stage request shows nothing and leaves the grid as it was.
            @Override
            public void onField() {

            }
        });
    }

    //查询点位编号，用作输入提示
    public void getSiteNumbers() {
        Call<BaseModel<List<String>>> call = mApi.getSiteNumbers();
        call.enqueue(new ResponseCallBack<BaseModel<List<String>>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<List<String>>> response) {
                if (response != null) {
                    BaseModel<List<String>> baseModel = response.body();
                    if (baseModel.code == 0) {
                        if (siteNumberList == null) {
                            siteNumberList = new ArrayList<>();
                        }
                        // The full list is replaced and also copied into showSiteList, so every
                        // site number is available as a hint before anything is typed.
                        siteNumberList.clear();
                        siteNumberList.addAll(baseModel.data);

                        showSiteList.addAll(siteNumberList);
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    //提交修改施工记录
    public void modifyConstructionRecord(ModifyConstructionRequest modifyConstructionRequest) {

        // Final step of both commit paths; any non-null response clears the collected upload
        // records so a later commit starts from an empty list.
        Call<BaseModel<String>> call = mApi.modifyConstructionRecord(modifyConstructionRequest);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> baseModel = response.body();
                    if (upLoadPatrolFiles != null) {
                        upLoadPatrolFiles.clear();
                    }
                    // Success closes the dialog, shows the server message and ends the screen;
                    // other codes show the message and keep the screen open for another try.
                    if (baseModel.code == 0) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShortMessage(mContext, baseModel.message);

                        finish();
                    } else {
                        ToastUtil.showShortMessage(mContext, baseModel.message);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    ToastUtil.showShortMessage(mContext, "数据请求异常，请稍后重试");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext, "数据请求异常，请稍后重试");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //判断权限
    public boolean requestPermission() {
        // Below API 23 permissions are granted at install, so true is returned directly; from 23
        // on only read storage is checked, and if it is not granted, camera, read and write
        // storage are requested together with request code 1 and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
