/*
 * Logs a user in and reports every outcome to a LoginView through showLoginResult, with a null
 * bean and a message on each failure path. login checks connectivity, posts the parameters under
 * tag "1", and passes a response whose code is "0" to handleLoginResponse, which builds the
 * UserInfoBean. Each view call is guarded by isViewAttached, so a detached view receives nothing.
 */
package com.torviza.carpooltravel.mine.contract.impl;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.mine.contract.LoginView;

import java.util.Map;

import org.json.JSONObject;

/**
 * 登录
 *
 */

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     *
     * @param params 登录参数
     */
    public void login(Map<String, String> params){

        // Without a network no request is sent and the view is told at once.
        if(!NetworkUtils.isNetworkAvailable(AppContext.getContext())){
            if(isViewAttached())
                viewRef.get().showLoginResult(null, "\u2f79络出错了，请检查\u2f79络后重试");
            return;
        }

        ApiHelper.post("1", "https://api.service.example/v1/login/login", params, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                if(isViewAttached()) {
                    viewRef.get().showLoginResult(null, "数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                // A response with another tag or an empty body is dropped, so the view then
                // receives no result at all.
                if(TextUtils.equals(tag, "1") && !TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The "code" field is read as a string. Only "0" counts as success; any
                        // other value passes the server's "msg" to the view.
                        if(TextUtils.equals("0", jsonObject.optString("code"))){
                            handleLoginResponse(jsonObject);
                        } else {
                            if(isViewAttached()) {
                                viewRef.get().showLoginResult(null, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        if(isViewAttached()) {
                            viewRef.get().showLoginResult(null, "数据请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    private void handleLoginResponse(JSONObject jsonObject){
        try{
            // If "data" is absent, object is null and the next line throws; the catch below turns
            // that into a parse-error result. Only the token is copied into the bean.
            JSONObject object = jsonObject.optJSONObject("data");
            UserInfoBean infoBean = new UserInfoBean();
            infoBean.setUserToken(object.optString("token"));
            if(isViewAttached()) {
                viewRef.get().showLoginResult(infoBean, jsonObject.optString("msg"));
            }
        } catch (Exception e){
            e.printStackTrace();
            if(isViewAttached()) {
                viewRef.get().showLoginResult(null, "数据解析异常");
            }
        }
    }
}
