/*
 * Checks only the password login form: the login button becomes enabled only for an eleven-digit
 * account and a password of six or more characters once trimmed, and the agreement and privacy
 * links open the web screen with their titles and addresses. The button's state is read right
 * after each setText, so the screen must update it from its text watchers rather than on submit.
 */
package com.torviza.carpooltravel.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.home.CommonWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The password login screen's form; logging in itself is tested with issue 3. */
public class LoginPwdFormTest extends AppTestCase {

    /**
     * Launched with an empty intent, so the screen starts with both fields blank.
     */
    private Activity open() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginPwdActivity.class));
    }

    @Test
    public void loginEnabledOnlyForElevenDigitAccountAndPasswordOverFive() throws Exception {
        Activity login = open();
        assertTrue(texts(login.getWindow().getDecorView()).contains("登录"));
        EditText account = login.findViewById(R.id.et_login_account);
        EditText password = login.findViewById(R.id.et_login_pwd);
        assertTrue(account.isShown() && password.isShown());
        // Both fields are empty, so login starts disabled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        account.setText("13800138000");
        // Five characters is one short of the minimum of six.
        password.setText("12345");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        password.setText("123456");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        // Ten digits is one short of the eleven the account needs, so the button turns off again.
        account.setText("1380013800");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // spaces around the password do not count
        account.setText("13800138000");
        // Seven characters long, but trimmed it is "12345", five, so the button stays off.
        password.setText(" 12345 ");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
    }

    @Test
    public void agreementAndPrivacyLinksOpenWebPages() throws Exception {
        Activity login = open();
        login.findViewById(R.id.tv_user_service).performClick();
        Intent web = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("使用协议", web.getStringExtra("webTitle"));
        assertEquals("http://m.rideshare.example/about/agreement.html", web.getStringExtra("webUrl"));

        login.findViewById(R.id.tv_privacy_policy).performClick();
        web = nextStarted();
        assertEquals("隐私政策", web.getStringExtra("webTitle"));
        assertEquals("http://m.rideshare.example/about/privacy.html", web.getStringExtra("webUrl"));
    }
}
