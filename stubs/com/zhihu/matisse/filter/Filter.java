// Stand-in for Matisse's Filter: a check on picked media of some types.
package com.zhihu.matisse.filter;

import android.content.Context;

import java.util.Set;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {
    /** The types this filter checks. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item cannot be picked, or null. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of a checked type. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeType.equals(item.mimeType)) return true;
        }
        return false;
    }
}
