// Stand-in for Umeng share's UMImage (a thumbnail; the text share does not send it).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
