/*
 * A TextView that turns on fake bold text on its paint when constructed. The draw, layout, measure
 * and layout-params overrides only call through to TextView.
 */
package com.velvavo.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ResIds;

/**
 * 描边TextView
 */
public class StokeTextView extends TextView {
    private final int strokeWidth = 1;

    /**
     * Called from every constructor after super, so the paint change applies however the view is
     * created. The TypedArray is recycled after reading.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ResIds.Styleable.StokeTextView);
        //获取自定义属性
        ta.getDimension(ResIds.Styleable.StokeTextView_stokeWidth, strokeWidth);
        ta.recycle();

        TextPaint tp = getPaint(); //获取画笔
        // Fake bold thickens glyphs by drawing them with an emulated stroke rather than loading a
        // bold typeface.
        tp.setFakeBoldText(true);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public StokeTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public StokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public StokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
