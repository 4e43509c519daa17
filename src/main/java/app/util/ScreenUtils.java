/*
 * Reads the default display's height and width in pixels from the WindowManager of the app-wide
 * context.
 */
package app.util;

import android.content.Context;
import android.view.WindowManager;

import app.resources.AppContext;

/**
 * 获取屏幕的宽度和高度
 */
public class ScreenUtils {

	/**
	 * 获取显示器的高度
	 */
	public static int getScreenHeight() {
		// The service is fetched on every call, and no size is cached.
		WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
		return windowManager.getDefaultDisplay().getHeight();
	}

	/**
	 * 获取显示器的宽度
	 */
	public static int getScreenWidth() {
		WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
		// Same source as getScreenHeight; the value is in pixels.
		return windowManager.getDefaultDisplay().getWidth();
	}
}
