// Stand-in for OkGo's response (obfuscated c.e.a.m.f_2): the converted body or the error.
package c.e.a.m;

public class f_2<T> {
    private final T body;
    private final Throwable exception;

    public f_2(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T a() {
        return body;
    }

    public Throwable d() {
        return exception;
    }

    public boolean h() {
        return exception == null;
    }
}
