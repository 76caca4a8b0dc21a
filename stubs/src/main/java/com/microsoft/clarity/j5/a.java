/*
 * Stand-in for the PDF viewer library's scroll handle (the library is not served; shortened name
 * of DefaultScrollHandle): the handle a viewer shows beside its pages. This viewer shows every page
 * at once, so the handle keeps only its context.
 */
package com.microsoft.clarity.j5;

import android.content.Context;

public class a {

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
