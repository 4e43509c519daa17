/*
 * Covers the personal centre, profile editing, about, settings, sharing and account removal
 * screens. signIn registers MOBILE and saves a user as a login would, so screens read the stored
 * nickname and mobile while server calls carry the token. open builds any screen with string
 * extras given as key-value pairs. tap and screen read the next started activity, and the dialog
 * helpers act on the latest shown dialog. Several tests check both the local store and the server,
 * because an edit must reach both or neither.
 */
package com.torviza.carpooltravel.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.UserManager;
import com.velvavo.lib.view.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.UserPreferences;
import server.BackendServer;

public class PersonalCentreTest extends AppTestCase {
    private static final String MOBILE = "13800000001";

    /** Registers MOBILE and stores the user as a login would; returns the token. */
    private static String signIn() throws Exception {
        return store(register(MOBILE));
    }

    /**
     * Saves only the token, nickname and mobile. Every other field stays unset, so the profile
     * shows a dash for it and the preferences read back an empty string.
     */
    private static String store(String token) {
        UserInfoBean user = new UserInfoBean();
        user.setUserToken(token);
        user.setNick("老王");
        user.setMobile(MOBILE);
        UserManager.getInstance().saveUserInfo(user);
        return token;
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view with this id and returns the screen it starts. */
    private static Intent tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    private static String screen(Activity activity, int id) throws InterruptedException {
        return tap(activity, id).getComponent().getClassName();
    }

    private static void tapInDialog(int id) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs 50 ms so that work posted by the dialog's click is done before the caller asserts.
        run(50);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown yet, so runUntil can poll this before the dialog
        // appears.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_dialog_global_content)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCentreShowsStoredUserRefreshesItAndOpensItsRows() throws Exception {
        String token = signIn();
        // Changes weixin on the server only. The centre fetches the user on opening and stores it,
        // as the poll on app_user_weixin shows.
        api(token, "user/update", "weixin", "wx_wang");
        PersonalInfoActivity centre = open(PersonalInfoActivity.class);
        // The nickname and phone show at once from the stored user, before that fetch completes.
        assertEquals("老王", text(centre, R.id.tv_nick_name));
        assertEquals(MOBILE, text(centre, R.id.tv_phone_number));
        assertTrue(runUntil(() -> "wx_wang".equals(UserPreferences.getString("app_user_weixin"))));

        assertEquals(EditPersonalInfoActivity.class.getName(), screen(centre, R.id.rl_user_info));
        assertEquals(SearchHistoryActivity.class.getName(), screen(centre, R.id.ll_search_history));
        assertEquals(CarAboutActivity.class.getName(), screen(centre, R.id.ll_about));
        assertEquals(SettingActivity.class.getName(), screen(centre, R.id.ll_setting));
        Intent web = tap(centre, R.id.ll_agreement);
        assertEquals("com.torviza.carpooltravel.home.CommonWebActivity", web.getComponent().getClassName());
        assertEquals("http://m.rideshare.example/about/agreement.html", web.getStringExtra("webUrl"));
        assertEquals("隐私政策", tap(centre, R.id.ll_privacy).getStringExtra("webTitle"));
        // Rating opens a market link for the app's own package with ACTION_VIEW.
        Intent store = tap(centre, R.id.ll_app_evaluate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torviza.carpooltravel", store.getDataString());
    }

    @Test
    public void recommendingHandsTheLinkToAnInstalledApp() throws Exception {
        PersonalInfoActivity centre = open(PersonalInfoActivity.class);
        // Logged out, the nickname shows a dash.
        assertEquals("-", text(centre, R.id.tv_nick_name));
        centre.findViewById(R.id.ll_to_friend).performClick();
        tapInDialog(R.id.ll_share_wechat);
        // With the target package missing, sharing shows a toast and starts nothing.
        assertEquals("您未安装微信", toast());

        // Installing a package with the name the share looks for is enough for the share to
        // proceed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(centre.getPackageManager()).installPackage(weChat);
        centre.findViewById(R.id.ll_to_friend).performClick();
        tapInDialog(R.id.ll_share_circle);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        // The shared text ends with the recommend page link, and success is toasted right after.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://m.rideshare.example/share/recommend.html"));
        assertEquals("分享成功", toast());
    }

    @Test
    public void aboutShowsTheVersion() {
        assertEquals("应用版本 v1.0.0 ©2020-2021 版权所有", text(open(CarAboutActivity.class), R.id.tv_describe));
    }

    @Test
    public void profileShowsStoredFieldsSavesGenderAndOpensTheEditor() throws Exception {
        String token = signIn();
        EditPersonalInfoActivity profile = open(EditPersonalInfoActivity.class);
        // An unset gender shows the default label, and unset WeChat, car model and car number show
        // dashes.
        assertEquals(List.of("老王", MOBILE, "保密", "-", "-", "-"), List.of(text(profile, R.id.tv_nick_name),
                text(profile, R.id.tv_phone_number), text(profile, R.id.tv_gender), text(profile, R.id.tv_wechat),
                text(profile, R.id.tv_car_model), text(profile, R.id.tv_car_number)));

        profile.findViewById(R.id.rl_gender).performClick();
        // Choosing the second option stores gender code 2 both locally and on the server, and
        // relabels the row.
        tapInDialog(R.id.tv_woman);
        assertTrue(runUntil(() -> "2".equals(UserPreferences.getString("app_user_gender"))));
        assertEquals("2", api(token, "user/userinfo").getString("gender"));
        assertEquals("女士", text(profile, R.id.tv_gender));
        String[] types = {"nick", "weixin", "car_model", "car_number"};
        int[] rows = {R.id.rl_nick_name, R.id.rl_wechat, R.id.rl_car_model, R.id.rl_car_number};
        // Every row opens the same editor, told by fromType which field to edit. The nickname row
        // also passes the current nickname as fromContent.
        for (int i = 0; i < rows.length; i++) {
            Intent editor = tap(profile, rows[i]);
            assertEquals(ChangeNickNameActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(types[i], editor.getStringExtra("fromType"));
            if (i == 0) assertEquals("老王", editor.getStringExtra("fromContent"));
        }
        profile.findViewById(R.id.ll_global_back).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editorSavesOnLeavingAndTheProfileShowsIt() throws Exception {
        String token = signIn();
        EditPersonalInfoActivity profile = open(EditPersonalInfoActivity.class);
        // launch builds the editor from the intent the profile started, so the editor receives
        // fromType car_number and shows that field's hint.
        Activity editor = launch(tap(profile, R.id.rl_car_number));
        EditText field = editor.findViewById(R.id.et_nickname);
        assertEquals("请填写车辆牌号，例如：京 A55555", field.getHint().toString());
        // Leading and trailing spaces are trimmed and the inner space kept. The result is saved on
        // leaving, and the profile, the preferences and the server all hold the trimmed value.
        field.setText(" 辽B 12345 ");
        editor.findViewById(R.id.ll_global_back).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(runUntil(() -> "辽B 12345".equals(text(profile, R.id.tv_car_number))));
        assertEquals("辽B 12345", UserPreferences.getString("app_user_car_number"));
        assertEquals("辽B 12345", api(token, "user/userinfo").getString("car_number"));
        // A nick editor opened without fromContent still fills in the stored nickname.
        assertEquals("老王", ((EditText) open(ChangeNickNameActivity.class, "fromType", "nick")
                .findViewById(R.id.et_nickname)).getText().toString());
    }

    @Test
    public void editsAreNotStoredOfflineOrWhenTheServerRefuses() throws Exception {
        signIn();
        // A stale token makes the server refuse, so the WeChat edit sent on back is never stored
        // locally.
        UserPreferences.putString("app_user_token", "stale");
        ChangeNickNameActivity editor = open(ChangeNickNameActivity.class, "fromType", "weixin");
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("wx_new");
        editor.onBackPressed();
        // Gives the refused request time to finish before checking that nothing was stored.
        run(500);
        assertEquals("", UserPreferences.getString("app_user_weixin"));
        EditPersonalInfoActivity profile = open(EditPersonalInfoActivity.class);
        profile.findViewById(R.id.rl_gender).performClick();
        tapInDialog(R.id.tv_man);
        assertTrue(runUntil(() -> "请先登录".equals(toast())));

        offline();
        editor = open(ChangeNickNameActivity.class, "fromType", "nick");
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("小王");
        // Offline, leaving the editor toasts the network error and keeps the old nickname. The
        // gender choice below fails the same way.
        editor.onBackPressed();
        assertEquals(OFFLINE, toast());
        assertEquals("老王", UserPreferences.getString("app_user_nickname"));
        profile.findViewById(R.id.rl_gender).performClick();
        tapInDialog(R.id.tv_man);
        assertEquals(OFFLINE, toast());
        assertEquals("", UserPreferences.getString("app_user_gender"));
    }

    @Test
    public void settingsKeepTheSwitchAndClearTheCache() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // Logged out, the logout row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        SwitchButton deleteApk = settings.findViewById(R.id.sb_delete_apk);
        // The delete-APK switch starts on, and turning it off persists: a newly opened settings
        // screen reads it off.
        assertTrue(deleteApk.isChecked());
        deleteApk.performClick();
        assertFalse(((SwitchButton) open(SettingActivity.class).findViewById(R.id.sb_delete_apk)).isChecked());
        assertEquals("0B", text(settings, R.id.tv_cache_size));
        // With an empty cache, a tap only toasts that there is nothing to clear.
        settings.findViewById(R.id.ll_cache).performClick();
        assertEquals("没有缓存，无需清理!", toast());

        File cached = new File(Glide.getPhotoCacheDir(settings), "cached");
        // 1536 bytes show as 1.50KB (1536 / 1024 = 1.5) on a freshly opened screen, so the size is
        // measured on opening.
        Files.write(cached.toPath(), new byte[1536]);
        settings = open(SettingActivity.class);
        assertEquals("1.50KB", text(settings, R.id.tv_cache_size));
        settings.findViewById(R.id.ll_cache).performClick();
        tapInDialog(R.id.tv_global_double_agree);
        // The label resets at once, while the file may be removed later, hence the poll.
        assertEquals("0B", text(settings, R.id.tv_cache_size));
        assertEquals("清理缓存成功", toast());
        assertTrue(runUntil(() -> !cached.exists()));
    }

    @Test
    public void versionRowSaysLatestOrOffersTheUpdate() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.ll_version).performClick();
        // With the server at the app's own version, the check reports the latest version in a
        // single-button dialog.
        assertTrue(runUntil(() -> "已经是最新版本了".equals(dialogText())));
        tapInDialog(R.id.tv_global_single_ok);

        // one more part than the app's 1.0.0 is newer
        BackendServer.setAppVersion("1.0.0.1");
        // Granting the storage permissions lets agreeing go straight to starting the download
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        settings.findViewById(R.id.ll_version).performClick();
        assertTrue(runUntil(() -> "确定更新至最新版本?".equals(dialogText())));
        tapInDialog(R.id.tv_global_double_agree);
        // Read without waiting: agreeing has already started the service by the time tapInDialog
        // returns.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(download.getStringExtra("apk_url").endsWith("/files/carpool.apk"));

        offline();
        settings.findViewById(R.id.ll_version).performClick();
        assertEquals(OFFLINE, toast());
    }

