/*
 * Runs an APK download as a started service, shows its progress in a notification and announces
 * the outcome over EventBus. onStartCommand takes the URL from the "apk_url" extra and hands it to
 * ApkUpdater.downloadApk. The listener callbacks then drive everything else: onStart builds the
 * notification and enters the foreground, onProgress updates it, and onSuccess or onError cancel
 * it, post a HomeFlag and stop the service. The shared downloading flag turns starts that arrive
 * mid-download into no-ops.
 */
package com.torviza.carpooltravel.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.home.state.HomeFlag;

import app.resources.AppContext;
import app.network.DownloadListener;
import app.util.AppInfoUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadApkService extends Service {

    /**
     * The same id is used for notify, startForeground and cancel, so every update replaces a
     * single notification.
     */
    private final int notificationId = 0x10000;

    /**
     * Built in onStart and reused by onProgress and onSuccess, which therefore depend on onStart
     * having run first.
     */
    private NotificationCompat.Builder notificationBuilder;

    private NotificationManager notificationManager = null;
    /**
     * Set true in onStart and false when the download ends. While it is true, onStartCommand
     * ignores new requests.
     */
    private AtomicBoolean downloading = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        ApkUpdater.createApkDir();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A start that arrives during a download returns at once, and its intent, along with any
        // different URL it carries, is dropped.
        if (downloading.get()) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The system can restart a sticky service with a null intent. With no URL to fetch,
        // nothing is started.
        if (null == intent) {
            return super.onStartCommand(null, flags, startId);
        }
        String url = intent.getStringExtra("apk_url");
        ApkUpdater.downloadApk(url, new DownloadListener() {
            @Override
            public void onStart() {
                downloading.set(true);
                Logger.debug(DownloadApkService.class.getSimpleName(), "下载开始");
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationBuilder = null;
                String channelId = "";
                // From Android O a notification must belong to a channel, so a low-importance
                // channel without lights or vibration is created. Creating it again with the same
                // id on later downloads is accepted by the platform.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channelId = "load_apk_channel";
                    String channelName = "软件更新提醒";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                    notificationChannel.enableLights(false);
                    notificationChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationBuilder = new NotificationCompat.Builder(AppContext.getContext(), channelId);
                    notificationBuilder.setSmallIcon(R.mipmap.icon);
                    notificationBuilder.setContentTitle(AppInfoUtils.getAppName(AppContext.getContext()));//设置标题
                    notificationBuilder.setContentText("正在下载,请稍后...");//消息内容
                    notificationBuilder.setNumber(0);//显示数量
                    notificationBuilder.setAutoCancel(true);//设置可以清除
                }else {
                    notificationBuilder = new NotificationCompat.Builder(AppContext.getContext(), (String) null);
                    notificationBuilder.setSmallIcon(R.mipmap.icon);
                    notificationBuilder.setContentTitle(AppInfoUtils.getAppName(AppContext.getContext()));//设置标题
                    notificationBuilder.setContentText("正在下载，请稍后...");//消息内容
                    notificationBuilder.setNumber(0);//显示数量
                    notificationBuilder.setAutoCancel(true);//设置可以清除
                }
                notificationBuilder.setOngoing(false);//不设为常驻通知
                notificationBuilder.setTicker("正在下载新版本");//通知首次出现在通知栏，带上升动画效果的
                notificationBuilder.setOnlyAlertOnce(true);//设置除了第一次，其他设为静默
                Notification notification = notificationBuilder.build();
                notificationManager.notify(notificationId, notification);
                // Promotes the service to the foreground with this same notification, so the
                // download can keep running while the app is in the background.
                startForeground(notificationId,notification);
            }

            @Override
            public void onProgress(int progress) {
                Logger.debug(DownloadApkService.class.getSimpleName(), "正在下载: " + progress);
                // progress is treated as a percentage of 100: a callback with 40 draws the bar at
                // 40 of 100 and sets the badge number to 40. setOnlyAlertOnce keeps these repeated
                // notify calls silent.
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setNumber(progress);
                notificationManager.notify(notificationId, notificationBuilder.build());
            }

            @Override
            public void onSuccess(String apkFilePath) {
                Logger.debug(DownloadApkService.class.getSimpleName(), "下载完成:" + apkFilePath);
                File apkFile = new File(apkFilePath);
                Uri contentUri = Uri.fromFile(apkFile);
                notificationBuilder.setContentText("下载完成,请点击安装")
                        .setProgress(0, 0, false);
                notificationManager.notify(notificationId, notificationBuilder.build());
                notificationManager.cancel(notificationId);
                // Subscribers receive HomeFlag(true) on success and HomeFlag(false) on error. In
                // the code shown, this is the only way the result is reported.
                EventBus.getDefault().post(new HomeFlag(true));
                downloading.set(false);
                // Starts that came while downloading were ignored, so the service stops as onError
                // does, whatever their ids.
                stopSelf();
            }

            @Override
            public void onError() {
                Logger.debug(DownloadApkService.class.getSimpleName(), "下载失败");
                EventBus.getDefault().post(new HomeFlag(false));
                notificationManager.cancel(notificationId);
                // The flag is cleared before stopSelf, so a start that arrives after a failure
                // begins a new download.
                downloading.set(false);
                stopSelf();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients reach the service only through start intents.
        return null;
    }
}
