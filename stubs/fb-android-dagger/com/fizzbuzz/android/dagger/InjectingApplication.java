/*
 * Stand-in for fb-android-dagger (com.fizzbuzz.android.dagger), which no registry serves: a small
 * working replacement with only what this app calls.
 */
package com.fizzbuzz.android.dagger;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import dagger.ObjectGraph;

/**
 * Builds the application's Dagger object graph from getModules() and injects itself with it.
 */
public class InjectingApplication extends Application {
    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(getModules().toArray());
        objectGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * Subclasses add their modules to this list.
     */
    protected List<Object> getModules() {
        return new ArrayList<>();
    }
}
