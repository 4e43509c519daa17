/*
 * Checks the launch screen's privacy dialog and where the app goes next. On first start, agreeing
 * stores consent and the install time and opens login, or the main screen when a user token is
 * saved; disagreeing twice or pressing back kills the process. Once consent is stored, no dialog
 * shows and the stored install time decides whether an ad loader is created before the app moves
 * on: within three days it is not, after three days it is. Each test starts from cleared
 * preferences, so only what the test stores beforehand counts.
 */
package com.torviza.carpooltravel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.login.activity.LoginPwdActivity;
import com.torviza.carpooltravel.main.activity.MainActivity;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.urls.ApiUrls;
import com.torviza.carpooltravel.utils.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import app.util.UserPreferences;

public class LaunchActivityTest extends AppTestCase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Set by start() so tests can check whether the launch screen finished.
     */
    private Activity activity;

    /**
     * Returns the dialog shown last, or null when the screen showed none, which is how the
     * returning-user tests prove the privacy dialog was skipped.
     */
    private Dialog start() {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() throws Exception {
        Dialog dialog = start();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("用户隐私政策概要"));
        long before = System.currentTimeMillis();
        click(dialog, R.id.tv_global_double_agree);

        assertFalse(dialog.isShowing());
        assertTrue(UserPreferences.isPrivacyPolicyAccepted());
        // The install time is stored as a decimal string of epoch milliseconds taken at the moment
        // of agreeing, so it is no earlier than before.
        assertTrue(Long.parseLong(UserPreferences.getString(UserPreferences.USER_INSTALL_APK_TIME_KEY)) >= before);
        assertEquals(LoginPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithStoredTokenOpensMain() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUserToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // A saved token is enough to go to the main screen instead of login.
        click(start(), R.id.tv_global_double_agree);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeTwiceExits() {
        Dialog dialog = start();
        click(dialog, R.id.tv_global_double_disagree);
        // The first refusal only swaps the policy panel for the confirm panel; the process is
        // still alive.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_privacy).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_ensure).getVisibility());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // "view again" goes back to the first panel, disagreeing there and again exits
        click(dialog, R.id.tv_ensure_agree);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_privacy).getVisibility());
        click(dialog, R.id.tv_global_double_disagree);
        click(dialog, R.id.tv_ensure_disagree);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(UserPreferences.isPrivacyPolicyAccepted());
    }

    @Test
    public void backExits() {
        Dialog dialog = start();
        // Back on the dialog counts as refusal: it closes the dialog, finishes the screen and
        // kills the process.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void linksOpenWebPages() throws Exception {
        // the two links share a three-second guard, so each is tapped on its own first start
        click(start(), R.id.tv_user_service);
        Intent web = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("使用协议", web.getStringExtra("webTitle"));
        assertEquals(ApiUrls.AGREEMENT_URL, web.getStringExtra("webUrl"));
        // Opening a link keeps the launch screen and its dialog in place.
        assertFalse(activity.isFinishing());

        click(start(), R.id.tv_privacy_policy);
        web = nextStarted();
        assertEquals("隐私政策", web.getStringExtra("webTitle"));
        assertEquals(ApiUrls.PRIVACY_URL, web.getStringExtra("webUrl"));
    }

    @Test
    public void returningUserGoesStraightOnWithinThreeDays() throws Exception {
        UserPreferences.setPrivacyPolicyAccepted(true);
        // Three days minus one minute since install is just inside the limit, so no ad loader is
        // made and login opens straight away.
        UserPreferences.putString(UserPreferences.USER_INSTALL_APK_TIME_KEY, "" + (System.currentTimeMillis() - 3 * DAY + 60000));
        assertNull(start());
        assertNull(ReflectionHelpers.getField(activity, "adNative"));
        assertEquals(LoginPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserAfterThreeDaysAsksForAdAndGoesOn() throws Exception {
        UserPreferences.setPrivacyPolicyAccepted(true);
        // Three days plus one minute is just past the limit, so the ad loader exists; the next
        // screen still opens.
        UserPreferences.putString(UserPreferences.USER_INSTALL_APK_TIME_KEY, "" + (System.currentTimeMillis() - 3 * DAY - 60000));
        assertNull(start());
        assertNotNull(ReflectionHelpers.getField(activity, "adNative"));
        assertEquals(LoginPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserWithoutInstallTimeGoesOn() throws Exception {
        // Consent without a stored install time still moves on to login.
        UserPreferences.setPrivacyPolicyAccepted(true);
        assertNull(start());
        assertEquals(LoginPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
