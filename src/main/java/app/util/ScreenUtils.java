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
	public static int getHeight2() {
		WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
		// Reads the default display through the application context, in pixels.
		return windowManager.getDefaultDisplay().getHeight();
	}

	/**
	 * 获取显示器的宽度
	 */
	public static int getWidth2() {
		WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
		// Same source as getHeight2; the value is in pixels.
		return windowManager.getDefaultDisplay().getWidth();
	}
}
