// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo, as app.network calls it): a small replacement over OkHttp.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * Null until setOkHttpClient is called, so execute and cancelTag need it set first; OkGo
     * itself builds a default client.
     */
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** POST with form params. */
    public static <T> Request<T, Request> post(String url) {
        return new Request<T, Request>(url, true);
    }

    /** GET. */
    public static <T> Request<T, Request> get(String url) {
        return new Request<T, Request>(url, false);
    }

    public OkGo init(Application application) {
        // The application is ignored here, while OkGo keeps it as its context.
        return this;
    }

    /** The client every request goes through. */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    // Cache mode, cache time and retry count: callers set no cache and no retries, which is what this does.
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        return this;
    }

    /** Cancels queued and running calls with this tag. */
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = client.dispatcher();
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Runs r on the Android main thread. */
    public static void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
