/*
 * Prunes a map in place. removeEmptyEntries first drops entries whose key counts as empty, then
 * those whose value does. Removal goes through the key-set iterator, so the map must be mutable
 * and allow iterator removal.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Object s) {
        // Any object counts as empty when it is null or its toString is empty, so this applies
        // beyond strings.
        return s == null || s.toString().length() == 0;
    }

    /**
     * Empty means a blank string, an empty collection, map or object array, or null. Any other
     * value, such as the number 0 or an empty StringBuilder, is kept.
     */
    private static void removeIfEmpty(Object value, Iterator iter) {
        if (value instanceof String) {
            if (isEmpty(value))
                iter.remove();
        } else if (value instanceof Collection) {
            Collection c = (Collection) value;
            if (c == null || c.isEmpty())
                iter.remove();
        } else if (value instanceof Map) {
            Map m = (Map) value;
            if (m == null || m.isEmpty())
                iter.remove();
        } else if (value instanceof Object[]) {
            Object[] v = (Object[]) value;
            if (v == null || v.length <= 0)
                iter.remove();
        } else if (value == null)
            iter.remove();
    }

    public static void removeEmptyEntries(Map m) {
        removeEmptyKeys(m);
        removeEmptyValues(m);
    }

    public static void removeEmptyKeys(Map m) {
        for (Iterator i = m.keySet().iterator(); i.hasNext(); )
            removeIfEmpty(i.next(), i);
    }

    public static void removeEmptyValues(Map m) {
        // Iterates keys and looks each value up, so removing through the same iterator drops the
        // whole entry.
        for (Iterator i = m.keySet().iterator(); i.hasNext(); )
            removeIfEmpty(m.get(i.next()), i);
    }
}
