/*
 * Runs sign-up, password reset, password login and SMS login against the backend, with refusals
 * for each. A screen has logged in when it finishes, the user store holds a login, a successful
 * Result arrives on EventBus, and the main screen is started; assertLoggedIn checks all four.
 * Codes are read from BackendServer.sentCode rather than from the screen, since only the SMS
 * carries them. tap asserts a view is enabled before clicking, so a button left disabled by a
 * running countdown fails the test instead of being ignored.
 */
package com.torviza.carpooltravel.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.main.activity.MainActivity;
import com.torviza.carpooltravel.session.Result;
import com.torviza.carpooltravel.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.UserPreferences;
import server.BackendServer;

/** Signing up, resetting the password and logging in (password and SMS) against the backend stand-in. */
public class LoginTest extends AppTestCase {
    /**
     * One number is registered, logged in and refused throughout; the others are chosen to be
     * unregistered or malformed.
     */
    private static final String MOBILE = "13800138000";
    /**
     * Login results in arrival order; assertLoggedIn takes the oldest each time, so every login
     * consumes exactly one event.
     */
    private final List<Result> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registered per test and removed after it, so a finished test instance does not keep
        // collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the Result the login screens post.
     */
    @Subscribe
    public void onLogin(Result result) {
        events.add(result);
    }

    @Test
    public void signUpThenLogInWithTheSamePassword() throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(reg, R.id.et_forget_pwd_tel, MOBILE);
        // The code is requested before the password is typed, which starts the countdown checked
        // next.
        type(reg, R.id.et_forget_pwd_code, sendCode(reg, "reg"));
        TextView getCode = reg.findViewById(R.id.tv_get_code);
        // While counting down, the button shows seconds left and is disabled.
        assertTrue(getCode.getText().toString().matches("\\d+s 后重新发送") && !getCode.isEnabled());
        // Sixty seconds lets the countdown finish, and the button returns to its first text.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        type(reg, R.id.et_forget_pwd, "secret1");
        tap(reg, R.id.tv_finish);
        assertLoggedIn(reg);

        // Logging out first makes the second login a fresh one that must emit its own event.
        UserManager.getInstance().clearUserInfo();
        Intent main = assertLoggedIn(logIn(MOBILE, "secret1"));
        launch(main);
        // The main screen stores the mobile asynchronously, so this waits for it.
        assertTrue(runUntil(() -> MOBILE.equals(UserPreferences.getString(UserPreferences.USER_MOBILE_KEY))));
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        register(MOBILE);
        Activity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(reset, R.id.et_forget_pwd_tel, MOBILE);
        type(reset, R.id.et_forget_pwd_code, sendCode(reset, "reset"));
        type(reset, R.id.et_forget_pwd, "newpass1");
        tap(reset, R.id.tv_finish);
        assertLoggedIn(reset);

