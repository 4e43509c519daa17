/*
 * A RecyclerView that keeps horizontal drags for itself, lets vertical drags go to its parent, and
 * stops any enclosing ViewPager from taking its touches. dispatchTouchEvent compares each move
 * with the previous event's raw screen position, held in lastX and lastY. It updates the parent's
 * permission to intercept before passing the event on.
 */
package com.torviza.carpooltravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 横版RecyclerView
 */
public class HorizontalRecyclerView extends RecyclerView {

    int lastX = 0;
    int lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //请求当前 RecyclerView 的所有的父布局不要拦截滑动事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moves of this gesture are measured from here.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                // Ties go to this view. Example: a move of 30 px across and 10 px down keeps the
                // parent out, while 5 px across and 20 px down lets it intercept.
                if(deltaX >= deltaY){
                    //请求当前 RecyclerView 的直接父布局不拦截滑动事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    //请求当前 RecyclerView 的直接父布局拦截滑动事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Deltas are measured per event, not from the start of the gesture, so the
                // decision can change during one drag.
                lastX = x;
                lastY = y;
                break;
        }

        // Walks up the ancestors and stops at the first ViewPager, or ends at null when there is
        // none.
        ViewParent viewParent = this;
        while (viewParent != null) {
            viewParent = viewParent.getParent();
            if (viewParent instanceof ViewPager) {
                break;
            }
        }

        if (viewParent != null) {
            // Runs after the direction check, so even on a vertical drag the ViewPager and its
            // ancestors are told not to intercept.
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
