/*
 * Serves the settings screen with two server requests, account cancellation and an update check,
 * each reporting a boolean and a message to the SettingsView. Both check connectivity first and
 * post through ApiHelper: cancellation under tag "2" with no parameters, and the update check
 * under tag "1" with a platform value. An update response with code "0" goes to
 * handleUpdateResponse, which compares the server version with the installed one through
 * isNewerVersion and passes the download address only when the server's version is newer.
 */
package com.torviza.carpooltravel.mine.contract.impl;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.AppInfoUtils;
import app.util.Logger;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.mine.contract.SettingsView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 版本信息界面
 *
 */

public class SettingsPresenter extends BasePresenter<SettingsView> {


    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    /**
     *  注销账号
     */
    public void cancelAccount(){
        if(!NetworkUtils.isNetworkAvailable(AppContext.getContext())){
            // No request is sent without a network; the view gets false at once.
            if(isViewAttached())
                viewRef.get().showCancelResult(false, "\u2f79络出错了，请检查\u2f79络后重试");
            return;
        }
        // Tag "2" marks this request; onSuccess ignores responses carrying any other tag.
        ApiHelper.post("2", "https://api.service.example/v1/user/cancel", null, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                if(isViewAttached()) {
                    viewRef.get().showCancelResult(false, "\u2f79络出错了，请检查\u2f79络后重试");
                }
            }

            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                // Unlike checkUpdate, an empty body is not filtered here. new JSONObject then
                // throws, and the catch reports false with the request-failed message.
                if(TextUtils.equals(tag, "2")){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Code "0" is the only success; the server's "msg" is shown in either
                        // case.
                        if(TextUtils.equals("0", jsonObject.optString("code"))){
                            // 注销成功
                            if(isViewAttached()) {
                                viewRef.get().showCancelResult(true, jsonObject.optString("msg"));
                            }
                        } else {
                            if(isViewAttached()) {
                                viewRef.get().showCancelResult(false, jsonObject.optString("msg"));
                            }
                        }


                    } catch (Exception e){
                        e.printStackTrace();
                        if(isViewAttached()) {
                            viewRef.get().showCancelResult(false, "数据请求失败，请稍后重试");
                        }
                    }

                }
            }
        });
    }

    /**
     *  检查版本更新
     */
    public void checkUpdate(){
        if(!NetworkUtils.isNetworkAvailable(AppContext.getContext())){
            if(isViewAttached())
                viewRef.get().showUpdateResult(false, "\u2f79络出错了，请检查\u2f79络后重试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The only parameter is platform, fixed at "1".
        map.put("platform", "1");
        ApiHelper.post("1", "https://api.service.example/v1/app/updateinfo", map, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                if(isViewAttached()) {
                    viewRef.get().showUpdateResult(false, "数据请求失败，请稍后重试");
                }
            }
            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                // Responses with another tag or an empty body are ignored, and the view gets no
                // result.
                if(TextUtils.equals(tag, "1") && !TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if(TextUtils.equals("0", jsonObject.optString("code"))){
                            handleUpdateResponse(jsonObject);
                        } else {
                            if(isViewAttached()) {
                                viewRef.get().showUpdateResult(false, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        if(isViewAttached()) {
                            viewRef.get().showUpdateResult(false, "数据请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    private void handleUpdateResponse(JSONObject jsonObject){
        try{
            // A missing "data" object makes object null, so the next line throws and the catch
            // reports false with the parse-error message.
            JSONObject object = jsonObject.optJSONObject("data");
            String url = object.optString("update_url");
            String version = object.optString("version");
            boolean result = isNewerVersion(version);
            // A version that is not newer, including an equal one, is reported as false with the
            // same message as a parse failure rather than with the address.
            if(result){
                if(isViewAttached()) {
                    viewRef.get().showUpdateResult(true, url);
                }
            } else {
                if(isViewAttached()) {
                    viewRef.get().showUpdateResult(false,"数据解析异常");
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            if(isViewAttached()) {
                viewRef.get().showUpdateResult(false,"数据解析异常");
            }
        }
    }




    /**
     *  判断 v1 是否比本地版本 v2 新
     * @param v1 1.2
     * @return 是否比当前本地版本更新
     */
    public static boolean isNewerVersion(String v1){
        String v2;
        try {
            // The installed version name is read on each call; an empty value on either side
            // returns false.
            v2 = AppInfoUtils.getVersionName(AppContext.getContext());
            if(TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)){
                return false;
            }

            String[] array1 = v1.split("\\.");
            String[] array2 = v2.split("\\.");
            int c, s;
            // Only as many parts as v1 has are compared, and a part the local version lacks counts
            // as 0. "1.2" against local "1.2.1" stops after two equal parts and returns false.
            for(int i = 0; i < array1.length; i++){
                // A part that is not a plain integer, such as "2beta", throws
                // NumberFormatException; the catch logs it and the method returns false.
                s = Integer.parseInt(array1[i]);
                c = i < array2.length ? Integer.parseInt(array2[i]) : 0;
                Logger.info("testApk", "s = " + s);
                Logger.info("testApk", "c = " + c);
                // For example, server "1.3" against local "1.2.5" gives s=1, c=1, then s=3, c=2,
                // so c<s returns true. Server "1.2" against local "1.3" returns false at the
                // second part.
                if(c > s){
                    return false;
                } else if(c < s ){
                    return true;
                }
            }

        } catch (Exception e){
            e.printStackTrace();
            Logger.info("testApk", "判断apk文件版本号出错");
        }

        // Reached when every compared part is equal, as for "1.2" against "1.2", or after an
        // exception.
        return false;
    }


}
