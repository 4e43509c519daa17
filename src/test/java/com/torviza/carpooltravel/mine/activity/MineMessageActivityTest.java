/*
 * Exercises the message list. It covers paging that ends with an end row, refresh restarting the
 * paging, offline and server failures, the empty, no-network and error placeholders, and where
 * each row's detail link leads. open waits until the loading overlay is gone. rows counts adapter
 * items. detail scrolls a row into view, taps its detail and returns the started intent.
 */
package com.torviza.carpooltravel.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.ResultConstants;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mine.viewholder.MineMessageImageViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

public class MineMessageActivityTest extends AppTestCase {
    private static final String REPORT_DETAIL = "com.torviza.carpooltravel.find.activity.ReportDetailActivity";

    private static MineMessageActivity open() throws InterruptedException {
        MineMessageActivity screen = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        // The result is ignored. The caller's first assertion fails if loading never finished.
        runUntil(() -> screen.rlGlobalLoading.getVisibility() == View.GONE);
        return screen;
    }

    private static int rows(MineMessageActivity screen) {
        return screen.rvList.getAdapter().getItemCount();
    }

    /** Taps the detail of the row at the position and returns the screen it routes to. */
    private static Intent detail(MineMessageActivity screen, int position) throws InterruptedException {
        // Scrolling and then running lets the RecyclerView bind the holder. Without it,
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        screen.rvList.scrollToPosition(position);
        run(50);
        screen.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_detail).performClick();
        return nextStarted();
    }

    @Test
    public void messagesLoadInPagesUntilTheEndRowAndRefreshStartsAgain() throws Exception {
        String token = signIn("13800000002");
        // Ten feedbacks plus the registration message make eleven messages. Page one shows ten,
        // page two brings the eleventh, and page three is empty, so an end row is appended as the
        // twelfth.
        for (int i = 0; i < 10; i++) api(token, "feedback/feedback", "content", "第" + i + "条意见，路线太少了");
        MineMessageActivity screen = open();
        assertEquals(10, rows(screen));
        List<String> first = texts(screen.rvList.getChildAt(0));
        assertEquals("意见反馈已收到", first.get(1));
        // The first row's texts are time, title and body, with the time formatted as
        // year-month-day hour:minute.
        assertTrue(first.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("已收到，我们会尽快核实处理，感谢您的支持", first.get(2));

        // a load-more that fails offline tells, and the next one asks for the same page
        offline();
        screen.onLoadMore(screen.srlRefresh);
        assertEquals(OFFLINE, toast());
        online();
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 11));
        assertEquals(1, screen.rvList.getAdapter().getItemViewType(10)); // the picture greeting, not the end row
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 12));
        assertEquals(2, screen.rvList.getAdapter().getItemViewType(11));
        // mEnableLoadMore is a field of the refresh layout, read by reflection. False means the
        // end row stopped further loading.
        assertFalse((boolean) ReflectionHelpers.getField(screen.srlRefresh, "mEnableLoadMore"));

        // A refresh reloads page one and drops both the eleventh row and the end row. Load-more
        // then works again from page two.
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> rows(screen) == 10));
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 11));

        // a refresh that fails offline keeps the rows and their paging: the next load-more ends them
        assertTrue(runUntil(() -> screen.srlRefresh.getState() == RefreshState.None));
        offline();
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> screen.srlRefresh.getState() == RefreshState.None));
        online();
        screen.onLoadMore(screen.srlRefresh);
        // The failed refresh kept page two as loaded. This load asks for page three, gets nothing
        // and appends the end row as item 11.
        assertTrue(runUntil(() -> rows(screen) == 12));
        assertEquals(2, screen.rvList.getAdapter().getItemViewType(11));
    }

    @Test
    public void emptyNoNetworkAndServerErrorStates() throws Exception {
        signIn("13800000002");
        offline();
        // Opening offline with nothing loaded shows the no-network placeholder and hides the list.
        MineMessageActivity screen = open();
        assertEquals(View.VISIBLE, screen.llGlobalDefaultNoNet.getVisibility());
        assertEquals(View.GONE, screen.rvList.getVisibility());

        online();
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> rows(screen) == 1));
        // a failed refresh keeps the list and tells
        BackendServer.stop();
        // The server is down but the layout must be idle before another refresh can start.
        assertTrue(runUntil(() -> screen.srlRefresh.getState() == RefreshState.None));
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> "服务器数据异常，请稍后重试".equals(toast())));
        assertEquals(1, rows(screen));

        // A screen opened while the server is down shows the error placeholder, not the no-network
        // one.
        MineMessageActivity fresh = open();
        assertEquals(View.VISIBLE, fresh.llGlobalDefault404.getVisibility());
        // an empty first page (which the stand-in never sends: registering leaves a message)
        fresh.presenter.getData().onPage(ResultConstants.RESULT_SUCCESS, "成功", new ArrayList<>(), 1);
        assertEquals(View.VISIBLE, fresh.llGlobalDefaultEmpty.getVisibility());
        assertFalse((boolean) ReflectionHelpers.getField(fresh.srlRefresh, "mEnableLoadMore"));
    }

    @Test
    public void rowsRouteToWebPageFeedbackReportAndRideDetail() throws Exception {
        String token = signIn("13800000002");
        // A ride, a feedback and a report plus the registration message make four rows, newest
        // first: report, feedback, ride, then web page.
        String ride = publish(token, "1");
        api(token, "feedback/feedback", "content", "希望增加更多的城市路线");
        api(token, "report/report", "info_id", ride, "content", "这条信息的电话打不通啊");
        MineMessageActivity screen = open();
        assertEquals(4, rows(screen));

        Intent report = detail(screen, 0);
        assertEquals(REPORT_DETAIL, report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("info_type"));
        Intent feedback = detail(screen, 1);
        assertEquals(REPORT_DETAIL, feedback.getComponent().getClassName());
        assertEquals("1", feedback.getStringExtra("info_type"));
        Intent carpool = detail(screen, 2);
        assertEquals("com.torviza.carpooltravel.find.activity.FindResultDetailActivity", carpool.getComponent().getClassName());
        assertEquals(ride, carpool.getStringExtra("info_id"));
        assertEquals("1", carpool.getStringExtra("fromType"));
        assertEquals("4", carpool.getStringExtra("webType"));
        Intent web = detail(screen, 3);
        assertEquals("com.torviza.carpooltravel.home.CommonWebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").startsWith("https://"));

        // a picture row reads in-app links as a text row does
        MineMessageImageViewHolder row = MineMessageImageViewHolder.create(screen, new FrameLayout(screen));
        MineMessageBean bean = new MineMessageBean();
        bean.setUrl("exampleapp://exampleapp.example/feedback/detail?id=7");
        row.bind(screen, bean, 0);
        row.itemView.findViewById(R.id.tv_detail).performClick();
        Intent picture = nextStarted();
        assertEquals(REPORT_DETAIL, picture.getComponent().getClassName());
        assertEquals("7", picture.getStringExtra("info_id"));
    }
}
