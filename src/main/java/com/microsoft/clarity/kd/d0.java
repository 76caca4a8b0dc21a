/*
 * Inflates the entertainment error layout with no parent and keeps only its root, which g returns.
 * No child views are looked up, so callers reach none through fields.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_entertainment_error, the entertainment error message.
 */
public final class d0 implements com.microsoft.clarity.v3.a {

    private final View rootView;

    private d0(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static d0 c(LayoutInflater inflater) {
        return new d0(inflater.inflate(R.layout.activity_entertainment_error, null, false));
    }
}
