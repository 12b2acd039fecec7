// Stand-in for the LitePal ORM, which is not served here: only the members this app calls, doing
// the real work on android.database.sqlite. A table per model class (its simple name), a column
// per non-static field.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        db = null;
        tables.clear();
    }

    /** conditions[0] is an SQL condition with '?' placeholders, the rest are their values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Opens the database and creates the model's table when it is missing. */
    public static SQLiteDatabase table(Class<?> model) {
        if (db == null) {
            // The database name is fixed here, whereas LitePal reads it from litepal.xml.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!tables.add(model)) {
            return db;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + model.getSimpleName()
                + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(model)) {
            // Every column is TEXT here, whereas LitePal maps each field's Java type.
            sql.append(", \"").append(field.getName()).append("\" TEXT");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public static List<Field> fields(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
