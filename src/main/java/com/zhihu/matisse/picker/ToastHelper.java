/*
 * Shows a short toast unless the same text was shown less than 2000 ms ago, keeping the last text
 * and time in static fields shared by every caller.
 */
package com.zhihu.matisse.picker;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast帮助类
 * <p>
 * 提供防抖动的Toast显示功能，避免短时间内显示相同的Toast消息。
 * 通过记录上次显示的消息和时间，在指定时间间隔内相同消息只显示一次。
 */
public class ToastHelper {

    /** 上次显示的Toast消息内容 */
    private static String lastToastMessage;
    
    /** 上次显示Toast的时间戳 */
    private static long lastToastTime;
    
    /** 当前要显示的Toast文本 */
    private static String toastText;

    /** 防抖动间隔时间（毫秒） */
    private static final int DEBOUNCE_MS = 2000;

    /**
     * 带防抖动功能的Toast显示
     * <p>
     * 显示Toast消息，但在指定时间间隔内（2000ms）相同的消息不会重复显示。
     *
     * @param context 上下文，用于创建Toast
     * @param s 要显示的消息
     */
    public static void showDebouncedToast(Context context, CharSequence s) {
        // s must be non-null, because toString is called on it before any check.
        toastText = s.toString();
        long currentTime = System.currentTimeMillis();

        // Text is compared by content. The same message at t=0 shows; at t=1500 it is dropped
        // without updating the time; at t=2100 it shows again, since 2100 − 0 > 2000. A different
        // message always shows and restarts the window.
        if (toastText.equals(lastToastMessage)) {
            // 相同消息仅在超过间隔时间后再次显示
            if (currentTime - lastToastTime > DEBOUNCE_MS) {
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                lastToastTime = currentTime;
                lastToastMessage = toastText;
            }
        } else {
            // 显示新的Toast消息
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            lastToastTime = currentTime;
            lastToastMessage = toastText;
        }
    }
}
