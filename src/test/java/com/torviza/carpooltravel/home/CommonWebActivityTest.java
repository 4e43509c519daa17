/*
 * Opens the web page screen with a title and an address and checks it shows the title, loads the
 * address, and refuses mixed content. Back then steps through the page's history while there is
 * one and closes the screen only when there is none.
 */
package com.torviza.carpooltravel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class CommonWebActivityTest extends AppTestCase {

    @Test
    public void showsTitleLoadsUrlAndGoesBackOrCloses() throws Exception {
        Activity web = launch(new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("webTitle", "隐私政策").putExtra("webUrl", "http://m.rideshare.example/about/privacy.html"));
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_global_title)).getText().toString());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv_global));
        assertEquals("http://m.rideshare.example/about/privacy.html", page.getLastLoadedUrl());
        // an https page loads no http scripts or frames
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.wv_global)).getSettings().getMixedContentMode());

        // With history to go back to, the title bar's back button goes back one page and leaves
        // the screen open.
        page.setCanGoBack(true);
        web.findViewById(R.id.ll_global_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());

        page.setCanGoBack(false);
        web.onBackPressed();
        // The count stays at 1: with no history, back finishes the screen without trying goBack.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }
}
