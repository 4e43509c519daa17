// Stand-in for OkGo's request builder, Request: tag, form params, headers, execute.
package com.lzy.okgo.request.base;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

@SuppressWarnings("unchecked")
public class Request<T, R extends Request> {
    private final String url;
    private final boolean post;
    private Object tag;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds params; with replace, a key's earlier values go. */
    public R params(Map<String, String> map, boolean replace) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (replace) {
                    params.removeIf(p -> p[0].equals(entry.getKey()));
                }
                params.add(new String[]{entry.getKey(), entry.getValue()});
            }
        }
        return (R) this;
    }

    public R headers(String name, String value) {
        headers.put(name, value);
        return (R) this;
    }

    /** Sends the request; the callback hears of it on the main thread, unless it is cancelled. */
    public void execute(final AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Params go out only as a POST form, so a GET drops them, while OkGo appends them to the
        // query string.
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            builder.post(form.build());
        }
        OkGo.runOnUiThread(() -> callback.onStart(this));
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    // Every status outside 200 to 299 goes to onError here, while OkGo fails only
                    // on 404 and 5xx and converts other codes.
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    finish(call, new Response<T>(callback.convertResponse(r), null));
                } catch (Throwable t) {
                    finish(call, new Response<T>(null, t));
                }
            }

            private void finish(Call call, Response<T> result) {
                OkGo.runOnUiThread(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
