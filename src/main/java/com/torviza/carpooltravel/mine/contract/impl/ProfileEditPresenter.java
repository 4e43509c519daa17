/*
 * Handles edits to the signed-in user's profile. updateUserField sends one field and its value to
 * the server while the given control is disabled. On a "0" code it stores the value in
 * UserPreferences, posts a PageState event on the default EventBus and calls onUpdateSuccess on
 * the view. Failures are shown as toasts rather than through the view. The image methods receive
 * the activity through a SoftReference.
 */
package com.torviza.carpooltravel.mine.contract.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;
import app.util.ToastUtil;
import app.util.UserPreferences;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.mine.contract.ProfileEditView;
import com.torviza.carpooltravel.page.state.PageState;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人信息修改
 *
 */

public class ProfileEditPresenter extends BasePresenter<ProfileEditView> {

    /**
     * Request codes for image picking and cropping; the two values are distinct.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 201;
    public static final int REQUEST_CODE_CROP_IMAGE = 202;

    public ProfileEditPresenter(ProfileEditView view) {
        super(view);
    }

    public void onImageSelected(SoftReference<Activity> ref, String name){

    }

    public void onImageCropped(SoftReference<Activity> ref, Uri uri){
    }

    public void onImageCaptured(SoftReference<Activity> ref, Uri data){
        Activity activity = ref.get();
        // The activity may already have been reclaimed through the soft reference; nothing is done
        // then.
        if(activity == null){
            return;
        }
    }

    /**
     *  修改个人信息
     * @param view 提交期间禁用的控件
     * @param field 字段
     * @param value 值
     */
    public void updateUserField(View view, String field, String value){
        // The connectivity check comes before setEnabled(false), so this early return leaves the
        // control enabled.
        if(!NetworkUtils.isNetworkAvailable(AppContext.getContext())){
            ToastUtil.show("\u2f79络出错了，请检查\u2f79络后重试");
            return;
        }
        // view must be non-null; it stays disabled until one of the callbacks below re-enables it.
        view.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        // Only the five known field names are copied into params. Any other name sends an empty
        // map, and a "0" reply then reports success without storing anything locally.
        if(TextUtils.equals(field, "gender")) {
            params.put("gender", value);
        } else if(TextUtils.equals(field, "nick")){
            params.put("nick", value);
        } else if(TextUtils.equals(field, "weixin")){
            params.put("weixin", value);
        }else if(TextUtils.equals(field, "car_model")){
            params.put("car_model", value);
        }else if(TextUtils.equals(field, "car_number")){
            params.put("car_number", value);
        }
        ApiHelper.post("1", "https://api.service.example/v1/user/update", params, new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                ToastUtil.show("\u2f79络出错了，请检查\u2f79络后重试");
                view.setEnabled(true);
            }
            @Override
            public void onSuccess(String tag, String data, ApiResult result) {
                // The control is re-enabled first, before the tag and body checks, so it is freed
                // even when the response is dropped.
                view.setEnabled(true);
                if(TextUtils.equals(tag, "1") && !TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if(TextUtils.equals("0", jsonObject.optString("code"))){
                            // The field name picks the preference key; for example, field "nick"
                            // with value "abc" stores "abc" under USER_NICKNAME_KEY.
                            if(TextUtils.equals(field, "gender")) {
                                UserPreferences.putString(UserPreferences.USER_GENDER_KEY, value);
                            } else if(TextUtils.equals(field, "nick")){
                                UserPreferences.putString(UserPreferences.USER_NICKNAME_KEY, value);
                            } else if(TextUtils.equals(field, "weixin")){
                                UserPreferences.putString(UserPreferences.USER_WEIXIN_KEY, value);
                            }else if(TextUtils.equals(field, "car_model")){
                                UserPreferences.putString(UserPreferences.USER_CAR_MODEL_KEY, value);
                            }else if(TextUtils.equals(field, "car_number")){
                                UserPreferences.putString(UserPreferences.USER_CAR_NUMBER_KEY, value);
                            }
                            // Posted on every successful update, whichever field changed, before
                            // the view is notified.
                            EventBus.getDefault().post(new PageState(true, "", "登录成功"));
                            if (isViewAttached()) {
                                getView().onUpdateSuccess();
                            }
                        } else {
                            ToastUtil.show(jsonObject.optString("msg"));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.show("操作失败，请稍后重试");
                    }
                }
            }
        });
    }

    private static void cropImage(SoftReference<Activity> ref, Uri data, Uri output){
    }
}
