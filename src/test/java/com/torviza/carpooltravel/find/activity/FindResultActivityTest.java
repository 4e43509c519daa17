/*
 * Drives FindResultActivity, the results of a ride search between two fixed counties on one date,
 * by publishing matching rides through the backend's API and starting the screen with the
 * province, city and county codes as extras. open returns once the first load's panel hides, and
 * awaitItems waits for both the item count and an idle SmartRefreshLayout, which each paging step
 * needs before the next autoLoadMore or autoRefresh. The cases cover row texts and the detail
 * route, paging to an end row, failed refreshes, the empty, offline and server-error panels, and
 * searching again by day and hour.
 */
package com.torviza.carpooltravel.find.activity;

import static com.torviza.carpooltravel.find.activity.FindSelectionActivityTest.pick;
import static com.torviza.carpooltravel.find.activity.FindSelectionActivityTest.tap;
import static com.torviza.carpooltravel.find.activity.FindSelectionActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.find.adapter.FindResultAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import server.BackendServer;

public class FindResultActivityTest extends AppTestCase {
    /**
     * %tF formats today as yyyy-MM-dd, the same form the date extra and the date label use.
     */
    private static final String TODAY = String.format("%tF", Calendar.getInstance());
    private static final String SERVER_ERROR = "服务器数据异常，请稍后重试";
    /**
     * The counter gives each register() call a new mobile: the first is 13800000001, then
     * 13800000002.
     */
    private static int users;

    /** A new user's token. */
    private static String register() throws Exception {
        return register("1380000" + String.format("%04d", ++users));
    }

    /** Publishes a ride from Dongcheng (Beijing) to Nanshan (Shenzhen); returns its id. */
    private static String publish(String token, String type, String date, String time) throws Exception {
        // open searches with these same codes, so every ride published here matches the route of
        // the search.
        return api(token, "carpool/release", "type", type, "date", date, "time", time, "count", "3", "price", "100",
                "tel", "13912345678", "from_province", "110000", "from_city", "110100", "from_county", "110101",
                "from_district", "北京市-北京市-东城区", "from_address", "东直门", "to_province", "440000",
                "to_city", "440300", "to_county", "440305", "to_district", "广东省-深圳市-南山区",
                "to_address", "科技园").getString("id");
    }

