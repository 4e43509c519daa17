/*
 * Reads and writes single values in one private SharedPreferences file named by
 * AppConfig.PREFS_NAME. Every method opens that file afresh from the app-wide context. Writes use
 * commit, so each write is complete when the method returns. Reads fall back to a default when a
 * key is missing: "" for strings and false for booleans. isApkDeleted is the exception and
 * defaults to true.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.AppContext;
import app.config.AppConfig;

/**
 * 用户数据缓存读写帮助类，读写都是直接同步进行；
 */
public class UserPreferences {
    /**
     * Keys for the signed-in user's profile. ApiHelper sends the value under USER_TOKEN_KEY as the
     * token header.
     */
    public static final String USER_ID_KEY = "app_userId";
    public static final String USER_NICKNAME_KEY = "app_user_nickname";
    public static final String USER_HEADER_KEY = "app_user_header";
    public static final String USER_TOKEN_KEY = "app_user_token";
    public static final String USER_MOBILE_KEY = "app_user_mobile";
    public static final String USER_EMAIL_KEY = "app_user_email";
    public static final String USER_WEIXIN_KEY = "app_user_weixin";
    public static final String USER_GENDER_KEY = "app_user_gender";
    public static final String USER_BIRTHDAY_KEY = "app_user_birthday";
    public static final String USER_HOME_KEY = "app_user_home";
    public static final String USER_CAR_MODEL_KEY = "app_user_car_model";
    public static final String USER_CAR_NUMBER_KEY = "app_user_car_number";
    public static final String USER_DRIVE_BEGIN_KEY = "app_user_drive_begin";

    public static final String USER_INSTALL_APK_TIME_KEY = "user_install_apk_time";

    //更新apk是否被清除
    public static final String APK_DELETE_KEY = "apk_is_delete";


    /**
     * Wipes every key, including the device id and the privacy-policy flag. Afterwards
     * DeviceUtils.getUuid creates a new id on its next call, and isPrivacyPolicyAccepted returns
     * false.
     */
    public static void clear() {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // Checks contains first, so removing a missing key causes no write.
        if (shared.contains(key)) {
            SharedPreferences.Editor editor = shared.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    // apk 是否被删除
    public  static boolean isApkDeleted(){
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key counts as deleted, so the default is true, unlike getBoolean's false.
        return shared.getBoolean(APK_DELETE_KEY, true);
    }

    public static String getDeviceUuid() {
        SharedPreferences shared =  AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // Returns "" when no id is stored, which DeviceUtils.getUuid takes as the cue to create
        // one. The key must match the one in setDeviceUuid.
        return shared.getString("app_uuid_hadoop", "");
    }

    public static boolean getBoolean(String key) {
        SharedPreferences shared =  AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        return shared.getBoolean(key, false);
    }

    public static boolean isPrivacyPolicyAccepted() {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // Uses the same key as setPrivacyPolicyAccepted and stays false until that method stores
        // true.
        return shared.getBoolean("userPrivacyPolicyState", false);
    }

    public static String getString(String key) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key gives "", never null. The two-argument form lets the caller pick the
        // default, which may be null.
        return shared.getString(key, "");
    }

    public static String getString(String key, String def) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        return shared.getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setPrivacyPolicyAccepted(boolean value) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("userPrivacyPolicyState", value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Under SharedPreferences rules, a null value removes the key.
        editor.putString(key, value);
        editor.commit();
    }

    public static void setDeviceUuid(String uuid) {
        SharedPreferences shared = AppContext.getContext().getSharedPreferences(AppConfig.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("app_uuid_hadoop", uuid);
        editor.commit();
    }
}
