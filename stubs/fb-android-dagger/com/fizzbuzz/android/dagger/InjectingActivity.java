/*
 * Stand-in for fb-android-dagger (com.fizzbuzz.android.dagger), which no registry serves: a small
 * working replacement with only what this app calls.
 */
package com.fizzbuzz.android.dagger;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import dagger.ObjectGraph;

/**
 * Extends the application's graph with getModules() and injects itself before onCreate goes on.
 */
public class InjectingActivity extends Activity {
    private ObjectGraph objectGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        objectGraph = ((InjectingApplication) getApplication()).getObjectGraph()
                .plus(getModules().toArray());
        objectGraph.inject(this);
        super.onCreate(savedInstanceState);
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
