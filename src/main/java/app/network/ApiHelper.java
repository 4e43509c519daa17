/*
 * Sends the app's HTTP requests through the OkGo library. post turns a string map into form
 * parameters, attaches six device and session headers, and reports the body through an
 * ApiCallback. download fetches a file with the same headers and relays start, progress, success
 * and error to a DownloadListener. buildParams builds the map that post expects from alternating
 * keys and values. Every request carries a caller-chosen tag, which cancel uses to abort all
 * requests sharing it.
 */
package app.network;

import android.text.TextUtils;

import app.resources.AppContext;
import app.callback.ApiCallback;
import app.network.model.ApiResult;
import app.util.AppInfoUtils;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.UserPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求处理帮助类
 */
public class ApiHelper {
    public static final String ACCESS_TOKEN_HEADER = "Access-Token";

    /**
     * 按tag取消请求
     */
    public static void cancel(String tag) {
        // 取消访问
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 构造params, 支持可变参数, 但是一定要以 key1, value1, key2, value2 ...的顺序传入;
     *
     * @param params key, value, key, value
     * @return 参数为空时返回null
     */
    public static Map<String, String> buildParams(String... params) {
        // Arguments are read two at a time, so each key sits at an even index with its value right
        // after it. A null or empty key drops its pair, and a later duplicate key overwrites the
        // earlier value. Example: buildParams("a", "1", "", "2", "a", "3") gives {a=3}.
        Map<String, String> map = new HashMap<String, String>();
        if (params != null && params.length > 0) {
            int length = params.length;
            for (int i = 0; i < length; i += 2) {
                String key = params[i];
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = params[i + 1];
                map.put(key, value);
            }
        }
        // An empty result, from no arguments or only empty keys, is logged and returned as null
        // rather than as an empty map, so callers must handle null.
        if (map.size() == 0) {
            Logger.info("okgo", " params 参数为空");
            return null;
        }
        return map;
    }

    /**
     * 发起post请求
     */
    public static void post(final String tag, String requestUrl, Map<String, String> params,
                            final ApiCallback callback) {

        // ParamsHelper.process runs on the caller's map first, and its result, not params, becomes
        // the form parameters. Header values are read fresh for each request. token is the stored
        // user token, or "" when none is saved. device_id comes from DeviceUtils.getUuid, which
        // creates and stores an id on first use. sys_type is always "1".
        Map<String, String> requestParams = ParamsHelper.process(params);
        // 请求指定url路径
        OkGo.post(requestUrl)
                .tag(tag)
                .params(requestParams, true)
                .headers("token", UserPreferences.getString(UserPreferences.USER_TOKEN_KEY))
                .headers("device_id", DeviceUtils.getUuid())
                .headers("device_model", AppInfoUtils.getDeviceBrand() + "&" + android.os.Build.MODEL)
                .headers("sys_type", "1")
                .headers("sys_version", android.os.Build.VERSION.RELEASE)
                .headers("app_version", AppInfoUtils.getVersionName(AppContext.getContext()))
                .execute(new StringCallback() {
                    // Runs the library's default error handling first, then passes the response's
                    // exception to onFailure. The ApiResult's success flag stays false.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response != null) {
                            ApiResult result = new ApiResult();
                            result.setError(response.getException());
                            callback.onFailure(tag, result);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The result carries the body, the library's isSuccessful flag and any
                        // exception, and the callback receives the body twice: as content and
                        // inside the result.
                        if (response != null) {
                            // 获取数据
                            String content = response.body();
                            ApiResult result = new ApiResult();
                            result.setContent(content);
                            result.setSuccess(response.isSuccessful());
                            result.setError(response.getException());
                            callback.onSuccess(tag, content, result);
                        } else {
                            // Here response is null, and the override of onError skips callback for
                            // null, so the caller is not notified.
                            onError(response);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Hands this response on to onSuccess, so the caller receives it there as
                        // well.
                        onSuccess(response);
                    }
                });
    }

    /**
     * 发起文件下载请求
     */
    public static void download(Object tag, String url, String fileDir, String fileName, final DownloadListener listener) {
        // FileCallback writes the download under fileDir with fileName. The headers match post,
        // but no form parameters are sent.
        OkGo.get(url)
                .tag(tag)
                .headers("token", UserPreferences.getString(UserPreferences.USER_TOKEN_KEY))
                .headers("device_id", DeviceUtils.getUuid())
                .headers("device_model", AppInfoUtils.getDeviceBrand() + "&" + android.os.Build.MODEL)
                .headers("sys_type", "1")
                .headers("sys_version", android.os.Build.VERSION.RELEASE)
                .headers("app_version", AppInfoUtils.getVersionName(AppContext.getContext()))
                .execute(new FileCallback(fileDir, fileName) {
                    // listener.onError takes no argument, so the exception held in the response
                    // does not reach the listener.
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        listener.onError();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // body() is the saved File, and its toString gives the path the listener
                        // receives.
                        listener.onSuccess(response.body().toString());
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        listener.onStart();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1, and multiplying by 100 then casting
                        // truncates. So 0.457 reports 45, and only a complete download reports
                        // 100.
                        listener.onProgress((int) (progress.fraction * 100));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
