/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A model class's table: its name, row id column and @Column fields, read once per class.
 */
public final class TableInfo {
    private static final Map<Class<? extends Model>, TableInfo> TABLES = new ConcurrentHashMap<>();

    final Class<? extends Model> type;
    final String name;
    final String idName;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        name = table.name();
        idName = table.id();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public static TableInfo of(Class<? extends Model> type) {
        return TABLES.computeIfAbsent(type, TableInfo::new);
    }

    public String getTableName() {
        return name;
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (\""
                + idName + "\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", \"").append(column.name()).append("\" ")
                    .append(field.getType() == String.class ? "TEXT" : "INTEGER");
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
        }
        return sql.append(")").toString();
    }

    ContentValues values(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            String column = field.getAnnotation(Column.class).name();
            Object value = field.get(model);
            if (value instanceof Model) {
                values.put(column, ((Model) value).getId());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else if (value == null) {
                values.putNull(column);
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    /**
     * Builds a model from the cursor's current row, reading its columns by name; a column that
     * holds another model's row id is loaded as that model.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> T read(Cursor cursor) {
        try {
            Model model = type.newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(idName)));
            for (Field field : fields) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    continue;
                }
                // This stub fills only String, int, long and model fields, whereas ActiveAndroid's
                // loading also reads booleans, floating-point numbers, byte arrays and enums.
                if (fieldType == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (Model.class.isAssignableFrom(fieldType)) {
                    field.set(model, Model.load((Class<? extends Model>) fieldType, cursor.getLong(index)));
                }
            }
            return (T) model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }
}
