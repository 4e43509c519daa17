/*
 * Runs the app's home screen: a rotating banner of message items, a set of menu buttons that open
 * other screens, and an in-app update flow. initView creates the MessagePresenter with this
 * activity as its view, and results come back through the MessageView and SettingsView methods
 * below. The banner touch listener finds a tapped item in messageBeans by the list index stored in
 * each image's tag. A delayed update check leads to showUpdateResult, then a confirm dialog, a
 * storage permission request and a download service, and a HomeFlag event later starts
 * installation or shows an error toast. EventBus login and logout events reload user info or leave
 * for the login screen.
 */
package com.torviza.carpooltravel.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.AppContext;
import app.util.ImageLoader;
import app.permission.PermissionHelper;
import app.util.DensityUtil;
import app.util.Logger;
import app.util.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mobstat.StatService;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.base.ActivityCollector;
import com.torviza.carpooltravel.home.state.HomeFlag;
import com.torviza.carpooltravel.mine.contract.SettingsView;
import com.torviza.carpooltravel.mine.contract.impl.SettingsPresenter;
import com.torviza.carpooltravel.mine.message.MessagePresenter;
import com.torviza.carpooltravel.mine.message.MessageView;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.utils.AppMarketHelper;
import com.torviza.carpooltravel.utils.ApkUpdater;
import com.torviza.carpooltravel.utils.DownloadApkService;
import com.torviza.carpooltravel.utils.LoginIntercept;
import com.torviza.carpooltravel.utils.PublicSelectorDialog;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.view.ImgScroll.CommonImgScroll;
import com.velvavo.lib.view.StokeTextView;
import com.velvavo.lib.view.dialog.DoubleOperationDialog;
import com.velvavo.lib.view.dialog.listener.DialogCallback;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this activity when navigation targets this path.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseCompatActivity implements MessageView, SettingsView {
    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_global_title)
    StokeTextView tvGlobalTitle;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.ll_global_title)
    RelativeLayout llGlobalTitle;
    @BindView(R.id.tv_car_find_person)
    StokeTextView tvCarFindPerson;
    @BindView(R.id.tv_person_find_car)
    StokeTextView tvPersonFindCar;
    @BindView(R.id.tv_collection_manager)
    StokeTextView tvCollectionManager;
    @BindView(R.id.tv_post_manager)
    StokeTextView tvPostManager;
    @BindView(R.id.tv_instructions)
    StokeTextView tvInstructions;
    @BindView(R.id.tv_feedback)
    StokeTextView tvFeedback;
    @BindView(R.id.tv_post)
    StokeTextView tvPost;
    @BindView(R.id.vp_focus_graph)
    CommonImgScroll focusMapVp;
    @BindView(R.id.lt_indicator_layout)
    LinearLayout indicatorLt;
    /**
     * Time of the back press that last showed the exit hint. The starting value 0 makes the first
     * press always show the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Time of the latest ACTION_DOWN on a banner image. ACTION_UP compares against it to tell a
     * tap from a long press.
     */
    private long lastTouchDownTime = 0;
    /**
     * Holds at most one update prompt; showUpdateDialog dismisses and drops any earlier one before
     * building a new one.
     */
    private DoubleOperationDialog updateDialog;
    /**
     * Stays null until initView runs, which is why the event handlers and the post selector check
     * it before use.
     */
    private MessagePresenter presenter;
    /**
     * Stays null until the delayed runnable in initView creates it.
     */
    private SettingsPresenter settingsPresenter;
    /**
     * Banner items currently shown. Each page's image tag is an index into this list, so the list
     * is replaced only together with the pages.
     */
    private List<MineMessageBean> messageBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void initView() {
        initStatusBarWithView(viewGlobalStatusBar);
        presenter = new MessagePresenter(this);
        presenter.loadUserInfo();
        presenter.loadBanners();
        // The update check starts 2000 ms after view setup and runs on the looper of the thread
        // calling initView. settingsPresenter stays null until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                settingsPresenter = new SettingsPresenter(MainActivity.this);
                settingsPresenter.checkUpdate();
            }
        }, 2000);
        // Baidu statistics gets its channel and authorized state before start is called.
        StatService.setAppChannel(this, "carpool", true);

        StatService.setAuthorizedState(this, true);

        StatService.start(this);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessages(List<MineMessageBean> messages, String message) {
        Logger.info("testMessage", "MineMessageBean 0= ");
        // A null or empty list leaves the current banner as it is.
        if (messages != null && messages.size() > 0) {
            Logger.info("testMessage", "MineMessageBean = " + messages.size());
            messageBeans = messages;
            // Builds one page per item, in list order, so page i shows item i.
            List<RelativeLayout> viewContainer = new ArrayList<>();
            for (int i = 0; i < messageBeans.size(); i++) {
                RelativeLayout focusView = createFocusView(this, messageBeans.get(i), i);
                viewContainer.add(focusView);
            }
            // The inactive dot and active bar drawables are the same ones drawIndicators uses for
            // the row it draws.
            focusMapVp.setDotResources(R.drawable.bg_white_point, R.drawable.bg_white_rect);
            // Passes the pages, a timing value of 4 * 1000 and the indicator row to the scroller.
            // Scrolling is then enabled and page 0 is shown first.
            focusMapVp.startOvalScroll(this, viewContainer, 4 * 1000, indicatorLt);
            focusMapVp.setScroll(true);
            focusMapVp.setCurrentItem(0);
            // Redraws the row so that the wide active bar sits first, matching page 0.
            drawIndicators(messageBeans.size());
        }
    }

    /**
     * Inflates one banner page with no parent and loads the item's image into it. The list
     * position is tagged under the key R.layout.activity_main, which the touch listener reads
     * back.
     */
    private RelativeLayout createFocusView(Context context, MineMessageBean bean, int position) {
        RelativeLayout focusLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_focus_map, null);
        ImageView focusImageView = focusLayout.findViewById(R.id.iv_focus_map);
        ImageLoader.load(focusImageView, bean.getImg_url());
        focusImageView.setTag(R.layout.activity_main, position);
        focusImageView.setOnTouchListener(focusMapTouchListener);
        return focusLayout;
    }

    //ImageView点击事件处理
    private View.OnTouchListener focusMapTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    focusMapVp.setScroll(false);
                    lastTouchDownTime = System.currentTimeMillis();
                    break;
                // A cancelled gesture only resumes scrolling and never counts as a click.
                case MotionEvent.ACTION_CANCEL:
                    focusMapVp.setScroll(true);
                    break;
                case MotionEvent.ACTION_UP:
                    focusMapVp.setScroll(true);
                    if (System.currentTimeMillis() - lastTouchDownTime < 1000) {
                        int pos = (int) v.getTag(R.layout.activity_main);
                        onFocusItemClick(pos, v);
                    }
                    break;
            }

            return true;
        }
    };

    /**
     * Opens the target of a tapped banner item. URLs starting with http go to the common web page.
     * URLs with the app's own scheme are routed by path: feedback/detail opens report detail kind
     * 1, report/detail opens kind 2, and carpool/detail opens a find result with the type and id
     * query values and source "4". For example, a carpool/detail URL with id=7&type=2 calls
     * navigateToFindResultDetail("2", "7", "4"). An empty URL, an unmatched URL or an out-of-range
     * position does nothing.
     */
    private void onFocusItemClick(int pos, View v) {
        if (messageBeans != null && messageBeans.size() > pos) {
            try {
                MineMessageBean bean = messageBeans.get(pos);
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    if (bean.getUrl().startsWith("http")) {
                        RouteNavigator.navigateToCommonWeb(bean.getTitle(), bean.getUrl());
                    } else if (bean.getUrl().startsWith("ridelink")) {
                        Uri uri = Uri.parse(bean.getUrl());
                        // The prefix test above also passes longer schemes that merely begin with
                        // the same letters, so the scheme and the host are compared exactly here.
                        if (TextUtils.equals(uri.getScheme(), "ridelink") && TextUtils.equals(uri.getHost(), "ridelink.example")) {
                            String infoId = uri.getQueryParameter("id");
                            String type = uri.getQueryParameter("type");
                            String path = uri.getPath();
                            Logger.info("testMessage", "info_id = " + infoId);
                            Logger.info("testMessage", "path = " + path);
                            // Paths are matched by contains in this order, so the first pattern
                            // that matches wins.
                            if (path.contains("feedback/detail")) {
                                RouteNavigator.navigateToReportDetail("1", infoId);
                            } else if (path.contains("report/detail")) {
                                RouteNavigator.navigateToReportDetail("2", infoId);
                            } else if (path.contains("carpool/detail")) {
                                RouteNavigator.navigateToFindResultDetail(type, infoId, "4");
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Rebuilds the indicator row with count views. The first is a 10x4 dp bar with the active
     * drawable and the rest are 4x4 dp dots, each with a 5 dp right margin. A count of 3 gives one
     * bar and two dots; a count of 0 just empties the row.
     */
    private void drawIndicators(int count) {
        // indicatorLt is null once the bindings are cleared.
        if (indicatorLt == null) {
            return;
        }
        indicatorLt.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView indicatorImg = new ImageView(this);
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 4));
                params.setMargins(0, 0, DensityUtil.dpToPx(this, 5), 0);
                indicatorImg.setBackgroundResource(R.drawable.bg_white_rect);
                indicatorImg.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this, 4), DensityUtil.dpToPx(this, 4));
                params.setMargins(0, 0, DensityUtil.dpToPx(this, 5), 0);
                indicatorImg.setBackgroundResource(R.drawable.bg_white_point);
                indicatorImg.setLayoutParams(params);
            }
            indicatorLt.addView(indicatorImg);
        }
    }

    /**
     * EventBus delivers this on the main thread. A successful login reloads user info, but only if
     * the presenter already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(Result event) {
        if (event.isSuccess()) {
            if (presenter != null) {
                presenter.loadUserInfo();
            }
        }
    }

    /**
     * After a successful logout the login screen opens and this activity finishes, so pressing
     * back does not return to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(Outcome event) {
        if (event.isSuccess()) {
            RouteNavigator.navigateToLogin();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the UMeng share API after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void exitApp() {
        ActivityCollector.finishAllAndExit();
    }

    /**
     * A second press within 2000 ms of the last hint exits through ActivityCollector; any other
     * press shows the hint and restarts the window. For example, presses at t=0 and t=1500 exit,
     * while presses at t=0 and t=2500 show the hint twice.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出");
            lastBackPressTime = now;
        } else {
            exitApp();
        }
    }

    /**
     * A true flag starts APK installation, and a false flag shows an error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstall(HomeFlag flag) {
        if (flag.getFlag()) {
            ApkUpdater.installApk(this);
        } else {
            ToastUtil.show("下载失败，请重新下载");
        }
    }

    /**
     * One handler serves all nine bound click targets. Message, personal info and feedback pass a
     * new LoginIntercept to the router. The find and collection screens each reuse one route, with
     * kind "1" or "2".
     */
    @OnClick({R.id.rl_message, R.id.rl_person_info, R.id.tv_car_find_person, R.id.tv_collection_manager
            , R.id.tv_person_find_car, R.id.tv_post_manager, R.id.tv_instructions, R.id.tv_feedback, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                RouteNavigator.navigateToMineMessage(new LoginIntercept());
                break;
            case R.id.rl_person_info:
                RouteNavigator.navigateToPersonalInfo(new LoginIntercept());
                break;
            case R.id.tv_car_find_person:
                RouteNavigator.navigateToFindSelection("1");
                break;
            case R.id.tv_person_find_car:
                RouteNavigator.navigateToFindSelection("2");
                break;
            case R.id.tv_collection_manager:
                RouteNavigator.navigateToCollection("1");
                break;
            case R.id.tv_post_manager:
                RouteNavigator.navigateToCollection("2");
                break;
            case R.id.tv_instructions:
                RouteNavigator.navigateToCommonWeb("使用说明", "http://m.ridelink.example/about/instructions.html");
                break;
            case R.id.tv_feedback:
                RouteNavigator.navigateToFeedBack(new LoginIntercept());
                break;
            case R.id.tv_post:
                // Posting first asks the user for a type, then asks the presenter whether that
                // type may be released; showReleasable continues the flow.
                PublicSelectorDialog.showPublicSelector(this, new PublicSelectorDialog.PublicSelectListener() {
                    @Override
                    public void onOptionSelected(int type) {
                        if (presenter != null) {
                            presenter.checkReleasable(type);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Only types 1 and 2 with a true result open the publish screen, passing the type as a string.
     * Any other type, or a false result, does nothing.
     */
    @Override
    public void showReleasable(boolean releasable, int type) {
        if (releasable) {
            if (type == 1) {
                RouteNavigator.navigateToPublicCarpoolingInfo("1", null);
            } else if (type == 2) {
                RouteNavigator.navigateToPublicCarpoolingInfo("2", null);
            }
        }
    }

    /**
     * Required by the view interface; this screen takes no action on the result.
     */
    @Override
    public void showCancelResult(boolean success, String message) {

    }

    /**
     * Only a successful check opens the dialog, and info is later passed to the download as its
     * URL.
     */
    @Override
    public void showUpdateResult(boolean success, String info) {
        if (success) {//成功进行处理
            showUpdateDialog(this, info);
        }
    }

    /**
     * Drops any earlier dialog so only one prompt exists at a time. Outside touches and back are
     * both disabled and onBack is empty, so the dialog closes only through cancel or update.
     */
    private void showUpdateDialog(Context context, String info) {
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
                        // Request code PERMISSION_REQUEST_STORAGE must match the checks in every
                        // permission callback. The notification settings check runs straight away,
                        // without waiting for the permission result.
                        downloadApkWithPermission(info, PermissionHelper.PERMISSION_REQUEST_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        openNotificationSettings();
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
                }).create();
        updateDialog.show();
    }

    /**
     * 检查存储权限，若获得则启动下载服务
     */
    private void downloadApkWithPermission(String url, int requestCode, String... permissions) {
        // Only PERMISSION_REQUEST_STORAGE is handled. The service receives the URL under "apk_url".
        PermissionHelper.requestPermissions(this,
                new PermissionHelper.PermissionCallback() {
                    // On grant, the download service starts with the URL and a toast is shown.
                    @Override
                    public void onGranted(int requestCode, List<String> grantedPermissions) {
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                            Intent intent = new Intent(MainActivity.this, DownloadApkService.class);
                            intent.putExtra("apk_url", url);
                            startService(intent);
                            ToastUtil.show("任务已在后台下载，可在通知栏查看进度");
                        }
                    }

                    @Override
                    public void onDenied(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                            ToastUtil.show("拒绝存储权限，应用升级功能无法正常使用");
                        }
                    }

                    // A permanent denial shows the same toast as a plain denial.
                    @Override
                    public void onAlwaysDenied(int requestCode, List<String> permanentlyDenied) {
                        if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE) {
                            ToastUtil.show("拒绝存储权限，应用升级功能无法正常使用");
                        }
                    }
                },
                requestCode,
                permissions);
    }

    /**
     * 跳转到通知栏设置页面
     */
    private void openNotificationSettings() {
        // Acts only when notifications are off: a toast is shown, then the app's notification
        // settings page is opened. If starting that screen throws, the exception is only printed.
        if (!AppMarketHelper.getInstance().isNotificationEnabled(AppContext.getContext())) {
            ToastUtil.show("通知栏关闭将无法看到任务进度");
            try {
                Intent intent = new Intent();
                // Both branches use the same action and differ only in the extra keys they send.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Android 8.0+
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                } else {
                    // Before Android 8.0
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
