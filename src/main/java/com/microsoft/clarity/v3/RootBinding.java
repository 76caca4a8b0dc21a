package com.microsoft.clarity.v3;

import android.view.View;

/** A view binding that keeps the root of its inflated layout: {@link #g()} and {@link #getRoot()} give it. */
public abstract class RootBinding implements a {

    private final View root;

    protected RootBinding(View root) {
        this.root = root;
    }

    @Override
    public View g() {
        return root;
    }

    public View getRoot() {
        return root;
    }
}
