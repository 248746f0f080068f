/*
 * Scans QR codes from the camera or from an album image, parses the text into an inspection
 * record, and forwards it to the inspection or maintenance scan screen chosen by the "scanType"
 * extra. The scanning view follows the activity lifecycle: the camera starts in onStart,
 * recognition begins in onResume, the camera stops in onStop and the view is released in
 * onDestroy. Decoded text reaches onScanQRCodeSuccess through the delegate set in onStart. Text
 * with neither a device number nor the k3 value opens a notice dialog whose button closes the
 * screen.
 */
package com.taltevio.devicemanage.ui.inspection.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.databinding.ActivityScanBinding;
import com.taltevio.devicemanage.ui_version2.inspection.InspectionScanActivity;
import com.taltevio.devicemanage.ui_version2.maintenance.MaintenanceScanActivity;
import com.taltevio.devicemanage.utils.BitmapUtils;
import com.taltevio.devicemanage.utils.daoUtils.BaseSiteDataDaoUtils;
import com.taltevio.devicemanage.weight.dialog.ScanResultDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描页面
 */
public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {
    private BaseSiteDataDaoUtils siteDataDaoUtils;
    /**
     * Local record of the flashlight state; the lamp button flips it and calls the matching open
     * or close method.
     */
    private boolean isOpenLamp = false; //默认手电筒是关闭的
    private final int REQUEST_ALBUM_CODE = 103;
    /**
     * The initializer is replaced in initView, where a missing extra yields 0. After a successful
     * scan, only values 1 and 2 open another screen.
     */
    private int scanType = 1; // 扫码类型（用途）1=巡检扫描，2=维保扫描

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        scanType = getIntent().getIntExtra("scanType", 0);
        siteDataDaoUtils = BaseSiteDataDaoUtils.getInstance(mContext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts recognition each time the screen resumes, on top of the preview opened in
        // onStart.
        mDataBinding.mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The delegate is set before the camera starts, so scan and brightness callbacks arrive in
        // this activity.
        mDataBinding.mZXingView.setDelegate(this);
        // 显示扫描框
        mDataBinding.mZXingView.showScanRect();
        // 打开后置摄像头开始预览，但是并未开始识别
        mDataBinding.mZXingView.startCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.mZXingView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.mZXingView.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("TAG", "onScanQRCodeSuccess: " + result);

        // 解析二维码内容（key=value，以分号分隔）
        InspectionRecordDetailBean recordDetailBean =
                new InspectionRecordDetailBean();
        // The text is split into ';' pieces and each piece on '='. Pieces with no value, such as
        // "k2=" or "k2", are skipped, and unknown keys are ignored. A value holding another '='
        // keeps only its first part, so "k1=a=b" sets "a". For example, "k1=A01;k4=m1,m2" gives
        // device number A01 and the two modules m1 and m2.
        String[] params = result.split(";");
        if (params.length > 0) {
            for (int j = 0; j < params.length; j++) {
                String[] content = params[j].split("=");
                if (content.length > 1) {
                    if (content[0].equals("k1")) { // 设备编号
                        recordDetailBean.setDeviceNo(content[1]);
                    } else if (content[0].equals("k2")) { // 单位名称
                        recordDetailBean.setOrgName(content[1]);
                    } else if (content[0].equals("k3")) {
                        recordDetailBean.setHytDataId(content[1]);
                    } else if (content[0].equals("k4")) { // 巡检项目
                        // Each comma-separated value becomes one ModulesBean, kept in order.
                        String[] modules = content[1].split(",");
                        List<ModulesBean> moduleList = new ArrayList<>();
                        for (int i = 0; i < modules.length; i++) {
                            ModulesBean modulesBean = new ModulesBean();
                            modulesBean.setModule(modules[i]);
                            moduleList.add(modulesBean);
                        }
                        recordDetailBean.setModules(moduleList);
                    }
                }
            }
        }

        // A code is accepted only when it carries a device number or the k3 value; the k2 and k4
        // fields alone are not enough.
        if (TextUtils.isEmpty(recordDetailBean.getDeviceNo()) && TextUtils.isEmpty(recordDetailBean.getHytDataId())) {
            ScanResultDialog scanResultDialog = new ScanResultDialog();
            if (!scanResultDialog.isAdded()) {
                scanResultDialog.setmContext(mContext);
                scanResultDialog.setHintContent("这不是我们设备的二维码哦");
                scanResultDialog.setTitleName("扫描结果");
                scanResultDialog.setShowTitle(true);
                scanResultDialog.setShowDoubleBtnLayout(false);
                scanResultDialog.setShowOneBtn(true);
                scanResultDialog.setOneBtnStr("知道了");
                scanResultDialog.show(getSupportFragmentManager(), "ScanActivity.java");
                scanResultDialog.setOnScanResultClickListener(new ScanResultDialog.OnScanResultClickListener() {
                    @Override
                    public void onOneBtnClick() {
                        finish();
                    }

                    @Override
                    public void onDoubleBtn1Click() {

                    }

                    @Override
                    public void onDoubleBtn2Click() {

                    }
                });
            }
        } else {
            // The parsed bean is passed as the "bean" extra and this screen finishes, so backing
            // out of the next screen does not return here.
            if (scanType == 1) { // 巡检扫描
                Intent intent = new Intent(mContext, InspectionScanActivity.class);
                intent.putExtra("bean", recordDetailBean);
                startActivity(intent);
                finish();
            } else if (scanType == 2) { // 维保扫描
                Intent intent = new Intent(mContext, MaintenanceScanActivity.class);
                intent.putExtra("bean", recordDetailBean);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is appended at most once and removed by cutting the tip at its first
        // occurrence. For example, "Align code" becomes "Align code" plus the hint when dark, and
        // returns to "Align code" when light. An empty tip is left alone.
        String tipText = mDataBinding.mZXingView.getScanBoxView().getTipText();
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText = tipText + "\n环境过暗，请打开闪光灯";
                mDataBinding.mZXingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                int index = tipText.indexOf("\n环境过暗，请打开闪光灯");
                tipText = tipText.substring(0, index);
                mDataBinding.mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    public void onScanViewClick(View v) {
        switch (v.getId()) {
            case R.id.back: // 返回
                finish();
                break;
            case R.id.album_layout: // 从相册扫描
                // Picks an image from shared storage; the result arrives in onActivityResult under
                // REQUEST_ALBUM_CODE.
                Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(albumIntent, REQUEST_ALBUM_CODE);
                break;
            case R.id.lamp_layout: // 手电筒
                if (isOpenLamp) {
                    // 关闭
                    isOpenLamp = false;
                    mDataBinding.mZXingView.closeFlashlight();
                } else {
                    // 打开
                    isOpenLamp = true;
                    mDataBinding.mZXingView.openFlashlight();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //解析从相册选取的图片中的二维码
        if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) {//判断返回码是否是预期的
            // Reached only for a successful pick with REQUEST_ALBUM_CODE; null data is ignored.
            if (data != null) {
                Uri uri = data.getData();
                Bitmap bitmap = BitmapUtils.getBitmapFromUri(ScanActivity.this, uri);
                // Decodes the chosen bitmap; the outcome comes back through the same delegate
                // callbacks as a camera scan.
                mDataBinding.mZXingView.decodeQRCode(bitmap);
            }
        }
    }
}
