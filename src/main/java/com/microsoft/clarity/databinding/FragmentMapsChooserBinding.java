/*
 * Wraps fragment_maps_chooser as a LinearLayout root with a title view and the apps container.
 * inflate builds the tree, attaches it on request and then delegates to bind, which does the cast
 * and both lookups.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_maps_chooser, the sheet where the user picks the navigation app of a
 * route: its title and the apps' rows container.
 */
public final class FragmentMapsChooserBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView title;
    public final LinearLayout apps;

    private FragmentMapsChooserBinding(LinearLayout rootView, TextView title, LinearLayout apps) {
        this.rootView = rootView;
        this.title = title;
        this.apps = apps;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * attachToParent set to true needs a non-null parent, because the root is added with
     * parent.addView.
     */
    public static FragmentMapsChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_maps_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind can wrap any root whose top view is a LinearLayout; any other type throws
     * ClassCastException before the constructor runs.
     */
    public static FragmentMapsChooserBinding bind(View root) {
        return new FragmentMapsChooserBinding((LinearLayout) root,
                root.findViewById(R.id.tv_maps_chooser_title),
                root.findViewById(R.id.ll_maps_chooser_apps));
    }
}