        UserManager.getInstance().clearUserInfo();
        assertLoggedIn(logIn(MOBILE, "newpass1"));
    }

    @Test
    public void passwordLoginLinksAndRefusals() throws Exception {
        Activity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        tap(login, R.id.tv_register);
        assertEquals(RegisterAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(login, R.id.tv_forget_pwd);
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());

        register(MOBILE);
        // Right number, wrong password; the next lines give an unregistered number, one not
        // starting with 1, and a 19-character password, one over the maximum of 18.
        refused(login, MOBILE, "secret1", "账号或密码错误");
        refused(login, "13900139000", "secret1", "该手机号未注册");
        refused(login, "23800138000", "secret1", "请输⼊正确的账号");
        refused(login, MOBILE, "1234567890123456789", "密码长度不能小于6位大于18位");
        // A stopped server and no network give different toasts, so both are checked, in that
        // order.
        BackendServer.stop();
        refused(login, MOBILE, "secret1", "网络请求失败，请重新登录");
        offline();
        refused(login, MOBILE, "secret1", "网络连接失败，请检查网络");
    }

    @Test
    public void signUpAndResetRefusals() throws Exception {
        register(MOBILE);
        Activity reg = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        type(reg, R.id.et_forget_pwd_tel, MOBILE);
        tap(reg, R.id.tv_get_code);
        // The code request is refused for a number already registered, so no countdown starts.
        assertTrue(runUntil(() -> "该手机号已注册".equals(toast())));
        type(reg, R.id.et_forget_pwd_tel, "13900139000");
        type(reg, R.id.et_forget_pwd_code, "123456");
        type(reg, R.id.et_forget_pwd, "secret1");
        tap(reg, R.id.tv_finish);
        assertTrue(runUntil(() -> "验证码错误".equals(toast())));

        Activity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(reset, R.id.et_forget_pwd_tel, "13900139000");
        tap(reset, R.id.tv_get_code);
        assertTrue(runUntil(() -> "该手机号未注册".equals(toast())));
        offline();
        type(reset, R.id.et_forget_pwd_tel, MOBILE);
        type(reset, R.id.et_forget_pwd_code, "123456");
        type(reset, R.id.et_forget_pwd, "secret1");
        tap(reset, R.id.tv_finish);
        assertEquals("网络连接失败，请检查网络", toast());
        // Neither screen closed and nobody was logged in by any refusal.
        assertFalse(reg.isFinishing() || reset.isFinishing() || UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void smsLogin() throws Exception {
        register(MOBILE);
        ARouter.getInstance().build("/login/LoginPhoneSMSActivity").navigation();
        Activity sms = launch(nextStarted());
        tap(sms, R.id.tv_register);
        assertEquals(RegisterAccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Ten digits is refused before any request is made, so the toast is checked without
        // waiting.
        type(sms, R.id.et_phone, "1380013800");
        tap(sms, R.id.tv_login);
        assertEquals("请输⼊正确的⼿机号", toast());
        type(sms, R.id.et_phone, MOBILE);
        tap(sms, R.id.tv_login);
        Intent next = nextStarted();
        assertEquals(MOBILE, next.getStringExtra("phoneNumber"));

        Activity verify = launch(next);
        assertTrue(texts(verify.getWindow().getDecorView()).contains(MOBILE));
        tap(verify, R.id.tv_login);
        assertTrue(runUntil(() -> "验证码发送成功，请注意查收".equals(toast())));
        // the code comes by SMS only, not on the screen
        assertEquals("", ((TextView) verify.findViewById(R.id.tv_code_msg)).getText().toString());
        assertFalse(verify.findViewById(R.id.tv_login).isEnabled());
        // Typing the right code turns the button from send into confirm and enables it.
        type(verify, R.id.et_code, BackendServer.sentCode("login", MOBILE));
        assertEquals("确认", ((TextView) verify.findViewById(R.id.tv_login)).getText().toString());
        tap(verify, R.id.tv_login);
        assertLoggedIn(verify);
        assertTrue(sms.isFinishing());
    }

    @Test
    public void smsLoginRefusals() throws Exception {
        Activity verify = launch(new Intent(RuntimeEnvironment.getApplication(), LoginVerificationCodeActivity.class)
                .putExtra("phoneNumber", MOBILE));
        tap(verify, R.id.tv_login);
        assertTrue(runUntil(() -> "该手机号未注册".equals(toast())));

        register(MOBILE);
        // Sixty-one seconds lets any countdown from the first tap run out, so the button is
        // enabled for the next one.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        tap(verify, R.id.tv_login);
        assertTrue(runUntil(() -> "验证码发送成功，请注意查收".equals(toast())));
        String code = BackendServer.sentCode("login", MOBILE);
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the code keeps its
        // length but is surely wrong, e.g. "123456" becomes "223456".
        type(verify, R.id.et_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        tap(verify, R.id.tv_login);
        assertTrue(runUntil(() -> "验证码错误".equals(toast())));
        offline();
        tap(verify, R.id.tv_login);
        assertEquals(OFFLINE, toast());
        assertFalse(verify.isFinishing() || UserManager.getInstance().isLoggedIn());
    }

    /** The screen logged the user in: token stored, the login event, the route to the main screen, closed. */
    private Intent assertLoggedIn(Activity screen) throws Exception {
        // Waits for the screen to finish, since logging in completes asynchronously.
        assertTrue(runUntil(screen::isFinishing));
        assertTrue(UserManager.getInstance().isLoggedIn());
        // Throws if no event arrived, failing the test as a missing login.
        assertTrue(events.remove(0).isSuccess());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    private static Activity logIn(String mobile, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        logIn(login, mobile, password);
        return login;
    }

    /**
     * Clearing old toasts makes sure the wait below is satisfied by this attempt's toast and not
     * an earlier one.
     */
    private static void refused(Activity login, String mobile, String password, String toast) throws Exception {
        ShadowToast.reset();
        logIn(login, mobile, password);
        assertTrue(toast, runUntil(() -> toast.equals(toast())));
        assertFalse(login.isFinishing() || UserManager.getInstance().isLoggedIn());
    }

    /**
     * Fills both fields and taps; it does not wait for the outcome.
     */
    private static void logIn(Activity login, String mobile, String password) {
        type(login, R.id.et_login_account, mobile);
        type(login, R.id.et_login_pwd, password);
        tap(login, R.id.tv_login);
    }

    /** Taps get code and returns the code the phone got by SMS (the toast does not show it); the countdown has started. */
    private static String sendCode(Activity screen, String kind) throws Exception {
        tap(screen, R.id.tv_get_code);
        assertTrue(runUntil(() -> "验证码发送成功".equals(toast())));
        return BackendServer.sentCode(kind, MOBILE);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Checking enabled first turns a silently ignored tap on a disabled button into a failure.
     */
    private static void tap(Activity screen, int id) {
        assertTrue(screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
