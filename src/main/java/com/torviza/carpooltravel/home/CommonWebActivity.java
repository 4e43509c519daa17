/*
 * Shows a web page in a full-screen WebView under a title bar with a back button and a progress
 * bar, taking the title and URL through ARouter. initView runs in order: status bar, injection of
 * the two extras, WebView setup, then the title and the URL load. The WebViewClient shows and
 * hides the progress bar around each load, and the WebChromeClient feeds it the load percentage.
 * Back presses walk the WebView history before closing the screen, and the WebView is paused,
 * resumed and destroyed along with the activity.
 */
package com.torviza.carpooltravel.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseCompatActivity;

/**
 * 通用H5页面
 */
@Route(path = "/home/CommonWebActivity")
public class CommonWebActivity extends BaseCompatActivity {

    @BindView(R.id.view_global_status_bar)
    View viewGlobalStatusBar;

    @BindView(R.id.ll_global_back)
    LinearLayout llGlobalBack;

    /**
     * Set from the "webTitle" extra by inject; it stays null if the extra is absent.
     */
    @Autowired
    String webTitle;

    @Autowired
    String webUrl;

    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;

    @BindView(R.id.wv_global)
    WebView wvGlobal;

    @BindView(R.id.pb_global)
    ProgressBar pbGlobal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_global_webview;
    }

    @Override
    public void initView() {
        initStatusBar();
        // Must run before the title and URL lines below, because webTitle and webUrl stay null
        // until injection copies them from the intent.
        ARouter.getInstance().inject(this);
        initWebSettings();
        tvGlobalTitle.setText(webTitle);
        wvGlobal.loadUrl(webUrl);
        initBackListener();
    }

    @Override
    protected void initStatusBar() {
        initStatusBarWithView(viewGlobalStatusBar);
    }

    public void initWebSettings() {
        // A max of 100 matches the 0 to 100 value from onProgressChanged, so a progress of 45
        // fills 45 percent of the bar.
        pbGlobal.setMax(100);

        WebSettings mWebSetting = wvGlobal.getSettings();
        // 设置Web视图支持通过javaScript打开新窗口
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否支持 JavaScript
        mWebSetting.setJavaScriptEnabled(true);
        // 设置启动时可访问文件
        mWebSetting.setAllowFileAccess(true);
        // 设置可以使网页适应屏幕
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不显示webview缩放按钮
        mWebSetting.setBuiltInZoomControls(false);
        mWebSetting.setDisplayZoomControls(false);
        //不支持缩放
        mWebSetting.setSupportZoom(false);
        //适配屏幕
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setLoadWithOverviewMode(true);
        //应用可以有缓存
        mWebSetting.setAppCacheEnabled(true);
        //应用可以访问数据库
        mWebSetting.setDatabaseEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        //应用可以访问地理位置
        mWebSetting.setGeolocationEnabled(true);
        //设置缓存
        mWebSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        //缓存文件最大值
        mWebSetting.setAppCacheMaxSize(5 * 1024 * 1024);
        //设置缓存Path
        String appCachePath = getDir("appcache", Context.MODE_PRIVATE).getPath();
        // The app cache above is capped at 5 * 1024 * 1024 = 5,242,880 bytes. Its folder comes
        // from getDir, which creates the private directory if it does not exist.
        mWebSetting.setAppCachePath(appCachePath);

        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSetting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());

        mWebSetting.setGeolocationDatabasePath(databasePath);
        //各种插件支持
        mWebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 5.0 以后 https 页面不加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // In this mode an https page may not load http subresources. The version check keeps
            // the call off releases before API 21, where the method does not exist.
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        wvGlobal.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                pbGlobal.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if(pbGlobal != null) {
                    // Resetting to 0 before showing the bar stops the previous page's full bar
                    // from appearing at the start of the next load.
                    pbGlobal.setProgress(0);
                    pbGlobal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if(pbGlobal != null) {
                    pbGlobal.setVisibility(View.GONE);
                }
            }

            // Cancelling aborts the load on any certificate failure, and the user is given no
            // choice to continue.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时停止加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load every clicked link itself instead of
                // handing it to another app.
                return false;
            }
        });

        // chromeClient is a field initializer, so it already exists when initView reaches this
        // line.
        wvGlobal.setWebChromeClient(chromeClient);
    }

    /**
     * 监听页面加载进度
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 进度条
            pbGlobal.setProgress(newProgress);
        }
    };


    protected void initBackListener() {
        llGlobalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the title bar's back button through onBackPressed so it gets the same
                // history-first handling as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After following two links inside the page, the first two presses step back through those
        // pages and only the third closes the screen.
        if (wvGlobal.canGoBack()) {
            wvGlobal.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if(wvGlobal != null) {
            // Frees the WebView's resources before the activity is torn down. The null check
            // covers a field already cleared by the view binding's unbind.
            wvGlobal.destroy();
        }
        super.onDestroy();
    }

    // If you override this method, be sure to call super.onPause() first.
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page's extra work, such as scripts, while the screen is in the background;
        // onResume below restarts it.
        wvGlobal.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wvGlobal.onResume();
    }

}
