/*
 * Gates ARouter navigation on login. Only routes whose extras carry the boolean checkLogin set to
 * true are checked, and they continue only when UserManager reports a logged-in user. Every other
 * case, including a null postcard or missing extras, continues unchanged.
 */
package com.torviza.carpooltravel.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import core.base.app.router.exception.InterceptException;

@Interceptor(name = "login", priority = 1)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard!=null) {
            Bundle extra = postcard.getExtras();
            boolean needLogin = false;
            if (extra != null) {
                needLogin = extra.getBoolean("checkLogin", false);
            }
            if (needLogin) {
                boolean isLogin = UserManager.getInstance().isLoggedIn();
                if (isLogin) {
                    callback.onContinue(postcard);
                } else {
                    // The exception message is the postcard tag as text, or "null" when no tag is
                    // set.
                    callback.onInterrupt(new InterceptException(String.valueOf(postcard.getTag())));
                }
            }else {
                callback.onContinue(postcard);
            }
        }else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
