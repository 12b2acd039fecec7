// Stand-in for LitePal's model base class (see org/litepal/LitePal.java): save() inserts the
// object's non-static fields as one row of its class's table.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                values.put("\"" + field.getName() + "\"", (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Unlike LitePal, the new row id is not kept on the object.
        return LitePal.table(getClass()).insert("\"" + getClass().getSimpleName() + "\"", null, values) != -1;
    }
}
