/*
 * Loads one page of messages and reports every outcome through the onPage callback obtained from
 * presenter.getData(). getModel hands out a loader that checks connectivity, posts the page number
 * and forwards the reply body to handlePageResponse, which parses data.list into MineMessageBean
 * items. Each report carries a ResultConstants status and a load type derived from the page
 * number.
 */
package com.torviza.carpooltravel.page.presenter;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mvp.base.BaseMvpModel;
import com.torviza.carpooltravel.page.contract.PageContract;
import com.torviza.carpooltravel.mine.contract.MineMessagePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>描述：分页加载处理</p>
 */
public class PagePresenter extends BaseMvpModel<MineMessagePresenter,PageContract.PageLoader>{

    public PagePresenter(MineMessagePresenter presenter) {
        super(presenter);
    }

    /**
     * 处理数据
     * @param page 页码
     * @param response 返回数据
     */
    private void handlePageResponse(int page,String response){
        // Page 1 gives 1 (refresh) and page 3 gives 2 (load more); page 0 or a negative page also
        // gives 1.
        int type = 1;
        if (page > 1) {
            type = 2;
        }
        if(TextUtils.isEmpty(response)){
            presenter.getData().onPage(ResultConstants.RESULT_DATA_ERROR,"服务器数据异常，请稍后重试",null,type);
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(response);
            String code = json.optString("code");
            if (TextUtils.equals("0", code)) {
                JSONObject jsonData = json.optJSONObject("data");
                // A missing data or list object makes the next line throw, which the catch reports
                // as RESULT_DATA_ERROR.
                JSONArray jsonList = jsonData.optJSONArray("list");
                List list = com.alibaba.fastjson.JSON.parseArray(jsonList.toString(), MineMessageBean.class);
                presenter.getData().onPage(ResultConstants.RESULT_SUCCESS,json.optString("msg"),list,type);
            } else {
                presenter.getData().onPage(ResultConstants.RESULT_DATA_ERROR,json.optString("msg"),null,type);
            }
        }catch (Exception e){
            e.printStackTrace();
            presenter.getData().onPage(ResultConstants.RESULT_DATA_ERROR,"服务器数据异常，请稍后重试",null,type);
        }
    }

    @Override
    public PageContract.PageLoader getModel() {
        // A new stateless loader is built on every getModel call; it only captures the presenter.
        return new PageContract.PageLoader() {
            @Override
            public void loadPage(final int page) {
                //判断网络是否可用
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    int type = 1;
                    if (page > 1) {
                        type = 2;
                    }
                    presenter.getData().onPage(ResultConstants.RESULT_NETWORK_ERROR,"\u2f79络出错了，请检查\u2f79络后重试",null,type);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(page));
                // onSuccess does not check the tag "1", so every successful reply is parsed as a
                // page.
                ApiHelper.post("1", "https://api.service.example/v1/message/page", params, new ApiCallback() {
                    @Override
                    public void onFailure(String type, ApiResult result) {
                        int loadType = 1;
                        if (page > 1) {
                            loadType = 2;
                        }
                        // A transport failure uses the same status and text as a malformed reply,
                        // so the callback cannot tell them apart.
                        presenter.getData().onPage(ResultConstants.RESULT_DATA_ERROR,"服务器数据异常，请稍后重试",null,loadType);
                    }

                    @Override
                    public void onSuccess(String type, String data, ApiResult result) {
                        handlePageResponse(page,data);
                    }
                });
            }
        };
    }

}
