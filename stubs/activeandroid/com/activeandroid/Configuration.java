/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a small working
 * replacement over android.database.sqlite with only the members this app calls.
 */
package com.activeandroid;

import android.content.Context;

/**
 * Which database file ActiveAndroid opens, and for which context.
 */
public final class Configuration {
    final Context context;
    final String databaseName;

    private Configuration(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public static class Builder {
        private final Context context;
        private String databaseName = "Application.db";

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Configuration create() {
            return new Configuration(context, databaseName);
        }
    }
}
