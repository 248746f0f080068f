/*
 * Shows one construction record, fetched by the id passed in the launching intent, and lets the
 * user view its images full size, edit it or delete it. Each resume rechecks the network and, when
 * connected, requests the detail again, so the page also reloads after coming back from the edit
 * screen. A code-0 reply binds the record to the layout and refills the image list that the
 * adapter shares. The image tap and the edit tap both read state filled by that detail request.
 * The delete icon sends a delete request and closes the page when the server answers code 0.
 */
package com.taltevio.devicemanage.ui.construction;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.inspection.PatrolFileBean;
import com.taltevio.devicemanage.common.ImageNormalAdapter;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityConstructionDetailBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.image.ShowImageActivity;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SpacesItemDecoration;
import com.taltevio.devicemanage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 施工管理详情页
 */
public class ConstructionDetailActivity extends BaseActivity<ActivityConstructionDetailBinding> {
    
    /**
     * Record from the last successful detail reply; it is passed whole to the edit screen as an
     * intent extra, so its class must be storable in an Intent.
     */
    private ConstructionRecordBean detailBean;
    private ImageNormalAdapter imageAdapter;
    /**
     * The same list object is handed to the adapter and is later cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the current images.
     */
    private List<PatrolFileBean> imageList;
    private String recordId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_construction_detail;
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void initView() {
        // Id of the record to show, used by both the detail and the delete requests; null if the
        // launching intent did not set it.
        recordId = getIntent().getStringExtra("recordId");
        mDataBinding.topBar.tvTitleName.setText("详情");
        mDataBinding.topBar.ivRight.setImageResource(R.mipmap.ic_delete);
        mDataBinding.topBar.ivRight.setVisibility(View.VISIBLE);
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNet holds the connection state last read in onResume.
                if (!isNet) {
                    ToastUtil.showShortMessage(mContext, "网络连接已断开");
                    return;
                }
                
                deleteConstructionRecord(recordId);
            }
        });
        
        imageList = new ArrayList<>();
        imageAdapter = new ImageNormalAdapter(mContext, imageList, 2);
        // Not fixed size, so the grid is re-measured when a reply changes the number of images.
        mDataBinding.imageRecyclerView.setHasFixedSize(false);
        //创建3列的交错式瀑布流布局 分三列显示 每列纵坐标各自堆积
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        //设置间距
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        mDataBinding.imageRecyclerView.setLayoutManager(manager);
        mDataBinding.imageRecyclerView.addItemDecoration(decoration);
        mDataBinding.imageRecyclerView.setAdapter(imageAdapter);
    
        imageAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isNet) {
                    ToastUtil.showShortMessage(mContext, "网络连接已断开");
                    return;
                }
            
                //查看大图
                String[] strings = new String[imageList.size()];
                // One original-image URL per image, made by appending each file id to a fixed
                // path, kept in list order so the tapped position points at the same image in the
                // viewer; with 4 images and a tap on position 2, the viewer gets 4 URLs and
                // selectPosition 2.
                for (int i = 0; i < imageList.size(); i++) {
                    strings[i] = "http://safety.example/gateway/constructManage/record/getOriginal/" + imageList.get(i).getId();
                }
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("imageList", strings);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    
        mDataBinding.modifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNet) {
                    ToastUtil.showShortMessage(mContext, "网络连接已断开");
                    return;
                }
            
                // detailBean stays null until a detail request returns code 0; a tap before that
                // opens nothing.
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ModifyConstructionRecordActivity.class);
                intent.putExtra("detailBean", detailBean);
                startActivity(intent);
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        isNet = NetUtils.isNet(mContext);
        if (isNet) {
            // Reloading on every resume makes changes saved on the edit screen show up here.
            getConstructRecordDetail(recordId);
        }
    }
    
    //施工记录-详情
    public void getConstructRecordDetail(String recordId) {
        Call<BaseModel<ConstructionRecordBean>> call = mApi.getConstructRecordDetail(recordId);
        call.enqueue(new ResponseCallBack<BaseModel<ConstructionRecordBean>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<ConstructionRecordBean>> response) {
                if (response != null) {
                    BaseModel<ConstructionRecordBean> bean = response.body();
                    // Any code other than 0 leaves the previous record and images on screen.
                    if (bean.code == 0) {
                        detailBean = bean.getData();
                        mDataBinding.setRecordDetail(detailBean);
                    
                        imageList.clear();
                        // The list is replaced, not appended, so repeated resumes do not duplicate
                        // images.
                        imageList.addAll(detailBean.getRecordFilesList());
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
            
            @Override
            public void onField() {
            
            }
        });
    }
    
    //施工记录-删除
    public void deleteConstructionRecord(String recordId) {
        Call<BaseModel<String>> call = mApi.deleteConstructionRecord(recordId);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response != null) {
                    BaseModel<String> bean = response.body();
                    // The server message is shown whatever the code, so a failed delete also shows
                    // its text.
                    ToastUtil.showShortMessage(mContext, bean.message);
                    if (bean.code == 0) {
                        // Closing returns to the list page, which starts this one and reloads its
                        // list in onResume.
                        finish();
                    }
                }
            }
            
            @Override
            public void onField() {
            
            }
        });
    }
}
