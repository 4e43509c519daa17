/*
 * Robolectric tests for the search-history screen. Searches saved through SearchHistoryManager
 * appear newest first, and a repeated pair is moved to the top rather than added again. A
 * pull-to-refresh reloads the list. The clear button asks for confirmation before wiping the
 * store, and shows a toast instead when the history is already empty.
 */
package com.torviza.carpooltravel.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;
import com.torviza.carpooltravel.utils.SearchHistoryManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class SearchHistoryActivityTest extends AppTestCase {

    /**
     * Saves one from/to pair straight into the SearchHistoryManager singleton, which the screen
     * reads when it starts and when it refreshes.
     */
    private static void search(String from, String to) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setFrom_district(from);
        bean.setTo_district(to);
        SearchHistoryManager.getInstance().saveHistory(bean);
    }

    /**
     * Clicks the clear button, calls run(50), and returns the latest dialog Robolectric recorded.
     * It returns null if no dialog opened since the last ShadowDialog.reset(), and the last test
     * relies on that.
     */
    private static Dialog tapClear(SearchHistoryActivity screen) throws InterruptedException {
        screen.tvCommit.performClick();
        run(50);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void historyShowsNewestFirstAndRefreshes() throws Exception {
        search("东城", "西城");
        search("朝阳", "海淀");
        // Saving 东城→西城 again moves it ahead of 朝阳→海淀 instead of adding a third entry, so the list
        // holds two rows of two texts each.
        search("东城", "西城");
        SearchHistoryActivity screen = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        run(50);
        assertEquals(Arrays.asList("出发区县:东城", "到达区县:西城", "出发区县:朝阳", "到达区县:海淀"), texts(screen.rvList));
        search("丰台", "通州");
        screen.srlRefresh.autoRefresh();
        // Three rows: the new pair goes on top of the two earlier ones. runUntil is needed because
        // the reload has not finished when autoRefresh() returns.
        runUntil(() -> screen.rvList.getAdapter().getItemCount() == 3);
        assertEquals("出发区县:丰台", texts(screen.rvList.getChildAt(0)).get(0));
    }

    @Test
    public void clearAsksFirstOrSaysThereIsNothing() throws Exception {
        search("东城", "西城");
        SearchHistoryActivity screen = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        Dialog dialog = tapClear(screen);
        assertEquals("确定要删除搜索历史吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_global_content)).getText().toString());
        // Disagree only closes the dialog, so the single entry stays.
        dialog.findViewById(R.id.tv_global_double_disagree).performClick();
        assertEquals(1, screen.rvList.getAdapter().getItemCount());

        tapClear(screen).findViewById(R.id.tv_global_double_agree).performClick();
        assertEquals(0, screen.rvList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.llGlobalDefaultEmpty.getVisibility());
        assertNull(SearchHistoryManager.getInstance().getHistory());
        // Forgets the recorded dialogs, so the null below proves that no new dialog opened for the
        // empty history.
        ShadowDialog.reset();
        assertNull(tapClear(screen));
        assertEquals("暂无内容", toast());
    }
}
