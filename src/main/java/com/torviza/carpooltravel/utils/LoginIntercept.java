/*
 * ARouter navigation callback that acts only when an interceptor stops a route, handing off to
 * RouteNavigator.navigateToLogin. Found, lost and arrival events do nothing, so a route that is
 * not found is dropped silently.
 */
package com.torviza.carpooltravel.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 登录拦截器拦下路由时，打开登录页
 */
public class LoginIntercept implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        RouteNavigator.navigateToLogin();
    }
}
