// Stand-in for LitePal's query object (see LitePal.java): runs the condition as a parameterised
// SQLite query and builds one model object per row. Columns hold text, as the app's models do.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> model) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.table(model).query("\"" + model.getSimpleName() + "\"", null,
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = model.newInstance();
                for (Field field : LitePal.fields(model)) {
                    // Every field is set from text, whereas LitePal converts each column to the
                    // field's type.
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
