/*
 * A refresh header for the refresh layout library: a centered row holding a loading image, a blank
 * spacer and a status TextView. onStateChanged sets the status text and its color for the pull,
 * release and refreshing states. onStartAnimator spins the image at a constant speed and onFinish
 * stops it; the remaining callbacks do nothing.
 */
package com.torviza.carpooltravel.view.refresh.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.resources.AppContext;
import app.util.DensityUtil;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 *刷新控件
 */
public class TextRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Empty until the first onStateChanged sets it.
     */
    private TextView statusText;
    private ImageView loadingImage;

    public TextRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public TextRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        setGravity(Gravity.CENTER);
        statusText = new TextView(ctx);
        loadingImage = new ImageView(ctx);
        loadingImage.setImageResource(R.mipmap.loading);
        addView(loadingImage, DensityUtil.toPx(29),
                DensityUtil.toPx(29));
        // A blank View used only as a gap between the image and the text.
        addView(new View(ctx), DensityUtil.toPx(15), DensityUtil.toPx(15));
        addView(statusText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the header at least 60 units tall even though its children are shorter.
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

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Only the rotation stops. The image and the text keep their last state until onStateChanged changes
        // them.
        loadingImage.clearAnimation(); //清除刷新图标
        // Zero lets the layout close with no extra delay.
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

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header stays fixed and is drawn above the content rather than moving with it.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share one prompt. ReleaseToRefresh changes only the text and
        // leaves the image's visibility as it was. States not listed keep the last text, so "加载中"
        // stays until the state returns to None.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setText("下拉开始刷新");
                statusText.setTextColor(Color.parseColor("#10B9C9"));
                loadingImage.setVisibility(VISIBLE);
                break;
            case Refreshing:
                statusText.setText("加载中");
                statusText.setTextColor(Color.parseColor("#10B9C9"));
                loadingImage.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                statusText.setText("释放立即刷新");
                statusText.setTextColor(Color.parseColor("#10B9C9"));
                break;
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int refreshHeight, int extendHeight) {
        // A new Animation is loaded on each refresh, using the application context rather than
        // this view's context.
        Animation rotate = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.loading);
        // 匀速
        rotate.setInterpolator(new LinearInterpolator());
        // The linear interpolator set just above replaces the resource's own one, and the
        // animation runs until onFinish clears it.
        loadingImage.startAnimation(rotate);
    }
}
