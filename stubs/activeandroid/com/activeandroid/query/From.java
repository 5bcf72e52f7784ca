/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rest of a Select or Delete: joins, WHERE with bound arguments, GROUP BY and ORDER BY. The
 * rows are read by column name, so where a joined table has a column of the same name, the joined
 * one is read unless the select names the from-table's columns.
 */
public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final String[] columns;
    private String alias;
    private final List<Join> joins = new ArrayList<>();
    private String where;
    private final List<String> arguments = new ArrayList<>();
    private String groupBy;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete, String... columns) {
        this.type = type;
        this.delete = delete;
        this.columns = columns;
    }

    public From as(String alias) {
        this.alias = alias;
        return this;
    }

    public Join innerJoin(Class<? extends Model> table) {
        Join join = new Join(this, table);
        joins.add(join);
        return join;
    }

    public From where(String clause, Object... args) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : args) {
            arguments.add(arg instanceof Model ? String.valueOf(((Model) arg).getId()) : String.valueOf(arg));
        }
        return this;
    }

    public From and(String clause, Object... args) {
        return where(clause, args);
    }

    public From groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * Runs the query: the matching rows as models for a select, an empty list for a delete.
     */
    public <T extends Model> ArrayList<T> execute() {
        TableInfo table = TableInfo.of(type);
        SQLiteDatabase database = ActiveAndroid.database(table);
        for (Join join : joins) {
            ActiveAndroid.database(TableInfo.of(join.type));
        }
        String[] args = arguments.toArray(new String[0]);
        ArrayList<T> result = new ArrayList<>();
        if (delete) {
            database.execSQL("DELETE FROM \"" + table.getTableName() + "\"" + where(), args);
            return result;
        }
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(columns.length == 0 ? "*" : TextUtils.join(", ", columns))
                .append(" FROM \"").append(table.getTableName()).append("\"");
        if (alias != null) {
            sql.append(' ').append(alias);
        }
        for (Join join : joins) {
            sql.append(join.toSql());
        }
        sql.append(where());
        if (groupBy != null) {
            sql.append(" GROUP BY ").append(groupBy);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        try (Cursor cursor = database.rawQuery(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                result.add(table.read(cursor));
            }
        }
        return result;
    }

    /**
     * The first matching row, or null when none matches.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private String where() {
        return where == null ? "" : " WHERE " + where;
    }
}
