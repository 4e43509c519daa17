/*
 * Loads an image URL into an ImageView through Glide, tied to the view's lifecycle, and measures
 * Glide's disk cache folder in bytes.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.resources.AppContext;

import java.io.File;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Glide磁盘缓存大小（字节） */
    public static long getCacheSize() {
        File dir = Glide.getPhotoCacheDir(AppContext.getContext());
        // When Glide reports no cache folder the size is 0.
        return dir == null ? 0 : FileUtils.getPathSize(dir.getAbsolutePath());
    }
}
