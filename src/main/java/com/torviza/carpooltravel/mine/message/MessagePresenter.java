/*
 * Sends three POST requests for the message screen through ApiHelper and turns each JSON reply
 * into MessageView calls. Each request first checks that the network is available. When offline,
 * loadBanners and checkReleasable report straight to the view, while loadUserInfo returns
 * silently. A reply is parsed only when its callback tag matches the tag the request was sent with
 * and the body is non-empty, and a top-level code of "0" means success. loadUserInfo has no view
 * output and only stores the fetched profile through UserManager.
 */
package com.torviza.carpooltravel.mine.message;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageView>{

    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * 获取广告信息
     */
    public void loadBanners(){
        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            if (isViewAttached()) {
                viewRef.get().showMessages(null,"\u2f79络出错了，请检查\u2f79络后重试");
            }
            return;
        }
        // 广告类型
        Map<String, String> params = new HashMap<>();
        // This is the ad type parameter; the reply is matched through the tag "3" passed on the
        // next line.
        params.put("type", "0");
        ApiHelper.post("3", "https://api.service.example/v1/ad/banners", params, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                if (isViewAttached()) {
                    viewRef.get().showMessages(null, "数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                // A mismatched tag or an empty body falls through with no view call at all, so the
                // view is left as it was.
                if (TextUtils.equals(tag, "3") && !TextUtils.isEmpty(data)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(data);
                        String code = json.optString("code");
                        if (TextUtils.equals("0", code)) {
                            JSONObject jsonData = json.optJSONObject("data");
                            // If data or list is absent, optJSONObject or optJSONArray returns
                            // null and a later call throws. The catch below then reports this as a
                            // request failure, not as an empty list.
                            JSONArray jsonList = jsonData.optJSONArray("list");
                            // fastjson maps each list element onto MineMessageBean, and the
                            // server's msg travels with the parsed list.
                            List<MineMessageBean> infoBeans = com.alibaba.fastjson.JSON.parseArray(jsonList.toString(), MineMessageBean.class);
                            viewRef.get().showMessages(infoBeans, json.optString("msg"));
                        } else {
                            if(isViewAttached()){
                                viewRef.get().showMessages(null, json.optString("msg"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (isViewAttached()) {
                            viewRef.get().showMessages(null, "数据请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * 校验是否可发布动态
     */
    public void checkReleasable(final int id) {
        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            if (isViewAttached()) {
                viewRef.get().showError("\u2f79络出错了，请检查\u2f79络后重试");
            }
            return;
        }
        // No parameters are posted, so id never reaches the server; it is only echoed back through
        // showReleasable so the caller can match the result to the id it passed in.
        ApiHelper.post("2", "https://api.service.example/v1/carpool/releasable", null, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                if (isViewAttached()) {
                    viewRef.get().showError("数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                if (TextUtils.equals(tag, "2") && !TextUtils.isEmpty(data)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(data);
                        String code = json.optString("code");
                        if (TextUtils.equals("0", code)) {
                            JSONObject jsonData = json.optJSONObject("data");
                            // optString yields "" when able is missing, and "" is not "0", so a
                            // reply without able counts as releasable.
                            String able = jsonData.optString("able");
                            // able为0时不可发布，显示返回的提示
                            if(!TextUtils.equals("0",able)){
                                if (isViewAttached()) {
                                    viewRef.get().showReleasable(true,id);
                                }
                            }else{
                                if (isViewAttached()) {
                                    // showReleasable is only ever called with true. A refusal
                                    // reaches the view through showError instead, using data.msg
                                    // rather than the top-level msg used for non-zero codes.
                                    viewRef.get().showError(jsonData.optString("msg"));
                                }
                            }
                        } else {
                            if(isViewAttached()){
                                viewRef.get().showError(json.optString("msg"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        if (isViewAttached()) {
                            viewRef.get().showError("数据请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * 从服务端获取到最新的个人信息
     */
    public void loadUserInfo() {
        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            // When offline, nothing is requested, nothing is saved and no view is notified.
            return;
        }
        ApiHelper.post("1", "https://api.service.example/v1/user/userinfo", null, new ApiCallback() {
            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                if (TextUtils.equals(tag, "1") && !TextUtils.isEmpty(data)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(data);
                        String code = json.optString("code");
                        if (TextUtils.equals("0", code)) {
                            // The inner catch stops a mapping failure from reaching the outer one.
                            // In every failure case the exception is only printed, and nothing is
                            // saved if it is thrown before the save call.
                            try {
                                JSONObject jsonData = json.optJSONObject("data");
                                // Each field is copied with optString, so absent keys become empty
                                // strings, not null, in the saved bean.
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.setUserId(jsonData.optString("id"));
                                userInfoBean.setNick(jsonData.optString("nick"));
                                userInfoBean.setMobile(jsonData.optString("mobile"));
                                userInfoBean.setEmail(jsonData.optString("email"));
                                userInfoBean.setWeixin(jsonData.optString("weixin"));
                                userInfoBean.setHeader(jsonData.optString("header"));
                                // 生日
                                userInfoBean.setBirthday(jsonData.optString("birthday"));
                                // 性别
                                userInfoBean.setGender(jsonData.optString("gender"));
                                // 家乡
                                userInfoBean.setHome(jsonData.optString("home"));
                                // 车型
                                userInfoBean.setCar_model(jsonData.optString("car_model"));
                                // 车牌号
                                userInfoBean.setCar_number(jsonData.optString("car_number"));
                                // 驾龄开始日期
                                userInfoBean.setDrive_begin(jsonData.optString("drive_begin"));
                                // 保存用户信息
                                UserManager.getInstance().saveUserInfo(userInfoBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Request failures are ignored, just like the offline case.
            @Override
            public void onFailure(String tag, ApiResult result) {

            }
        });
    }
}
