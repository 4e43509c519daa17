// Stand-in for OkGo's request builder (obfuscated c.e.a.n.i.e_2): tag, form params, headers, execute.
package c.e.a.n.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import c.e.a.b_2;
import c.e.a.f.a_2;
import c.e.a.m.f_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public class e_2<T, R extends e_2> {
    private final String url;
    private final boolean post;
    private Object tag;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public e_2(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public R n0(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds params; with replace, a key's earlier values go. */
    public R g0(Map<String, String> map, boolean replace) {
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

    public R X(String name, String value) {
        headers.put(name, value);
        return (R) this;
    }

    /** Sends the request; the callback hears of it on the main thread, unless it is cancelled. */
    public void D(final a_2<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            builder.post(form.build());
        }
        b_2.main(() -> callback.d(this));
        b_2.p().client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(call, new f_2<T>(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    finish(call, new f_2<T>(callback.f(r), null));
                } catch (Throwable t) {
                    finish(call, new f_2<T>(null, t));
                }
            }

            private void finish(Call call, f_2<T> result) {
                b_2.main(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (result.h()) {
                        callback.c(result);
                    } else {
                        callback.b(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
