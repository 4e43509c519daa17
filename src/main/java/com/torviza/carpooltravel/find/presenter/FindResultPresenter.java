/*
 * Connects the search-result screen to SearchPresenter through a CarpoolContract.SearchResultView
 * adapter. A search request goes to model.getModel() with a page number, origin and destination
 * province, city and county, date and time. The returned list, with its code, message and state,
 * goes back to getView().createModel().
 */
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
            public void showList(int code, String message, List<Object> data, int state) {
                getView().createModel().showList(code, message, data, state);
            }

            @Override
            public void search(String type, int page, String fromProvince, String fromCity, String fromCounty, String toProvince,
                               String toCity, String toCounty, String date, String time) {
                // All ten arguments pass through unchanged and in the same order, so paging and
                // any empty location parts are left to the model side.
                model.getModel().search(type, page, fromProvince, fromCity, fromCounty, toProvince, toCity, toCounty, date, time);
            }
        };
    }

    @Override
    public SearchPresenter createModel() {
        // Passes this binding so SearchPresenter can call back into it; each call creates a new
        // instance.
        return new SearchPresenter(this);
    }
}
