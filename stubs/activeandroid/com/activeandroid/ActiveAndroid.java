/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens the app's one database and runs transactions on it.
 */
public final class ActiveAndroid {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private ActiveAndroid() {
    }

    /**
     * Opens (or creates) the configured database file; a second call replaces the first one.
     */
    public static synchronized void initialize(Configuration configuration) {
        if (database != null) {
            database.close();
        }
        database = configuration.context.openOrCreateDatabase(configuration.databaseName, 0, null);
        createdTables.clear();
    }

    /**
     * The open database, with the model's table made first when it is missing.
     */
    public static SQLiteDatabase database(TableInfo table) {
        SQLiteDatabase db = database;
        // CREATE TABLE IF NOT EXISTS, so two threads making the same table at once do no harm.
        if (!createdTables.contains(table.type)) {
            db.execSQL(table.createSql());
            createdTables.add(table.type);
        }
        return db;
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }
}
