/*
 * Keeps the signed-in user's profile in UserPreferences, one key per field, and answers whether a
 * user is logged in. saveUserInfo copies the non-empty fields of a UserInfoBean into the store,
 * and clearUserInfo removes the same thirteen keys. isLoggedIn looks only at the token key, so
 * login state follows that key alone. The single instance is created lazily with double-checked
 * locking.
 */
package com.torviza.carpooltravel.utils;

import android.text.TextUtils;

import app.util.Logger;
import app.util.UserPreferences;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;

public class UserManager {


    private static UserManager instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private UserManager() {
    }

    /**
     * The unsynchronized first check skips locking once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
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
     * Removes every key that saveUserInfo writes, so a later isLoggedIn returns false.
     */
    public void clearUserInfo() {
        UserPreferences.remove(UserPreferences.USER_TOKEN_KEY);
        UserPreferences.remove(UserPreferences.USER_ID_KEY);
        UserPreferences.remove(UserPreferences.USER_NICKNAME_KEY);
        UserPreferences.remove(UserPreferences.USER_MOBILE_KEY);
        UserPreferences.remove(UserPreferences.USER_EMAIL_KEY);
        UserPreferences.remove(UserPreferences.USER_WEIXIN_KEY);
        UserPreferences.remove(UserPreferences.USER_HEADER_KEY);
        UserPreferences.remove(UserPreferences.USER_BIRTHDAY_KEY);
        UserPreferences.remove(UserPreferences.USER_GENDER_KEY);
        UserPreferences.remove(UserPreferences.USER_HOME_KEY);
        UserPreferences.remove(UserPreferences.USER_CAR_MODEL_KEY);
        UserPreferences.remove(UserPreferences.USER_CAR_NUMBER_KEY);
        UserPreferences.remove(UserPreferences.USER_DRIVE_BEGIN_KEY);
    }


    public boolean isLoggedIn() {
        // A missing or empty token counts as logged out; no other field is consulted.
        return !TextUtils.isEmpty(UserPreferences.getString(UserPreferences.USER_TOKEN_KEY));
    }


    /**
     * 退出登录
     */
    public void logout() {
        // Only opens the login screen. Stored values are left in place; clearUserInfo is what
        // removes them.
        RouteNavigator.navigateToLogin();
    }


    /**
     * Merges rather than replaces: a null or empty field keeps whatever value was stored before.
     * Example: a bean carrying only a new nickname updates USER_NICKNAME_KEY and leaves the token
     * and every other key as it was.
     */
    public void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            // Any exception from a getter or a write is swallowed. A failure partway through
            // leaves the earlier fields written and the later ones not.
            try {

                if (!TextUtils.isEmpty(userInfo.getUserToken())) {
                    UserPreferences.putString(UserPreferences.USER_TOKEN_KEY, userInfo.getUserToken());
                }
                if (!TextUtils.isEmpty(userInfo.getUserId())) {
                    UserPreferences.putString(UserPreferences.USER_ID_KEY, userInfo.getUserId());
                }
                if (!TextUtils.isEmpty(userInfo.getNick())) {
                    UserPreferences.putString(UserPreferences.USER_NICKNAME_KEY, userInfo.getNick());
                }
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    UserPreferences.putString(UserPreferences.USER_MOBILE_KEY, userInfo.getMobile());
                }
                if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    UserPreferences.putString(UserPreferences.USER_EMAIL_KEY, userInfo.getEmail());
                }
                if (!TextUtils.isEmpty(userInfo.getWeixin())) {
                    UserPreferences.putString(UserPreferences.USER_WEIXIN_KEY, userInfo.getWeixin());
                }
                if (!TextUtils.isEmpty(userInfo.getHeader())) {
                    UserPreferences.putString(UserPreferences.USER_HEADER_KEY, userInfo.getHeader());
                }
                if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                    UserPreferences.putString(UserPreferences.USER_BIRTHDAY_KEY, userInfo.getBirthday());
                }
                if (!TextUtils.isEmpty(userInfo.getGender())) {
                    UserPreferences.putString(UserPreferences.USER_GENDER_KEY, userInfo.getGender());
                }
                if (!TextUtils.isEmpty(userInfo.getHome())) {
                    UserPreferences.putString(UserPreferences.USER_HOME_KEY, userInfo.getHome());
                }
                if (!TextUtils.isEmpty(userInfo.getCar_model())) {
                    UserPreferences.putString(UserPreferences.USER_CAR_MODEL_KEY, userInfo.getCar_model());
                }
                if (!TextUtils.isEmpty(userInfo.getCar_number())) {
                    UserPreferences.putString(UserPreferences.USER_CAR_NUMBER_KEY, userInfo.getCar_number());
                }
                if (!TextUtils.isEmpty(userInfo.getDrive_begin())) {
                    UserPreferences.putString(UserPreferences.USER_DRIVE_BEGIN_KEY, userInfo.getDrive_begin());
                }

            } catch (Exception e) {
            }

        } else {
            // A null bean writes nothing and is only logged.
            Logger.info("testUserManager", "保存信息失败");
        }

    }


}
