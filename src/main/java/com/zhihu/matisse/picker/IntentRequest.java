package com.zhihu.matisse.picker;

import android.content.Intent;

/**
 * 意图请求封装类
 * 封装了 Intent 和其对应的请求码
 */
public class IntentRequest {
    /** 要执行的 Intent 对象 */
    private Intent intent;
    /** Intent 对应的请求码，用于回调识别 */
    private int requestCode;


    /**
     * 获取 Intent 对象
     *
     * @return 返回要执行的 Intent
     */
    public Intent getIntent() {
        return intent;
    }


    /**
     * 获取请求码
     *
     * @return 返回请求码
     */
    public int getRequestCode() {
        return requestCode;
    }


    /**
     * 设置 Intent 对象
     *
     * @param intent 要执行的 Intent
     */
    public void setIntent(Intent intent) {
        // intent reaches the package manager query and startActivityForResult without a null
        // check. The no-argument constructor leaves it null and requestCode at 0, so set both
        // before use.
        this.intent = intent;
    }


    /**
     * 设置请求码
     *
     * @param requestCode Intent 的请求码
     */
    public void setRequestCode(int requestCode) {
        // startActivityForResult hands this code back to onActivityResult, where the result is
        // matched by it.
        this.requestCode = requestCode;
    }


    /**
     * 构造函数，创建意图请求对象
     *
     * @param intent 要执行的 Intent 对象
     * @param requestCode Intent 的请求码
     */
    public IntentRequest(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }


    /**
     * 默认构造函数
     * 创建空的意图请求对象
     */
    public IntentRequest() {
    }
}
