/*
 * Posts a carpool release request and reports the outcome to the attached ReleaseView as a success
 * flag and a message. Every path ends in exactly one onResult call, and only when a view is still
 * attached. A transport failure, a wrong tag, an empty body or a parse error all report the same
 * generic failure text, while a parsed response passes the server's msg through.
 */
package com.torviza.carpooltravel.release.presenter;

import android.text.TextUtils;

import app.callback.ApiCallback;
import app.network.ApiHelper;
import app.network.model.ApiResult;

import com.torviza.carpooltravel.base.BasePresenter;
import com.torviza.carpooltravel.release.ReleaseView;

import java.util.Map;

import org.json.JSONObject;

public class ReleasePresenter extends BasePresenter<ReleaseView> {

    public ReleasePresenter(ReleaseView view) {
        super(view);
    }

    /**
     * The caller builds the full parameter map, which is sent unchanged under tag "1".
     */
    public void submitRelease(Map<String,String> paramMap){
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onFailure(String tag, ApiResult result) {
                // The view reference may already be cleared when the response arrives, so each
                // onResult call is guarded by isViewAttached.
                if (isViewAttached()){
                    viewRef.get().onResult(false,"数据请求失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String tag, String response, ApiResult result) {
                // Only a non-empty response carrying the tag "1" used by the post below is parsed.
                // Anything else falls through to the generic failure.
                if (TextUtils.equals(tag,"1") && !TextUtils.isEmpty(response)){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The code "0" means success. Any other code passes false together with
                        // the server's msg.
                        if (TextUtils.equals("0",jsonObject.optString("code"))){
                            if (isViewAttached()){
                                viewRef.get().onResult(true, jsonObject.optString("msg"));
                            }
                        }else {
                            if (isViewAttached()){
                                viewRef.get().onResult(false, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            viewRef.get().onResult(false,"数据请求失败，请稍后重试");
                        }
                    }

                } else if (isViewAttached()) {
                    viewRef.get().onResult(false,"数据请求失败，请稍后重试");
                }
            }
        };

        ApiHelper.post("1", "https://api.carpool.example/v1/carpool/release",paramMap,apiCallback);
    }

    private void parseResult(JSONObject jsonObject) {
    }
}
