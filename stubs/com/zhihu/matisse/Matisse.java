// Stand-in for Matisse's Matisse and SelectionCreator: opens the system's picker for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

public class Matisse {
    private final Activity activity;
    private Set<MimeType> types;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /** from(activity) */
    public static Matisse c(Activity activity) {
        return new Matisse(activity);
    }

    /** choose(mimeTypes) */
    public Matisse a(Set<MimeType> types) {
        this.types = types;
        return this;
    }

    /** maxSelectable */
    public Matisse j(int max) {
        maxSelectable = max;
        return this;
    }

    // Options of Matisse's own gallery screen, which the system's picker does not have: show single media
    // type, countable, capture, per-type maximum, filter, grid size, orientation, thumbnail scale, image
    // engine, original image, its maximum size, toolbar auto-hide.
    public Matisse p(boolean v) { return this; }
    public Matisse e(boolean v) { return this; }
    public Matisse c(boolean v) { return this; }
    public Matisse k(int maxImages, int maxVideos) { return this; }
    public Matisse a(Filter filter) { return this; }
    public Matisse g(int px) { return this; }
    public Matisse m(int orientation) { return this; }
    public Matisse s(float scale) { return this; }
    public Matisse h(GlideEngine engine) { return this; }
    public Matisse l(boolean v) { return this; }
    public Matisse i(int mb) { return this; }
    public Matisse b(boolean v) { return this; }

    /** forResult: the system's picker for the chosen types; the result intent carries the picked uris. */
    public void f(int requestCode) {
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) mimeTypes[i++] = type.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
