/*
 * Shows only a loading image while the refresh layout library pulls and refreshes. It plugs into
 * the layout through the RefreshFooter interface, while the view itself is a centered
 * LinearLayout. initView builds the image and sets the minimum height. The layout's callbacks keep
 * the image visible through its states, start its rotation and clear it at the end, and every
 * other callback is left empty.
 */
package com.torviza.carpooltravel.view.refresh.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.resources.AppContext;
import app.util.DensityUtil;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Refresh header with only a loading image, which onStartAnimator sets rotating and onFinish stops.
 */
public class ImageRefreshHeader extends LinearLayout implements RefreshFooter {

    /**
     * Created in initView, which every constructor calls, so no callback sees it null.
     */
    private ImageView loadingImage;

    public ImageRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public ImageRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Sizes pass through DensityUtil.toPx; the minimum height keeps the view taller than the
     * 29-unit image, which the centered gravity places in the middle.
     */
    private void initView(Context ctx) {
        setGravity(Gravity.CENTER);
        loadingImage = new ImageView(ctx);
        loadingImage.setImageResource(R.mipmap.loading);
        addView(loadingImage, DensityUtil.toPx(29),
                DensityUtil.toPx(29));
        setMinimumHeight(DensityUtil.toPx(60));
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int refreshHeight, int extendHeight) {
    }


    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Returns how many milliseconds the layout waits before closing; 0 closes at once.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        loadingImage.clearAnimation(); //清除刷新图标
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    /**
     * False tells the layout this view does not handle the no-more-data state.
     */
    @Override
    public boolean setNoMoreData(boolean success) {
        return false;
    }

    /**
     * FixedFront keeps this view fixed and drawn above the content while the layout is pulled.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh fall through to the same branch. Every listed state only
        // makes the image visible, other states leave it as it was, and nothing in this class ever
        // hides it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                loadingImage.setVisibility(VISIBLE);
                break;
            case Refreshing:
                loadingImage.setVisibility(VISIBLE);
                break;
        }
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int refreshHeight, int extendHeight) {
        // A new Animation is loaded on each call using the application context from AppContext
        // rather than this view's context.
        Animation rotate = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.loading);
        // 匀速
        rotate.setInterpolator(new LinearInterpolator());
        // Runs until onFinish calls clearAnimation.
        loadingImage.startAnimation(rotate);
    }


}
