/*
 * Shows the signed-in user's profile, the app version, two agreement links, an update check and
 * logout. On each resume it checks the network. Online, it fetches the profile, shows it and
 * stores it through saveUserInfo. Offline, it shows the stored row whose id matches the saved
 * userId. The update check needs the storage permissions first, and after a request the answer
 * comes back in onRequestPermissionsResult. The userInfos list is shared by the offline display
 * and saveUserInfo, which reloads it before each write.
 */
package com.taltevio.devicemanage.ui_version2.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseFragment;
import com.taltevio.devicemanage.base.ConfigUtils;
import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.UserInfo;
import com.taltevio.devicemanage.bean.VersionBean;
import com.taltevio.devicemanage.databinding.FragmentMineBinding;
import com.taltevio.devicemanage.http.ResponseCallBack;
import com.taltevio.devicemanage.ui.login.LoginActivity;
import com.taltevio.devicemanage.ui.mine.AgreementActivity;
import com.taltevio.devicemanage.utils.GlideCircleTransform;
import com.taltevio.devicemanage.utils.NetUtils;
import com.taltevio.devicemanage.utils.SharedUtils;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.UpdateManageUtils;
import com.taltevio.devicemanage.utils.VersionUtils;
import com.taltevio.devicemanage.utils.daoUtils.UserInfoDaoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mContext, mApi, isNet and the binding mFragmentDataBinding are inherited from BaseFragment and
 * used by every method here.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Stored user rows as last read from the database; isExistUserInfoDao guards every loop over
     * it against null or empty.
     */
    private List<UserInfo> userInfos;
    /**
     * Database helper set once in initView; saveUserInfo relies on it being set before any profile
     * answer arrives.
     */
    private UserInfoDaoUtils daoUtils;

    @Override
    protected void initView() {
        // The rows are read here for the offline branch of onResume; saveUserInfo reads them again
        // before each save and keeps the fresh list.
        daoUtils = UserInfoDaoUtils.getInstance(mContext);
        userInfos = daoUtils.queryUserInfo();

        // Only the version name is shown; the update check compares the server's version code with
        // VersionUtils.getVersionCode, not with this text.
        mFragmentDataBinding.versionName.setText(VersionUtils.getVersionName(mContext));
    }

    @Override
    protected void initData() {

        mFragmentDataBinding.versionCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A permission request is made only when neither storage permission is granted; if
                // either one is granted, the version check runs at once.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE ) !=
                        PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 6.0及6.0以上手机
                        // The result returns to onRequestPermissionsResult under request code 111,
                        // so the case there must use the same number. Below API 23 this branch
                        // makes no request.
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                111); // 自定义常量,readSDCard的requestCode
                    }
                } else {
                    getServiceApkVersion();
                }
            }
        });

        mFragmentDataBinding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgreement = new Intent(mContext, AgreementActivity.class);
                // AgreementActivity gets agreementType 1 from this row and 2 from the personal
                // agreement row below.
                intentAgreement.putExtra("agreementType",1);
                startActivity(intentAgreement);
            }
        });
        mFragmentDataBinding.personalAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgreement = new Intent(mContext, AgreementActivity.class);
                intentAgreement.putExtra("agreementType",2);
                startActivity(intentAgreement);
            }
        });

        //退出登录button
        mFragmentDataBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored token is overwritten before the login screen opens. Finishing the
                // host activity keeps this screen from staying on the back stack.
                SharedUtils.saveKeyValue(mContext, ConfigUtils.TOKEN_SHARD_KEY, "");
                startActivity(new Intent(mContext, LoginActivity.class));
                getActivity().finish();
            }
        });
    }

    /**
     * 获取服务器端的apk版本
     */
    private void getServiceApkVersion() {
        // Connectivity is rechecked into the shared isNet field before each request; offline, only
        // a toast is shown and no call is made.
        isNet = NetUtils.isNet(mContext);
        if (isNet) {
            Call<BaseModel<VersionBean>> call = mApi.getServiceVersion();
            call.enqueue(new ResponseCallBack<BaseModel<VersionBean>>(call, mContext,false,"") {
                @Override
                public void onField() {}
                @Override
                public void onSuccess(Response<BaseModel<VersionBean>> response) {
                    if (response != null) {
                        BaseModel<VersionBean> model = response.body();
                        // Only code 0 is handled; any other code, or a null version code, ends the
                        // check without a message.
                        if (model.code == 0) {
                            VersionBean data = model.data;
                            if(data.getVersionCode() != null){
                                // With a server code of 12 and an installed 12 or 13 the
                                // up-to-date toast shows; only 14 or more goes on to the download.
                                if (data.getVersionCode() <= VersionUtils.getVersionCode(mContext)){
                                    ToastUtil.showShortMessage(mContext, "当前已是最新版本");
                                    return;
                                }
                                // A tab the user has left before the answer came offers no update.
                                if (getActivity() == null) return;
                                // The downloader gets the host activity and its fragment manager
                                // and saves into a download folder in the external cache dir. The
                                // file name carries the current millisecond time, so each download
                                // gets a new name. The URL ends with the server's file id.
                                UpdateManageUtils.getInstance()
                                        .setmContext(getActivity())
                                        .setFragmentManager(Objects.requireNonNull(getActivity()).getSupportFragmentManager())
                                        .setDownLoadSavePath(mContext.getExternalCacheDir() + "/download/")
                                        .setApkSaveName("deviceManage_" + System.currentTimeMillis() + ".apk")
                                        .setApkUrl("https://files.example/gateway/filesystem/api/data/original/" + data.getFileId())
                                        .start();
                            }
                        }
                    }
                }
            });
        } else {
            ToastUtil.showShortMessage(mContext, "当前网络不可用，请检查网络状态是否正常");
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The network is checked on every resume, so returning to this tab refreshes the profile
        // when online and falls back to the stored row when offline.
        isNet = NetUtils.isNet(mContext);
        if (!isNet){
            Log.e("TAG", "initView: 无网络");
            // The stored row of the user logged in (the saved userId) is shown.
            UserInfo userInfo = null;
            if (isExistUserInfoDao()) {
                // The loop has no break, so if several rows carry the saved userId the last one
                // wins; with no match, nothing on screen changes.
                for (int i = 0; i < userInfos.size(); i++) {
                    if (userInfos.get(i).getId().equals(SharedUtils.getValue(mContext, "userId"))) {
                        userInfo = userInfos.get(i);
                    }
                }
            }
            if (userInfo != null) {
                // An empty avatar leaves the current header image in place, but the name and
                // organisation are still set.
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    Glide.with(mContext).load(userInfo.getAvatar())
                            .bitmapTransform(new GlideCircleTransform(mContext))
                            .into(mFragmentDataBinding.userHeader);
                }
                mFragmentDataBinding.userName.setText( userInfo.getFullName());
                mFragmentDataBinding.userCompany.setText(userInfo.getOrgName());
            }
        }else{
            getUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        // The result is shown, then saved, so the offline branch of onResume has a row to show
        // next time.
        HashMap<String, String> map = new HashMap<>();
        map.put("type","");
        Call<UserInfo> call = mApi.getInfo(map);
        call.enqueue(new ResponseCallBack<UserInfo>(call,mContext,false,"") {
            @Override
            public void onField() {

            }

            @Override
            public void onSuccess(Response<UserInfo> response) {
                if (response != null) {
                    UserInfo userInfo = response.body();
                    if (userInfo != null) {
                        // A screen closed before the answer (say by logout) loads no avatar: Glide
                        // refuses an ended activity.
                        if (!TextUtils.isEmpty(userInfo.getAvatar()) && getActivity() != null) {
                            Glide.with(mContext).load(userInfo.getAvatar())
                                    .bitmapTransform(new GlideCircleTransform(mContext))
                                    .into(mFragmentDataBinding.userHeader);
                        }
                        mFragmentDataBinding.userName.setText(userInfo.getFullName());
                        mFragmentDataBinding.userCompany.setText(userInfo.getOrgName());
                        saveUserInfo(userInfo);
                    }
                }
            }
        });
    }

    /**
     * 查询已读取的用户数据中是否有数据
     */
    public boolean isExistUserInfoDao(){
        // True only for a non-null list with at least one row; callers use it before indexing
        // userInfos.
        if (userInfos != null && userInfos.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存/更新用户数据到数据库
     */
    public void saveUserInfo(UserInfo userInfo){
        // Read again, so a row saved since initView (here or by the main screen) is not inserted twice.
        userInfos = daoUtils.queryUserInfo();
        // Rows are matched by id. Stored ids A and B with a fresh B give an update of B's row; a
        // fresh C finds no match and is inserted after the loop.
        if (isExistUserInfoDao()){
            for (int i = 0; i < userInfos.size(); i++) {
                if (userInfos.get(i).getId().equals(userInfo.getId())) {
                    // The stored primary key is copied onto the fresh object so the update targets
                    // the existing row instead of adding a second one.
                    userInfo.setPrimary_key(userInfos.get(i).getPrimary_key());
                    daoUtils.updataUserInfo(userInfo);
                    return;
                }
            }
            daoUtils.insertUserInfo(userInfo);
        }else {
            daoUtils.insertUserInfo(userInfo);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理返回
        switch (requestCode) {
            case 111:  // 读取SD卡请求返回
                // Both permissions are checked again rather than reading grantResults, and both
                // must be granted for the version check to run.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        &&ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        ) {
                    getServiceApkVersion();
                } else {
                    // 权限没申请成功
                    ToastUtil.showShortMessage(mContext, "请开启相关应用权限");
                    return;
                }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
