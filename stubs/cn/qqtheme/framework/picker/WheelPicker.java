// Stand-in for AndroidPicker's wheel picker popup: a dialog of NumberPicker columns with cancel and submit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class WheelPicker {
    final Activity activity;
    private boolean cancelOutside = true;
    int topPadding;
    int cancelColor;
    int submitColor;
    int backgroundColor = Color.WHITE;
    float[] weights;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The columns, left to right, built when the dialog opens. */
    abstract NumberPicker[] columns();

    /** Hands what the columns show to the listener. */
    abstract void submit();

    NumberPicker column() {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /** Sets a column's range without ever passing it a minimum above its maximum. */
    static void range(NumberPicker picker, int min, int max) {
        picker.setMaxValue(Math.max(max, picker.getMinValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    /** Opens the dialog with the columns. */
    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setPadding(0, topPadding, 0, 0);
        row.setBackgroundColor(backgroundColor);
        NumberPicker[] columns = columns();
        for (int i = 0; i < columns.length; i++) {
            row.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    weights != null ? weights[i] : 1f));
        }
        // Cancel and submit are dialog buttons here, while AndroidPicker puts them in a bar above
        // the wheels.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> submit())
                .create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (cancelColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        if (submitColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
