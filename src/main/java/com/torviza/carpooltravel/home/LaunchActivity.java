/*
 * Runs the startup screen. It first asks for consent to the privacy policy, then either shows a
 * splash ad or goes straight to the main or login screen. Consent and the install time are kept in
 * UserPreferences, and on later launches an ad is requested only once more than three days have
 * passed since install. Every path that does not exit ends in enterNextPage, which starts
 * analytics and finishes this activity. onStop and onResume together let a user who left during
 * the ad skip it on return.
 */
package com.torviza.carpooltravel.home;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import butterknife.BindView;

import app.util.Logger;
import app.util.ScreenUtils;
import com.helper.app.utils.StringUtils;
import app.util.UserPreferences;

import com.baidu.mobstat.StatService;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.ActivityCollector;
import com.torviza.carpooltravel.base.BaseCompatActivity;
import com.torviza.carpooltravel.urls.ApiUrls;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.TTAdHelper;
import com.torviza.carpooltravel.utils.UserManager;
import com.torviza.carpooltravel.view.PrivacyDialog;
import com.velvavo.lib.view.dialog.listener.PrivacyClickListener;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 启动页面
 */
public class LaunchActivity extends BaseCompatActivity implements CancelAdapt {

    private static final String TAG = "LaunchActivity";
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * 是否在页面返回前台时直接进入下一页面
     */
    private boolean skipSplashOnResume;

    private TTAdNative adNative;
    /**
     * 开屏广告加载超时时间
     */
    private static final int SPLASH_TIMEOUT_MS = 2500;

