/*
 * Static holder for one application Context; getContext returns null until init has run.
 */
package app.resources;

import android.content.Context;

/**
 * 全局Context，由Application启动时设置
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        // Stores the application context rather than ctx itself, so passing an Activity does not
        // keep it alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
