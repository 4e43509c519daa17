// Stand-in for LitePal's LitePalSupport: a model saved to and deleted from its class's SQLite table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.List;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The auto id column. */
    public static final String ID = "_id";

    private long baseObjId;

    /** Inserts a new row, or updates the row this object was read from or saved to. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof String) values.put(f.getName(), (String) v);
                else if (v instanceof Integer) values.put(f.getName(), (Integer) v);
                else if (v instanceof Long) values.put(f.getName(), (Long) v);
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v);
                else values.put(f.getName(), (Double) v);
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = LitePal.table(getClass());
        if (baseObjId > 0) {
            return LitePal.database(getClass()).update(table, values, ID + " = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.database(getClass()).insert(table, null, values);
        return baseObjId > 0;
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        int count = LitePal.database(getClass()).delete(LitePal.table(getClass()), ID + " = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }

    /** Fills this object from the cursor's current row. */
    public void read(Cursor cursor, List<Field> fields) throws IllegalAccessException {
        baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
        for (Field f : fields) {
            int i = cursor.getColumnIndexOrThrow(f.getName());
            if (cursor.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(this, cursor.getString(i));
            else if (t == int.class) f.setInt(this, cursor.getInt(i));
            else if (t == long.class) f.setLong(this, cursor.getLong(i));
            else if (t == boolean.class) f.setBoolean(this, cursor.getInt(i) != 0);
            else f.setDouble(this, cursor.getDouble(i));
        }
    }
}
