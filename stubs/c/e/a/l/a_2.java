// Stand-in for OkGo's HTTP logging interceptor (obfuscated c.e.a.l.a_2): logs through java.util.logging.
package c.e.a.l;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class a_2 implements Interceptor {
    /** How much is logged. */
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private a_3 printLevel = a_3.NONE;
    private Level level = Level.INFO;

    public a_2(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void h(a_3 printLevel) {
        this.printLevel = printLevel;
    }

    public void g(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == a_3.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel.compareTo(a_3.HEADERS) >= 0;
        boolean body = printLevel == a_3.BODY;
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            sb.append('\n').append(request.headers());
        }
        if (body && request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append('\n').append(buffer.readUtf8());
        }
        logger.log(level, sb.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(request.url()).append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (headers) {
            sb.append('\n').append(response.headers());
        }
        if (body && isText(response.body().contentType())) {
            sb.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
        }
        logger.log(level, sb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && (type.type().equals("text") || type.subtype().matches(".*(json|xml|html|form).*"));
    }
}
