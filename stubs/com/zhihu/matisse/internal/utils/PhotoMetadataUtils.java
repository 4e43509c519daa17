// Stand-in for Matisse's PhotoMetadataUtils: an image's pixel size and a byte count in megabytes.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

public class PhotoMetadataUtils {
    /** Width and height, or 0 x 0 when unreadable. */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new Point(0, 0);
        }
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    public static float getSizeInMB(long bytes) {
        // Nothing is rounded here: 1572864 bytes give 1.5 and 1000000 give about 0.9537, while
        // Matisse rounds to one decimal.
        return bytes / 1024f / 1024f;
    }
}
