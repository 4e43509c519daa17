/*
 * Lets the SMS code presenter hand the screen a success flag with either an error message or, on
 * success, the returned code.
 */
package com.torviza.carpooltravel.session.view;

import com.torviza.carpooltravel.base.BaseView;

public interface SessionView extends BaseView{

    /**
     * 显示验证码请求结果
     * @param success 是否成功
     * @param msg 返回消息
     */
    void showCodeResult(boolean success, String msg);
}
