/*
 * Drives the home screen under Robolectric against the local backend. It covers user info and
 * banner paging, banner taps routed by link, the entry buttons with and without a login, the
 * publish selector and its refusals, the version check through download to the install intent, the
 * logout event and the double-back exit. Each test opens the screen through open, which keeps the
 * controller so closeMain can destroy it. The helpers click a view and then read the next started
 * activity from the application shadow. Each tap must therefore be matched by exactly one read, or
 * a later assertion sees a leftover intent.
 */
package com.torviza.carpooltravel.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mine.contract.impl.SettingsPresenter;
import com.torviza.carpooltravel.session.Outcome;
import com.torviza.carpooltravel.utils.ApkUpdater;
import com.torviza.carpooltravel.utils.DownloadApkService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.util.DensityUtil;
import app.util.FileUtils;
import app.util.UserPreferences;
import server.BackendServer;

public class MainActivityTest extends AppTestCase {
    /**
     * The expected nickname in the first test ends in the same last four digits, so changing this
     * number changes that expectation too.
     */
    private static final String MOBILE = "13800001234";
    /**
     * Set only by open. JUnit makes a new instance per test, so it stays null in tests that never
     * open the screen, and closeMain then does nothing.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void opensWithUserInfoAndBannersThatOpenTheirPages() throws Exception {
        String token = signIn(MOBILE);
        // The published ride becomes the second banner. The detail intent later must carry this
        // ride's id.
        String ride = publish(token, "2");
        MainActivity main = open(null);
        // runUntil reports whether the condition came true. Here that means both indicator dots
        // exist and the signed-in user's nickname has reached the preferences.
        assertTrue(runUntil(() -> main.indicatorLt.getChildCount() == 2
                && "用户1234".equals(UserPreferences.getString("app_user_nickname"))));
        // Selecting page 1 widens its dot to 10dp and shrinks the other dot to 4dp. Both are
        // compared as pixels converted the same way DensityUtil does.
        main.focusMapVp.setCurrentItem(1);
        assertEquals(DensityUtil.dpToPx(main, 10), main.indicatorLt.getChildAt(1).getLayoutParams().width);
        assertEquals(DensityUtil.dpToPx(main, 4), main.indicatorLt.getChildAt(0).getLayoutParams().width);
        Intent web = tapBanner(main, 0);
        assertEquals(".home.CommonWebActivity", web.getComponent().getShortClassName());
        assertEquals("https://m.rideshare.example/about/instructions.html", web.getStringExtra("webUrl"));
        // The ride banner opens the ride detail with fromType 2 and webType 4. A ride row in the
        // message list gets fromType 1 instead.
        Intent detail = tapBanner(main, 1);
        assertEquals(".find.activity.FindResultDetailActivity", detail.getComponent().getShortClassName());
        assertEquals(ride, detail.getStringExtra("info_id"));
        assertEquals("2", detail.getStringExtra("fromType"));
        assertEquals("4", detail.getStringExtra("webType"));
    }

    @Test
    public void bannerLinksOpenTheirRoutesOnlyForTheirSchemeAndHost() throws Exception {
        MainActivity main = open(null);
        // Logged out and with nothing published, only one banner loads. From here the test
        // replaces the banner list directly through showMessages.
        assertTrue(runUntil(() -> main.indicatorLt.getChildCount() == 1));
        Intent web = showAndTap(main, "http://news.example/a");
        assertEquals(".home.CommonWebActivity", web.getComponent().getShortClassName());
        // A plain http link opens the web screen, titled with the banner's own title.
        assertEquals("头条", web.getStringExtra("webTitle"));
        // An in-app link with the accepted scheme and host is routed by its path. A feedback
        // detail gives info_type 1 and a report detail gives 2, and the id query becomes info_id.
        Intent feedback = showAndTap(main, "ridelink://ridelink.example/feedback/detail?id=7");
        assertEquals(".find.activity.ReportDetailActivity", feedback.getComponent().getShortClassName());
        assertEquals("1", feedback.getStringExtra("info_type"));
        assertEquals("7", feedback.getStringExtra("info_id"));
        assertEquals("2", showAndTap(main, "ridelink://ridelink.example/report/detail?id=8").getStringExtra("info_type"));

        // Each link differs from a routed one in exactly one respect: scheme, host, path or
        // protocol. None of them may start anything.
        for (String link : new String[]{"ridelinkx://ridelink.example/report/detail?id=8",
                "ridelink://other.example/report/detail?id=8", "ridelink://ridelink.example/other?id=8", "ftp://x.example/"}) {
            main.showMessages(Collections.singletonList(banner(link)), "");
            tap(main, 0);
            // Runs 300 ms so that a delayed start would surface before the null check. The link
            // itself is the failure message.
            run(300);
            assertNull(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity main = open(null);
        // click asserts the started screen class. The two find options pass fromType 1 and 2 to
        // the same selection screen.
        assertEquals("1", click(main, R.id.tv_car_find_person, ".find.activity.FindSelectionActivity").getStringExtra("fromType"));
        assertEquals("2", click(main, R.id.tv_person_find_car, ".find.activity.FindSelectionActivity").getStringExtra("fromType"));
        assertEquals("1", click(main, R.id.tv_collection_manager, ".collection.activity.CollectionActivity").getStringExtra("webType"));
        assertEquals("2", click(main, R.id.tv_post_manager, ".collection.activity.CollectionActivity").getStringExtra("webType"));
        assertEquals("使用说明", click(main, R.id.tv_instructions, ".home.CommonWebActivity").getStringExtra("webTitle"));
    }

    @Test
    public void gatedButtonsOpenLoginWhenLoggedOutAndTheirScreenWhenLoggedIn() throws Exception {
        MainActivity main = open(null);
        // The same order as screens below, so gated[i] pairs with screens[i].
        int[] gated = {R.id.rl_message, R.id.rl_person_info, R.id.tv_feedback};
        for (int id : gated) {
            click(main, id, ".login.activity.LoginPwdActivity");
        }
        // Signing in after the screen is already open is enough, so the login gate is checked at
        // click time rather than when the screen starts.
        signIn(MOBILE);
        String[] screens = {".mine.activity.MineMessageActivity", ".mine.activity.PersonalInfoActivity", ".mine.activity.FeedBackActivity"};
        for (int i = 0; i < gated.length; i++) {
            click(main, gated[i], screens[i]);
        }
    }

    @Test
    public void publishOpensTheFormOfTheChosenType() throws Exception {
        signIn(MOBILE);
        MainActivity main = open(null);
        // Logged in, the option picked in the selector decides carpoolType on the form: 1 for one
        // option, 2 for the other.
        assertEquals("1", publish(main, R.id.tv_car_find_person).getStringExtra("carpoolType"));
        assertEquals("2", publish(main, R.id.tv_person_find_car).getStringExtra("carpoolType"));
    }

    @Test
    public void publishRefusedShowsTheReason() throws Exception {
        MainActivity main = open(null);
        // The refusals are tried in order. First logged out. Then three open rides, which reach
        // the limit the server names, so a fourth is refused. Then no network. Each one shows its
        // reason as a toast and starts nothing.
        publishRefused(main, "请先登录");
        String token = signIn(MOBILE);
        for (int i = 0; i < 3; i++) {
            publish(token, "1");
        }
        publishRefused(main, "您已有3条进行中的拼车信息，请关闭后再发布");
        offline();
        publishRefused(main, OFFLINE);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server reports a version newer than the app's, so the check on opening offers an
        // update.
        BackendServer.setAppVersion("1.0.1");
        // Mounted storage, both storage permissions and the permission to request installs let the
        // flow run from the dialog through to the install intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = open(null);
        // Moves main-looper time two seconds forward so that delayed startup work runs before the
        // poll for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定更新至最新版本?"));
        dialog.findViewById(R.id.tv_global_double_agree).performClick();
        // The one-element array lets the lambda keep the first service intent it reads. Once it is
        // found, later polls return true without reading another intent.
        Intent[] service = new Intent[1];
        assertTrue(runUntil(() -> service[0] != null || (service[0] = shadowOf(app).getNextStartedService()) != null));
        assertEquals(DownloadApkService.class.getName(), service[0].getComponent().getClassName());
        assertTrue(service[0].getStringExtra("apk_url").endsWith("/files/carpool.apk"));

        // Runs the download service directly with the captured intent and start id 1. The next
        // started activity is then the install request for the saved file.
        ServiceController<DownloadApkService> download = Robolectric.buildService(DownloadApkService.class, service[0]).create().startCommand(0, 1);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(ApkUpdater.APK_FILE_NAME, install.getData().getLastPathSegment());
        // The saved file in the download cache directory holds exactly the 64 KiB the server
        // sends.
        assertEquals(64 * 1024, new File(FileUtils.getCacheDirPath(app, FileUtils.FILE_CACHE_TYPE_DOWNLOAD_APK), ApkUpdater.APK_FILE_NAME).length());
        assertTrue(shadowOf(download.get()).getLastForegroundNotification() != null);

        // With the server stopped, a second start command cannot download and reports the failure
        // as a toast.
        BackendServer.stop();
        download.startCommand(0, 2);
        assertTrue(runUntil(() -> "下载失败，请重新下载".equals(toast())));
    }

    @Test
    public void onlyANewerVersionCountsAsAnUpdate() {
        // the app runs 1.0.0
        assertTrue(SettingsPresenter.isNewerVersion("1.0.1"));
        // Equal, older, empty and non-numeric versions are all rejected as updates.
        assertFalse(SettingsPresenter.isNewerVersion("1.0.0"));
        assertFalse(SettingsPresenter.isNewerVersion("0.9.9"));
        assertFalse(SettingsPresenter.isNewerVersion(""));
        assertFalse(SettingsPresenter.isNewerVersion("1.x"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = open(null);
        // An Outcome carrying false leaves the screen open. Only one carrying true starts the
        // login screen and finishes home.
        EventBus.getDefault().post(new Outcome(false, ""));
        assertFalse(main.isFinishing());
        EventBus.getDefault().post(new Outcome(true, ""));
        assertEquals(".login.activity.LoginPwdActivity", nextStarted().getComponent().getShortClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = open(null);
        // The first press only shows the prompt toast. The second comes well inside two seconds
        // here, so it kills the process and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(main.isFinishing());
    }

    private MainActivity open(Intent intent) {
        // setup takes the activity through create, start and resume. A null intent gives the
        // default launch intent.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Consumes exactly one started intent, so a missing start fails here and an extra one fails in
     * the next call.
     */
    private static Intent click(MainActivity main, int id, String screen) throws InterruptedException {
        main.findViewById(id).performClick();
        Intent next = nextStarted();
        assertEquals(screen, next.getComponent().getShortClassName());
        return next;
    }

