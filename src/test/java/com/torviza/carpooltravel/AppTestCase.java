/*
 * Gives every test a running BackendServer and puts its address in the carpool.backend system
 * property, then resets that, ARouter and Glide after the test so that the next test's Application
 * starts clean. Tests drive the Robolectric main looper in 50 ms slices with run and runUntil
 * while real HTTP replies arrive on other threads, so the waits pair idleFor with Thread.sleep.
 * The other helpers call the backend's HTTP API directly through OkHttp to seed users and rides,
 * switch the shadow network on and off, and read the texts a screen shows.
 */
package com.torviza.carpooltravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/**
 * Base of the app's tests: each test runs the real Application against a fresh backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The toast a network call gives offline. */
    protected static final String OFFLINE = "\u2f79络出错了，请检查\u2f79络后重试";

    @Before
    public void startBackend() throws Exception {
        // start(0) returns the port that this URL then names, and reply builds every request URL
        // from this same property, so it must be set before any helper call.
        System.setProperty("carpool.backend", "http://127.0.0.1:" + BackendServer.start(0));
    }

    @After
    public void tearDown() {
        // Runs any main-looper work still posted before the router and Glide singletons below are
        // torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // ARouter keeps the first Application unless it is reset
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // and Glide its first context
        Glide.tearDown();
        BackendServer.stop();
        System.clearProperty("carpool.backend");
    }

    /** Runs the main looper, letting network replies arrive, until done holds or five seconds pass. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // The loop allows at most 100 slices of 50 ms, about five seconds, and checks the
        // condition before each slice, so a condition that already holds costs no time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            run(50);
        }
        // The condition is checked once more so that one reached in the last slice still counts;
        // false means the wait timed out, and most callers assert on it.
        return done.getAsBoolean();
    }

    /** Runs the main looper for about the given time. */
    public static void run(long millis) throws InterruptedException {
        // The time passes in 50 ms steps, so 120 ms becomes three steps (t = 0, 50, 100), or 150
        // ms of looper time.
        for (long t = 0; t < millis; t += 50) {
            // idleFor advances the looper clock and runs due tasks, and the real sleep gives
            // OkHttp threads wall time to deliver replies that post back to this looper.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The next activity the app started, waiting for it (routes behind an interceptor are asynchronous). */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent once it is found;
        // getNextStartedActivity consumes the intent, and the short-circuit stops a later call
        // from overwriting it with null. If nothing starts within five seconds, the result is
        // null.
        runUntil(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that an intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the component name, so the intent must be explicit, and a class
        // that is not an Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes the device off the network. */
    protected static void offline() {
        // Only the shadow ConnectivityManager loses its active network; the backend keeps running.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Puts the device on a connected network again. */
    protected static void online() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    /** Calls the backend stand-in's own API as the token's user (null: none); returns the whole reply. */
    protected static JSONObject reply(String token, String call, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come in key/value pairs, and an odd count makes the last key read past the end
        // of the array and throw.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        // Every call is a POST to <backend>/v1/<call>, and a null token is sent as an empty token
        // header.
        Request request = new Request.Builder().url(System.getProperty("carpool.backend") + "/v1/" + call)
                .post(form.build()).header("token", token == null ? "" : token).build();
        // try-with-resources closes the response, and the body is parsed as one JSON object, so a
        // reply that is not JSON throws JSONException.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The data of the call's reply; a refused call throws. */
    protected static JSONObject api(String token, String call, String... keyValues) throws Exception {
        // getJSONObject throws JSONException when data is missing or is not an object.
        return reply(token, call, keyValues).getJSONObject("data");
    }

    /** Signs the mobile up (password 123456) through the stand-in's API; returns the token. */
    protected static String register(String mobile) throws Exception {
        // The reg_code reply carries the code itself, which reg then needs together with the
        // mobile.
        String code = api(null, "login/reg_code", "mobile", mobile).getString("code");
        return api(null, "login/reg", "mobile", mobile, "code", code, "password", "123456").getString("token");
    }

    /** Signs the mobile up and stores the token as a login does; returns the token. */
    protected static String signIn(String mobile) throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserToken(register(mobile));
        // Only the token is stored here; FindResultDetailActivityTest.signInAs stores the user id
        // as well.
        UserManager.getInstance().saveUserInfo(user);
        return user.getUserToken();
    }

    /** Publishes a ride of the type as the token's user; returns its id. */
    protected static String publish(String token, String type) throws Exception {
        return api(token, "carpool/release", "type", type, "date", "2030-1-1", "time", "8", "from_district", "东城",
                "to_district", "西城", "count", "3", "price", "20", "tel", "13800000002").getString("id");
    }

    /** The texts shown under a view. */
    public static List<String> texts(View view) {
        return texts(view, new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> out) {
        // Hidden views are skipped with their whole subtree, and isShown also requires every
        // ancestor to be visible.
        if (!view.isShown()) {
            return out;
        }
        // Empty texts are left out, so blank labels never appear in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, so texts come out in layout order, which the
            // tests compare as lists.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
