/*
 * Two callbacks for a one-button dialog, each handed the Dialog that raised it.
 */
package com.velvavo.lib.view.dialog.listener;

import android.app.Dialog;

/**
 * 单按钮弹窗回调
 */
public interface SingleOperationListener {
    void onOk(Dialog dialog);

    // 返回键
    void onBack(Dialog dialog);
}
