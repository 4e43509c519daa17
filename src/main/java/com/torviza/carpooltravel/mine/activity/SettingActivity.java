/*
 * Shows the settings screen and carries out its actions: clearing the image and download caches,
 * toggling APK deletion, checking for an update, cancelling the account and logging out. Taps
 * arrive in onViewClicked. Most of them open a confirm dialog held in one of the dialog fields.
 * The version row instead asks SettingsPresenter for an update check, and the presenter answers
 * through the SettingsView callbacks showUpdateResult and showCancelResult. The cacheSize field is
 * shared state: refreshCacheSize and clearCache write it, and hasCache reads it to decide whether
 * the clear dialog may open. Logging out clears the stored user and posts an Outcome on the
 * EventBus, and logoutEvent closes the screen when a successful Outcome is delivered to it.
 */
package com.torviza.carpooltravel.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.util.ImageLoader;
import app.permission.PermissionHelper;
import app.util.AppInfoUtils;
import app.util.FileUtils;
import common.lib.app.util.FormatUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtil;
import app.util.UserPreferences;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.mine.contract.SettingsView;
import com.torviza.carpooltravel.mine.contract.impl.SettingsPresenter;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.utils.AppMarketHelper;
import com.torviza.carpooltravel.utils.DownloadApkService;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.SwitchButton;
import com.velvavo.lib.view.dialog.CommonSingleDialog;
import com.velvavo.lib.view.dialog.DoubleOperationDialog;
import com.velvavo.lib.view.dialog.listener.DialogCallback;
import com.velvavo.lib.view.dialog.listener.SingleOperationListener;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseCompatActivity implements SettingsView {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.sb_delete_apk)
    SwitchButton sbDeleteApk;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.rl_clear_account)
    RelativeLayout rlClearAccount;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Each confirm dialog is kept in a field so that its show method can dismiss a still-visible
     * earlier instance before building a new one; repeated taps therefore never stack two dialogs
     * of the same kind.
     */
    private DoubleOperationDialog clearCacheDialog = null;
    private DoubleOperationDialog updateDialog;
    private DoubleOperationDialog logoutDialog = null;
    private DoubleOperationDialog clearAccountDialog = null;

    /**
     * Created in initView; the click handlers check it for null before calling checkUpdate or
     * cancelAccount.
     */
    private SettingsPresenter presenter;
    /**
     * Last computed cache size as display text, not bytes; hasCache treats exactly "0B" as empty,
     * and clearCache resets the field to that text.
     */
    private String cacheSize = "0B";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        tvGlobalTitle.setText("系统设置");
        // The switch is set from the stored preference before setupDeleteApkSwitch attaches its
        // listener, so this initial state is not written back as a user change.
        sbDeleteApk.setChecked(UserPreferences.isApkDeleted());
        presenter = new SettingsPresenter(this);

        // The logout button shows only for a logged-in user; logout and logoutEvent hide it again.
        if (UserManager.getInstance().isLoggedIn()) {
            //显示退出按钮
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            //隐藏退出按钮
            tvLogout.setVisibility(View.GONE);
        }

        tvVersion.setText("v " + AppInfoUtils.getVersionName(this));

        refreshCacheSize();//刷新缓存

        // 是否删除APK
        setupDeleteApkSwitch();
    }

    /**
     * 删除缓存
     */
    private void clearCache() {
        // Any exception from the steps below is caught and reported with the failure toast instead
        // of the success toast, and the size label is then left unchanged.
        try {
            // The external carpool folder is deleted only with write permission; without it only
            // Glide's caches are cleared, which matches refreshCacheSize, since that method counts
            // the folder only under the same permission.
            if (AndPermission.hasPermissions(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final String downloadCachePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "carpool";
                FileUtils.delete(downloadCachePath);
            }

            // Glide's clearMemory must run on the main thread and clearDiskCache off it, hence the
            // split between this call and the thread below.
            Glide.get(AppContext.getContext()).clearMemory();//清理内存

            //清理硬盘（这里用线程来实现）
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(AppContext.getContext()).clearDiskCache();
                }
            }).start();

            // The label and the cacheSize field show "0B" at once, before the disk-cache thread
            // has finished.
            cacheSize = "0B";
            tvCacheSize.setText("0B");
            ToastUtil.show("清理缓存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("清理缓存失败");
        }
    }

    /**
     * 获取缓存大小并显示
     */
    private void refreshCacheSize() {
        // With storage permission the size is the carpool download folder plus ImageLoader's
        // cache, summed in bytes before formatting, so 1024 and 2048 give formatSize(3072).
        // Without the permission only Glide's photo cache directory is measured, through
        // getGlideCacheSize.
        if (AndPermission.hasPermissions(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final String downloadCachePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "carpool";
            long downloadCacheSize = FileUtils.getPathSize(downloadCachePath);
            //获取图片缓存大小
            long glideCacheSize = ImageLoader.getCacheSize();
            cacheSize = FormatUtils.formatSize(downloadCacheSize + glideCacheSize);
        } else {
            //获取图片缓存大小
            cacheSize = getGlideCacheSize();
        }
        tvCacheSize.setText(cacheSize);
    }

    /**
     * 是否有缓存（根据计算缓存大小看是否有缓存）
     */
    private boolean hasCache() {
        // Compares display text, so any size text other than exactly "0B" counts as cache present
        // and lets the clear dialog open.
        return !cacheSize.equals("0B");
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Hides the button here directly as well, because logoutEvent acts only if it receives the
        // posted Outcome. That event then closes the screen.
        UserManager.getInstance().clearUserInfo();
        tvLogout.setVisibility(View.GONE);

        //通知退出登录
        EventBus.getDefault().post(new Outcome(true, "退出账号成功"));
    }

    /**
     * 申请存储权限
     */
    private void requestPermissionsForUpdate(String apkUrl, int requestCode, String... permissions) {
        // Wraps PermissionHelper so that the update dialog opens only after the storage
        // permissions are granted. A denial, whether one-time or permanent, only shows a toast,
        // and the apkUrl captured here is dropped.
        PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode, List<String> perms) {
                // This is the callback's own request code, which must match the PERMISSION_REQUEST_STORAGE passed in
                // showUpdateResult.
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {  //存储权限
                    showUpdateDialog(SettingActivity.this, apkUrl);
                }
            }

            @Override
            public void onDenied(int requestCode, List<String> perms) {
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {  // 存储权限
                    ToastUtil.show("拒绝存储权限，应用升级功能无法正常使用");
                }
            }

            @Override
            public void onAlwaysDenied(int requestCode, List<String> perms) {
                if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {  // 存储权限
                    ToastUtil.show("拒绝存储权限，应用升级功能无法正常使用");
                }
            }
        }, requestCode, permissions);
    }

    /**
     * 打开通知设置
     */
    private void openNotificationSettings() {
        // Acts only when notifications are off, since the update toast points users to the
        // notification bar for download progress.
        if (!AppMarketHelper.getInstance().isNotificationEnabled(AppContext.getContext())) {
            ToastUtil.show("通知栏关闭将无法看到任务进度");
            try {
                Intent intent = new Intent();
                // From Android O the settings action and package extra from
                // android.provider.Settings are used; older versions get the raw action string
                // with the app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                // A failure to open the settings screen is only printed, so showUpdateResult
                // carries on normally.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置自动删除开关
     */
    private void setupDeleteApkSwitch() {
        sbDeleteApk.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Logger.info("testSetting", "is checked = " + isChecked);
                // Stores the new switch state under APK_DELETE_KEY on every toggle, with no other
                // side effect here.
                if (isChecked) {
                    UserPreferences.putBoolean(UserPreferences.APK_DELETE_KEY, true);
                } else {
                    UserPreferences.putBoolean(UserPreferences.APK_DELETE_KEY, false);
                }
            }
        });
    }

    /**
     * 显示注销账号弹窗
     */
    private void showClearAccountDialog() {
        // Dismisses an earlier, still-open instance before the field is replaced, so only one
        // cancel-account dialog is visible.
        if (clearAccountDialog != null && clearAccountDialog.isShowing()) {
            clearAccountDialog.dismiss();
        }
        // Back and outside taps are disabled, so only the two buttons close it. Agreeing hands off
        // to presenter.cancelAccount, whose result arrives in showCancelResult.
        clearAccountDialog = new DoubleOperationDialog.DoubleOperationBuilder(this)
                .setTitle("确定要注销账号吗？")
                .setContent("1.注销账号后，该手机号将不能登录该应用\n2.注销账号后，该手机号以后也被禁止再重新注册\n3.请慎重考虑是否要注销该账号")
                .setDisagreeText("取消")
                .setAgreeText("确定")
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new DialogCallback() {
                    @Override
                    public void onAgree(Dialog dialog) {
                        // The dialog closes before the request is made, so it is gone while the
                        // presenter works.
                        dialog.dismiss();
                        if (presenter != null) {
                            presenter.cancelAccount();
                        }
                    }

                    @Override
                    public void onDisagree(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onBack(Dialog dialog) {
                    }
                })
                .create();
        clearAccountDialog.show();
    }

    /**
     * 显示清空缓存弹窗
     */
    private void showClearCacheDialog() {
        // Same single-instance rule as the other confirm dialogs.
        if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
            clearCacheDialog.dismiss();
        }
        clearCacheDialog = new DoubleOperationDialog.DoubleOperationBuilder(this)
                .setTitle("提示")
                .setContent("确定要清除所有缓存吗？")
                .setDisagreeText("关闭")
                .setAgreeText("确定")
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new DialogCallback() {
                    @Override
                    public void onAgree(Dialog dialog) {
                        dialog.dismiss();
                        // Agreeing runs clearCache, which resets both the label and cacheSize to
                        // "0B".
                        clearCache();
                    }

                    @Override
                    public void onDisagree(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onBack(Dialog dialog) {
                    }
                })
                .create();
        clearCacheDialog.show();
    }

    /**
     * 显示退出登录弹窗
     */
    private void showLogoutDialog() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        // Confirmation is required before logout because logout clears the stored user at once.
        logoutDialog = new DoubleOperationDialog.DoubleOperationBuilder(this)
                .setTitle("提示")
                .setContent("确定要退出账号吗？")
                .setDisagreeText("关闭")
                .setAgreeText("确定")
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new DialogCallback() {
                    @Override
                    public void onAgree(Dialog dialog) {
                        dialog.dismiss();
                        logout();
                    }

                    @Override
                    public void onDisagree(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onBack(Dialog dialog) {
                    }
                })
                .create();
        logoutDialog.show();
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(final Context context, final String apkUrl) {
        // Any earlier update dialog is closed and dropped, so a second update result replaces it
        // instead of stacking.
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }

        updateDialog = new DoubleOperationDialog.DoubleOperationBuilder(this)
                .setTitle("温馨提示")
                .setContent("确定更新至最新版本?")
                .setDisagreeText("取消")
                .setAgreeText("更新")
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new DialogCallback() {
                    @Override
                    public void onAgree(Dialog dialog) {
                        dialog.dismiss();
                        // The download runs in DownloadApkService, started with the URL under the
                        // "apk_url" extra. The context here is the activity that the grant
                        // callback passes in.
                        Intent intent = new Intent(context, DownloadApkService.class);
                        intent.putExtra("apk_url", apkUrl);
                        context.startService(intent);
                        ToastUtil.show("任务已在后台下载，可在通知栏查看进度");
                    }

                    @Override
                    public void onDisagree(Dialog dialog) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onBack(Dialog dialog) {
                    }
                })
                .create();
        updateDialog.show();
    }

    /**
     * Receives the outcome of presenter.cancelAccount. The message is always shown, and only on
     * success does it also run the local logout so the cancelled account is cleared on this
     * device.
     */
    @Override
    public void showCancelResult(boolean success, String message) {
        ToastUtil.show(message);
        if (success) {
            logout();
        }
    }

    // 获取Glide缓存大小
    public String getGlideCacheSize() {
        // Measures Glide's photo cache directory. A negative size from FileUtils is shown as "0M",
        // and a missing directory gives "0B".
        File file = Glide.getPhotoCacheDir(AppContext.getContext());
        if (file != null) {
            long size = FileUtils.getPathSize(file.getAbsolutePath());
            return size < 0 ? "0M" : FormatUtils.formatSize(size);
        }
        return "0B";
    }

    /**
     * Runs on the main thread for any Outcome posted on the bus, including the one logout posts; a
     * success hides the logout button and closes the screen. The bound views may already be
     * nulled, hence the null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(Outcome outcome) {
        if (outcome.isSuccess()) {
            if (tvLogout != null) {
                tvLogout.setVisibility(View.GONE);
            }
            finish();
        }
    }

    @Override
    public void showUpdateResult(boolean hasUpdate, String apkUrl) {
        // With an update available, storage permission is requested first and the dialog opens
        // from the grant callback. The notification settings prompt starts in the same call, not
        // after the permission answer.
        if (hasUpdate) { //有新版本
            requestPermissionsForUpdate(apkUrl, PermissionHelper.PERMISSION_REQUEST_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            openNotificationSettings();
        } else {  //没有新版本
            // Without an update, a single-button dialog says the app is current; it is built fresh
            // each time and not kept in a field.
            CommonSingleDialog upToDateDialog = new CommonSingleDialog.CommonSingleBuilder(this)
                    .setTitle("提示")
                    .setContent("已经是最新版本了")
                    .setOkText("确认")
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setListener(new SingleOperationListener() {
                        @Override
                        public void onOk(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBack(Dialog dialog) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .create();
            upToDateDialog.show();
        }
    }


    @Override
    public Activity getHostActivity() {
        return this;
    }


    /**
     * One handler serves all five bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.ll_global_back, R.id.ll_cache, R.id.ll_version, R.id.rl_clear_account, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_global_back:
                onBackPressed();//返回上一个页面
                break;
            // The cache row relies on the cacheSize computed in initView or reset by clearCache;
            // the size is not measured again on tap.
            case R.id.ll_cache:
                //检测是否有缓存，没有缓存不允许清除
                if (hasCache()) {
                    showClearCacheDialog();//清除缓存
                } else {
                    ToastUtil.show("没有缓存，无需清理!");
                }
                break;
            case R.id.ll_version: //检查更新
                // Without a network, the method returns before reaching the presenter, so no
                // update check is sent.
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    ToastUtil.show("⽹络出错了，请检查⽹络后重试");
                    return;
                }
                if (presenter != null) {
                    presenter.checkUpdate();
                }
                break;
            case R.id.rl_clear_account:
                showClearAccountDialog();//注销账号
                break;
            case R.id.tv_logout:
                showLogoutDialog();//退出登录
                break;
        }
    }
}
