/*
 * An EditText whose text scrolls vertically inside a scrolling parent and hands the gesture back
 * to the parent once the text reaches its top or bottom. onMeasure records whether the text
 * overflows, and onTouchEvent keeps the parent from intercepting while it does. onScrollChanged
 * sets touchCancelled at either end; after that, dispatchTouchEvent turns the rest of the gesture
 * into cancels until the next finger down.
 */
package com.torviza.carpooltravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollEditText extends EditText {

    private boolean scrollable;
    private boolean touchCancelled = false;
    private int scrollRange;

    public ScrollEditText(Context context) {
        super(context);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * scrollRange is the text height minus the visible area between the compound paddings.
     * Example: 500 px of text in 300 px gives 200, which returns true. 200 px of text in 300 px
     * gives -100, which returns false at scrollY 0.
     */
    private boolean canScroll() {
        int scrollY = getScrollY();
        int outerHeight = this.getHeight() - this.getCompoundPaddingTop() - this.getCompoundPaddingBottom();
        int height = this.getLayout().getHeight();
        this.scrollRange = (height - outerHeight);
        if (this.scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A new finger down clears the flag, so only the rest of the gesture that hit an end is
        // cancelled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCancelled = false;
        }

        if (touchCancelled) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.scrollable = canScroll();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // Reaching 0 or scrollRange lets the parent intercept again and marks the rest of this
        // gesture to be cancelled for the text.
        if (vert == this.scrollRange || vert == 0) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            this.touchCancelled = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchEvent = super.onTouchEvent(event);

        // While the text overflows and the gesture has not been cancelled, the parent is kept out.
        // A non-scrollable field always leaves the touch to the parent.
        if (this.scrollable) {
            if (!touchCancelled) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return touchEvent;
    }
}
