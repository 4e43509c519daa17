/*
 * Runs the process's one-time setup before any Activity starts. AppContext is set first and
 * networking second. The route tables are then registered with LogisticsCenter before
 * ARouter.init. LitePal, the ad helper and SmartRefreshLayout's default header and footer makers
 * follow.
 */
package com.torviza.carpooltravel;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torviza.carpooltravel.utils.TTAdHelper;
import com.torviza.carpooltravel.view.refresh.spinner.ImageRefreshHeader;
import com.torviza.carpooltravel.view.refresh.text.TextRefreshHeader;

import org.litepal.LitePal;

import java.lang.reflect.Method;

import app.network.NetworkInitializer;
import app.resources.AppContext;
import app.util.Logger;

/**
 * The app's start: shared context, network, routes, local store, ads and the refresh views.
 */
public class CarpoolApplication extends Application {

    /**
     * Route tables that arouter-compiler writes; ARouter's register plugin would hand these to
     * LogisticsCenter, since there are no dex files to scan here.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // This comes first because the static helpers (toasts, strings, dp conversion) read their
        // context from AppContext and get null before it is set.
        AppContext.init(this);
        NetworkInitializer.init(this);
        registerRoutes();
        ARouter.init(this);
        LitePal.initialize(this);
        TTAdHelper.init(this);
        // Every SmartRefreshLayout created after this without its own header or footer gets a
        // TextRefreshHeader on top and an ImageRefreshHeader below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new TextRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ImageRefreshHeader(context));
    }

    /**
     * Hands each route table class name to LogisticsCenter's static register(String) by
     * reflection. The catch is outside the loop, so one failure is logged and the remaining tables
     * are skipped.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            // register is not public, hence getDeclaredMethod and setAccessible.
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            Logger.logThrowable("CarpoolApplication", e);
        }
    }
}
