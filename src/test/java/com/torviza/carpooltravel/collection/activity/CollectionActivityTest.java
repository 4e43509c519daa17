/*
 * Exercises CollectionActivity in two modes: the collections opened from the main screen, and the
 * user's own posts opened with webType 2. Each test seeds rides and collections through the
 * backend's API, opens the screen by its route and reads the lazily loaded CollectionFragment
 * tabs. waitRows blocks until a tab's row count matches and both its loading panel and its
 * SmartRefreshLayout are idle, and every assertion after a load depends on that. The cases cover
 * paging to an end row, pull to refresh, an EventBus update from the detail screen, and the empty,
 * offline and server-error panels.
 */
package com.torviza.carpooltravel.collection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.collection.fragment.CollectionFragment;
import com.torviza.carpooltravel.main.activity.MainActivity;
import com.torviza.carpooltravel.model.CarpoolTrip;
import com.torviza.carpooltravel.utils.RouteNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import server.BackendServer;

public class CollectionActivityTest extends AppTestCase {

    /** Publishes a ride to the given district, closing it unless it stays open (three may be open at once). */
    private static String publish(String token, String type, String to, boolean open) throws Exception {
        // All rides share the departure and end in a district of 大连市 named by to, so rows differ
        // by their arrival text, which the assertions look for.
        String id = api(token, "carpool/release", "type", type, "date", "2030-5-1", "time", "8", "from_district",
                "辽宁省-沈阳市-和平区", "to_district", "辽宁省-大连市-" + to, "from_address", "站前", "to_address", "码头",
                "count", "3", "price", "20", "tel", "13900000000").getString("id");
        // Closed rides show the finished state, which the posts test expects on the second row.
        if (!open) {
            api(token, "carpool/close", "info_id", id);
        }
        return id;
    }

    /** Eleven rides of the user (the newest open), one more than a page. */
    private static String publishEleven(String token) throws Exception {
        // The ten closed rides come first and the open one last, so with the newest shown first it
        // heads page one, and the oldest, 区0, falls onto page two.
        for (int i = 0; i < 10; i++) {
            publish(token, "1", "区" + i, false);
        }
        return publish(token, "1", "最新区", true);
    }

    /** Opens the screen by the route the main screen takes. */
    private static CollectionActivity open(String webType) throws Exception {
        // The route can start its activity asynchronously, so nextStarted waits for the intent
        // before it is launched.
        RouteNavigator.navigateToCollection(webType);
        return (CollectionActivity) launch(nextStarted());
    }

