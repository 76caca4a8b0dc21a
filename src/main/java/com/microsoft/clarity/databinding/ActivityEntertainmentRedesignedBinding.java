/*
 * Holds the entertainment screen's views, looked up by id once so the screen's code reads fields.
 * The one-argument inflate passes a null parent and no attachment. The three-argument form
 * inflates against the given parent and then adds the root itself when attachToParent is true.
 * Both paths end in bind, and getRoot and g return the same LinearLayout root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding of activity_entertainment_redesigned, the entertainment screen: the toolbar, the
 * "my services" and "add" tabs, the container of their pages, the notice shown when the user has no
 * streaming service with its link to the offers, and the button to more entertainment.
 */
public final class ActivityEntertainmentRedesignedBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView btnMyServices;
    public final TextView btnAddProducts;
    public final FrameLayout fragmentContainer;
    public final LinearLayout layoutEmpty;
    public final TextView tvGoToOffer;
    public final Button btnNewEntertainment;

    private ActivityEntertainmentRedesignedBinding(LinearLayout rootView, Toolbar toolbar,
                                                   TextView btnMyServices, TextView btnAddProducts,
                                                   FrameLayout fragmentContainer, LinearLayout layoutEmpty,
                                                   TextView tvGoToOffer, Button btnNewEntertainment) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnMyServices = btnMyServices;
        this.btnAddProducts = btnAddProducts;
        this.fragmentContainer = fragmentContainer;
        this.layoutEmpty = layoutEmpty;
        this.tvGoToOffer = tvGoToOffer;
        this.btnNewEntertainment = btnNewEntertainment;
    }

    /**
     * Returns the same object as g(): getRoot gives the typed LinearLayout, and g gives the plain
     * View.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityEntertainmentRedesignedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEntertainmentRedesignedBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent) {
        // The parent, if any, is used only for layout parameters here. The root is added below, so
        // a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_entertainment_redesigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEntertainmentRedesignedBinding bind(View root) {
        // Arguments must follow the constructor's parameter order. All eight lookups search only
        // within root, and a view missing from the layout leaves its field null. A root of any
        // type other than LinearLayout fails the cast.
        return new ActivityEntertainmentRedesignedBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.btn_my_services),
                root.findViewById(R.id.btn_add_products),
                root.findViewById(R.id.fragment_container),
                root.findViewById(R.id.layout_empty),
                root.findViewById(R.id.tv_go_to_offer),
                root.findViewById(R.id.btn_new_entertainment));
    }
}
