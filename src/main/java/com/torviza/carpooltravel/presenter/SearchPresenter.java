/*
 * Runs a paged carpool search and reports the rows through showList on the view reached via
 * presenter.getData(). getModel returns an anonymous SearchAction whose search checks
 * connectivity, posts the page with nine filter strings, and passes the success body and the page
 * to handleSearchResponse. Every outcome, success or error, ends in exactly one showList call.
 * That call carries a flag, a message, a list that is null on error, and a state derived from the
 * page.
 */
package com.torviza.carpooltravel.presenter;

import android.text.TextUtils;

import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.resources.AppContext;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.contract.CarpoolContract;
import com.torviza.carpooltravel.find.presenter.FindResultPresenter;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.mvp.base.BaseMvpModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchPresenter extends BaseMvpModel<FindResultPresenter, CarpoolContract.SearchAction> {

    public SearchPresenter(FindResultPresenter resultPresenter) {
        super(resultPresenter);
    }

    /**
     * State depends only on page: page 1 or lower gives 1, and page 2 and up gives 2. For example,
     * page 3 gives 2. The same rule is repeated in search and in onFailure, so all three copies must
     * change together.
     */
    private void handleSearchResponse(int page,String response) {
        // 1: first page, 2: following pages
        int state = 1;
        if(page > 1){
            state = 2;
        }
        if (TextUtils.isEmpty(response)) {
            presenter.getData().showList(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null,state);
            return;
        }
        try {
            JSONObject jb = new JSONObject(response);
            // data.list is turned back into text by org.json and parsed by fastjson into
            // FindResultBean rows. An empty array gives an empty list that is still flagged
            // RESULT_SUCCESS.
            if (TextUtils.equals("0", jb.optString("code"))) {
                // If data or list is missing, toString on null throws, and the catch reports
                // RESULT_DATA_ERROR with the same state.
                List<FindResultBean> list = com.alibaba.fastjson.JSON.parseArray(jb.optJSONObject("data").
                        optJSONArray("list").toString(), FindResultBean.class);
                // The raw List cast lets the List<FindResultBean> pass as the List<Object> that
                // showList takes.
                presenter.getData().showList(ResultConstants.RESULT_SUCCESS, jb.optString("msg"), (List) list,state);
            } else {
                presenter.getData().showList(ResultConstants.RESULT_DATA_ERROR, jb.optString("msg"), null,state);
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.getData().showList(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null,state);
        }
    }

    @Override
    public CarpoolContract.SearchAction getModel() {
        return new CarpoolContract.SearchAction() {
            @Override
            public void search(String type, int page, String fromProvince, String fromCity, String fromCounty, String toProvince, String toCity, String toCounty, String date, String time) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    int state = 1;
                    if(page > 1){
                        state = 2;
                    }
                    // A missing network reports RESULT_NETWORK_ERROR, while a request failure in
                    // onFailure reports RESULT_DATA_ERROR, so the view can tell these two cases
                    // apart.
                    presenter.getData().showList(ResultConstants.RESULT_NETWORK_ERROR, "⽹络出错了，请检查⽹络后重试", null,state);
                    return;
                }
                Map<String,String> map = new HashMap<>();
                // page is sent as decimal text, so 3 becomes "3". The other values are stored as
                // given, nulls included.
                map.put("page",String.valueOf(page));
                map.put("type",type);
                map.put("from_province",fromProvince);
                map.put("from_city",fromCity);
                map.put("from_county",fromCounty);
                map.put("to_province",toProvince);
                map.put("to_city",toCity);
                map.put("to_county",toCounty);
                map.put("date",date);
                map.put("time",time);
                ApiHelper.post("1", "https://api.carpool.example/v1/carpool/search", map, new ApiCallback() {
                    @Override
                    public void onFailure(String tag, ApiResult result) {
                        int state = 1;
                        // page is captured from the enclosing search call, so each callback uses
                        // the page of its own request even when several searches overlap.
                        if(page > 1){
                            state = 2;
                        }
                        presenter.getData().showList(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null,state);
                    }

                    @Override
                    public void onSuccess(String tag, String data, ApiResult result) {
                        // Passing page along keeps the reported state tied to the request that
                        // produced this reply.
                        handleSearchResponse(page,data);
                    }
                });
            }
        };
    }
}
