/*
 * Runs an image carousel on a ViewPager that advances by itself. A start method stores the
 * activity, the page views and the interval, and installs an adapter that maps positions onto the
 * list modulo its size. If there are at least two pages and the interval is nonzero, it also
 * installs a page listener that drives either dots or a "current/total" text, swaps in a 300 ms
 * FixedSpeedScroller and starts a java.util.Timer. Each tick posts to the activity's UI thread and
 * moves one page forward only while scrollEnabled is true and the listener last reported an idle
 * state. The listener writes touchState and curIndex, and the timer task reads touchState.
 */
package com.torviza.carpooltravel.view.ImgScroll;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtil;
import app.util.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommonImgScroll extends ViewPager {
    /**
     * Set by startOvalScroll or startTextScroll; the timer task posts through it, so one of those
     * must run before any tick.
     */
    Activity activity;
    List<RelativeLayout> pageViews;
    /**
     * Null whenever no timer runs; startTimer checks this to avoid scheduling twice.
     */
    Timer timer;
    public MyPagerAdapter adapter;
    /**
     * Used by Timer.schedule as both the first delay and the period, in milliseconds.
     */
    int interval = 0;
    /**
     * Index of the dot or number shown as selected before the current change; each indicator setup
     * resets it to 0.
     */
    int prevIndex = 0;
    /**
     * Real index into pageViews, e.g. virtual position 7 with 3 pages gives 1.
     */
    int curIndex = 0;
    private int selectedDotRes;
    private int normalDotRes;

    public CommonImgScroll(Context context) {
        super(context);
        this.context = context;
    }

    public CommonImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Used only to convert dot sizes to pixels.
     */
    private Context context;

    /**
     * TimerTask runs on the timer's own thread, so the page change is posted to the UI thread,
     * where ViewPager must be touched.
     */
    private void scheduleTimer(Timer timer) {
        if (timer == null) return;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick that arrives while the user drags or the pager settles is
                        // dropped, not queued; the next one comes a full interval later. Because
                        // getCount is Integer.MAX_VALUE for two or more pages, +1 always has a
                        // next page.
                        if (scrollEnabled && touchState == ViewPager.SCROLL_STATE_IDLE) {
                            setCurrentItem(getCurrentItem() + 1);
                            Logger.info("轮播图", "当前线程：" + Thread.currentThread().getName());
                        }
                    }
                });
            }
        }, interval, interval);
    }

    /**
     * Last state reported to either indicator listener; it stays IDLE if neither listener was
     * installed.
     */
    private int touchState = SCROLL_STATE_IDLE;

    /**
     * Shows "1" and "/N", then on each selection writes position modulo N plus one, e.g. 4 pages
     * at position 9 gives "2". It replaces any earlier page listener.
     */
    private void initTextIndicator(final TextView tvCurrent, final TextView tvTotal, Object objTag) {
        if (tvCurrent == null || tvTotal == null || pageViews == null || pageViews.size() <= 0) {
            return;
        }
        tvTotal.setText("/" + pageViews.size());
        prevIndex = 0;
        tvCurrent.setText("1");
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logger.info("testAlex", " 焦点图  " + position);
                try {
                    curIndex = position % pageViews.size();

                    tvCurrent.setText(String.valueOf(curIndex + 1));
                    prevIndex = curIndex;

                    if (curIndex == pageViews.size() - 1) {

                    }
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                touchState = state;
            }
        });
    }

    private boolean scrollEnabled = true;

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * Zero-based index in pageViews of the last page the indicator listener saw selected.
     */
    public int getCurIndex() {
        return curIndex;
    }

    /**
     * dotLayout needs one child per page, in page order. The selected dot becomes 10x4 dp, the
     * previous one returns to 4x4 dp, and both keep a 5 dp right margin. This replaces any page
     * listener set earlier.
     */
    private void setOvalLayout(final LinearLayout dotLayout) {
        if (dotLayout == null || pageViews == null || pageViews.size() <= 0) {
            return;
        }
        prevIndex = 0;
        setOnPageChangeListener(new OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                Logger.info("testAlex", " 焦点图  " + position);
                try {
                    // E.g. 5 pages at position 12 selects dot 2.
                    curIndex = position % pageViews.size();
                    View view = dotLayout.getChildAt(curIndex);
                    View prevView = dotLayout.getChildAt(prevIndex);
                    // New LayoutParams are built on every selection, so the two dots never share
                    // one params object.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 10f), DensityUtil.dpToPx(context, 4f));
                    layoutParams.setMargins(0, 0, DensityUtil.dpToPx(context, 5f), 0);
                    LinearLayout.LayoutParams oldLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 4f), DensityUtil.dpToPx(context, 4f));
                    oldLayoutParams.setMargins(0, 0, DensityUtil.dpToPx(context, 5f), 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundResource(selectedDotRes);
                    prevView.setLayoutParams(oldLayoutParams);
                    prevView.setBackgroundResource(normalDotRes);
                    // Stored only after both dots are restyled, so the next call resets this dot.
                    prevIndex = curIndex;

                    if (curIndex == pageViews.size() - 1) {

                    }
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                touchState = state;
            }
        });
    }

    /**
     * Both ids stay 0 until this is called; call it before the first page change so the dots get
     * real drawables.
     */
    public void setDotResources(int normalDotRes, int selectedDotRes) {
        this.normalDotRes = normalDotRes;
        this.selectedDotRes = selectedDotRes;
    }

    /**
     * The adapter is always installed, so with one page or a zero duration the pages still show,
     * but with no indicator, custom scroller or timer. Duration is in milliseconds.
     */
    public void startOvalScroll(Activity activity, List<RelativeLayout> pageViews, int duration, LinearLayout linearLayout) {
        Logger.debug("轮播图", "轮播开始");
        this.activity = activity;
        this.pageViews = pageViews;
        interval = duration;
        adapter = new MyPagerAdapter(pageViews);
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (duration == 0 || pageViews.size() <= 1) {//不能滚动
            return;
        }
        setOvalLayout(linearLayout);
        // Every page change, including the timer's, takes 300 ms.
        FixedSpeedScroller scroller = new FixedSpeedScroller(this.activity);
        scroller.attachToPager(this, 300);
        // If a timer already exists it is kept with its old schedule, even though interval was
        // just updated.
        startTimer();
    }

    /**
     * Same steps as startOvalScroll, but it drives the text indicator instead of the dots.
     */
    public void startTextScroll(Activity activity, final List<RelativeLayout> pageViews, int duration, TextView tvCurrent, TextView tvTotal, Object objTag) {
        Logger.debug("轮播图", "轮播开始");
        this.activity = activity;
        this.pageViews = pageViews;
        interval = duration;
        adapter = new MyPagerAdapter(pageViews);
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (duration == 0 || pageViews.size() <= 1) {//不能滚动
            return;
        }
        initTextIndicator(tvCurrent, tvTotal, objTag);
        FixedSpeedScroller scroller = new FixedSpeedScroller(this.activity);
        scroller.attachToPager(this, 300);
        startTimer();
    }

    public void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        scheduleTimer(timer);
    }

    /**
     * Setting the field to null matters: a cancelled Timer cannot take new tasks, so startTimer
     * must build a fresh one.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * False stops the timer. True always discards any running timer and schedules a new one with
     * the current interval, so the countdown restarts from a full interval.
     */
    public void setScroll(boolean scroll) {
        Logger.debug("轮播图", "轮播状态：" + scroll);
        scrollEnabled = scroll;
        if (!scrollEnabled) {
            Logger.info("轮播图", scroll + "暂停");
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } else {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Logger.info("轮播图", scroll + "开始");
            timer = new Timer();
            scheduleTimer(timer);
        }
    }

    /**
     * Every virtual position with the same index modulo the list size shares one RelativeLayout
     * instance.
     */
    public class MyPagerAdapter extends PagerAdapter {

        List<RelativeLayout> pageViews;

        public MyPagerAdapter(List<RelativeLayout> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            // A single view reports one page so it cannot be swiped, and no views report none.
            // Any other size reports Integer.MAX_VALUE for endless forward scrolling.
            return pageViews.size() <= 1 ? pageViews.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        /**
         * Last view built; returned as the page key that isViewFromObject compares by identity.
         */
        RelativeLayout currentView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                int size = this.pageViews.size();
                int index = position % size;
                currentView = this.pageViews.get(index);
                if (container != null) {
                    // A view can have only one parent, and one view serves many positions, so it
                    // is detached before being added again.
                    container.removeView(currentView);
                }
                container.addView(currentView);
            } catch (Exception e) {
            }
            return currentView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Views are left attached here; instantiateItem's removeView is what moves them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
