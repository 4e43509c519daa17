/*
 * Checks the feedback form. Valid text is posted, confirmed, closes the screen and leaves a
 * message for the user. Blank or too short text is refused locally, the counter caps at 200, and
 * server or network failures leave the form usable. submit clears toasts, waits out the click
 * debounce, enters the text, taps commit and returns the toast it produced.
 */
package com.torviza.carpooltravel.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTestCase {

    private static String submit(FeedBackActivity screen, String content) throws InterruptedException {
        ShadowToast.reset();
        run(50); // lets the last tap's debounce end
        screen.etContent.setText(content);
        screen.tvCommit.performClick();
        // The result is ignored. If no toast appears, submit returns null and the caller's
        // equality check fails.
        runUntil(() -> toast() != null);
        return toast();
    }

    private static String count(FeedBackActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_content_number)).getText().toString();
    }

    @Test
    public void feedbackIsSentAndClosesTheScreen() throws Exception {
        String token = signIn("13800000002");
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("提交成功", submit(screen, "希望增加更多的城市路线"));
        assertTrue(screen.isFinishing());
        // The confirmation message is the newest on the first message page.
        assertEquals("意见反馈已收到", api(token, "message/page", "page", "1")
                .getJSONArray("list").getJSONObject(0).getString("title"));
    }

    @Test
    public void countLengthRulesAndFailures() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The counter counts the raw text, spaces included. Three spaces show 3/200, and the
        // padded nine digits show 11/200. Both are still refused, so the blank and 10-200 rules
        // apply to trimmed text.
        assertEquals("必须添加反馈内容", submit(screen, "   "));
        assertEquals("3/200", count(screen));
        assertEquals("字数限制10-200字", submit(screen, " 123456789 "));
        assertEquals("11/200", count(screen));
        // 250 characters are cut to 200 by the field, as the counter shows.
        screen.etContent.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals("200/200", count(screen));
        // not logged in: the server's refusal is shown and the form stays
        assertEquals("请先登录", submit(screen, "希望增加更多的城市路线"));
        assertFalse(screen.isFinishing());
        // The commit button is enabled again after a refusal, so the user can retry.
        assertTrue(screen.tvCommit.isEnabled());

        offline();
        assertEquals(OFFLINE, submit(screen, "希望增加更多的城市路线"));
        assertFalse(screen.isFinishing());
    }
}
