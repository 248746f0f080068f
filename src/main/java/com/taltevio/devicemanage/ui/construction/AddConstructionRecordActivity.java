/*
 * Runs the screen for adding a construction record, where the user picks a site number from
 * filtered hints, marks one construction stage, attaches up to 15 photos and enters remarks. On
 * commit each photo is uploaded as its own asynchronous request. Each upload callback adds the
 * returned file data to upLoadPatrolFiles, and the record is sent once that list is as long as
 * localSelectImagePathList. With no photos the record is sent at once without files. imageList and
 * localSelectImagePathList must stay index-aligned, because deletes remove the same position from
 * both, while imageList alone carries a trailing null for the add tile.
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

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.ConstructionStageAdapter;
import com.taltevio.devicemanage.adapter.InputHintAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStageBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.common.UpLoadImageAdapter;
import com.taltevio.devicemanage.databinding.ActivityAddConstructionRecordBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.result.AddConstructionRequest;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.ImageNullUtils;
import com.taltevio.devicemanage.utils.NetUtils;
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

public class AddConstructionRecordActivity extends BaseActivity<ActivityAddConstructionRecordBinding> {

    private UpLoadImageAdapter imageAdapter;
    /**
     * siteNumberList holds every site number from the server, and showSiteList is the filtered
     * subset. The hint adapter is built over the showSiteList object itself, so it must be changed
     * in place rather than reassigned. localSelectImagePathList holds only real photo paths, in
     * the same order as imageList.
     */
    private List<String> localSelectImagePathList,siteNumberList,showSiteList;
    /**
     * Holds the chosen photo paths followed by one null entry while fewer than 15 are chosen, and
     * the adapter shows that null as the add tile.
     */
    private List<String> imageList;
    private List<ConstructionStageBean> stageList;
    /**
     * Collects the file data returned by each successful upload during one commit, and its size is
     * compared with the number of local paths to find the last upload.
     */
    private List<PatrolFileBean> upLoadPatrolFiles;
    /**
     * One shared dialog instance: it is shown on commit and dismissed on every failure path and
     * after a successful record.
     */
    private UploadDialog dialog= UploadDialog.getInstance();
    private ConstructionStageAdapter stageAdapter;
    private InputHintAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_construction_record;
    }

    @Override
    protected void initView() {
        // Both lists are created here because the text watcher and getSiteNumbers write to them
        // before the hint adapter is attached further down.
        siteNumberList =new ArrayList<>();
        showSiteList=new ArrayList<>();
        mDataBinding.topBar.tvTitleName.setText("添加施工记录");
        mDataBinding.topBar.tvRight.setText("填写指南");
        mDataBinding.topBar.tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        mDataBinding.topBar.tvRight.setVisibility(View.VISIBLE);
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddConstructionRecordActivity.this,WriteGuideActivity.class));
            }
        });
        // Rebuilds the hint list on every edit, so the suggestions always match the current text.
        mDataBinding.etPointNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String siteNumber=mDataBinding.etPointNo.getText().toString();
                if (siteNumberList !=null){
                    showSiteList.clear();
                    // Turns ASCII lowercase letters (codes 97 to 122) into uppercase by
                    // subtracting 32 and leaves other characters as they are, so typing "ab1"
                    // searches for "AB1".
                    char[] cs = siteNumber.toCharArray();
                    for (int i = 0; i < cs.length; i++) {
                        if (cs[i] >= 97 && cs[i] <= 122) {
                            cs[i] -= 32;
                        }
                    }
                    String inputString=new String(cs);
                    for (int i=0;i<siteNumberList.size();i++){
                        // Matching is a case-sensitive substring test, so "AB1" keeps "XAB12", and
                        // empty input keeps every site.
                        if(siteNumberList.get(i).contains(inputString)){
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

        stageList=new ArrayList<>();
        stageAdapter=new ConstructionStageAdapter(mContext,stageList);
        mDataBinding.stageRecyclerView.setHasFixedSize(true);
        // Lays the stages out in three vertical columns with 10 of spacing from the decoration.
        StaggeredGridLayoutManager stageManager=new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        SpacesItemDecoration stageItemDecoration=new SpacesItemDecoration(10);
        mDataBinding.stageRecyclerView.setLayoutManager(stageManager);
        mDataBinding.stageRecyclerView.addItemDecoration(stageItemDecoration);
        mDataBinding.stageRecyclerView.setAdapter(stageAdapter);
        // Toggles the tapped stage and clears all the others, so at most one stage is selected.
        // Tapping the selected stage leaves none selected.
        stageAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (stageList.get(position).isSelect()){
                    stageList.get(position).setSelect(false);
                }else {
                    stageList.get(position).setSelect(true);
                }

                for (int i=0;i<stageList.size();i++){
                    if (i !=position){
                        stageList.get(i).setSelect(false);
                    }
                }
                stageAdapter.notifyDataSetChanged();
            }
        });


        localSelectImagePathList=new ArrayList<>();
        imageList=new ArrayList<>();
        // The list starts with only the null add tile, so an empty grid still offers a way to pick
        // photos.
        imageList.add(null);
        // The 15 given here matches the photo limit used by the picker and by onActivityResult.
        imageAdapter=new UpLoadImageAdapter(this,imageList,15);
        mDataBinding.imageRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager imageManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        mDataBinding.imageRecyclerView.setLayoutManager(imageManager);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnUploadImageItemClickListener(new UpLoadImageAdapter.OnUploadImageItemClickListener() {
            @Override
            public void onChoseImage() {
                // When permission is missing, requestPermission asks for it and returns false, so
                // the picker opens only on a later tap once the permission is held.
                if(!requestPermission()){
                    return;
                }
                // Counts the real photos by leaving out null entries. For example [a, b, null]
                // gives 3 - 1 = 2, so the picker allows 15 - 2 = 13 more.
                int size=0;
                if (imageList.size()>0){
                    size=imageList.size();
                    for(int i=0;i<imageList.size();i++){
                        if (imageList.get(i) ==null){
                            size-=1;
                        }
                    }
                }

                PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                intent.setPhotoCount(15-size);
                intent.setShowCamera(true);
                startActivityForResult(intent, ConfigUtils.REQUEST_CHOSE_IMG_CODE);
            }

            @Override
            public void onLookImage(int position) {
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("selectPosition", position);
                // Leaves out the trailing add tile so that the viewer gets only real paths. With
                // [a, b, null] it sends {a, b}, and with 15 photos and no tile it sends all 15.
                if (imageList.get(imageList.size() - 1) == null) {
                    String[] imageArr = new String[imageList.size() - 1];
                    for (int i = 0; i < imageList.size() - 1; i++) {
                        imageArr[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imageArr);
                } else {
                    String[] imageArr = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        imageArr[i] = imageList.get(i);
                    }
                    intent.putExtra("imageList", imageArr);
                }
                // Lets the viewer delete a photo, and the chosen index comes back as
                // deletePosition in onActivityResult.
                intent.putExtra("showDelete", true);
                startActivityForResult(intent, ConfigUtils.REQUEST_SHOW_IMG_CODE);
            }

            @Override
            public void onDeleteImage(int position) {
                // The same index is valid in both lists because the null tile is always last, so a
                // photo position never points at it.
                imageList.remove(position);
                localSelectImagePathList.remove(position);
                // A photo was removed, so the add tile comes back if it is missing.
                if (!ImageNullUtils.isNullImg(imageList)) {
                    imageList.add(null);
                }
                imageAdapter.notifyDataSetChanged();
            }
        });

        adapter=new InputHintAdapter(mContext,showSiteList);
        mDataBinding.etPointNo.setAdapter(adapter);
        mDataBinding.etPointNo.setThreshold(1);
        mDataBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A commit is refused with a toast when there is no network, before any dialog or
                // upload starts.
                isNet= NetUtils.isNet(mContext);
                if (!isNet){
                    ToastUtil.showShortMessage(mContext,"网络异常请检查网络状态");
                    return;
                }
                // The context is handed to the dialog only when it is not already attached.
                if(!dialog.isAdded()){
                    dialog.setmContext(mContext);
                }
                dialog.showNow(getSupportFragmentManager(),"AddConstructionRecordActivity.java");
                // Each commit counts its uploads from zero, without the files of a failed one.
                upLoadPatrolFiles = new ArrayList<>();
                if (localSelectImagePathList !=null&& localSelectImagePathList.size()>0){
                    // All uploads are queued together and finish in any order. The record is sent
                    // from the callback that completes the count, not from here.
                    for (int i=0;i<localSelectImagePathList.size();i++){
                        selectUpLoadImage(localSelectImagePathList.get(i));
                    }
                }else {
                    // With no photos the request is built and sent directly, with no file list.
                    AddConstructionRequest request=new AddConstructionRequest();
                    request.setSiteName(mDataBinding.etPointNo.getText().toString());
                    for (int i=0;i<stageList.size();i++){
                        // Since at most one stage can be selected, at most one code is set, and
                        // with none selected the stage stays unset.
                        if (stageList.get(i).isSelect()){
                            request.setStage(stageList.get(i).getCode());
                        }
                    }

                    request.setRemarks(mDataBinding.etRemark.getText().toString());
                    addConstructionRecord(request);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both fetches run asynchronously and fill their lists when the responses arrive.
        getSiteNumbers();
        getConstructionStages();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Handles the picker result: the add tile is removed, the new paths are appended to
            // both lists, and the tile is added back if there is room. For example [a, null] plus
            // the picks [b, c] becomes [a, b, c, null].
            if (requestCode == ConfigUtils.REQUEST_CHOSE_IMG_CODE) {
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (list != null) {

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

                        // At exactly 15 photos no add tile is added, so the picker cannot be
                        // opened again until one is deleted.
                        if (imageList.size() < 15) {
                            //小于15 就添加
                            imageList.add(null);
                        }

                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Handles the viewer result: -1 means nothing was deleted, and any other index is removed
        // from both lists in the same way as onDeleteImage.
        if (resultCode == ConfigUtils.RESULT_SHOW_IMG_CODE) {
            if (requestCode == ConfigUtils.REQUEST_SHOW_IMG_CODE) {
                int deletePosition = data.getIntExtra("deletePosition", -1);
                if (deletePosition != -1) {
                    imageList.remove(deletePosition);
                    localSelectImagePathList.remove(deletePosition);
                    // After a delete there are fewer than 15 photos, so the add tile is restored
                    // if it was dropped at the limit.
                    if (!ImageNullUtils.isNullImg(imageList)) {
                        imageList.add(null);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }

    }
    public void selectUpLoadImage(String path){
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        upLoadImage(body);
    }
    public  void upLoadImage(MultipartBody.Part image){
        Call<BaseModel<UpImageBean>> call = mApi.uploadConstructionPhoto(image);
        call.enqueue(new ResponseCallBack<BaseModel<UpImageBean>>(call,mContext,false,"上传中，请稍后") {
            @Override
            public void onSuccess(Response<BaseModel<UpImageBean>> response) {
                if (response !=null){
                    BaseModel<UpImageBean> baseModel=response.body();
                    Log.e("TAG", "onSuccess: 文件"+(baseModel.data != null ? baseModel.data.getId() : null) );
                    // A code of 0 counts as success here and in the other calls on this screen,
                    // and any other code shows the server message.
                    if (baseModel.code == 0) {
                        if (upLoadPatrolFiles== null) {
                            upLoadPatrolFiles = new ArrayList<>();
                        }
                        // upLoadPatrolFiles is created before this check. A successful response
                        // with no data adds nothing, so the count can no longer reach the total:
                        // the dialog is closed and the record is not sent.
                        if (baseModel.data == null) {
                            ToastUtil.showShortMessage(mContext,"数据请求异常，请稍后重试");
                            if(dialog !=null){
                                dialog.dismiss();
                            }
                            return;
                        }
                        PatrolFileBean fileBean = new PatrolFileBean();
                        fileBean.setId(baseModel.data.getId());
                        fileBean.setExt(baseModel.data.getExt());
                        fileBean.setUploadDate(baseModel.data.getUpdatedate());
                        fileBean.setFileName(baseModel.data.getFileName());
                        fileBean.setContentType(baseModel.data.getContentType());
                        fileBean.setFileSize(baseModel.data.getFileSize());
                        upLoadPatrolFiles.add(fileBean);
                        Log.e("TAG", "onSuccess: 已上传数-->"+upLoadPatrolFiles.size() );
                        Log.e("TAG", "onSuccess: 需要上传的数量--->"+localSelectImagePathList.size() );
                        // Only the callback that brings the count up to the number of paths sends
                        // the record. With 3 photos, the third success triggers it. A failed
                        // upload never adds an entry, so the count stays short and no record is
                        // sent.
                        if (upLoadPatrolFiles.size()==localSelectImagePathList.size()){
                            Log.e("TAG", "onSuccess: -->执行添加任务" );
                            AddConstructionRequest request=new AddConstructionRequest();
                            // Site, remarks and stage are read from the screen when the last
                            // upload returns, not when commit was pressed.
                            request.setSiteName(mDataBinding.etPointNo.getText().toString());
                            request.setRemarks(mDataBinding.etRemark.getText().toString());
                            for (int i=0;i<stageList.size();i++){
                                if (stageList.get(i).isSelect()){
                                    request.setStage(stageList.get(i).getCode());
                                }
                            }
                            // Attaches the collected file entries, which are in the order their
                            // uploads finished.
                            request.setRecordFilesList(upLoadPatrolFiles);
                            addConstructionRecord(request);
                        }
                    } else {
                        ToastUtil.showShortMessage(mContext, baseModel.message);
                        if(dialog !=null){
                            dialog.dismiss();
                        }
                    }
                }else {
                    ToastUtil.showShortMessage(mContext,"数据请求异常，请稍后重试");
                    if(dialog !=null){
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(mContext,"数据请求异常，请稍后重试");
                if(dialog !=null){
                    dialog.dismiss();
                }
            }
        });

    }
    public void getConstructionStages(){
        Call<BaseModel<List<ConstructionStageBean>>> call= mApi.getConstructionStages();
        call.enqueue(new ResponseCallBack<BaseModel<List<ConstructionStageBean>>>(call,mContext,false,"") {
            @Override
            public void onSuccess(Response<BaseModel<List<ConstructionStageBean>>> response) {
                if (response !=null){
                    BaseModel<List<ConstructionStageBean>> stageBeanBaseModel =response.body();
                    if (stageBeanBaseModel.code == 0){
                        List<ConstructionStageBean> stageBeanList=stageBeanBaseModel.data;
                        // Stages are replaced only when the server returns a non-empty list, so an
                        // empty or missing list keeps what is shown.
                        if (stageBeanList !=null && stageBeanList.size()>0){
                            stageList.clear();
                                stageList.addAll(stageBeanList);
                            stageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    public  void getSiteNumbers(){
        Call<BaseModel<List<String>>> call=mApi.getSiteNumbers();
        call.enqueue(new ResponseCallBack<BaseModel<List<String>>>(call,mContext,false,"") {
            @Override
            public void onSuccess(Response<BaseModel<List<String>>> response) {
                if (response !=null){
                    BaseModel<List<String>> baseModel =response.body();
                    if (baseModel.code ==0){
                        if (siteNumberList ==null){
                            siteNumberList =new ArrayList<>();
                        }
                        // Replaces the full site list, and also appends it to showSiteList so that
                        // every site is offered before anything is typed. The hint adapter is
                        // notified by the next text change.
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
    public void addConstructionRecord(AddConstructionRequest request){
        Call<BaseModel<String>> call=mApi.addConstructionRecord(request);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call,mContext,false,"") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response !=null){
                    BaseModel<String> baseModel = response.body();
                    // The collected files are cleared once any response to the record arrives,
                    // whatever its code.
                    if (upLoadPatrolFiles !=null){
                        upLoadPatrolFiles.clear();
                    }
                    // On success the dialog closes and the screen finishes. On a non-zero code the
                    // screen stays open, so the user can change the input and commit again.
                    if (baseModel.code == 0)
                    {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShortMessage(mContext, baseModel.message);
                        finish();
                    }else {
                        ToastUtil.showShortMessage(mContext, baseModel.message);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }else {
                    ToastUtil.showShortMessage(mContext,"数据请求异常，请稍后重试");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onField() {
                // On a failed request the dialog closes and the screen finishes too, so the
                // entered data is not kept.
                ToastUtil.showShortMessage(mContext,"网络异常请稍后重试");
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }
    public boolean requestPermission() {
        // Runtime permissions apply from API 23 up, and below that this always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            // Only read storage is checked, but when it is missing camera, read and write storage
            // are all requested with request code 1, and false stops the caller.
            int hasPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }

}
