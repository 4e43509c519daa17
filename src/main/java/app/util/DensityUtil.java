/*
 * Converts dp to whole pixels by the display density; toPx needs AppContext.init to have run
 * first.
 */
package app.util;

import android.content.Context;

import app.resources.AppContext;

/**
 * dp转px
 */
public class DensityUtil {

    public static int toPx(int dp) {
        return dpToPx(AppContext.getContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.75 gives
        // 27.5 and becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
