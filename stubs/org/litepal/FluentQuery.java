// Stand-in for LitePal's FluentQuery: a where clause with arguments, run over the model class's table.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The matching rows in the order they were saved. */
    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = LitePal.fields(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), null, where, args,
                null, null, LitePalSupport.ID)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).read(cursor, fields);
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
