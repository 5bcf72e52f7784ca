/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

/**
 * An INNER JOIN of a query, with its alias and ON condition.
 */
public final class Join {
    private final From from;
    final Class<? extends Model> type;
    private String alias;
    private String on;

    Join(From from, Class<? extends Model> type) {
        this.from = from;
        this.type = type;
    }

    public Join as(String alias) {
        this.alias = alias;
        return this;
    }

    public From on(String on) {
        this.on = on;
        return from;
    }

    String toSql() {
        return " INNER JOIN \"" + TableInfo.of(type).getTableName() + "\""
                + (alias == null ? "" : " " + alias) + (on == null ? "" : " ON " + on);
    }
}
