/*
 * Three callbacks for a two-button dialog, each handed the Dialog that raised it.
 */
package com.velvavo.lib.view.dialog.listener;

import android.app.Dialog;

/**
 * 双按钮弹窗回调
 */
public interface DialogCallback {
    // 返回键
    void onBack(Dialog dialog);

    void onAgree(Dialog dialog);

    void onDisagree(Dialog dialog);
}
