/*
 * Wraps ARouter navigation for the app's screens, with one static method per route path and each
 * screen's inputs passed as named extras. Extra keys must match what the target activity reads,
 * and their style varies: fromType is camelCase while info_id is snake_case. Three methods take an
 * optional NavigationCallback and use it to choose between a checked navigation and one that skips
 * ARouter's interceptors.
 */
package com.torviza.carpooltravel.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.find.bean.FindResultBean;

import app.resources.AppContext;

/**
 * 页面路由工具类，集中处理各页面的 ARouter 跳转
 */
public class RouteNavigator {

    public static void navigateToCarAbout() {
        // navigation() without a context starts the activity from the context ARouter was
        // initialized with.
        ARouter.getInstance().build("/mine/CarAboutActivity").navigation();
    }

    public static void navigateToChangeNickName(String fromType, String fromContent) {
        ARouter.getInstance()
            .build("/mine/ChangeNickNameActivity")
            .withString("fromType", fromType)
            .withString("fromContent", fromContent)
            .navigation();
    }

    public static void navigateToCollection(String webType) {
        ARouter.getInstance().build("/collection/CollectionActivity").withString("webType", webType).navigation();
    }

    public static void navigateToCommonWeb(String webTitle, String webUrl) {
        ARouter.getInstance()
            .build("/home/CommonWebActivity")
            .withString("webTitle", webTitle)
            .withString("webUrl", webUrl)
            .navigation();
    }

    public static void navigateToEditPersonalInfo() {
        ARouter.getInstance().build("/mine/EditPersonalInfoActivity").navigation();
    }

    /**
     * With a callback, the postcard carries checkLogin=true and passes through the interceptor
     * chain, which reports found, lost, arrival or interrupt to the callback. With null,
     * greenChannel bypasses every interceptor and the extra is not set.
     */
    public static void navigateToFeedBack(NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build("/mine/FeedBackActivity");

        if (callback != null) {
            postcard.withBoolean("checkLogin", true).navigation(AppContext.getContext(), callback);
        } else {
            postcard.greenChannel().navigation();
        }
    }

    /**
     * Location extras use snake_case keys with from_ and to_ prefixes, while fromType stays
     * camelCase. A receiver that reads fromProvince would get nothing.
     */
    public static void navigateToFindResult(
            String fromType,
            String fromProvince,
            String fromCity,
            String fromCounty,
            String toProvince,
            String toCity,
            String toCounty,
            String date) {
        ARouter.getInstance()
            .build("/find/FindResultActivity")
            .withString("fromType", fromType)
            .withString("from_province", fromProvince)
            .withString("from_city", fromCity)
            .withString("from_county", fromCounty)
            .withString("to_province", toProvince)
            .withString("to_city", toCity)
            .withString("to_county", toCounty)
            .withString("date", date)
            .navigation();
    }

    public static void navigateToFindResultDetail(String fromType, String infoId, String webType) {
        ARouter.getInstance()
            .build("/find/FindResultDetailActivity")
            .withString("fromType", fromType)
            .withString("info_id", infoId)
            .withString("webType", webType)
            .navigation();
    }

    public static void navigateToFindSelection(String fromType) {
        ARouter.getInstance().build("/find/FindSelectionActivity").withString("fromType", fromType).navigation();
    }

    public static void navigateToForgetPwd() {
        ARouter.getInstance().build("/login/ForgetPwdActivity").navigation();
    }

    /**
     * Login always goes to the password screen, so changing this one line reroutes every caller of
     * navigateToLogin.
     */
    public static void navigateToLogin() {
        navigateToLoginPwd();
    }

    public static void navigateToLoginPwd() {
        ARouter.getInstance().build("/login/LoginPwdActivity").navigation();
    }

    public static void navigateToLoginVerificationCode(String phoneNumber) {
        ARouter.getInstance()
            .build("/login/LoginVerificationCodeActivity")
            .withString("phoneNumber", phoneNumber)
            .navigation();
    }

    public static void navigateToMain() {
        ARouter.getInstance().build("/main/MainActivity").navigation();
    }

    /**
     * Follows the same callback rule as navigateToFeedBack: checked navigation with a callback,
     * green channel without one.
     */
    public static void navigateToMineMessage(NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build("/mine/MineMessageActivity");

        if (callback != null) {
            postcard.withBoolean("checkLogin", true).navigation(AppContext.getContext(), callback);
        } else {
            postcard.greenChannel().navigation();
        }
    }

    /**
     * Follows the same callback rule as navigateToFeedBack.
     */
    public static void navigateToPersonalInfo(NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build("/mine/PersonalInfoActivity");

        if (callback != null) {
            postcard.withBoolean("checkLogin", true).navigation(AppContext.getContext(), callback);
        } else {
            postcard.greenChannel().navigation();
        }
    }

    /**
     * withSerializable requires FindResultBean to be Serializable, and the target reads it under
     * the key detailInfo.
     */
    public static void navigateToPublicCarpoolingInfo(String carpoolType, FindResultBean detailInfo) {
        ARouter.getInstance()
            .build("/post/PublicCarpoolingInfoActivity")
            .withString("carpoolType", carpoolType)
            .withSerializable("detailInfo", detailInfo)
            .navigation();
    }

    public static void navigateToRegisterAccount() {
        ARouter.getInstance().build("/login/RegisterAccountActivity").navigation();
    }

    public static void navigateToReport(String infoId, String infoType, String infoUserId) {
        ARouter.getInstance()
            .build("/find/ReportActivity")
            .withString("info_id", infoId)
            .withString("info_type", infoType)
            .withString("info_user_id", infoUserId)
            .navigation();
    }

    /**
     * The parameter order here is type then id, the reverse of navigateToReport, although both
     * methods send the values under the same info_id and info_type keys.
     */
    public static void navigateToReportDetail(String infoType, String infoId) {
        ARouter.getInstance()
            .build("/find/ReportDetailActivity")
            .withString("info_id", infoId)
            .withString("info_type", infoType)
            .navigation();
    }

    public static void navigateToSearchHistory() {
        ARouter.getInstance().build("/mine/SearchHistoryActivity").navigation();
    }

    public static void navigateToSetting() {
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
    }
}
