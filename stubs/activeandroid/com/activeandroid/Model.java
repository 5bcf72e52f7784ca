/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid;

import com.activeandroid.query.Select;

/**
 * A row of the table that the subclass's @Table names. The row id is null until the first save.
 */
public abstract class Model {
    private Long id;

    public final Long getId() {
        return id;
    }

    final void setId(Long id) {
        this.id = id;
    }

    /**
     * Inserts the row when it is new, else updates it by its row id. Errors are thrown, so a
     * failed save inside a transaction leaves it unsuccessful.
     */
    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        try {
            if (id == null) {
                id = ActiveAndroid.database(table).insertOrThrow(table.name, null, table.values(this));
            } else {
                ActiveAndroid.database(table).update(table.name, table.values(this),
                        "\"" + table.idName + "\" = ?", new String[]{id.toString()});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return id;
    }

    public final void delete() {
        TableInfo table = TableInfo.of(getClass());
        ActiveAndroid.database(table).delete(table.name, "\"" + table.idName + "\" = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * The row with this row id, or null when there is none.
     */
    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo table = TableInfo.of(type);
        return new Select().from(type).where("\"" + table.idName + "\" = ?", id).executeSingle();
    }
}
