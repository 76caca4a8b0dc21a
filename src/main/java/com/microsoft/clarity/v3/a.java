package com.microsoft.clarity.v3;

import android.view.View;

/**
 * The view binding type (shortened name of a ViewBinding): what a binding class gives the base
 * fragment that inflated it. {@link #g()} is the binding's root view, the name every binding's
 * callers use for it.
 */
public interface a {

    /** The root view of the inflated layout. */
    View g();
}