    /**
     * Opens the type selector and taps an option. The selector must already be dismissed when the
     * form starts.
     */
    private static Intent publish(MainActivity main, int option) throws InterruptedException {
        main.findViewById(R.id.tv_post).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        selector.findViewById(option).performClick();
        assertFalse(selector.isShowing());
        Intent next = nextStarted();
        assertEquals(".post.activity.PublicCarpoolingInfoActivity", next.getComponent().getShortClassName());
        return next;
    }

    private static void publishRefused(MainActivity main, String reason) throws InterruptedException {
        // Resetting first makes runUntil match only the toast from this tap. The first option in
        // the selector is always the one chosen.
        ShadowToast.reset();
        main.findViewById(R.id.tv_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_car_find_person).performClick();
        assertTrue(reason, runUntil(() -> reason.equals(toast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static MineMessageBean banner(String url) {
        // Only the title and url are set. The title is what a web banner passes as webTitle.
        MineMessageBean bean = new MineMessageBean();
        bean.setTitle("头条");
        bean.setUrl(url);
        return bean;
    }

    private static Intent showAndTap(MainActivity main, String url) throws InterruptedException {
        main.showMessages(Collections.singletonList(banner(url)), "");
        return tapBanner(main, 0);
    }

    private static Intent tapBanner(MainActivity main, int position) throws InterruptedException {
        tap(main, position);
        return nextStarted();
    }

    /** A short tap on the banner page at the position. */
    private static void tap(MainActivity main, int position) {
        // Idles first so the pager has created its pages. A page is found by the position tag its
        // image carries, keyed by the layout id, because the pager's child order need not match
        // positions.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < main.focusMapVp.getChildCount(); i++) {
            View image = main.focusMapVp.getChildAt(i).findViewById(R.id.iv_focus_map);
            if (Integer.valueOf(position).equals(image.getTag(R.layout.activity_main))) {
                // A down and an up at the same point and time make a short tap rather than a
                // swipe.
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                return;
            }
        }
        // No page carried that tag, so a wrong position fails instead of passing silently.
        throw new AssertionError("no banner page " + position);
    }
}
