// Stand-in for Matisse's Filter: a check on picked media of some types.
package com.zhihu.matisse.filter;

import android.content.Context;

import java.util.Set;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {
    /** constraintTypes: the types this filter checks. */
    protected abstract Set<MimeType> a();

    /** filter: why the item cannot be picked, or null. */
    public abstract IncapableCause b(Context context, Item item);

    /** needFiltering: whether the item is of a checked type. */
    protected boolean c(Context context, Item item) {
        for (MimeType type : a()) {
            if (type.mimeType.equals(item.mimeType)) return true;
        }
        return false;
    }
}
