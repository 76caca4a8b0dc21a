package com.microsoft.clarity.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view binding type (shortened name of a ViewBinding): what a binding class gives the base
 * fragment that inflated it. {@link #g()} is the binding's root view, the name every binding's
 * callers use for it.
 */
public interface a {

    /** The root view of the inflated layout. */
    View g();

    /** Inflates a binding's layout into parent (added to it when attachToParent) and returns its root. */
    static View inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
