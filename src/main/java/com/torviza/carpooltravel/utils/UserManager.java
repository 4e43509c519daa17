package com.torviza.carpooltravel.utils;

import android.text.TextUtils;

import app.util.Logger;
import app.util.UserPreferences;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;

public class UserManager {


    private static UserManager instance = null;

    private UserManager() {
    }

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    /**
     * Removes the same keys that saveUserInfo writes. Keep the two lists in step when adding a
     * field.
     */
    public void clearUserInfo() {
        UserPreferences.remove("app_user_token");
        UserPreferences.remove("app_userId");
        UserPreferences.remove("app_user_nickname");
        UserPreferences.remove("app_user_mobile");
        UserPreferences.remove("app_user_email");
        UserPreferences.remove("app_user_weixin");
        UserPreferences.remove("app_user_header");
        UserPreferences.remove("app_user_birthday");
        UserPreferences.remove("app_user_gender");
        UserPreferences.remove("app_user_home");
        UserPreferences.remove("app_user_car_model");
        UserPreferences.remove("app_user_car_number");
        UserPreferences.remove("app_user_drive_begin");
    }


    /**
     * Logged in means only that a non-empty token is stored. No other field is checked.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserPreferences.getString("app_user_token"));
    }


    /**
     * 退出登录
     */
    public void logout() {
        // Only navigates to login. Stored user info is not cleared here.
        RouteNavigator.navigateToLogin();
    }


    /**
     * Merges into stored values: only non-empty fields overwrite, so an empty field keeps the old
     * value and cannot be cleared this way.
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            try {

                if (!TextUtils.isEmpty(userInfo.getUserToken())) {
                    UserPreferences.putString("app_user_token", userInfo.getUserToken());
                }
                if (!TextUtils.isEmpty(userInfo.getUserId())) {
                    UserPreferences.putString("app_userId", userInfo.getUserId());
                }
                if (!TextUtils.isEmpty(userInfo.getNick())) {
                    UserPreferences.putString("app_user_nickname", userInfo.getNick());
                }
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    UserPreferences.putString("app_user_mobile", userInfo.getMobile());
                }
                if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    UserPreferences.putString("app_user_email", userInfo.getEmail());
                }
                if (!TextUtils.isEmpty(userInfo.getWeixin())) {
                    UserPreferences.putString("app_user_weixin", userInfo.getWeixin());
                }
                if (!TextUtils.isEmpty(userInfo.getHeader())) {
                    UserPreferences.putString("app_user_header", userInfo.getHeader());
                }
                if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                    UserPreferences.putString("app_user_birthday", userInfo.getBirthday());
                }
                if (!TextUtils.isEmpty(userInfo.getGender())) {
                    UserPreferences.putString("app_user_gender", userInfo.getGender());
                }
                if (!TextUtils.isEmpty(userInfo.getHome())) {
                    UserPreferences.putString("app_user_home", userInfo.getHome());
                }
                if (!TextUtils.isEmpty(userInfo.getCar_model())) {
                    UserPreferences.putString("app_user_car_model", userInfo.getCar_model());
                }
                if (!TextUtils.isEmpty(userInfo.getCar_number())) {
                    UserPreferences.putString("app_user_car_number", userInfo.getCar_number());
                }
                if (!TextUtils.isEmpty(userInfo.getDrive_begin())) {
                    UserPreferences.putString("app_user_drive_begin", userInfo.getDrive_begin());
                }

            } catch (Exception e) {
            }

        } else {
            // A null bean is only logged; nothing is stored or removed.
            Logger.info("testUserManager", "保存信息失败");
        }

    }


}
