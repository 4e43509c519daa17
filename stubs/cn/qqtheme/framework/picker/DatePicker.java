// Stand-in for AndroidPicker's DatePicker: year, month and day columns within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int[] start = today();
    private int[] end = today();
    private int[] selected = today();
    private OnYearMonthDayPickListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public DatePicker(Activity activity) {
        super(activity);
    }

    private static int[] today() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** The columns always share the width equally here. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setCancelTextColor(int color) {
        cancelColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Month 1-12. */
    public void setRangeEnd(int y, int m, int d) {
        end = new int[]{y, m, d};
    }

    /** Month 1-12. */
    public void setRangeStart(int y, int m, int d) {
        start = new int[]{y, m, d};
    }

    /** Month 1-12. */
    public void setSelectedItem(int y, int m, int d) {
        selected = new int[]{y, m, d};
    }

    /** Month and day are always kept, only clamped into the range. */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /**
     * The columns are NumberPickers here rather than AndroidPicker's own wheel views. Changes to
     * year or month re-clamp the month and day ranges; day changes do not.
     */
    @Override
    NumberPicker[] columns() {
        year = column();
        month = column();
        day = column();
        range(year, start[0], end[0]);
        year.setValue(selected[0]);
        clamp();
        month.setValue(selected[1]);
        clamp();
        day.setValue(selected[2]);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> clamp();
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
        return new NumberPicker[]{year, month, day};
    }

    /** Limits month and day to the range for the year and month shown. */
    private void clamp() {
        int y = year.getValue();
        range(month, y == start[0] ? start[1] : 1, y == end[0] ? end[1] : 12);
        int m = month.getValue();
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        range(day, y == start[0] && m == start[1] ? start[2] : 1, y == end[0] && m == end[1] ? end[2] : days);
    }

    private static String twoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    @Override
    void submit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year.getValue()), twoDigits(month.getValue()), twoDigits(day.getValue()));
        }
    }
}
