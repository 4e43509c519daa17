/*
 * A PopupWindow that, on Android 7.0 (API 24) and later, sets its height to the space between the
 * anchor's bottom edge and the bottom of the display before showing as a drop-down. On older
 * versions it shows with whatever height was already set. Its constructors only forward to
 * PopupWindow.
 */
package com.zhihu.matisse.picker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 兼容性弹出窗口类
 * 继承自PopupWindow，在Android 7.0及以上版本中
 * 根据锚点视图的位置动态设置弹出窗口高度
 */
public class CompatPopupWindow extends PopupWindow{




    /**
     * 显示方法，处理Android版本差异
     * 在Android 7.0及以上版本中，将弹出窗口高度设置为锚点视图底部到屏幕底部的距离
     *
     * @param anchor 锚点视图，弹出窗口将相对于此视图显示
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Android 7.0+ 兼容性处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取锚点视图的全局位置
            Rect rect = new Rect();
            // Only the bottom edge of the anchor's visible bounds is used, to find where the popup
            // starts.
            anchor.getGlobalVisibleRect(rect);
            // 动态计算弹出窗口高度
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // For example, a display 2400 pixels tall with the anchor ending at 300 gives a
            // 2100-pixel window, filling the rest of the screen below the anchor.
            setHeight(height);
            super.showAsDropDown(anchor);
        } else {
            // Android 7.0以下版本直接调用父类方法
            super.showAsDropDown(anchor);
        }
    }

    // 继承构造器，无需额外实现
    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CompatPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CompatPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatPopupWindow(Context context) {
        super(context);
    }

    /**
     * The no-argument form leaves PopupWindow's default content and size.
     */
    public CompatPopupWindow() {
    }

    public CompatPopupWindow(View contentView) {
        super(contentView);
    }

    public CompatPopupWindow(int width, int height) {
        super(width, height);
    }

    public CompatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public CompatPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

}
