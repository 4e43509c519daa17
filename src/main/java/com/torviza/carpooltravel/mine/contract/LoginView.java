package com.torviza.carpooltravel.mine.contract;

import com.torviza.carpooltravel.base.BaseView;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;

/**
 * 登录界面
 *
 */

public interface LoginView extends BaseView {
    /**
     *  返回登录结果。
     * @param bean 返回成功时为登录用户的数据对象。
     * @param msg  登录失败时，则返回登录失败的原因。
     */
    void showLoginResult(UserInfoBean bean, String msg);
}