    private static View tab(CollectionActivity activity, int position) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The fragments are filtered to CollectionFragment so that position 0 is the first tab and
        // position 1 the second.
        fragments.removeIf(f -> !(f instanceof CollectionFragment));
        return fragments.get(position).getView();
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.rv_list);
    }

    private static SmartRefreshLayout refresh(View tab) {
        return tab.findViewById(R.id.srl_refresh);
    }

    private static int rows(View tab) {
        // This counts adapter items rather than laid-out children, so rows off screen and the end
        // row are included.
        return list(tab).getAdapter().getItemCount();
    }

    /** Waits for the tab's list to hold the given number of rows, its loading done. */
    private static void waitRows(View tab, int count) throws InterruptedException {
        // The count alone can match before the loading panel hides or the refresh layout settles,
        // so all three conditions are awaited; the message reports the count seen if the wait
        // times out.
        assertTrue("rows: " + rows(tab), runUntil(() -> rows(tab) == count && !tab.findViewById(R.id.rl_global_loading).isShown()
                && refresh(tab).getState() == RefreshState.None));
        // A further 100 ms lets the RecyclerView lay out the new rows before the test reads its
        // children.
        run(100);
    }

    private static Intent tapRow(View tab, int position) throws InterruptedException {
        // getChildAt counts laid-out children, so the position equals the adapter position only
        // while the list is scrolled to the top.
        list(tab).getChildAt(position).findViewById(R.id.ll_item).performClick();
        return nextStarted();
    }

    @Test
    public void collectionsOpenFromMainScreenWithTwoLazyTabs() throws Exception {
        // Another user publishes three rides and this user collects two of them, so the third must
        // not appear in either tab.
        String other = signIn("13800000001");
        String passengerRide = publish(other, "1", "中山区", true);
        String carRide = publish(other, "2", "西岗区", true);
        publish(other, "1", "沙河口区", true);
        String me = signIn("13800000002");
        api(me, "collect/collect", "info_id", passengerRide);
        api(me, "collect/collect", "info_id", carRide);

        // Starting from MainActivity checks the button's own route instead of calling
        // RouteNavigator directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_collection_manager).performClick();
        CollectionActivity activity = (CollectionActivity) launch(nextStarted());
        assertEquals("收藏管理", ((TextView) activity.findViewById(R.id.tv_global_title)).getText().toString());
        SlidingTabLayout tabs = activity.findViewById(R.id.sl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("车找人", tabs.getTitleView(0).getText().toString());
        assertEquals("人找车", tabs.getTitleView(1).getText().toString());

        // the first tab shows the collected ride that finds passengers, without its state
        View first = tab(activity, 0);
        waitRows(first, 1);
        assertEquals("[车找人  3个座, 出发时间：2030-05-01 8:00, 出发地点：和平区-站前, 到达地点：中山区-码头]",
                texts(list(first)).toString());
        // the second tab loads when first shown
        View second = tab(activity, 1);
        // The second tab's fragment exists but has not loaded yet; clicking the parent of its
        // title view selects the tab and triggers the first load.
        assertEquals(0, rows(second));
        ((View) tabs.getTitleView(1).getParent()).performClick();
        waitRows(second, 1);
        assertTrue(texts(second).contains("到达地点：西岗区-码头"));

        // a collection row opens the ride it names (its info_id), not the collection's own id
        Intent detail = tapRow(second, 0);
        assertEquals("com.torviza.carpooltravel.find.activity.FindResultDetailActivity", detail.getComponent().getClassName());
        assertEquals(carRide, detail.getStringExtra("info_id"));
        assertEquals("2", detail.getStringExtra("fromType"));
        assertEquals("1", detail.getStringExtra("webType"));
    }

    @Test
    public void myPostsPageWithStateToTheEndRowAndRefresh() throws Exception {
        String me = signIn("13800000003");
        // Eleven rides give ten on page one, so load more fetches the eleventh and then an empty
        // page, which adds the end row for 12 items.
        publishEleven(me);
        CollectionActivity activity = open("2");
        assertEquals("发布管理", ((TextView) activity.findViewById(R.id.tv_global_title)).getText().toString());
        View first = tab(activity, 0);
        waitRows(first, 10);
        assertTrue(texts(list(first).getChildAt(0)).containsAll(Arrays.asList("进行中", "到达地点：最新区-码头")));
        assertTrue(texts(list(first).getChildAt(1)).contains("已完成"));

        refresh(first).autoLoadMore();
        waitRows(first, 11);
        refresh(first).autoLoadMore();
        waitRows(first, 12);
        // The end row sits at position 11, off screen, so the list scrolls there before texts can
        // find it.
        list(first).scrollToPosition(11);
        run(100);
        assertTrue(texts(list(first)).contains(activity.getString(R.string.rides_no_more)));
        // Once the end row is in place, autoLoadMore refuses to start and returns false.
        assertFalse(refresh(first).autoLoadMore());

        // pull to refresh (from the top) starts again at the first page, the end row gone
        String added = publish(me, "1", "新发布区", true);
        // Pull to refresh works from the top, and it replaces the twelve items with a fresh first
        // page of ten that now includes the new ride.
        list(first).scrollToPosition(0);
        refresh(first).autoRefresh();
        waitRows(first, 10);
        assertTrue(texts(list(first)).contains("到达地点：新发布区-码头"));

        // a post opens its ride by its id
        Intent detail = tapRow(first, 0);
        assertEquals("com.torviza.carpooltravel.find.activity.FindResultDetailActivity", detail.getComponent().getClassName());
        assertEquals(added, detail.getStringExtra("info_id"));
        assertEquals("2", detail.getStringExtra("webType"));
    }

    @Test
    public void rideClosedOnItsDetailShowsFinishedAtOnce() throws Exception {
        String me = signIn("13800000004");
        // One open ride, shown as in progress before the event.
        String ride = publish(me, "1", "西岗区", true);
        View first = tab(open("2"), 0);
        waitRows(first, 1);
        assertTrue(texts(list(first)).contains("进行中"));

        // as the detail screen does once its close call succeeds
        api(me, "carpool/close", "info_id", ride);
        // The row must switch to finished after one 50 ms slice, from the posted state, type and
        // id alone.
        EventBus.getDefault().post(new CarpoolTrip("1", "1", ride));
        run(50);
        assertTrue(texts(list(first)).contains("已完成"));
    }

    @Test
    public void emptyNoNetworkAndServerErrorStates() throws Exception {
        // not signed in: the server refuses, shown as its error
        View tab = tab(open("1"), 0);
        // Before anyone signs in, the server refuses the call and the tab shows its 404 panel.
        assertTrue(runUntil(() -> tab.findViewById(R.id.ll_global_default_404).isShown()));

        signIn("13800000005");
        View empty = tab(open("1"), 0);
        assertTrue(runUntil(() -> empty.findViewById(R.id.ll_global_default_empty).isShown()));

        offline();
        // Offline, the no-net panel shows and the server-error panel stays hidden.
        View offline = tab(open("2"), 0);
        assertTrue(runUntil(() -> offline.findViewById(R.id.ll_global_default_no_net).isShown()));
        assertFalse(offline.findViewById(R.id.ll_global_default_404).isShown());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // A load more that fails offline keeps the ten rows and shows the offline toast, and the
        // retry after going online must fetch page two again, yielding the eleventh row.
        publishEleven(signIn("13800000006"));
        View first = tab(open("2"), 0);
        waitRows(first, 10);

        offline();
        refresh(first).autoLoadMore();
        waitRows(first, 10);
        assertEquals(OFFLINE, toast());
        online();
        refresh(first).autoLoadMore();
        waitRows(first, 11);
        // Position 10 holds the oldest ride, 区0, which only page two can supply.
        list(first).scrollToPosition(10);
        run(100);
        assertTrue(texts(list(first)).contains("到达地点：区0-码头"));

        // with rows on screen, a failed refresh keeps them and says so
        BackendServer.stop();
        refresh(first).autoRefresh();
        assertTrue(runUntil(() -> "服务器数据异常，请稍后重试".equals(toast())));
        assertEquals(11, rows(first));
    }
}
