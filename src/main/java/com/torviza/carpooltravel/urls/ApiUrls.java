/*
 * Holds the server endpoints and web page addresses used across the app as string constants.
 * DEBUG_MODE chooses between the test and production bases, and each address is a base plus a
 * fixed path, so switching environment changes every URL at once.
 */
package com.torviza.carpooltravel.urls;

public class ApiUrls {

    /**
     * H5_ROOT_URL is declared further down, and the qualified name lets this forward reference
     * compile. Every part is a constant expression, so the value is folded at compile time rather
     * than read from an unset field, and H5_ROOT_URL must stay a constant for that to hold.
     */
    public static final String AGREEMENT_URL = ApiUrls.H5_ROOT_URL + "about/agreement.html";
    public static final String PRIVACY_URL = ApiUrls.H5_ROOT_URL + "about/privacy.html";
    public static final String INSTRUCTIONS_URL = ApiUrls.H5_ROOT_URL + "about/instructions.html";

    /**
     * Ends with "?" so callers can append query text straight after it.
     */
    public static final String CARPOOL_DETAIL_H5_URL = ApiUrls.H5_ROOT_URL + "carpool/detail.html?";
    public static final String SHARE_RECOMMEND_URL = ApiUrls.H5_ROOT_URL + "share/recommend.html";

    /**
     * As a compile-time constant it fixes both root choices at build time; with false, the
     * production bases are chosen.
     */
    private static final boolean DEBUG_MODE = false;

    private static final String TEST_API_BASE_URL = "https://api-test.rideshare.example/v1/";
    private static final String API_BASE_URL = "https://api.rideshare.example/v1/";

    private static final String TEST_H5_BASE_URL = "https://m-test.rideshare.example/";
    private static final String H5_BASE_URL = "https://m.rideshare.example/";

    /**
     * Every API path below is added to this base, which already ends with a slash, so the paths
     * must not begin with one.
     */
    private static final String API_ROOT_URL = DEBUG_MODE ? TEST_API_BASE_URL : API_BASE_URL;
    private static final String H5_ROOT_URL = DEBUG_MODE ? TEST_H5_BASE_URL : H5_BASE_URL;

    /**
     * 登录
     */
    public static final String LOGIN_URL = API_ROOT_URL + "login/login";
    public static final String SMS_LOGIN_URL = API_ROOT_URL + "login/login_code";

    /**
     * 拿验证码
     */
    public static final String RESET_CODE_URL = API_ROOT_URL + "login/reset_code";
    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD_URL = API_ROOT_URL + "login/reset";
    /**
     * 注册验证码
     */
    public static final String REG_CODE_URL = API_ROOT_URL + "login/reg_code";
    /**
     * 注册
     */
    public static final String REGISTER_URL = API_ROOT_URL + "login/reg";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO_URL = API_ROOT_URL + "user/userinfo";
    /**
     * banner
     */
    public static final String BANNERS_URL = API_ROOT_URL + "ad/banners";
    /**
     * 查询拼车
     */
    public static final String CARPOOL_SEARCH_URL = API_ROOT_URL + "carpool/search";
    /**
     * 拼车详情
     */
    public static final String CARPOOL_DETAIL_URL = API_ROOT_URL + "carpool/detail";

    /**
     * 发布拼车
     */
    public static final String CARPOOL_RELEASE_URL = API_ROOT_URL + "carpool/release";

    /**
     * 我的收藏
     */
    public static final String COLLECT_PAGE_URL = API_ROOT_URL + "collect/page";

    /**
     * 我发布的拼车
     */
    public static final String RELEASE_LIST_URL = API_ROOT_URL + "carpool/release_list";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK_URL = API_ROOT_URL + "feedback/feedback";

    /**
     * 消息分页
     */
    public static final String MESSAGE_PAGE_URL = API_ROOT_URL + "message/page";

    /**
     * 更新用户信息
     */
    public static final String USER_UPDATE_URL = API_ROOT_URL + "user/update";

    /**
     * 拼车举报
     */
    public static final String REPORT_URL = API_ROOT_URL + "report/report";

    /**
     * 收藏拼车
     */
    public static final String COLLECT_URL = API_ROOT_URL + "collect/collect";

    /**
     * 拼车删除收藏
     */
    public static final String COLLECT_DELETE_URL = API_ROOT_URL + "collect/del";

    /**
     * 关闭拼车
     */
    public static final String CARPOOL_CLOSE_URL = API_ROOT_URL + "carpool/close";

    /**
     * 是否能发布
     */
    public static final String CARPOOL_RELEASABLE_URL = API_ROOT_URL + "carpool/releasable";

    /**
     * 反馈详情
     */
    public static final String FEEDBACK_DETAIL_URL = API_ROOT_URL + "feedback/detail";

    /**
     * 举报详情
     */
    public static final String REPORT_DETAIL_URL = API_ROOT_URL + "report/detail";

    /**
     * 注销用户
     */
    public static final String CANCEL_USER_URL = API_ROOT_URL + "user/cancel";

    /**
     * 版本检测及软件版本更新
     */
    public static final String APP_UPDATE_URL = API_ROOT_URL + "app/updateinfo";
}
