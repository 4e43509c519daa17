package com.torviza.carpooltravel.mine.contract;

import com.torviza.carpooltravel.base.BaseView;

/**
 * 软件信息界面
 *
 */

public interface SettingsView extends BaseView {
    /**
     * 检查版本更新的结果
     * @param result true - 有新版本。
     * @param msg 有新版本时为更新地址，否则为提示消息。
     */
    void showUpdateResult(boolean result, String msg);

    /**
     * 注销账号的结果
     * @param result true - 注销成功。
     * @param msg 提示消息。
     */
    void showCancelResult(boolean result, String msg);
}
