/*
 * Shows one device's maintenance modules, reached by scanning, and sends each tapped module to the
 * screen that matches its state. The device record arrives as the "bean" intent extra. Each
 * onResume either refetches it from the server by its data id when a network is present, or,
 * offline, overlays module entries from a locally stored inspection record of the same device
 * saved within the last three days. Both paths end in setDetailViewData, which fills the header
 * and refills moduleList, the list the adapter was built over, so the click handler reads the same
 * entries the user sees.
 */
package com.taltevio.devicemanage.ui_version2.maintenance;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.adapter.InspectionRecordDetailAdapter;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.common.OnRecyclerViewItemClickListener;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceScanBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.maintenance.MaintenanceRecordDetailActivity;
import com.taltevio.devicemanage.utils.DateUtils;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.InspectionRecordDetailBeanDaoUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * @description:直接进入模块保养mode  直接扫描进入模块保养列表
 */
public class MaintenanceScanActivity extends BaseActivity<ActivityMaintenanceScanBinding> {
    /**
     * Current device record. It is replaced by the server copy or by a merged local copy on
     * resume, and is passed on to the child screens when a module is tapped.
     */
    private InspectionRecordDetailBean bean;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ModulesBean> moduleList;
    private InspectionRecordDetailAdapter mAdapter;
    /**
     * Local record chosen during the offline merge; after a merge it is the same object as bean.
     */
    private InspectionRecordDetailBean daoBean;
    private InspectionRecordDetailBeanDaoUtils daoUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_scan;
    }

    @Override
    protected void initView() {
        // The extra must be present: onResume reads its device number or data id without a null
        // check.
        bean = getIntent().getParcelableExtra("bean");
        mDataBinding.topBar.tvTitleName.setText("设备维保");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        moduleList = new ArrayList<>();
        mAdapter = new InspectionRecordDetailAdapter(this, moduleList);
        mDataBinding.recyclerView.setHasFixedSize(true);
        // A single span makes the staggered grid a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int p) {
                // Routing by module state: null and "3" open the no-inspection maintenance form,
                // "2" the abnormal form, "21" the finished record by maintenance id, and "1" only
                // shows a toast. Any other value does nothing.
                if (moduleList.get(p).getState() == null) {
                    Intent intent = new Intent(mContext, NoInspectionMaintenanceActivity.class);
                    // Passes the current bean field, so after an offline merge the child screen
                    // receives the merged local record.
                    intent.putExtra("bean", bean);
                    intent.putExtra("module", moduleList.get(p));
                    startActivity(intent);
                } else {
                    if (moduleList.get(p).getState().equals("3")) {
                        Intent intent = new Intent(mContext, NoInspectionMaintenanceActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("module", moduleList.get(p));
                        startActivity(intent);
                    } else if (moduleList.get(p).getState().equals("2")) {
                        Intent intent = new Intent(mContext, AbnormalMaintenanceActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("module", moduleList.get(p));
                        startActivity(intent);
                    } else if (moduleList.get(p).getState().equals("21")) {
                        Intent intent = new Intent(mContext, MaintenanceRecordDetailActivity.class);
                        intent.putExtra("id", moduleList.get(p).getMaintenanceId());
                        startActivity(intent);
                    }else if (moduleList.get(p).getState().equals("1")) {
                        ToastUtil.showShortMessage(mContext,"正常状态不可维保");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from a child screen reloads data from whichever
        // source is available at that moment.
        isNet = NetUtils.isNet(mContext);
        if (!isNet) {
            mDataBinding.tvNetErrorHint.setVisibility(View.VISIBLE);
            mDataBinding.onlineStatusLayout.setVisibility(View.GONE);
            daoUtils = InspectionRecordDetailBeanDaoUtils.getInstance(mContext);
            List<InspectionRecordDetailBean> daoBeanList = daoUtils.queryData();
            // Missing or empty local data leaves bean as it was, and it is shown unchanged.
            if (daoBeanList != null && daoBeanList.size() > 0) {
                for (int i = 0; i < daoBeanList.size(); i++) {
                    // Every stored record with this device number is checked. If several pass the
                    // age test, each one merges in turn and the last becomes bean.
                    if (daoBeanList.get(i).getDeviceNo().equals(bean.getDeviceNo())) {
                        String inspectionTime = daoBeanList.get(i).getInspectionTime();
                        if (!TextUtils.isEmpty(inspectionTime)) {
                            try {
                                // A ParseException skips this record and leaves bean unchanged.
                                long longTime = DateUtils.getLongTime(inspectionTime);
                                Date date = new Date();
                                // 离线记录3天内有效，用本地模块数据覆盖
                                if (date.getTime() - longTime < 259200000) {
                                    // 259200000 ms is 3 × 24 × 3600 × 1000, so a record saved four
                                    // days ago fails the test and is ignored.
                                    daoBean = daoBeanList.get(i);
                                    List<ModulesBean> mergedModules = new ArrayList<>();
                                    // The merge keeps the order and count of bean's modules and
                                    // swaps in the local entry whose module name matches; local
                                    // modules with no match are dropped. Example: bean has A, B, C
                                    // and the local record has B' and D, giving A, B', C. If two
                                    // local entries match, the later one wins.
                                    for (int j = 0; j < bean.getModules().size(); j++) {
                                        mergedModules.add(bean.getModules().get(j));
                                        if (daoBean.getModules() != null) {
                                            for (int k = 0; k < daoBean.getModules().size(); k++) {
                                                if (bean.getModules().get(j).getModule().equals(daoBean.getModules().get(k).getModule())) {
                                                    mergedModules.set(j, daoBean.getModules().get(k));
                                                }
                                            }
                                        }
                                    }
                                    // The local record keeps its own device fields but takes the
                                    // merged module list, then replaces bean.
                                    daoBean.setModules(mergedModules);
                                    bean = daoBean;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

            }
            setDetailViewData(bean);
        } else {
            mDataBinding.tvNetErrorHint.setVisibility(View.GONE);
            mDataBinding.onlineStatusLayout.setVisibility(View.VISIBLE);
            // The answer arrives asynchronously; until then the list shows whatever the previous
            // load left in it.
            getMaintenanceBaseData(bean.getHytDataId());
        }
    }


    /**
     * 获取设备基本信息
     */
    public void getMaintenanceBaseData(String hytDataId) {
        mApi.getMaintenanceBaseData(hytDataId)
                .enqueue(new ResponseCallBack<BaseModel<InspectionRecordDetailBean>>(mContext, false, "") {
                    @Override
                    public void onSuccess(Response<BaseModel<InspectionRecordDetailBean>> response) {
                        BaseModel<InspectionRecordDetailBean> baseModel = response.body();
                        // Non-zero codes and failed calls leave bean and the list untouched.
                        if (baseModel.code == 0) {
                            bean = baseModel.getData();
                            setDetailViewData(bean);
                        }
                    }

                    @Override
                    public void onField() {

                    }
                });
    }


    private void setDetailViewData(InspectionRecordDetailBean bean) {
        Log.e("TAG", "setViewData: " + bean.toString());
        mDataBinding.inspectionInfoDeviceNo.setText(bean.getDeviceNo());//设备编号
        mDataBinding.inspectionInfoCompanyName.setText(bean.getOrgName());//所属单位
        // Status labels are set only while a network is present; offline they keep the text they
        // already had. Values other than 0 or 1 also leave them unchanged.
        if (NetUtils.isNet(mContext)) {
            //状态(0:离线，1：在线)
            int bdStatus = bean.getBdStatus();
            switch (bdStatus) {
                case 0:
                    mDataBinding.bigDipperStatus.setText("离线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.font999));
                    break;
                case 1:
                    mDataBinding.bigDipperStatus.setText("在线");
                    mDataBinding.bigDipperStatus.setTextColor(getResources().getColor(R.color.normal));
                    break;
            }
            //状态(0:离线，1：在线)
            int eqStatus = bean.getEqStatus();
            switch (eqStatus) {
                case 0:
                    mDataBinding.rtuStatus.setText("离线");
                    mDataBinding.rtuStatus.setTextColor(getResources().getColor(R.color.font999));
                    break;
                case 1:
                    mDataBinding.rtuStatus.setText("在线");
                    mDataBinding.rtuStatus.setTextColor(getResources().getColor(R.color.normal));
                    break;
            }
        }
        List<ModulesBean> modules = bean.getModules();
        // A null module list keeps the previous rows instead of clearing them.
        if (modules != null) {
            moduleList.clear();
            moduleList.addAll(modules);
            mAdapter.notifyDataSetChanged();
        }


    }


}