    /**
     * 开屏广告加载后展示给用户的对象
     */
    private TTSplashAd splashAd;
    private String splashCodeId = "YOUR_SPLASH_CODE_ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    private void exitApp() {
        ActivityCollector.finishAllAndExit();
    }

    /**
     * 跳转主页面
     */
    private void enterNextPage() {
        // Analytics start only here, and every path to this method needs accepted consent, so they
        // never start before the policy is accepted in this or an earlier launch.
        StatService.setAppChannel(this, "carpool", true);
        StatService.setAuthorizedState(this, true);
        StatService.start(this);

        // Both branches finish this activity, so back from the next screen does not return to the
        // launch screen.
        if (UserManager.getInstance().isLoggedIn()) {
            RouteNavigator.navigateToMain();
            finish();
        } else {
            RouteNavigator.navigateToLogin();
            finish();
        }
    }

    /**
     * The ad request asks for artwork at the full screen width and height so the ad fills the
     * display on any device shape.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(splashCodeId)
                // 适配不同形态手机宽高
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build();

        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int errorCode, String message) {
                Log.d(TAG, String.valueOf(message));
                // Any load error moves on to the next page, so a failed ad never blocks start-up.
                enterNextPage();
            }

            @MainThread
            @Override
            public void onTimeout() {
                // Fires when no ad arrives within SPLASH_TIMEOUT_MS (2,500 ms), so start-up waits
                // at most that long.
                Log.d(TAG, "请求广告超时");
                enterNextPage();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    enterNextPage();
                    return;
                }
                //获取SplashView
                splashAd = ad;
                View view = ad.getSplashView();
                // If the ad has no view, the container is gone, or the activity is already
                // closing, the ad is not shown and the app moves on.
                if(view == null || mSplashContainer == null || isFinishing()) {
                    enterNextPage();
                } else {
                    // removeAllViews runs before addView so the container only ever holds one
                    // splash view.
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                }
                //设置开屏广告互动监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and countdown end both move on, while clicks and impressions are
                        // only logged.
                        enterNextPage();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver 开屏广告倒计时结束");
                        enterNextPage();
                    }
                });

            }
        }, SPLASH_TIMEOUT_MS);
    }

    /**
     * 隐私政策弹窗
     */
    private void showPrivacyDialog() {
        // The dialog cannot be cancelled or closed by touching outside it. The user must pick a
        // button or press back, and back is handled by onBack.
        new PrivacyDialog.Builder(this, R.style.GlobalDialogStyle)
                .setTitle("用户隐私政策概要")
                .setTitleSize(16)
                .setContent(StringUtils.getString(R.string.user_privacy_policy_str))
                .setContentSize(12)
                .setGravity(Gravity.START)
                .setDisagreeText("暂不同意")
                .setDisagreeColor(R.color.color_231A03_60)
                .setAgreeText("同意")
                .setAgreeColor(R.color.color_0089ff)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new PrivacyClickListener() {
                    @Override
                    public void onBack(Dialog dialog) {
                        Logger.info(TAG, "返回键");
                        dialog.dismiss();
                        dialog.cancel();
                        // Back in the dialog exits the app just like declining, because nothing
                        // else may run without consent.
                        exitApp();
                    }

                    @Override
                    public void onAgree(Dialog dialog) {
                        Logger.info(TAG, "确认");
                        dialog.dismiss();
                        dialog.cancel();

                        // Consent and install time are saved before moving on. The next launch
                        // then skips the dialog and counts its three days from this moment.
                        UserPreferences.setPrivacyPolicyAccepted(true);
                        // 记录安装到应用的时间戳
                        UserPreferences.putString("user_install_apk_time", "" + System.currentTimeMillis());
                        enterNextPage();
                    }

                    @Override
                    public void onDisagree(Dialog dialog) {
                        Logger.info(TAG, "退出应用");
                        dialog.dismiss();
                        dialog.cancel();
                        exitApp();
                    }

                    @Override
                    public void onPrivacyPolicy(Dialog dialog) {
                        Logger.info(TAG, "隐私政策");
                        // Opens CommonWebActivity on the policy page with the dialog still open
                        // underneath. Consent is still missing, so onResume does not skip ahead
                        // when the user returns.
                        RouteNavigator.navigateToCommonWeb("隐私政策", ApiUrls.PRIVACY_URL);
                    }

                    @Override
                    public void onUserService(Dialog dialog) {
                        Logger.info(TAG, "用户协议");
                        RouteNavigator.navigateToCommonWeb("使用协议", ApiUrls.AGREEMENT_URL);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void initView() {
        // From Android 8.0 the navigation bar icons are also made dark so they stay visible on the
        // white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(R.color.white, 0.2f)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .navigationBarColor(R.color.white, 0.2f)
                    .init();
        }

        if (!UserPreferences.isPrivacyPolicyAccepted()) {
            showPrivacyDialog();
        } else {
            try {
                long currMills = System.currentTimeMillis();

                String installTimeStr = UserPreferences.getString("user_install_apk_time");
                // Throws if no install time was stored or it is not a number; the catch below then
                // goes on without an ad.
                long installTime = Long.parseLong(installTimeStr);

                // Three days are 3*24*60*60*1000 = 259,200,000 ms. An install two days ago gives a
                // gap of 172,800,000 ms and no ad, while a gap of 300,000,000 ms loads one.
                if (currMills - installTime > 3 * 24 * 60 * 60 * 1000L) {
                    //创建TTAdNative对象
                    adNative = TTAdHelper.getAdManager().createAdNative(this);
                    // loadSplashAd uses adNative, so it has to run after the assignment just
                    // above.
                    loadSplashAd();
                } else {
                    // 跳过广告
                    enterNextPage();
                }
            } catch (Exception e) {
                // 跳过广告
                enterNextPage();
            }
        }

    }

    /**
     * Back is consumed when pressed, so it cannot leave the startup screen; other keys return
     * false as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键按下事件
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    @Override
    protected void onResume() {
        // If the user switches away during the splash ad, onStop sets the flag, and on return the
        // ad is dropped and the next page opens before super.onResume runs.
        if (skipSplashOnResume && UserPreferences.isPrivacyPolicyAccepted()) {
            enterNextPage();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is set only after consent, so going off to read the policy or agreement page
        // and coming back leaves the privacy dialog on screen.
        if (UserPreferences.isPrivacyPolicyAccepted()) {
            skipSplashOnResume = true;
        }
    }
}
