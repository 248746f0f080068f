/*
 * Hosts a five-tab bottom bar whose tabs each swap one fragment into the main frame layout, and
 * loads the signed-in user's profile once the view is built. initView reads the stored user rows,
 * starts the profile request and shows the home fragment. onMainViewClick2 records the chosen tab
 * in selectTab, recolours the bar through selectTabChange and clearTabColor, and puts the matching
 * fragment in the frame. The profile response is written to shared preferences and then updated or
 * inserted in the local database by matching ids against the rows read at start. Permission
 * results are passed on to the fragment that should receive them.
 */
package com.taltevio.devicemanage.ui_version2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.UserInfo;
import com.taltevio.devicemanage.databinding.ActivityMain2Binding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui_version2.fragment.HomeConstructionFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeInspectionFragment;
import com.taltevio.devicemanage.ui_version2.fragment.HomeMaintenanceFragment;
import com.taltevio.devicemanage.ui_version2.fragment.MineFragment;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.daoUtils.UserInfoDaoUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity2 extends BaseActivity<ActivityMain2Binding> {

    private HomeFragment homeFragment;// 首页Fragment
    private MineFragment mineFragment;// 我的Fragment
    private HomeConstructionFragment constructionFragment;// 施工
    private HomeInspectionFragment inspectionFragment;// 巡检
    private HomeMaintenanceFragment maintenanceFragment;// 运维

    /**
     * Number of the tab shown, 1 to 5 in bar order: construction, inspection, home, maintenance,
     * mine. It starts at 3 because initView shows the home fragment, so a first tap on the home
     * tab does nothing.
     */
    private int selectTab = 3;
    private FragmentManager fragmentManager;

    private UserInfoDaoUtils daoUtils;// 用户信息dao工具
    /**
     * Filled only once, in initView, before the profile request is sent; saveUserInfo matches
     * against this snapshot and nothing in this class reads the database again.
     */
    private List<UserInfo> userInfos;// 用户信息list

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        daoUtils = UserInfoDaoUtils.getInstance(mContext);
        // Read before getUserInfo so that saveUserInfo, called from the response handler, has the
        // stored rows to match against.
        userInfos = daoUtils.queryUserInfo();
        getUserInfo();

        // Only the home fragment is created here; each other tab creates its fragment on its first
        // click and keeps it in its field for later clicks.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.main_frameLayout, homeFragment);
        }
        transaction.show(homeFragment);
        transaction.commit();
    }

    /**
     * Handles clicks on the five tab views. Each case ignores a tap on the tab already shown;
     * otherwise it stores the new tab number, repaints the bar, then commits a transaction that
     * creates the fragment on first use and makes it the frame's content.
     */
    public void onMainViewClick2(View view) {
        FragmentTransaction transaction;
        switch (view.getId()) {
            case R.id.construction_layout:// 施工
                if (selectTab != 1) {
                    selectTab = 1;
                    selectTabChange();
                    transaction = fragmentManager.beginTransaction();
                    if (constructionFragment == null) {
                        constructionFragment = new HomeConstructionFragment();
                        transaction.add(R.id.main_frameLayout, constructionFragment);
                    }
                    // replace removes the fragments now in the frame and leaves this one as its
                    // content, so one tab's fragment is attached at a time; the instance kept in
                    // the field is reused on the next visit.
                    transaction.replace(R.id.main_frameLayout, constructionFragment);
                    transaction.show(constructionFragment);
                    transaction.commit();
                }
                break;
            case R.id.inspection_layout:// 巡检
                if (selectTab != 2) {
                    selectTab = 2;
                    selectTabChange();
                    transaction = fragmentManager.beginTransaction();
                    if (inspectionFragment == null) {
                        inspectionFragment = new HomeInspectionFragment();
                        transaction.add(R.id.main_frameLayout, inspectionFragment);
                    }
                    transaction.replace(R.id.main_frameLayout, inspectionFragment);
                    transaction.show(inspectionFragment);
                    transaction.commit();
                }
                break;
            case R.id.home_layout:// 首页
                if (selectTab != 3) {
                    selectTab = 3;
                    selectTabChange();
                    transaction = fragmentManager.beginTransaction();
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.main_frameLayout, homeFragment);
                    }
                    transaction.replace(R.id.main_frameLayout, homeFragment);
                    transaction.show(homeFragment);
                    transaction.commit();
                }
                break;
            case R.id.maintenance_layout:// 运维
                if (selectTab != 4) {
                    selectTab = 4;
                    selectTabChange();
                    transaction = fragmentManager.beginTransaction();
                    if (maintenanceFragment == null) {
                        maintenanceFragment = new HomeMaintenanceFragment();
                        transaction.add(R.id.main_frameLayout, maintenanceFragment);
                    }
                    transaction.replace(R.id.main_frameLayout, maintenanceFragment);
                    transaction.show(maintenanceFragment);
                    transaction.commit();
                }
                break;
            case R.id.mine_layout:// 我的
                if (selectTab != 5) {
                    selectTab = 5;
                    selectTabChange();
                    transaction = fragmentManager.beginTransaction();
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.main_frameLayout, mineFragment);
                    }
                    transaction.replace(R.id.main_frameLayout, mineFragment);
                    transaction.show(mineFragment);
                    transaction.commit();
                }
                break;
        }
    }

    // 更改tab图标颜色
    public void selectTabChange() {
        // 先清除文字颜色和图片
        clearTabColor();

        // Runs after clearTabColor has greyed every tab, so only the tab numbered by selectTab is
        // highlighted; a value outside 1 to 5 leaves all five grey.
        switch (selectTab) {
            case 1: // 施工
                mDataBinding.ivTabConstruction.setImageResource(R.mipmap.tab_construction_true);
                mDataBinding.tvTabConstruction.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2: // 巡检
                mDataBinding.ivTabInspection.setImageResource(R.mipmap.tab_inspection_true);
                mDataBinding.tvTabInspection.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3: // 首页
                mDataBinding.ivTabHome.setImageResource(R.mipmap.tab_home_true);
                mDataBinding.tvTabHome.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4: // 运维
                mDataBinding.ivTabMaintenance.setImageResource(R.mipmap.tab_maintenance_true);
                mDataBinding.tvTabMaintenance.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 5: // 我的
                mDataBinding.ivTabMine.setImageResource(R.mipmap.tab_mine_true);
                mDataBinding.tvTabMine.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    // 清除所有tab文字颜色和图片
    public void clearTabColor() {
        // Every tab is reset to its unselected icon and hint_font colour, so selectTabChange has
        // to highlight just one.
        mDataBinding.ivTabConstruction.setImageResource(R.mipmap.tab_construction_false);
        mDataBinding.tvTabConstruction.setTextColor(getResources().getColor(R.color.hint_font));

        mDataBinding.ivTabInspection.setImageResource(R.mipmap.tab_inspection_false);
        mDataBinding.tvTabInspection.setTextColor(getResources().getColor(R.color.hint_font));

        mDataBinding.ivTabHome.setImageResource(R.mipmap.tab_home_false);
        mDataBinding.tvTabHome.setTextColor(getResources().getColor(R.color.hint_font));

        mDataBinding.ivTabMaintenance.setImageResource(R.mipmap.tab_maintenance_false);
        mDataBinding.tvTabMaintenance.setTextColor(getResources().getColor(R.color.hint_font));

        mDataBinding.ivTabMine.setImageResource(R.mipmap.tab_mine_false);
        mDataBinding.tvTabMine.setTextColor(getResources().getColor(R.color.hint_font));
    }

    // 获取用户信息
    public void getUserInfo() {
        // The request runs asynchronously. A present body is saved, while a null response, a null
        // body or a failure (onField is empty) leaves the stored user data as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "");
        Call<UserInfo> userInfoCall = mApi.getInfo(map);
        userInfoCall.enqueue(new ResponseCallBack<UserInfo>(userInfoCall, mContext, false, "") {
            @Override
            public void onSuccess(Response<UserInfo> response) {
                if (response != null) {
                    UserInfo userInfo = response.body();
                    if (userInfo != null) {
                        saveUserInfo(userInfo);
                    }
                }
            }

            @Override
            public void onField() {
            }
        });
    }

    // 判断数据库数据是否存在
    public boolean isExistUserInfoDao() {
        // True when the start-up query returned at least one row; a null list counts as empty.
        if (userInfos != null && userInfos.size() > 0) {
            return true;
        }
        return false;
    }

    // 存储用户信息
    public void saveUserInfo(UserInfo userInfo) {
        // The id and full name go to preferences on every saved response, before the database
        // step, whether the row is then updated or inserted.
        SharedUtils.saveKeyValue(mContext, "userId", userInfo.getId());
        SharedUtils.saveKeyValue(mContext, "userName", userInfo.getFullName());
        if (isExistUserInfoDao()) {// 存在，就执行更新操作
            for (int i = 0; i < userInfos.size(); i++) {
                if (userInfos.get(i).getId().equals(userInfo.getId())) { // 在数据库中查询到了对应id的对象,就更新数据
                    // Copying the stored row's primary key onto the new object makes the update
                    // hit that row. Example: stored ids A (key 3) and B (key 7), response id B:
                    // key 7 is copied, row 7 is updated and the method returns without inserting.
                    userInfo.setPrimary_key(userInfos.get(i).getPrimary_key());
                    daoUtils.updataUserInfo(userInfo); // 更新数据
                    return;
                }
            }
        }
        // 数据库中没有对应id的用户，插入新数据
        daoUtils.insertUserInfo(userInfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 111 is forwarded only if the mine fragment has been created; while its field is
        // null the result goes nowhere.
        if (requestCode == 111) {
            if (mineFragment != null) {
                mineFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (requestCode == 205 || requestCode == 206) { // the camera, asked for by the tab shown
            // findFragmentById returns the fragment now in the frame, which is the one for the tab
            // selected last.
            fragmentManager.findFragmentById(R.id.main_frameLayout).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
