// Stand-in for AndroidPicker's OptionPicker: one column over the given options, named as the callers call it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex;
    private boolean cycleDisable;
    private OnOptionPickListener listener;
    private NumberPicker column;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    /** setDividerRatio: NumberPicker draws its own dividers. */
    public void q0(float ratio) {
    }

    /** setShadowColor: NumberPicker has no shadow. */
    public void A0(int color, int alpha) {
    }

    /** setSelectedIndex */
    public void Y0(int index) {
        selectedIndex = index;
    }

    /** setCycleDisable */
    public void n0(boolean disable) {
        cycleDisable = disable;
    }

    /** setTextSize: NumberPicker keeps its own text size. */
    public void F0(int size) {
    }

    /** setOnOptionPickListener */
    public void a1(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    NumberPicker[] columns() {
        column = column();
        range(column, 0, items.length - 1);
        column.setDisplayedValues(items);
        column.setValue(selectedIndex);
        column.setWrapSelectorWheel(!cycleDisable);
        return new NumberPicker[]{column};
    }

    @Override
    void submit() {
        if (listener != null) {
            listener.onOptionPicked(column.getValue(), items[column.getValue()]);
        }
    }
}
