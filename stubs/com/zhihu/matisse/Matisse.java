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

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> types) {
        this.types = types;
        return this;
    }

    public Matisse maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    // Options of Matisse's own gallery screen, which the system's picker does not have: show single media
    // type, countable, capture, per-type maximum, filter, grid size, orientation, thumbnail scale, image
    // engine, original image, its maximum size, toolbar auto-hide.
    public Matisse showSingleMediaType(boolean v) { return this; }
    public Matisse countable(boolean v) { return this; }
    public Matisse capture(boolean v) { return this; }
    public Matisse maxSelectablePerMediaType(int maxImages, int maxVideos) { return this; }
    public Matisse addFilter(Filter filter) { return this; }
    public Matisse gridExpectedSize(int px) { return this; }
    public Matisse restrictOrientation(int orientation) { return this; }
    public Matisse thumbnailScale(float scale) { return this; }
    public Matisse imageEngine(GlideEngine engine) { return this; }
    public Matisse originalEnable(boolean v) { return this; }
    public Matisse maxOriginalSize(int mb) { return this; }
    public Matisse autoHideToolbarOnSingleTap(boolean v) { return this; }

    /** Opens the system's picker for the chosen types; the result intent carries the picked uris. */
    public void forResult(int requestCode) {
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) mimeTypes[i++] = type.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // maxSelectable only turns on multiple selection, and the system picker enforces no count.
        // The picked uris come back as the intent's data or clip data, not through Matisse's own
        // result extras.
        activity.startActivityForResult(intent, requestCode);
    }
}
