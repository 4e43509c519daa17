package com.torviza.carpooltravel.find.presenter;

import com.torviza.carpooltravel.find.activity.FindResultActivity;
import com.torviza.carpooltravel.contract.CarpoolContract;
import com.torviza.carpooltravel.presenter.SearchPresenter;
import com.torviza.carpooltravel.mvp.base.BaseMvpPresenter;

import java.util.List;

/**
 * 查询结果页面绑定
 */
public class FindResultPresenter extends BaseMvpPresenter<FindResultActivity, SearchPresenter, CarpoolContract.SearchResultView> {

    @Override
    public CarpoolContract.SearchResultView getData() {
        return new CarpoolContract.SearchResultView() {
            @Override
            public void showList(int code, String message, List<Object> data, int count) {
                getView().createModel().showList(code, message, data, count);
            }

            @Override
            public void search(String uid, int onlyCount, String startTag, String endTag, String startLng, String startLat,
                               String desLng, String desLat, String userLng, String userLat) {
                model.getModel().search(uid, onlyCount, startTag, endTag, startLng, startLat, desLng, desLat, userLng, userLat);
            }
        };
    }

    @Override
    public SearchPresenter createModel() {
        return new SearchPresenter(this);
    }
}
