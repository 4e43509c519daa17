/*
 * Keeps a downloaded update APK under one fixed file name in a cache directory that is resolved
 * once, when the class loads. It offers three steps on that file: create the directory, download
 * into it, and pass the file to AndPermission's install flow. downloadApk and installApk both
 * build the path from apkDir and APK_FILE_NAME, so installApk acts on whatever the last download
 * wrote.
 */
package com.torviza.carpooltravel.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.resources.AppContext;
import app.network.ApiHelper;
import app.network.DownloadListener;
import app.permission.FileRationale;
import app.util.FileUtils;
import app.util.Logger;

import java.io.File;

public class ApkUpdater {

    public static final String APK_FILE_NAME = "homecarpooltravel.apk";

    private static String apkDir;
    static {
        // Runs once, on first use of the class, with whatever context AppContext returns at that
        // moment.
        apkDir = FileUtils.getCacheDirPath(AppContext.getContext(),FileUtils.FILE_CACHE_TYPE_DOWNLOAD_APK);
    }


    /**
     * 创建apk目录
     */
    public static void createApkDir(){
        // A null or empty path skips creation; downloadApk does not call this itself.
        if (!TextUtils.isEmpty(apkDir)){
            File dir = new File(apkDir);
            if (!dir.exists()){
                dir.mkdirs();
            }
        }
    }

    public static void installApk(Activity activity){
        // The grant and deny callbacks below only log the file path.
        AndPermission.with(activity)
                .install()
                .file(new File(apkDir, APK_FILE_NAME))
                .rationale(new FileRationale())
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File file) {
                        Logger.debug("installApk权限-onGranted==>",file.getAbsolutePath());
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File file) {
                        Logger.debug("installApk权限-onDenied==>",file.getAbsolutePath());
                    }
                })
        .start();
    }

    /**
     * 下载新apk
     * @param apkUrl
     */
    public static void downloadApk(String apkUrl,DownloadListener apiListener){
        File file = new File(apkDir, APK_FILE_NAME);
        // Deleting first means an earlier APK does not stay at the path installApk reads.
        FileUtils.deleteFile(file.getAbsolutePath());
        ApiHelper.download(ApkUpdater.class.getSimpleName(),apkUrl,apkDir,APK_FILE_NAME,apiListener);
    }

}
