/*
 * Downloads an APK and hands it to the system installer once the user agrees in an update dialog.
 * One shared instance comes from getInstance and is configured with chained setters for the
 * context, fragment manager, URL, save directory and file name. These must be set before start,
 * because the dialog, the download and the install all read them. Pressing update starts a thread
 * that calls download, which only enqueues an OkHttp request; the response callback streams the
 * body to the save path and then calls installApk. downLoadApk makes the same download
 * synchronously through URLConnection, so it must run off the main thread.
 */
package com.taltevio.devicemanage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.taltevio.devicemanage.weight.dialog.UpdateVersionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:版本更新工具类
 */
public class UpdateManageUtils {
    private Context mContext;
    private FragmentManager fragmentManager;
    /**
     * Created on first use by getInstance without locking; later calls return the same object with
     * its configured fields.
     */
    private static UpdateManageUtils manageUtils;
    private UpdateVersionDialog versionDialog;
    private String downLoadSavePath = "";
    private String apkUrl = "http://files.example/gateway/filesystem/api/data/original/文件id";
    private Thread thread;
    private String apkSaveName;
    /**
     * One client, created on first use, is shared by every download.
     */
    private static OkHttpClient okHttpClient;


    public static UpdateManageUtils getInstance() {
        if (manageUtils == null) {
            manageUtils = new UpdateManageUtils();
        }
        return manageUtils;
    }

    /**
     * 开始更新
     */
    public void start() {
        showVersionDialog();
    }

    public void showVersionDialog() {
        // The dialog object is reused and shown only when it is not already added, so repeated
        // start calls do not add a second copy.
        if (versionDialog == null) {
            versionDialog = new UpdateVersionDialog();
        }
        if (!versionDialog.isAdded()) {
            versionDialog.setmContext(mContext);
            versionDialog.setOnUpdateVersionDialogClickListener(new UpdateVersionDialog.OnUpdateVersionDialogClickListener() {
                @Override
                public void onUpdateClick() {
                    // The thread only enqueues the request and then ends; the transfer runs on
                    // OkHttp's own threads.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //网络下载APK操作
                            download(apkUrl);
                        }
                    });
                    thread.start();
                }

                @Override
                public void onCancelClick() {

                }
            });
            versionDialog.show(fragmentManager, "LoginActivity.java");
        }
    }


    /**
     * 下载文件
     *
     * @param url
     */
    public void download(String url) {
        //判断 确保只创建了一次OkHttpClient（单例）
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);//不会堵塞

        call.enqueue(new Callback() { // callBack 异步线程
            //失败 不会发生异常 就会进入当前方法 而不是进入catch
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error answer (404, 500) is no APK: like a failed call, nothing is saved or installed.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                //存储目录
                File fileDir = new File(downLoadSavePath);
                // mkdir creates only the last folder, so the parent of the save path must already
                // exist.
                if (!fileDir.exists()) { //缓存的目录是否存在
                    fileDir.mkdir();  //不存在 创建
                }
                File fileAPk = new File(downLoadSavePath, apkSaveName);

                //要开始写文件了（流）
                InputStream is = null;
                // The body is copied in 1024-byte chunks until read reports the end of the stream.
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();


                    //读取下载的文件 APK 写文件
                    fos = new FileOutputStream(fileAPk);
                    while (true) {
                        Log.e("install", "download" + 0.0 + "");
                        if (is == null) {
                            break;
                        }
                        len = is.read(buf);
                        if (len <= 0) {
                            break;
                        }
                        fos.write(buf, 0, len);
                    }

                    fos.close();
                    is.close();
                    // The installer starts only after both streams close; any exception while
                    // copying skips the install.
                    installApk(new File(downLoadSavePath, apkSaveName));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }


    public void downLoadApk() {
        try {
            URL url = new URL(apkUrl);
            //开启连接
            URLConnection conn = url.openConnection();
            conn.connect();
            //获取文件流
            InputStream inStream = conn.getInputStream();
            // A length of -1 (unknown) or 0 aborts with an IOException before any file is created.
            int contentLength = conn.getContentLength();
            //向服务端拿文件
            if (contentLength <= 0) {
                throw new IOException();
            }
            if (inStream == null) {
                throw new IOException();
            }
            File fileDir = new File(downLoadSavePath);
            if (!fileDir.exists()) { //缓存的目录是否存在
                fileDir.mkdir();  //不存在 创建
            }
            //本地你指定的位置路径
            FileOutputStream fos = new FileOutputStream(downLoadSavePath + "/" + apkSaveName);
            //已读出流的形式往下读文件
            byte[] buf = new byte[1024];
            for (; ; ) {
                //读到的长度
                int numread = inStream.read(buf);
                if (numread == -1) {
                    break;
                }
                //写入文件 数据要写入到那里 位置 读到的长度
                fos.write(buf, 0, numread);
            }
            installApk(new File(downLoadSavePath, apkSaveName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * 安装（APK）
     *
     * @param file
     */
    public void installApk(File file) {
        // Needs mContext to be set, because the install screen is launched from it directly.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI cannot be shared with another app, so a FileProvider
            // content URI is used. The authority string must match the provider declared in the
            // manifest.
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.taltevio.devicemanage.fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // addFlags after setFlags keeps NEW_TASK; swapping the two calls would erase the read
            // grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//将权限赋予创建的URI
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        }
        mContext.startActivity(intent);
    }


    /**
     * Each setter returns this, so the configuration can be chained before start.
     */
    public UpdateManageUtils setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
        return this;
    }

    public UpdateManageUtils setDownLoadSavePath(String downLoadSavePath) {
        this.downLoadSavePath = downLoadSavePath;
        return this;
    }

    public UpdateManageUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateManageUtils setmContext(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public UpdateManageUtils setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }
}
