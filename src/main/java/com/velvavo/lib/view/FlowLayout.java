/*
 * Arranges children left to right in rows, and starts a new row when the next child's width plus
 * horizontal margins would pass the inner width (width minus horizontal padding). onMeasure
 * measures each visible child and sums the row heights and the widest row to size the view. When
 * the height is not exact and maxHeight is above zero, the height is capped at maxHeight.
 * onLayout, which the framework runs after measuring, repeats the same row split on the measured
 * sizes, fills the lines and lineHeights lists, then places each row below the previous one. GONE
 * children are skipped in both passes.
 */
package com.velvavo.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources.ResIds;
import app.util.Logger;

/**
 * 流式布局
 *
 */
public class FlowLayout extends ViewGroup {

    /**
     * Height cap in pixels, applied only when the height spec is not EXACTLY; zero or less means
     * no cap. It is set from the fl_MaxHeightDimen attribute or by setMaxHeight.
     */
    private int maxHeight;

    /**
     * These are parallel lists indexed by row: lines.get(i) holds the views of row i, and
     * lineHeights.get(i) holds its height, the tallest child plus vertical margins. Both are
     * cleared and rebuilt on every onLayout call.
     */
    private List<List<View>> lines = new ArrayList<>(); //存放行视图
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Children are cast to MarginLayoutParams in both onMeasure and onLayout, so params inflated
     * from XML and default params are created as MarginLayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;

        List<View> childList = new ArrayList<>();

        int cCount = getChildCount();
        for (int k = 0; k < cCount; k++) {
            View childView = getChildAt(k);
            // GONE children take no room in any row.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            int cw = childView.getMeasuredWidth();
            int ch = childView.getMeasuredHeight();

            //需要换行
            if (cw + lineWidth + params.leftMargin + params.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // Example: with an inner width of 300 and children whose width plus margins are
                // 120, 120 and 100, lineWidth is 240 after two children. Then 240 + 100 = 340 >
                // 300, so row one closes with two views and the third child starts row two.
                lineHeights.add(lineHeight);
                lines.add(childList);

                lineHeight = ch + params.topMargin + params.bottomMargin;
                lineWidth = 0;
                childList = new ArrayList<>();
            }
            lineWidth += cw + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, ch + params.topMargin + params.bottomMargin);
            childList.add(childView);
        }
        lineHeights.add(lineHeight); //处理最后一行
        lines.add(childList);

        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNums = lines.size();
        for (int i = 0; i < lineNums; i++) {
            List<View> viewList = lines.get(i);
            int lineH = lineHeights.get(i);

            for (int j = 0; j < viewList.size(); j++) {
                View childView = viewList.get(j);
                // GONE children were left out when the rows were split above.
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();

                // The child's left edge sits after its left margin. left then advances by the
                // whole margin box, so the next sibling's margins do not overlap this one's.
                int lc = left + params.leftMargin;
                int tc = top + params.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();

                childView.layout(lc, tc, rc, bc);
                left += childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            }
            // Rows stack directly, with no extra spacing: the next row starts at this row's stored
            // height, and left goes back to the left padding.
            left = getPaddingLeft();
            top += lineH;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.error("Nadira", "widthMeasureSpec：" + widthMeasureSpec);
        Logger.error("Nadira", "heightMeasureSpec：" + heightMeasureSpec);
        //FlowLayout尺寸
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        Logger.error("Nadira", "sizeWidth：" + sizeWidth);
        Logger.error("Nadira", "modeWidth：" + modeWidth);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        Logger.error("Nadira", "sizeHeight：" + sizeHeight);
        Logger.error("Nadira", "modeHeight：" + modeHeight);

        // 父ViewGroup对FlowLayout的  模式 尺寸   两个都有可能设置为具体值

        //测量子View
        int cCount = getChildCount();
        int cw;
        int ch;
        MarginLayoutParams params; //孩子的外边距
        int flw = 0;
        int flh = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no room in any row.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild takes off the FlowLayout's padding but not the child's margins; the
            // margins are added below for the row arithmetic.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            params = (MarginLayoutParams) childView.getLayoutParams();
            cw = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            ch = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            /**
             * 1、换行
             * 2、不换行
             */

            if (lineWidth + cw > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                //得出前一行的最大宽度（这一行不算）
                flw = Math.max(flw, lineWidth);
                //累加前一行的高度（这一行不算）
                flh += lineHeight;
                //换行，重新设置下一行
                lineHeight = ch;
                lineWidth = cw;
            } else {
                //不换行，宽度叠加
                lineWidth += cw;
                //取这一行的最大高度
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        //需要再处理一下最后一行的换行
        if (cCount > 0) {
            // This runs for any child count above zero. If every child is GONE, lineWidth and
            // lineHeight are still zero, so nothing is added.
            flw = Math.max(lineWidth, flw);
            flh += lineHeight;
        }

        // An EXACTLY height is used as given. Otherwise the width is either the exact size or the
        // widest row plus horizontal padding, which is not limited by sizeWidth.
        if (modeHeight == MeasureSpec.EXACTLY) {
            setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (flw + getPaddingLeft() + getPaddingRight())), sizeHeight);
        } else {
            getPaddingTop();
            getPaddingBottom();
            if (maxHeight > 0) {
                // The cap includes padding. With rows totalling 200, padding of 10 and 10, and
                // maxHeight 150, 220 >= 150, so the measured height is 150; with maxHeight 300 it
                // is 220.
                if (flh + getPaddingTop() + getPaddingBottom() >= maxHeight) {
                    flh = maxHeight;
                    setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (flw + getPaddingLeft() + getPaddingRight())), flh);
                } else {
                    flh += getPaddingTop() + getPaddingBottom();
                    setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (flw + getPaddingLeft() + getPaddingRight())), flh);
                }
            } else {
                flh += getPaddingTop() + getPaddingBottom();
                setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? sizeWidth : (flw + getPaddingLeft() + getPaddingRight())), flh);
            }
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes maxHeight stays 0, so no height cap applies.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ResIds.Styleable.FlowLayout);
        if (array == null) {
            return;
        }
        maxHeight = array.getInt(ResIds.Styleable.FlowLayout_fl_MaxHeightDimen, 0);
        Logger.error("Nadira", "最大高度：" + maxHeight);
        array.recycle();
    }

    /**
     * Changes only the stored value; it takes effect on the next measure pass and does not itself
     * request layout.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
