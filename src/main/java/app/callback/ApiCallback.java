/*
 * The two outcomes of a request: onSuccess gets the raw body and the parsed result, onFailure only
 * the result.
 */
package app.callback;

import app.network.model.ApiResult;

/**
 * 请求回调，tag为发起请求时传入的标记
 */
public interface ApiCallback {

    void onSuccess(String tag, String response, ApiResult result);

    void onFailure(String tag, ApiResult result);
}
