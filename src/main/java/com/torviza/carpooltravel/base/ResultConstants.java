/*
 * Shared result values: string type tags "1" to "9", consecutive integer result codes, and Chinese
 * message texts. CollectionActivity compares webType against TYPE_1 and TYPE_2 to choose its
 * title.
 */
package com.torviza.carpooltravel.base;

public class ResultConstants {

    /**
     * Kept as strings so they can be compared directly with Intent string extras through
     * TextUtils.equals.
     */
    public static final String TYPE_1 = "1";

    public static final String TYPE_2 = "2";

    public static final String TYPE_3 = "3";

    public static final String TYPE_4 = "4";

    public static final String TYPE_5 = "5";

    public static final String TYPE_6 = "6";

    public static final String TYPE_7 = "7";

    public static final String TYPE_8 = "8";

    public static final String TYPE_9 = "9";

    /**
     * The six result codes are consecutive integers, each one greater than the previous.
     */
    public static final int RESULT_SUCCESS = 196609;

    public static final int RESULT_DATA_ERROR = 196610;

    public static final int RESULT_SERVER_ERROR = 196611;

    public static final int RESULT_CODE_4 = 196612;

    public static final int RESULT_NETWORK_ERROR = 196613;

    public static final int RESULT_CODE_6 = 196614;

    public static final String MESSAGE_NETWORK_ERROR = "\u2f79络出错了，请检查\u2f79络后重试";

    public static final String MESSAGE_REQUEST_FAILED = "数据请求失败，请稍后重试";

    public static final String MESSAGE_PARSE_ERROR = "数据解析异常";

    public static final String MESSAGE_NO_MORE = "没有更多内容了";

    public static final String MESSAGE_OPERATION_FAILED = "操作失败，请稍后重试";

    public static final String MESSAGE_SERVER_DATA_ERROR = "服务器数据异常，请稍后重试";
}
