/*
 * Sends the detail, collect, cancel-collect and close requests for one carpool entry, and turns
 * each reply into calls on the view reached through presenter.getData(). getModel builds an
 * anonymous CollectAction whose four methods each check connectivity, post a small parameter map,
 * and pass the success body to one of three private handlers. The handlers expect the same reply
 * shape: a JSON object whose code must read "0" for success, with msg carrying the server's text.
 * No state is kept between calls, so they can run in any order.
 */
package com.torviza.carpooltravel.presenter;

import android.text.TextUtils;

import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;
import app.resources.AppContext;
import app.util.NetworkUtils;

import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.contract.CollectContract;
import com.torviza.carpooltravel.find.presenter.FindResultDetailPresenter;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.mvp.base.BaseMvpModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DetailPresenter extends BaseMvpModel<FindResultDetailPresenter, CollectContract.CollectAction> {

    public DetailPresenter(FindResultDetailPresenter detailPresenter) {
        super(detailPresenter);
    }

    /**
     * Empty text, a code other than "0" and unparsable JSON all end in showMessage. Only code "0"
     * reaches setFinished(true).
     */
    private void handleCloseResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            presenter.getData().showMessage("服务器数据异常，请稍后重试");
            return;
        }
        try {
            JSONObject jb = new JSONObject(response);

            // A numeric code of 0 also matches, because optString turns it into "0". A missing
            // code gives an empty string and falls to the else branch.
            if (TextUtils.equals("0", jb.optString("code"))) {
                presenter.getData().setFinished(true);
            } else {
                // If msg is absent, optString yields an empty string, so the view is shown an
                // empty message.
                presenter.getData().showMessage(jb.optString("msg"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            presenter.getData().showMessage("服务器数据异常，请稍后重试");
        }
    }

    /**
     * 处理收藏结果
     *
     * @param type 1-收藏，2-取消
     */
    private void handleCollectResponse(String response, int type) {
        if (TextUtils.isEmpty(response)) {
            presenter.getData().showMessage("服务器数据异常，请稍后重试");
            return;
        }
        try {
            JSONObject jb = new JSONObject(response);

            if (TextUtils.equals("0", jb.optString("code"))) {
                // With code "0", a type other than 1 or 2 shows nothing and sets no state.
                if (type == 1) {
                    presenter.getData().showMessage("收藏成功");
                    // State 2 follows a successful collect, and state 1 follows a successful
                    // cancel, so the two calls move the view between these values.
                    presenter.getData().setState(2);
                } else if (type == 2) {
                    presenter.getData().showMessage("已取消收藏");
                    presenter.getData().setState(1);
                }
            } else {
                presenter.getData().showMessage(jb.optString("msg"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            presenter.getData().showMessage("服务器数据异常，请稍后重试");
        }
    }

    private void handleDetailResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            presenter.getData().showResult(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null);
            return;
        }
        try {
            JSONObject jb = new JSONObject(response);
            if (TextUtils.equals("0", jb.optString("code"))) {
                // If data is missing or not an object, optJSONObject gives null and toString
                // throws. The catch then reports RESULT_DATA_ERROR.
                FindResultBean detail = com.alibaba.fastjson.JSON.parseObject(jb.optJSONObject("data").toString(), FindResultBean.class);
                // Only this branch passes a parsed FindResultBean. Every other path in this
                // handler passes null as data.
                presenter.getData().showResult(ResultConstants.RESULT_SUCCESS, jb.optString("msg"), detail);
            } else {
                presenter.getData().showResult(ResultConstants.RESULT_DATA_ERROR, jb.optString("msg"), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.getData().showResult(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null);
        }
    }

    @Override
    public CollectContract.CollectAction getModel() {

        // Each getModel call makes a new anonymous instance. It has no fields of its own, so every
        // instance behaves the same way.
        return new CollectContract.CollectAction() {
            @Override
            public void cancelCollect(String infoId) {
                // Without a network the request is never posted, and the view only gets a message.
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    presenter.getData().showMessage("⽹络出错了，请检查⽹络后重试");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The cancel and collect bodies both hold only info_id. They differ in the
                // endpoint, the tag, and the type later passed to handleCollectResponse.
                map.put("info_id", infoId);
                ApiHelper.post("3", "https://api.carpool.example/v1/collect/del", map, new ApiCallback() {
                    @Override
                    public void onFailure(String tag, ApiResult result) {
                        // This override ignores tag and result and always shows the fixed
                        // server-data text.
                        presenter.getData().showMessage("服务器数据异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String tag, String data, ApiResult result) {
                        // Type 2 selects the cancel branch of handleCollectResponse, which sets
                        // state 1 on success.
                        handleCollectResponse(data, 2);
                    }
                });
            }

            @Override
            public void collect(String infoId) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    presenter.getData().showMessage("⽹络出错了，请检查⽹络后重试");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("info_id", infoId);
                ApiHelper.post("2", "https://api.carpool.example/v1/collect/collect", map, new ApiCallback() {
                    @Override
                    public void onFailure(String tag, ApiResult result) {
                        presenter.getData().showMessage("服务器数据异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String tag, String data, ApiResult result) {
                        // Type 1 selects the collect branch of handleCollectResponse, which sets
                        // state 2 on success.
                        handleCollectResponse(data, 1);
                    }
                });
            }

            @Override
            public void closeCarpool(String type, String infoId) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    presenter.getData().showMessage("⽹络出错了，请检查⽹络后重试");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Close and detail both send type together with info_id. The value is put into the
                // map as given, with no check.
                map.put("type", type);
                map.put("info_id", infoId);
                ApiHelper.post("4", "https://api.carpool.example/v1/carpool/close", map, new ApiCallback() {
                    @Override
                    public void onFailure(String tag, ApiResult result) {
                        presenter.getData().showMessage("服务器数据异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(String tag, String data, ApiResult result) {
                        // A successful close is the only path here that calls setFinished, and it
                        // always passes true.
                        handleCloseResponse(data);
                    }
                });
            }

            @Override
            public void loadDetail(String type, String infoId) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    // Unlike the other three actions, this one reports through showResult with
                    // RESULT_NETWORK_ERROR rather than through showMessage.
                    presenter.getData().showResult(ResultConstants.RESULT_NETWORK_ERROR, "⽹络出错了，请检查⽹络后重试", null);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("type", type);
                map.put("info_id", infoId);
                // The callbacks in this class never read their tag argument, so the tag passed
                // here does not affect how the reply is handled.
                ApiHelper.post("1", "https://api.carpool.example/v1/carpool/detail", map, new ApiCallback() {
                    @Override
                    public void onFailure(String tag, ApiResult result) {
                        // This maps to RESULT_DATA_ERROR, the same flag as a bad reply, so the view
                        // cannot tell the two apart.
                        presenter.getData().showResult(ResultConstants.RESULT_DATA_ERROR, "服务器数据异常，请稍后重试", null);
                    }

                    @Override
                    public void onSuccess(String tag, String data, ApiResult result) {
                        handleDetailResponse(data);
                    }
                });
            }
        };
    }
}
