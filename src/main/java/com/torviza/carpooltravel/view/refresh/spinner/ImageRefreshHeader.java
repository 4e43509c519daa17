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
import base.common.app.util.DensityUtil;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.a.c_2;
import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.b.b_2;

/**
 * Refresh header with only a loading image, which m sets rotating and f stops.
 */
public class ImageRefreshHeader extends LinearLayout implements c_2 {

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
     * Centred 29x29 icon in a header at least 60 tall. All sizes go through DensityUtil.toPx.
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
    public void a(@NonNull f_2 refreshLayout, int refreshHeight, int extendHeight) {
    }


    @Override
    public void d(float percent, int offset, int height) {
    }

    @Override
    public void j(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public int f(f_2 refreshLayout, boolean success) {
        // Only the rotation stops. The image stays on screen with its current visibility.
        loadingImage.clearAnimation(); //清除刷新图标
        return 0;
    }

    @Override
    public void k(e_2 kernel, int height, int maxDragHeight) {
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
    public boolean b(boolean success) {
        return false;
    }

    @Override
    public com.scwang.smart.refresh.layout.b.c_2 getSpinnerStyle() {
        return com.scwang.smart.refresh.layout.b.c_2.d;
    }
    @Override
    public void l(f_2 refreshLayout, b_2 oldState, b_2 newState) {
        // None, PullDownToRefresh and Refreshing show the image. Any other state leaves visibility
        // as it was.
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
    public void m(f_2 refreshLayout, int refreshHeight, int extendHeight) {
        // Each call loads a new rotation from R.anim.loading and replaces any animation already
        // running on the image.
        Animation rotate = AnimationUtils.loadAnimation(AppContext.context, R.anim.loading);
        // 匀速
        rotate.setInterpolator(new LinearInterpolator());
        loadingImage.startAnimation(rotate);
    }


}
