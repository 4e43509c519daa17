// Stand-in for OkGo's base callback (obfuscated c.e.a.f.a_2); every method but f runs on the main thread.
package c.e.a.f;

import c.e.a.m.f_2;
import c.e.a.n.i.e_2;
import okhttp3.Response;

public abstract class a_2<T> {
    /** Before the request goes out. */
    public void d(e_2<T, ? extends e_2> request) {
    }

    /** Success. */
    public abstract void c(f_2<T> response);

    /** Cached answer (never, no cache here). */
    public void g(f_2<T> response) {
    }

    /** Error. */
    public void b(f_2<T> response) {
    }

    /** Download progress. */
    public void e(c.e.a.m.e_2 progress) {
    }

    /** After success or error. */
    public void onFinish() {
    }

    /** Turns the response into T, on OkHttp's thread. */
    public abstract T f(Response response) throws Throwable;
}
