/*
 * Asks the server to send a login verification code for a mobile number and reports the outcome
 * through SessionView.showCodeResult. Network availability is checked first, and when offline a
 * failure is reported at once. Otherwise the number is posted under tag "1", and the reply is
 * parsed only when that tag matches and the body is non-empty. Each request leads to at most one
 * showCodeResult call, always guarded by isViewAttached.
 */
package com.torviza.carpooltravel.session.presenter;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.session.view.SessionView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>描述：验证码发送</p>
 */
public class SmsCodePresenter extends BasePresenter<SessionView> {

    public SmsCodePresenter(SessionView view) {
        super(view);
    }

    /**
     * 发送手机验证码
     */
    public void sendLoginCode(String mobile) {
        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            if (isViewAttached()) {
                viewRef.get().showCodeResult(false, "\u2f79络出错了，请检查\u2f79络后重试");
            }
            return;
        }
        // 手机号码
        Map<String, String> params = new HashMap<>();
        // The number is sent as given; no format check happens here.
        params.put("mobile", mobile);
        ApiHelper.post("1", "https://api.service.example/v1/login/login_code", params, new ApiCallback() {
            @Override
            public void onFailure(String type, ApiResult result) {
                if (isViewAttached()) {
                    viewRef.get().showCodeResult(false, "数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String type, String data, ApiResult result) {
                if (TextUtils.equals(type, "1") && !TextUtils.isEmpty(data)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(data);
                        String code = json.optString("code");
                        if (TextUtils.equals("0", code)) {
                            if (isViewAttached()) {
                                // If the data object is missing, the optString call throws, and
                                // the catch turns that into the generic failure result.
                                JSONObject jsonData = json.optJSONObject("data");
                                // On success the second argument is data.code from the reply, not
                                // a message, so the view receives the returned code value in msg.
                                viewRef.get().showCodeResult(true, jsonData.optString("code"));
                            }
                        } else {
                            if(isViewAttached()){
                                viewRef.get().showCodeResult(false, json.optString("msg"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (isViewAttached()) {
                            viewRef.get().showCodeResult(false, "数据请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }
}
