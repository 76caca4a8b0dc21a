/*
 * Inflates fragment_hire_entertainment, whose root is the list itself, so b_3 and the root are the
 * same RecyclerView and g returns that list.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

/** View binding (shortened name) of fragment_hire_entertainment: the list of services to add. */
public final class t5 implements com.microsoft.clarity.v3.a {

    private final RecyclerView rootView;
    public final RecyclerView b_3;

    private t5(RecyclerView rootView) {
        this.rootView = rootView;
        this.b_3 = rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static t5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.fragment_hire_entertainment, parent, false);
        // A RecyclerView shows no items without a layout manager; this one stacks them vertically
        // and is set before any attach.
        root.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        if (attachToParent) {
            parent.addView(root);
        }
        return new t5(root);
    }
}
