/*
 * Connects the result-detail screen to DetailPresenter through a CollectContract.CollectView
 * adapter. Requests from the screen go to model.getModel(): collect, cancel collect, load detail
 * and close a carpool. Results coming back go to getView().createModel(): the finished flag,
 * result code and data, toast text and state. Data therefore goes out to the model and returns to
 * the screen through this one object.
 */
package com.torviza.carpooltravel.find.presenter;

import com.torviza.carpooltravel.find.activity.FindResultDetailActivity;
import com.torviza.carpooltravel.contract.CollectContract;
import com.torviza.carpooltravel.presenter.DetailPresenter;
import com.torviza.carpooltravel.mvp.base.BaseMvpPresenter;

/**
 * 查询结果详情页面绑定
 */
public class FindResultDetailPresenter extends BaseMvpPresenter<FindResultDetailActivity, DetailPresenter, CollectContract.CollectView> {

    @Override
    public CollectContract.CollectView getData() {
        // Each call builds a new anonymous adapter that holds no state of its own. It only
        // forwards, so model and getView() are read at the moment each method runs.
        return new CollectContract.CollectView() {
            @Override
            public void setFinished(boolean finished) {
                getView().createModel().setFinished(finished);
            }

            @Override
            public void collectInfo(String infoId) {
                model.getModel().collect(infoId);
            }

            @Override
            public void cancelCollectInfo(String infoId) {
                model.getModel().cancelCollect(infoId);
            }

            @Override
            public void getDetail(String type, String infoId) {
                model.getModel().loadDetail(type, infoId);
            }

            @Override
            public void showResult(int code, String msg, Object data) {
                getView().createModel().showResult(code, msg, data);
            }

            @Override
            public void finishInfo(String type, String infoId) {
                // The contract's finishInfo becomes closeCarpool with the same type and id.
                // Likewise, showMessage below becomes showToast, so contract names and target
                // names differ.
                model.getModel().closeCarpool(type, infoId);
            }

            @Override
            public void showMessage(String msg) {
                getView().createModel().showToast(msg);
            }

            @Override
            public void setState(int state) {
                getView().createModel().setState(state);
            }
        };
    }

    @Override
    public DetailPresenter createModel() {
        // Hands this binding to DetailPresenter so it can report back through it. A new
        // DetailPresenter is built on every call.
        return new DetailPresenter(this);
    }
}
