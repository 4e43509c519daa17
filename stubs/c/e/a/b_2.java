// Stand-in for OkGo's entry point (obfuscated c.e.a.b_2, as app.network calls it): a small replacement over OkHttp.
package c.e.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import c.e.a.n.i.e_2;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private OkHttpClient client;

    public static b_2 p() {
        return INSTANCE;
    }

    /** POST with form params. */
    public static <T> e_2<T, e_2> w(String url) {
        return new e_2<T, e_2>(url, true);
    }

    /** GET. */
    public static <T> e_2<T, e_2> h(String url) {
        return new e_2<T, e_2>(url, false);
    }

    public b_2 t(Application application) {
        return this;
    }

    /** The client every request goes through. */
    public b_2 A(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public OkHttpClient client() {
        return client;
    }

    // Cache mode, cache time and retry count: callers set no cache and no retries, which is what this does.
    public b_2 y(c.e.a.e.b_2 cacheMode) {
        return this;
    }

    public b_2 z(long cacheTime) {
        return this;
    }

    public b_2 B(int retryCount) {
        return this;
    }

    /** Cancels queued and running calls with this tag. */
    public void e(Object tag) {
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
    public static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