    @Test
    public void logoutAndCancellingClearTheUserAndCloseTheScreensOnTheLogoutEvent() throws Exception {
        String token = signIn();
        PersonalInfoActivity centre = open(PersonalInfoActivity.class);
        SettingActivity settings = open(SettingActivity.class);
        // Logging out clears the user and the stored profile, and finishes both the settings
        // screen and the centre opened before it.
        settings.findViewById(R.id.tv_logout).performClick();
        tapInDialog(R.id.tv_global_double_agree);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("", UserPreferences.getString("app_user_nickname"));
        assertTrue(settings.isFinishing() && centre.isFinishing());

        // Restores the same token so the account can be removed. Offline, the removal fails with a
        // toast, the user stays logged in and the screen stays open.
        store(token);
        offline();
        SettingActivity again = open(SettingActivity.class);
        again.findViewById(R.id.rl_clear_account).performClick();
        tapInDialog(R.id.tv_global_double_agree);
        assertEquals(OFFLINE, toast());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertFalse(again.isFinishing());

        online();
        // Online removal finishes both open screens, clears the user, and leaves the server
        // treating the mobile as unregistered when logging in.
        PersonalInfoActivity centre2 = open(PersonalInfoActivity.class);
        again.findViewById(R.id.rl_clear_account).performClick();
        tapInDialog(R.id.tv_global_double_agree);
        assertTrue(runUntil(() -> again.isFinishing() && centre2.isFinishing()));
        assertEquals("账号已注销", toast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("该手机号未注册", reply(null, "login/login", "mobile", MOBILE, "password", "secret1").getString("msg"));
    }
}
