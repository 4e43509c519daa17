/*
 * Five callbacks from the privacy consent dialog, each handed the Dialog that raised it; links,
 * answers and the back key have separate methods.
 */
package com.velvavo.lib.view.dialog.listener;

import android.app.Dialog;

/**
 * 隐私政策弹窗的点击回调
 */
public interface PrivacyClickListener {
    // 用户协议链接
    void onUserService(Dialog dialog);

    // 隐私政策链接
    void onPrivacyPolicy(Dialog dialog);

    void onAgree(Dialog dialog);

    // 第二面板上再次不同意
    void onDisagree(Dialog dialog);

    // 返回键
    void onBack(Dialog dialog);
}
