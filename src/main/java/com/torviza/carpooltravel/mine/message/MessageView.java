/*
 * Declares what MessagePresenter reports into: banner lists, releasability results and error text.
 */
package com.torviza.carpooltravel.mine.message;

import com.torviza.carpooltravel.base.BaseView;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;

import java.util.List;

/**
 * <p>描述：首页广告页面</p>
 */
public interface MessageView extends BaseView{

    /**
     * 显示错误信息
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * On every failure path this gets a null list with error text; on success it gets the parsed
     * list with the server's msg.
     */
    void showMessages(List<MineMessageBean> banners, String msg);

    /**
     * 可否发布动态
     * @param isAble 可否发布动态
     * @param id 校验时传入的Id
     */
    void showReleasable(boolean isAble,int id);
}
