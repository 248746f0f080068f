/*
 * Lets the user choose an inspector from a server-loaded user list before searching. initData
 * starts an asynchronous getAllUsers call. Its success callback replaces the contents of list and
 * notifies mAdapter, both of which initView creates. Tapping a row sends that user's username as
 * the userName extra, together with the incoming searchType, to SearchResultActivity, and then
 * this screen finishes.
 */
package com.taltevio.devicemanage.ui.inspection.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.UserFromSearchAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.InspectionUserBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivitySearchByUserBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchByUserActivity extends BaseActivity<ActivitySearchByUserBinding> {

    private UserFromSearchAdapter mAdapter;
    private List<InspectionUserBean> list;

    private int searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_user;
    }

    @Override
    protected void initData() {
        getAllUsers();
    }

    @Override
    protected void initView() {
        mDataBinding.topBar.tvTitleName.setText("选择巡检人");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to 0 when no searchType extra is present.
        searchType = getIntent().getIntExtra("searchType",0);
        list = new ArrayList<>();
        mAdapter = new UserFromSearchAdapter(this, list);
        mDataBinding.recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType",searchType);
                // The value comes from getUsername but is sent under the key "userName", and that
                // key is what the results screen has to read.
                intent.putExtra("userName", list.get(position).getUsername());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The call is enqueued, so the list shows no rows until a successful response fills it.
     */
    public void getAllUsers() {
        Call<BaseModel<List<InspectionUserBean>>> call = mApi.getAllUsers();
        call.enqueue(new ResponseCallBack<BaseModel<List<InspectionUserBean>>>(call, mContext, false, "") {
            // Empty, so when this callback runs the list stays as it was.
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<List<InspectionUserBean>>> response) {
                if (response != null) {
                    BaseModel<List<InspectionUserBean>> model = response.body();
                    // Only code 0 updates the list. Any other code leaves the current rows in
                    // place.
                    if (model.code == 0) {
                        List<InspectionUserBean> data = model.data;
                        // Clearing before addAll makes a repeated load replace the rows instead of
                        // adding duplicates.
                        list.clear();
                        list.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }
}
