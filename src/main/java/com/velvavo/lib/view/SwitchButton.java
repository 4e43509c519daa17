/*
 * A toggle view that keeps one boolean, draws it as a pill with a white knob, and flips it on
 * every click. Every change, by click or by code, goes through setChecked. setChecked ignores a
 * call that changes nothing, redraws, and then tells the listener. The knob jumps between ends
 * with no animation.
 */
package com.velvavo.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换，状态改变时通知监听
 */
public class SwitchButton extends View implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, so an outside setOnClickListener replaces this and
        // clicks stop toggling.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    public boolean isChecked() {
        return checked;
    }

    /** 状态变化且已设置监听时回调 */
    public void setChecked(boolean checked) {
        // Setting the current value does nothing, even from inside the callback, so the listener
        // only hears real changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The redraw is requested before the listener runs, so the listener already sees the new
        // isChecked.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the ends are semicircles and the knob has radius r - 2. A
        // 100x40 view puts the knob centre at x 20 when off and at x 80 when on.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(checked ? Color.parseColor("#10B9C9") : Color.parseColor("#DCDFE6"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
