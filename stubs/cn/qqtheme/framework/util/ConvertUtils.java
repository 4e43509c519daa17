// Stand-in for AndroidPicker's ConvertUtils (cn.qqtheme.framework.util): dp to px, named as the callers call it.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {
    /** toPx: dp to pixels. */
    public static int H(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
