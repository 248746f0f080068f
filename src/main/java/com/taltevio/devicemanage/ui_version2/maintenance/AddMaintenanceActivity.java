/*
 * Screen for adding a maintenance record. The user types a site number, picks it from a filtered
 * dropdown and searches. Each online resume reloads every site number, and typing filters them
 * into showSiteList in place so the dropdown adapter, which holds that list, sees the change. The
 * search fetches the site's record; setViewData shows it and fills the module list. Tapping a
 * module opens a maintenance screen chosen by its inspection result and passes along both the
 * record and the module.
 */
package com.taltevio.devicemanage.ui_version2.maintenance;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.InputHintAdapter;
import com.taltevio.devicemanage.adapter.InspectionRecordDetailAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityAddMaintenanceBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddMaintenanceActivity extends BaseActivity<ActivityAddMaintenanceBinding> {

    /**
     * Every site number from the last server answer; the filter reads from this list and never
     * changes it.
     */
    private List<String> siteNumberList;
    /**
     * Sites matching the current input; this same instance is given to the dropdown adapter, so it
     * is only cleared and refilled, never replaced.
     */
    private List<String> showSiteList;
    private InputHintAdapter adapter;
    private List<ModulesBean> moduleList;
    private InspectionRecordDetailAdapter mAdapter;
    /**
     * Record from the last successful search, sent with each tapped module to the next screen.
     */
    private InspectionRecordDetailBean bean;

    @Override
    protected void initView() {

        mDataBinding.topBar.tvTitleName.setText("新增维保记录");

        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        siteNumberList = new ArrayList<>();
        showSiteList = new ArrayList<>();

        // The watcher is attached before adapter is created; it only touches adapter when text
        // changes, after initView has finished.
        mDataBinding.etPointNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = mDataBinding.etPointNo.getText().toString();
               if (siteNumberList != null){
                   showSiteList.clear();
                   //输入小写字母转换成大写字母
                   char[] chars = input.toCharArray();
                   // Only ASCII a to z are raised by 32, so 'a' (97) becomes 'A' (65); digits and
                   // other characters stay as typed.
                   for (int i = 0; i < chars.length; i++) {
                       if (chars[i] >= 'a' && chars[i] <= 'z') {
                           chars[i] -= 32;
                       }
                   }
                   String result = new String(chars);
                   // Matching is by substring: input "ab1" becomes "AB1", which keeps "XAB12" and
                   // drops "XA1B".
                   for (int i1 = 0; i1 < siteNumberList.size(); i1++) {
                       if (siteNumberList.get(i1).contains(result)){
                           showSiteList.add(siteNumberList.get(i1));
                       }
                   }
               }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new InputHintAdapter(mContext,showSiteList);
        mDataBinding.etPointNo.setAdapter(adapter);
        // A threshold of 1 opens the dropdown from the first typed character.
        mDataBinding.etPointNo.setThreshold(1);

        //输入框回车事件
        mDataBinding.etPointNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search sends the text as typed, not the uppercased form used for filtering,
                // and it shows searchLayout at once, before the answer arrives.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 按下搜索键时查询站点数据
                    getMaintenanceBaseData(mDataBinding.etPointNo.getText().toString());
                    mDataBinding.searchLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });


        moduleList = new ArrayList<>();
        mAdapter = new InspectionRecordDetailAdapter(this,moduleList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // One span in vertical orientation lays the modules out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null result opens the uninspected-module screen, result 0 opens the
                // abnormal-module screen, and any other value only shows a toast.
                if (moduleList.get(position).getResult() == null) {//未巡检
                    Intent intent = new Intent(mContext, NoInspectionMaintenanceActivity.class);
                    intent.putExtra("bean",bean);
                    intent.putExtra("module", moduleList.get(position));
                    startActivity(intent);
                }else if(moduleList.get(position).getResult() == 0){//异常状态
                    Intent intent = new Intent(mContext, AbnormalMaintenanceActivity.class);
                    intent.putExtra("bean",bean);
                    intent.putExtra("module", moduleList.get(position));
                    startActivity(intent);
                }else{
                    ToastUtil.showShortMessage(mContext,"正常状态不可维保");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_maintenance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network is checked on every resume; offline, the hint shows and the lists keep their
        // earlier contents.
        isNet = NetUtils.isNet(mContext);

        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            // The site list is fetched again on every online resume, which also resets the
            // dropdown to the full list.
            getSiteNumbers();
        }

    }

    /**
     * 网络请求，获取所有的站点数据
     */
    public void getSiteNumbers () {
        Call<BaseModel<List<String>>> call = mApi.getSiteNumbers();
        call.enqueue(new ResponseCallBack<BaseModel<List<String>>>(call, mContext,false,"") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<List<String>>> response) {
                if (response != null) {
                    BaseModel<List<String>> model = response.body();
                    if (model.code == 0) {
                        // siteNumberList is already created in initView; this keeps the fill below
                        // from failing if it was ever cleared to null.
                        if (siteNumberList == null){
                            siteNumberList = new ArrayList<>();
                        }
                        // The full list and the dropdown's list are replaced in place so that the
                        // filter always works on the latest server data.
                        siteNumberList.clear();
                        siteNumberList.addAll(model.data);
                        showSiteList.clear();
                        showSiteList.addAll(siteNumberList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void getMaintenanceBaseData(String data) {
        Call<BaseModel<InspectionRecordDetailBean>> call = mApi.getMaintenanceBaseData(data);
        call.enqueue(new ResponseCallBack<BaseModel<InspectionRecordDetailBean>>(mContext, false,"") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<BaseModel<InspectionRecordDetailBean>> response) {
                BaseModel<InspectionRecordDetailBean> model = response.body();
                // Only code 0 replaces bean and the view; other codes leave the previous result on
                // screen.
                if (model.code == 0) {
                    bean = model.getData();
                    setViewData(bean);
                }
            }
        });
    }

    /**
     * 网络请求结束，设置view数据
     */
    private void setViewData(InspectionRecordDetailBean bean) {
        mDataBinding.tvStar.setText(bean.getOrgName());
        mDataBinding.longitude.setText(String.valueOf(bean.getLongitude()));
        mDataBinding.latitude.setText(String.valueOf(bean.getLatitude()));
        List<ModulesBean> modules = bean.getModules();
        // With no modules, the previous module list stays; the organisation and coordinates above
        // are still overwritten.
        if (modules != null) {
            moduleList.clear();
            moduleList.addAll(modules);
            mAdapter.notifyDataSetChanged();
        }
    }
}
