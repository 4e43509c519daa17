/*
 * Base activity that wires each screen into shared services. onCreate registers it with
 * ActivityCollector and EventBus, inflates the layout from getLayoutId, binds ButterKnife views
 * and then calls initView; onDestroy undoes both registrations. Because binding happens before
 * initView, subclasses may use their @BindView fields there. onPause and onResume forward to Baidu
 * mobile statistics. The initStatusBar variants use ImmersionBar to apply a white bar with dark
 * icons, and from Android O up they tint the navigation bar too.
 */
package com.torviza.carpooltravel.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.torviza.carpooltravel.R;

import app.util.Logger;

public abstract class BaseCompatActivity extends AppCompatActivity {

    /**
     * Uses the runtime subclass name, so log lines identify the concrete screen.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * 沉浸式状态栏
     */
    protected void initStatusBar() {
        // From API 26 the navigation bar also gets the white colour and dark icons; older versions
        // only colour the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .barColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .init();
        }
    }

    /**
     * 沉浸式状态栏
     */
    protected void initStatusBarWithView(View view) {
        // The given view is sized to the status bar height, so content laid out below it is not
        // drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .barColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .statusBarView(view)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .statusBarView(view)
                    .init();
        }
    }

    /**
     * Same as initStatusBarWithView, but also enables keyboard handling so the layout adjusts when
     * the soft keyboard opens.
     */
    protected void initStatusBarWithKeyboard(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .barColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .statusBarView(view)
                    .keyboardEnable(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .statusBarView(view)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(tag,"BaseActivity-->onCreate()");
        // Registration happens before the layout is set, so the activity is tracked even if
        // setContentView or initView throws.
        ActivityCollector.addActivity(this);
        // EventBus throws when a class has no @Subscribe methods; the exception is swallowed so
        // screens without subscribers still open.
        try {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }catch (org.greenrobot.eventbus.EventBusException e){
            // 注册失败时忽略
        }

        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout and throws for any required view that is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(tag,"onDestroy()");
        // Removing the activity here stops ActivityCollector from holding a destroyed activity.
        ActivityCollector.removeActivity(this);
        // The isRegistered check avoids unregistering a screen whose registration was skipped or
        // failed in onCreate.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 百度移动统计
        StatService.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(tag,"onRestart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 百度移动统计
        StatService.onResume(this);
        Logger.info(tag,"onResume()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(tag,"onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(tag,"onStop()");
    }
}
