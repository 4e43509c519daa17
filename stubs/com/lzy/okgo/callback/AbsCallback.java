// Stand-in for OkGo's base callback, AbsCallback; every method but convertResponse runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    /** Before the request goes out. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Success. */
    public abstract void onSuccess(Response<T> response);

    /** Cached answer (never, no cache here). */
    public void onCacheSuccess(Response<T> response) {
    }

    /** Error. */
    public void onError(Response<T> response) {
    }

    /** Download progress. */
    public void downloadProgress(Progress progress) {
    }

    /** After success or error. */
    public void onFinish() {
    }

    /** Turns the response into T, on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
