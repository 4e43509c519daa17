/*
 * Fetches one page of list results and reports the outcome to the attached ResultView through
 * showResult. requestList checks connectivity and posts the parameters under request type "6". On
 * success it hands the body to parseResponse, which turns a code "0" response into FindResultBean
 * items. The caller's type value passes through unchanged as showResult's from, so the view can
 * tell a first page from a load-more. No report is made while no view is attached.
 */
package com.torviza.carpooltravel.list.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.list.view.ResultView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ListPresenter extends BasePresenter<ResultView> {


    public ListPresenter(ResultView view) {
        super(view);
    }

    // Result codes: RESULT_SUCCESS, RESULT_SERVER_ERROR for a server or parse error
    private void parseResponse(String response, int type) {
        // An empty or null body is reported as a server error, with no items.
        if (TextUtils.isEmpty(response)) {
            if (isViewAttached()) {
                viewRef.get().showResult(ResultConstants.RESULT_SERVER_ERROR, "服务器数据异常，请稍后重试", null, type);
            }
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // Only code "0" counts as success; any other code forwards the server's msg as a
                // server error.
                if (TextUtils.equals("0", json.optString("code"))) {
                    JSONObject data = json.optJSONObject("data");
                    String listStr = data.optJSONArray("list").toString();
                    // Each element of data.list is mapped onto a FindResultBean, and the raw List
                    // is then handed over as the view's list of objects.
                    List items = JSON.parseArray(listStr, FindResultBean.class);
                    if (isViewAttached()) {
                        viewRef.get().showResult(ResultConstants.RESULT_SUCCESS, json.optString("msg"), items, type);
                    }
                } else {
                    if (isViewAttached()) {
                        viewRef.get().showResult(ResultConstants.RESULT_SERVER_ERROR, json.optString("msg"), null, type);
                    }
                }

            } catch (Exception e) {
                // Any parse failure, including a missing data object or list, ends here and is
                // reported as RESULT_SERVER_ERROR.
                e.printStackTrace();
                if (isViewAttached()) {
                    viewRef.get().showResult(ResultConstants.RESULT_SERVER_ERROR, "数据解析异常", null, type);
                }
            }
        }
    }

    public void requestList(String url, Map<String, String> params, int type) {
        // With no connection the request is never sent, and the view gets RESULT_NETWORK_ERROR at once.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            if (isViewAttached()) {
                viewRef.get().showResult(ResultConstants.RESULT_NETWORK_ERROR, "⽹络出错了，请检查⽹络后重试", null, type);
            }
            return;
        }
        ApiHelper.post("6", url, params, new ApiCallback() {
            @Override
            public void onFailure(String apiType, ApiResult result) {
                // A failed call is reported as a server error; RESULT_NETWORK_ERROR comes only
                // from the offline check above.
                if (isViewAttached()) {
                    viewRef.get().showResult(ResultConstants.RESULT_SERVER_ERROR, "服务器数据异常，请稍后重试", null, type);
                }
            }

            @Override
            public void onSuccess(String apiType, String response, ApiResult result) {
                // Answers tagged with another request type are not parsed, and the view receives
                // nothing for them.
                if (TextUtils.equals(apiType, "6")) {
                    parseResponse(response, type);
                }
            }


        });
    }
}
