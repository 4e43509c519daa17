package com.torviza.carpooltravel.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppMarketHelper {

    /**
     * Lazily created singleton; openMarket is static and needs no instance.
     */
    private static AppMarketHelper instance;

    private AppMarketHelper(){

    }

    public static AppMarketHelper getInstance(){
        if (instance==null){
            synchronized (AppMarketHelper.class){
                if (instance==null){
                    instance = new AppMarketHelper();
                }
            }
        }
        return instance;
    }


    public static void openMarket(Context context, String pkg,String marketPkg) {
        // A null or empty package returns without launching anything.
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        // Any exception, such as no app handling the intent, is dropped, so the caller gets no
        // signal.
        try {
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets a non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }



    public void openAppStore(Activity activity){
        String brand= Build.BRAND;
        // TextUtils.equals is case-sensitive, so the brand must match these lowercase strings
        // exactly; any other value, including null, reaches openDefaultStore.
        if (TextUtils.equals("sougou",brand)){
            AppRater.launchStore(activity,"com.sogou.androidtool");
        }else if (TextUtils.equals("vivo",brand)){
            AppRater.launchStore(activity,"com.bbk.appstore");
        }else if (TextUtils.equals("anzhi",brand)){
            AppRater.launchStore(activity,"com.hiapk.marketpho");
        }else if (TextUtils.equals("baidu",brand)){
            AppRater.launchStore(activity,"com.baidu.appsearch");
        }else if (TextUtils.equals("wandoujia",brand)){
            AppRater.launchStore(activity,"com.wandoujia.phoenix2");
        }else if (TextUtils.equals("yingyongbao",brand)){
            AppRater.launchStore(activity,"com.tencent.android.qqdownloader");
        }else if (TextUtils.equals("xiaomi",brand)){
            AppRater.launchStore(activity,"com.xiaomi.market");
        }else if (TextUtils.equals("meizu",brand)){
            AppRater.launchStore(activity,"com.meizu.mstore");
        }else if (TextUtils.equals("lenovo",brand)){
            AppRater.launchStore(activity,"com.lenovo.leos.appstore");
        }else if (TextUtils.equals("huawei",brand)){
            AppRater.launchStore(activity,"com.huawei.appmarket");
        }else if (TextUtils.equals("oppo",brand)){
            AppRater.launchStore(activity,"com.oppo.market");
        }else if (TextUtils.equals("qihu360",brand)){
            AppRater.launchStore(activity,"com.qihoo.appstore");
        }else if (TextUtils.equals("jifeng",brand)){
            AppRater.launchStore(activity,"com.mappn.gfan");
        }else {
            AppRater.openDefaultStore(activity);
        }
    }


    /**
     * 判断通知权限是否开启
     * */
    public boolean isNotificationEnabled(Context context) {
        // areNotificationsEnabled exists from API 24, so newer systems answer directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.info("ToastUtil","当前SDK版本"+Build.VERSION.SDK_INT+"，通知栏权限："+((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled());
            return ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager appOps =(AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = null;
                try {
                    // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection; if either
                    // cannot be found, control goes to the catch.
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                    // Field.get ignores its argument when the field is static; the value is
                    // unboxed to the op code.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    Logger.info("ToastUtil","当前SDK版本"+Build.VERSION.SDK_INT+"，通知栏权限："+((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED));
                    // The check is invoked again here; only MODE_ALLOWED reads as enabled, and any
                    // other mode reads as disabled.
                    return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    Logger.info("ToastUtil","当前SDK版本"+Build.VERSION.SDK_INT+",获取权限错误");
                    // Any reflection or runtime error is treated as enabled.
                    return true;
                }
            } else {
                Logger.info("ToastUtil","当前SDK版本不识别");
                // AppOpsManager only exists from API 19, so older systems get true.
                return true;
            }
        }
    }


}
