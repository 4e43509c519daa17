/*
 * Animates a drop-down popup on show and on dismiss. When showing, a chosen view's layout height
 * grows from 0 to a target height while the content fades in; when dismissing, the reverse plays
 * before the window really closes. setupAnimators must run before show or dismiss, either directly
 * or through attachAnchor, which measures the view's natural height. Dismissal takes two passes:
 * the first starts the shrink animation, and that animation's end listener sets dismissPending and
 * calls dismiss again, which then closes the window through the superclass.
 */
package com.zhihu.matisse.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带动画效果的弹出窗口
 * <p>
 * 提供了弹出窗口的显示和隐藏动画效果，支持自定义动画时长。
 * 通过属性动画实现视图高度变化和透明度渐变的过渡效果。
 */
public class AnimatedPopupWindow extends CompatPopupWindow {
    /** 执行高度动画的视图 */
    private View anchorView;
    
    /** 动画视图的目标高度 */
    private int anchorHeight;
    
    /** 显示动画集合 */
    private AnimatorSet showAnimator;

    /** 隐藏动画集合 */
    private AnimatorSet dismissAnimator;
    
    /** 动画持续时间（毫秒） */
    private int duration = 200;

    @Override
    public void dismiss() {
        // The flag is true only when this call comes from the dismiss animation's end listener; an
        // outside call takes the else branch and closes nothing yet.
        if (dismissPending) {
            super.dismiss();
            // Clearing the flag after closing means the next dismiss plays the animation again
            // before closing.
            dismissPending = false;
        } else {
            // Until setupAnimators has run there is no dismiss animator, so this call leaves the
            // window showing.
            if (dismissAnimator != null) {
                dismissAnimator.start();
            }
        }
    }

    /** 隐藏动画已结束标志，为true时dismiss直接关闭窗口 */
    private boolean dismissPending = false;

    public AnimatedPopupWindow(Context context) {
        super(context);
        init();
    }

    public AnimatedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        init();
    }

    /**
     * 初始化弹出窗口，当前不做任何处理
     */
    private void init() {
    }

    /**
     * 创建隐藏动画集合
     * <p>
     * 动画视图的高度从目标高度缩小到0，同时内容视图的透明度从1渐变到0，
     * 动画结束后关闭弹出窗口。
     *
     * @return 隐藏动画集合，包含高度变化和透明度渐变动画
     */
    private AnimatorSet createDismissAnimator() {
        // 设置完全透明的背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // 同时播放高度缩小和透明度渐变动画
        animatorSet.playTogether(heightAnimator(anchorView, anchorHeight, 0),
                ObjectAnimator.ofFloat(getContentView(), View.ALPHA, 1.0f, 0.0f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 标记动画已结束，然后真正关闭窗口
                dismissPending = true;
                // Re-entering dismiss with the flag set now takes the first branch and closes the
                // window.
                dismiss();
            }
        });
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * 创建高度变化动画
     * <p>
     * 通过ValueAnimator实现视图高度的平滑变化，支持从起始高度到目标高度的动画过渡。
     *
     * @param view 需要进行高度动画的视图
     * @param start 起始高度值
     * @param end 目标高度值
     * @return 高度变化动画器
     */
    private static ValueAnimator heightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated int straight into the view's layout height. For
                // example, animating from 0 to 600 over 200 ms with the default ease-in-out timing
                // gives about 300 at 100 ms. The view must already have layout params, because
                // getLayoutParams is used without a check.
                int value = (Integer) animation.getAnimatedValue();
                // 更新视图的高度参数
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 创建显示动画集合
     * <p>
     * 动画视图的高度从0扩展到目标高度，同时内容视图的透明度从0渐变到1。
     *
     * @return 显示动画集合，包含高度变化和透明度渐变动画
     */
    private AnimatorSet createShowAnimator() {
        // 设置半透明背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // 同时播放高度扩展和透明度渐变动画
        animatorSet.playTogether(heightAnimator(anchorView, 0, anchorHeight),
                ObjectAnimator.ofFloat(getContentView(), View.ALPHA, 0.0f, 1.0f));
        animatorSet.setDuration(duration);
        return animatorSet;
    }

   /**
    * 测量视图高度并设置动画参数
    *
    * @param anchor 执行高度动画的视图
    * @param duration 动画持续时间，毫秒
    */
    public void attachAnchor(View anchor, int duration) {
        // 测量视图高度并设置动画参数
        anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED in both directions lets the view report its natural,
        // unconstrained height, which becomes the full height the animations grow to and shrink
        // from.
        setupAnimators(anchor, anchor.getMeasuredHeight(), duration);
    }

    /**
     * 设置动画效果
     * <p>
     * 配置弹出窗口的显示和隐藏动画，包括动画视图、目标高度和动画持续时间。
     * 同时设置弹出窗口的基础属性。
     *
     * @param anchor 执行高度动画的视图
     * @param maxHeight 动画视图的目标高度
     * @param duration 动画持续时间（毫秒）
     */
    public void setupAnimators(View anchor, int maxHeight, int duration) {
        this.anchorView = anchor;
        this.anchorHeight = maxHeight;
        this.duration = duration;

        // 创建显示和隐藏动画
        if (showAnimator == null) {
            // Animators are built only on the first call. A later call updates the fields, but the
            // existing animators keep the view, height and duration they captured when they were
            // created.
            showAnimator = createShowAnimator();
        }
        if(dismissAnimator == null) {
            dismissAnimator = createDismissAnimator();
        }

        // 设置弹出窗口的基础属性
        setOutsideTouchable(false);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The superclass sizes and shows the window first, so the grow-and-fade animation starts
        // on a window that is already visible.
        super.showAsDropDown(anchor);
        if (showAnimator != null) {
            showAnimator.start();
        }
    }
}