    private static FindResultActivity open(String type, String date) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindResultActivity.class)
                .putExtra("fromType", type).putExtra("from_province", "110000").putExtra("from_city", "110100")
                .putExtra("from_county", "110101").putExtra("to_province", "440000").putExtra("to_city", "440300")
                .putExtra("to_county", "440305").putExtra("date", date);
        FindResultActivity screen = Robolectric.buildActivity(FindResultActivity.class, intent).setup().get();
        // The screen is returned even if the loading panel is still shown after five seconds.
        runUntil(() -> !screen.findViewById(R.id.rl_global_loading).isShown());
        return screen;
    }

    private static RecyclerView list(FindResultActivity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    /** Waits until the list holds that many items and the refresh views are back at rest. */
    private static void awaitItems(FindResultActivity screen, int count) throws Exception {
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        assertTrue(runUntil(() -> list(screen).getAdapter().getItemCount() == count && refresh.getState() == RefreshState.None));
    }

    @Test
    public void showsMatchingRidesAndARowOpensTheDetailRoute() throws Exception {
        String token = register();
        String id = publish(token, "1", TODAY, "8");
        // A type 2 ride on the same day must not appear in the type 1 search, so one row is
        // expected.
        publish(token, "2", TODAY, "8");
        FindResultActivity screen = open("1", TODAY);
        assertEquals("车找人", text(screen, R.id.tv_global_notice));
        assertEquals(TODAY, text(screen, R.id.tv_date_day));
        assertEquals(1, list(screen).getAdapter().getItemCount());
        View row = list(screen).getChildAt(0);
        // The row shows only the county and address parts of the district strings and the hour as
        // H:00.
        assertEquals(List.of("车找人  3个座", "出发时间：" + TODAY + " 8:00", "出发地点：东城区-东直门", "到达地点：南山区-科技园"),
                texts(row));
        row.findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted();
        assertEquals(FindResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("fromType"));
        assertEquals(id, detail.getStringExtra("info_id"));
    }

    @Test
    public void loadMoreUntilAnEmptyPageAddsTheEndRow() throws Exception {
        // A new user registers at i = 0, 3, 6 and 9, so no user has more than three rides open at
        // once.
        String token = null;
        for (int i = 0; i < 11; i++) {
            if (i % 3 == 0) token = register();
            publish(token, "1", TODAY, "8");
        }
        FindResultActivity screen = open("1", TODAY);
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        assertEquals(10, list(screen).getAdapter().getItemCount());
        // The offline load more fails with a toast but keeps the page, so the retry online still
        // brings the eleventh ride.
        offline();
        refresh.autoLoadMore();
        assertTrue(runUntil(() -> OFFLINE.equals(toast())));
        online();
        refresh.autoLoadMore();
        awaitItems(screen, 11);
        // The page after that is empty, so the end-row string is appended as item 11 and further
        // load more is refused.
        refresh.autoLoadMore();
        awaitItems(screen, 12);
        assertEquals("没有更多内容了", ((FindResultAdapter) list(screen).getAdapter()).getItems().get(11));
        assertFalse(refresh.autoLoadMore());
        // pull to refresh starts over; when it fails the rows stay, with their paging, and a toast tells
        refresh.autoRefresh();
        // The refresh starts again at page one with ten items, and one load more brings the
        // eleventh back.
        awaitItems(screen, 10);
        refresh.autoLoadMore();
        awaitItems(screen, 11);
        offline();
        // The offline refresh keeps the eleven items and their paging, so the next load more adds
        // the end row (12 items) instead of repeating page two.
        refresh.autoRefresh();
        awaitItems(screen, 11);
        online();
        refresh.autoLoadMore();
        awaitItems(screen, 12);
        assertEquals("没有更多内容了", ((FindResultAdapter) list(screen).getAdapter()).getItems().get(11));
        // With the server stopped, the failure shows as the server-error toast and all twelve
        // items remain.
        BackendServer.stop();
        refresh.autoRefresh();
        assertTrue(runUntil(() -> SERVER_ERROR.equals(toast())));
        assertEquals(12, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void emptyNoNetworkAndServerErrorStates() throws Exception {
        FindResultActivity screen = open("2", TODAY);
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        // No rides were published, so the first load ends on the empty panel.
        assertTrue(screen.findViewById(R.id.ll_global_default_empty).isShown());
        offline();
        refresh.autoRefresh();
        assertTrue(runUntil(() -> screen.findViewById(R.id.ll_global_default_no_net).isShown()));
        assertFalse(screen.findViewById(R.id.ll_global_default_empty).isShown());
        online();
        // Online but with no server, the refresh shows the 404 panel, which replaces the no-net
        // panel.
        BackendServer.stop();
        refresh.autoRefresh();
        assertTrue(runUntil(() -> screen.findViewById(R.id.ll_global_default_404).isShown()));
        assertFalse(screen.findViewById(R.id.ll_global_default_no_net).isShown());
    }

    @Test
    public void anotherDayAndUpToFourHoursSearchAgain() throws Exception {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        String tomorrow = String.format("%tF", next);
        String token = register();
        // Two rides today, at 8 and 9, and one tomorrow at 8, so the first search for today finds
        // two.
        publish(token, "1", TODAY, "8");
        publish(token, "1", TODAY, "9");
        publish(token, "1", tomorrow, "8");
        FindResultActivity screen = open("1", TODAY);
        assertEquals(2, list(screen).getAdapter().getItemCount());

        tap(screen, R.id.ll_date_hour);
        GridView hours = ShadowDialog.getLatestDialog().findViewById(R.id.gv_time);
        // Cell hour - 1 holds an hour, so the grid starts at hour 1; the fifth pick, 12, is
        // refused with a toast, leaving 8, 9, 10 and 11.
        for (int hour : new int[]{8, 9, 10, 11, 12}) hours.getAdapter().getView(hour - 1, null, hours).performClick();
        assertEquals("最多只能选择4个", toast());
        // Tapping 9 again clears it and frees room for 12, so after the commit only the 8 o'clock
        // ride still matches.
        hours.getAdapter().getView(9 - 1, null, hours).performClick();
        hours.getAdapter().getView(12 - 1, null, hours).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals("8:00 10:00 11:00 12:00", text(screen, R.id.tv_date_hour));
        awaitItems(screen, 1);

        tap(screen, R.id.ll_date_day);
        // pick takes a month counted from 1, hence the +1 on Calendar's zero-based month.
        pick(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DATE));
        assertEquals(tomorrow, text(screen, R.id.tv_date_day));
        // The count is already 1 before the new search lands, so the wait is on tomorrow's row
        // text.
        assertTrue(runUntil(() -> texts(list(screen)).contains("出发时间：" + tomorrow + " 8:00")));
        assertEquals(1, list(screen).getAdapter().getItemCount());

        // a day with no rides empties the list, so a failed search then shows the no-network panel
        awaitItems(screen, 1);
        // The day after tomorrow has no rides.
        next.add(Calendar.DATE, 1);
        tap(screen, R.id.ll_date_day);
        pick(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DATE));
        awaitItems(screen, 0);
        assertTrue(screen.findViewById(R.id.ll_global_default_empty).isShown());
        offline();
        screen.<SmartRefreshLayout>findViewById(R.id.srl_refresh).autoRefresh();
        assertTrue(runUntil(() -> screen.findViewById(R.id.ll_global_default_no_net).isShown()));
    }
}
