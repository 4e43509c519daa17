/*
 * A Scroller that uses one fixed duration for every scroll and ignores the duration it is asked
 * for. attachToPager puts it into ViewPager's private mScroller field by reflection, so page
 * changes, including setCurrentItem animations, take that time. If reflection fails, the exception
 * is swallowed and the pager keeps its own scroller.
 */
package com.torviza.carpooltravel.view.ImgScroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class FixedSpeedScroller extends Scroller {

    /**
     * 1500 ms until setScrollDuration or attachToPager replaces it.
     */
    private int scrollDuration = 1500;           //滑动速度
    Context context;
    public int getScrollDuration() {
        return scrollDuration;
    }
    public FixedSpeedScroller(Context context) {
        super(context);
        this.context =context;
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.context =context;
    }

    public void attachToPager(ViewPager viewPager, int duration) {
        try {
            final Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Set before the field is replaced, so the pager never scrolls with the old value
            // through this scroller.
            setScrollDuration(duration);
            scrollerField.set(viewPager, this);
        } catch (Exception ignored) {
        }
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

}
