/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Starts a query that reads rows of the from-class, from the given columns or, with none given,
 * all columns of the from-table and its joins.
 */
public final class Select {
    private final String[] columns;

    public Select(String... columns) {
        this.columns = columns;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false, columns);
    }
}
