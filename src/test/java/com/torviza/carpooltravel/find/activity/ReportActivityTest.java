/*
 * Checks reporting a ride and viewing report and feedback details against the backend, reusing the
 * detail-screen helpers to post a ride, sign in, and reach the report screen through the detail
 * page's more menu. A user is a string array: its first element is what api is called with, and
 * its second is the id the report carries as info_user_id. After a report or feedback is sent,
 * noteId reads the newest message's link to find its id for the detail screen. Refusals cover
 * empty or short content, a signed-out user and no network.
 */
package com.torviza.carpooltravel.find.activity;

import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.more;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.open;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.release;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.signInAs;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.tap;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.tapUntilToast;
import static com.torviza.carpooltravel.find.activity.FindResultDetailActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.utils.RouteNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportActivityTest extends AppTestCase {

    private static final String CONTENT = "车主多次爽约，信息不实";

    /**
     * Posts a ride as poster, opens its detail as type "1", chooses the report entry, checks the
     * ride id, type and poster id the report screen receives, then launches it.
     */
    private static ReportActivity openReport(String[] poster) throws Exception {
        String id = release(poster, "1");
        tap(more(open("1", id, "1"), R.id.tv_man));
        Intent report = nextStarted();
        assertEquals(id, report.getStringExtra("info_id"));
        assertEquals("1", report.getStringExtra("info_type"));
        assertEquals(poster[1], report.getStringExtra("info_user_id"));
        return (ReportActivity) launch(report);
    }

    /** The id of the newest feedback or report the user was told about. */
    private static String noteId(String[] user) throws Exception {
        // Takes the first item of the message list and keeps what follows "?id=", e.g. a url
        // ending "?id=42" gives "42".
        String url = api(user[0], "message/page").getJSONArray("list").getJSONObject(0).getString("url");
        return url.substring(url.indexOf("?id=") + 4);
    }

    @Test
    public void reportsRideFromDetail() throws Exception {
        String[] poster = user("13800000001");
        String[] me = user("13800000002");
        signInAs(me);
        ReportActivity a = openReport(poster);
        a.etContent.setText(CONTENT);
        tapUntilToast(a.tvCommit, "提交成功");
        assertTrue(a.isFinishing());
        // Fetching the report by the id from the message proves the text was stored unchanged.
        assertEquals(CONTENT, api(me[0], "report/detail", "report_id", noteId(me)).getString("content"));
    }

    @Test
    public void reportLengthRefusalAndOffline() throws Exception {
        ReportActivity a = openReport(user("13800000001"));
        tapUntilToast(a.tvCommit, "必须添加反馈内容");
        // Trimmed, this is nine characters, one under the minimum of ten, so it is refused even
        // though it is thirteen long with spaces.
        a.etContent.setText("  一二三四五六七八九  ");
        tapUntilToast(a.tvCommit, "字数限制10-200字");

        // not logged in: the server's refusal shows and the screen stays for another try
        a.etContent.setText(CONTENT);
        tapUntilToast(a.tvCommit, "请先登录");
        assertFalse(a.isFinishing());
        assertTrue(a.tvCommit.isEnabled());

        offline();
        tapUntilToast(a.tvCommit, OFFLINE);
        assertTrue(a.tvCommit.isEnabled());
    }

    @Test
    public void showsReportAndFeedbackDetail() throws Exception {
        String[] me = user("13800000002");
        signInAs(me);
        String ride = release(user("13800000001"), "1");
        // Each row is the type for navigateToReportDetail, the endpoint to post to, one extra
        // field and its value; type "2" is a report on the ride and "1" is a feedback.
        String[][] notes = {{"2", "report/report", "info_id", ride}, {"1", "feedback/feedback", "contact", "13800000002"}};
        for (String[] n : notes) {
            api(me[0], n[1], n[2], n[3], "content", CONTENT + n[1]);
            RouteNavigator.navigateToReportDetail(n[0], noteId(me));
            ReportDetailActivity a = (ReportDetailActivity) launch(nextStarted());
            // The detail loads asynchronously, so this waits until the content field is filled.
            runUntil(() -> a.tvReportContent.length() > 0);
            assertEquals(CONTENT + n[1], a.tvReportContent.getText().toString());
            assertEquals("已收到，我们会尽快核实处理，感谢您的支持", a.tvReportResult.getText().toString());
            // Both times must show minutes but no seconds, e.g. "2024-03-05 14:07".
            assertTrue(a.tvTimePublic.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            assertTrue(a.tvTimeResult.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void detailOfflineClosesItsLoadingDialog() throws Exception {
        // Going offline before launch makes the first detail request fail, so the toast appears
        // and the loading dialog must already be dismissed.
        offline();
        RouteNavigator.navigateToReportDetail("2", "1");
        ReportDetailActivity a = (ReportDetailActivity) launch(nextStarted());
        assertEquals(OFFLINE, toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
