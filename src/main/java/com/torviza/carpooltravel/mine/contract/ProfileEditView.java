package com.torviza.carpooltravel.mine.contract;

import com.torviza.carpooltravel.base.BaseView;

/**
 * 个人信息修改界面
 *
 */

public interface ProfileEditView extends BaseView {
    /**
     * Success callback for a profile edit; prompts go through showMessage, and the presenter
     * toasts failures.
     */
    void onUpdateSuccess();

    void showMessage(String msg);
}
