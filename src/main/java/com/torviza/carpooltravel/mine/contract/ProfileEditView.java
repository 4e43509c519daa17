package com.torviza.carpooltravel.mine.contract;

import com.torviza.carpooltravel.base.BaseView;

/**
 * 个人信息修改界面
 *
 */

public interface ProfileEditView extends BaseView {
    /**
     * Success callback for a profile edit; prompts and failures go through showMessage.
     */
    void onUpdateSuccess();

    void showMessage(String msg);
}
