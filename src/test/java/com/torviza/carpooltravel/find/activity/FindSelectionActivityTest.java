/*
 * Checks the search form that opens ride results: area and date pickers fill the form, a search
 * starts the results screen with the chosen codes, and a search with both areas is saved to
 * history. The helpers find every NumberPicker in the latest dialog, turn them as a user would and
 * confirm, running the main looper after each tap. History lives in the SearchHistoryManager
 * singleton, so a second screen opened in the same test sees rows saved by the first. Each test
 * begins from a fresh screen built by open.
 */
package com.torviza.carpooltravel.find.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;
import com.torviza.carpooltravel.utils.SearchHistoryManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The static helpers are package-visible so other tests of these screens can drive the same
 * pickers.
 */
public class FindSelectionActivityTest extends AppTestCase {

    /** Taps a view and lets the main looper run (ButterKnife re-enables clicks on a post). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without this idle, a second tap on the same view straight after the first would not
        // register.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The columns of the picker dialog shown last, left to right. */
    static List<NumberPicker> columns() {
        List<NumberPicker> out = new ArrayList<>();
        // Reads whatever dialog was shown last, so call it only after a tap that opens a picker;
        // with no dialog shown the call chain fails on null.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth first, so pickers are gathered in layout order, which for these
     * dialogs is the left-to-right column order the tests index by.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Turns a column to a value as a finger would, telling its listener. */
    static void turn(NumberPicker column, int value) {
        // The old value is kept so the listener gets the same old-to-new pair a real swipe gives;
        // setValue alone does not notify the listener, and dependent columns such as month and day
        // would not refresh.
        int old = column.getValue();
        column.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(column).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(column, old, value);
    }

    /** Turns the columns of the picker shown last to the values and confirms. */
    static void pick(int... values) {
        List<NumberPicker> columns = columns();
        // Supplying fewer values than there are columns leaves the rest at their current values,
        // and pick() with none just confirms the defaults; supplying more values than columns
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) turn(columns.get(i), values[i]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so the form is laid out and
     * clickable when this returns.
     */
    private static ActivityController<FindSelectionActivity> open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindSelectionActivity.class).putExtra("fromType", type);
        return Robolectric.buildActivity(FindSelectionActivity.class, intent).setup();
    }

    @Test
    public void searchSavesHistoryOpensResultsAndHistoryFillsTheForm() throws Exception {
        ActivityController<FindSelectionActivity> controller = open("1");
        FindSelectionActivity screen = controller.get();
        // The title follows the fromType extra: "1" gives this title and "2" the one checked on
        // the second screen.
        assertEquals("车找人", text(screen, R.id.tv_global_title));
        tap(screen, R.id.tv_from_district);
        pick(0, 0, 1);
        tap(screen, R.id.tv_to_district);
        pick(3, 1, 2);
        tap(screen, R.id.tv_from_date);
        // Confirming without turning any column accepts the date the picker starts on, which the
        // next lines expect to be today.
        pick();
        // %tF formats as year-month-day, e.g. 2024-03-05, the same form the screen shows and
        // sends.
        String today = String.format("%tF", Calendar.getInstance());
        assertEquals("北京市-北京市-西城区", text(screen, R.id.tv_from_district));
        assertEquals(today, text(screen, R.id.tv_from_date));
        tap(screen, R.id.tv_commit);
        Intent results = nextStarted();
        assertEquals(FindResultActivity.class.getName(), results.getComponent().getClassName());
        // keys and expected are parallel arrays: the extra named keys[i] must hold expected[i].
        String[] keys = {"fromType", "from_province", "from_city", "from_county", "to_province", "to_city", "to_county", "date"};
        String[] expected = {"1", "110000", "110100", "110102", "440000", "440300", "440305", today};
        for (int i = 0; i < keys.length; i++) assertEquals(expected[i], results.getStringExtra(keys[i]));

        // back from the results the row is listed; on a new form a tap on it fills the areas in
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_search_history).getVisibility());
        FindSelectionActivity other = open("2").get();
        assertEquals("人找车", text(other, R.id.tv_global_title));
        RecyclerView list = other.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("北京市-北京市-西城区", text(other, R.id.tv_from_district));
        assertEquals("广东省-深圳市-南山区", text(other, R.id.tv_to_district));
        tap(other, R.id.tv_commit);
        Intent again = nextStarted();
        assertEquals("2", again.getStringExtra("fromType"));
        assertEquals("110102", again.getStringExtra("from_county"));
        assertEquals("440305", again.getStringExtra("to_county"));
        // A history row fills in only the two areas, so the second search carries no date extra.
        assertNull(again.getStringExtra("date"));
    }

    @Test
    public void datesRunFromTodayTo100DaysOn() {
        FindSelectionActivity screen = open("1").get();
        tap(screen, R.id.tv_from_date);
        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // With today as December 20, last is March 30 of the next year, since 11 + 31 + 28 + 30 =
        // 100 days.
        last.add(Calendar.DATE, 100);
        List<NumberPicker> c = columns();
        assertEquals(today.get(Calendar.YEAR), c.get(0).getMinValue());
        assertEquals(last.get(Calendar.YEAR), c.get(0).getMaxValue());
        assertEquals(today.get(Calendar.MONTH) + 1, c.get(1).getMinValue());
        assertEquals(today.get(Calendar.DATE), c.get(2).getMinValue());
        // Picking the last year limits the month column; with the example above, its maximum
        // becomes 3 and the day column's maximum becomes 30, which the following asserts check
        // against last.
        turn(c.get(0), last.get(Calendar.YEAR));
        turn(c.get(1), c.get(1).getMaxValue());
        assertEquals(last.get(Calendar.MONTH) + 1, c.get(1).getValue());
        assertEquals(last.get(Calendar.DATE), c.get(2).getMaxValue());
        pick(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DATE));
        assertEquals(String.format("%tF", last), text(screen, R.id.tv_from_date));
    }

    @Test
    public void historyKeepsOneRowPerPairNewestFirst() throws Exception {
        FindSelectionActivity screen = open("1").get();
        // a search with one area only opens the results but is not remembered
        tap(screen, R.id.tv_from_district);
        // Only the departure area is set here, so the search goes ahead but nothing is stored, and
        // getHistory returns null rather than an empty list.
        pick(1, 1, 0);
        tap(screen, R.id.tv_commit);
        assertEquals("130602", nextStarted().getStringExtra("from_county"));
        assertNull(SearchHistoryManager.getInstance().getHistory());
        assertFalse(screen.findViewById(R.id.ll_search_history).isShown());

        // The third save repeats the first pair, so it replaces the older row and moves to the
        // front: two rows, A-B before C-D.
        for (String[] pair : new String[][]{{"A", "B"}, {"C", "D"}, {"A", "B"}}) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setFrom_district(pair[0]);
            bean.setTo_district(pair[1]);
            SearchHistoryManager.getInstance().saveHistory(bean);
        }
        List<SearchHistoryBean> history = SearchHistoryManager.getInstance().getHistory();
        assertEquals(2, history.size());
        assertEquals("A", history.get(0).getFrom_district());
        assertEquals("C", history.get(1).getFrom_district());
    }
}
