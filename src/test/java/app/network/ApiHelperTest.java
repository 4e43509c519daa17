/*
 * Drives ApiHelper.post against a local HTTP server and checks what reaches the ApiCallback. The
 * callback adds four values per call to heard, and each test waits with runUntil until something
 * arrives. Each test then checks the tag, the body, the result, and that delivery ran on the main
 * looper. The first test also captures the request's form body and headers on the server thread.
 * The second posts to a port with nothing listening so that onFailure is reached.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.torviza.carpooltravel.AppTestCase;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.callback.ApiCallback;
import app.network.model.ApiResult;
import app.util.DeviceUtils;
import app.util.UserPreferences;

public class ApiHelperTest extends AppTestCase {

    /** What the callback heard: [tag, response, result, on main thread]. */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Both methods add the same four slots, with null for the response on failure, so the tests
     * read heard by index.
     */
    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(String tag, String response, ApiResult result) {
            heard.add(tag);
            heard.add(response);
            heard.add(result);
            // Records whether the callback ran on the main looper; both tests expect true.
            heard.add(Looper.myLooper() == Looper.getMainLooper());
        }

        @Override
        public void onFailure(String tag, ApiResult result) {
            heard.add(tag);
            heard.add(null);
            heard.add(result);
            heard.add(Looper.myLooper() == Looper.getMainLooper());
        }
    };

    @Test
    public void postSendsFormAndHeadersAndDeliversBodyOnMainThread() throws Exception {
        System.clearProperty("carpool.backend");
        // The token header asserted below comes from this stored value.
        UserPreferences.putString(UserPreferences.USER_TOKEN_KEY, "token-1");
        Headers[] headers = new Headers[1];
        String[] form = new String[1];
        // Port 0 lets the system choose a free port, read back through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's thread, and the one-slot arrays carry what it saw back
        // to the test, which reads them after runUntil returns.
        server.createContext("/", ex -> {
            headers[0] = ex.getRequestHeaders();
            form[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"code\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // an empty key's pair and a null value are left out
            ApiHelper.post("t1", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/a/b",
                    ApiHelper.buildParams("mobile", "13800138000", "", "x", "note", null), callback);
            // post answers asynchronously, so the test waits until the callback has added
            // something before checking.
            assertTrue(runUntil(() -> !heard.isEmpty()));
        } finally {
            // The server is stopped in finally, so the port is freed even when the wait fails.
            server.stop(0);
        }
        assertEquals("t1", heard.get(0));
        assertEquals("{\"code\":\"0\"}", heard.get(1));
        assertTrue(((ApiResult) heard.get(2)).isSuccess());
        assertEquals(true, heard.get(3));
        // The form holds only the one kept field, so post adds no form fields of its own.
        assertEquals("mobile=13800138000", form[0]);
        assertEquals("token-1", headers[0].getFirst("token"));
        // The remaining headers describe the device, the system and the app, and are compared with
        // the same sources the request reads.
        assertEquals(DeviceUtils.getUuid(), headers[0].getFirst("device_id"));
        assertEquals(Build.BRAND + "&" + Build.MODEL, headers[0].getFirst("device_model"));
        assertEquals("1", headers[0].getFirst("sys_type"));
        assertEquals(Build.VERSION.RELEASE, headers[0].getFirst("sys_version"));
        assertEquals("1.0.0", headers[0].getFirst("app_version"));
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        System.clearProperty("carpool.backend");
        int port;
        // Opening and closing a socket yields a port that was just free; nothing listens there
        // during the post, so the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ApiHelper.post("t2", "http://127.0.0.1:" + port + "/v1/a/b", ApiHelper.buildParams(), callback);
        assertTrue(runUntil(() -> !heard.isEmpty()));
        assertEquals("t2", heard.get(0));
        // On failure the response slot is null, and the result carries the error.
        assertNull(heard.get(1));
        assertNotNull(((ApiResult) heard.get(2)).getError());
        assertEquals(true, heard.get(3));
    }
}
