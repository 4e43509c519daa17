/*
 * Connects the message screen to a PagePresenter model that loads pages. createModel builds that
 * model around this presenter, and getData supplies the callback through which paged results reach
 * the view. A page that fails is requested again by its number.
 */
package com.torviza.carpooltravel.mine.contract;

import com.torviza.carpooltravel.mine.activity.MineMessageActivity;
import com.torviza.carpooltravel.mvp.base.BaseMvpPresenter;
import com.torviza.carpooltravel.page.contract.PageContract;
import com.torviza.carpooltravel.page.presenter.PagePresenter;

import java.util.List;

/**
 * 消息界面
 *
 */

public class MineMessagePresenter extends BaseMvpPresenter<MineMessageActivity, PagePresenter, PageContract.PageCallback> {
    @Override
    public PageContract.PageCallback getData() {
        return new PageContract.PageCallback() {
            @Override
            public void onPage(int code, String msg, List<Object> list, int page) {
                getView().createModel().onResult(code, msg, list, page);
            }

            @Override
            public void onError(int page) {
                // Asks the model to load the same page number again.
                model.getModel().loadPage(page);
            }
        };
    }

    @Override
    public PagePresenter createModel() {
        return new PagePresenter(this);
    }
}
