// Stand-in for AndroidPicker's OptionPicker: one column over the given options.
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

    /** NumberPicker draws its own dividers. */
    public void setDividerRatio(float ratio) {
    }

    /** NumberPicker has no shadow. */
    public void setShadowColor(int color, int alpha) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** NumberPicker keeps its own text size. */
    public void setTextSize(int size) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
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
