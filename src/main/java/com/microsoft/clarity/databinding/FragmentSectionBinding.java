/*
 * Wraps fragment_section behind a LinearLayout root with five child views. inflate creates the
 * tree, attaches it on request and then calls bind. bind can also wrap an existing root; it casts
 * the root and runs the lookups in the constructor's parameter order.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_section, a section of the main screen: its toolbar, a heading, a
 * message, the rows container and the action button.
 */
public final class FragmentSectionBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    /**
     * Looked up with the shared id toolbar, which ActivityUpsellBusinessBinding also uses; each
     * lookup stays inside its own root, so the two never mix.
     */
    public final Toolbar toolbar;
    public final TextView heading;
    public final TextView message;
    /**
     * Typed as LinearLayout rather than a plain View, so callers get its layout methods without
     * casting.
     */
    public final LinearLayout rows;
    public final Button action;

    private FragmentSectionBinding(LinearLayout rootView, Toolbar toolbar, TextView heading,
                                   TextView message, LinearLayout rows, Button action) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.heading = heading;
        this.message = message;
        this.rows = rows;
        this.action = action;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static FragmentSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if root is not a LinearLayout.
     */
    public static FragmentSectionBinding bind(View root) {
        return new FragmentSectionBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_section_heading),
                root.findViewById(R.id.tv_section_message),
                root.findViewById(R.id.ll_section_rows),
                root.findViewById(R.id.b_section_action));
    }
}
