/*
 * Stand-in for fb-android-dagger (com.fizzbuzz.android.dagger), which no registry serves: a small
 * working replacement with only what this app calls.
 */
package com.fizzbuzz.android.dagger;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import dagger.ObjectGraph;

/**
 * Extends its activity's graph with getModules() and injects itself when attached.
 */
public class InjectingFragment extends Fragment {
    private ObjectGraph objectGraph;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        objectGraph = ((InjectingActivity) activity).getObjectGraph().plus(getModules().toArray());
        objectGraph.inject(this);
    }

    /**
     * Subclasses add their modules to this list.
     */
    protected List<Object> getModules() {
        return new ArrayList<>();
    }
}
