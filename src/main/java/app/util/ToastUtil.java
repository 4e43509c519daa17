/*
 * Shows a short toast through the application Context, so AppContext.init must have run first.
 */
package app.util;

import android.widget.Toast;

import app.resources.AppContext;

/**
 * Toast提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
