/*
 * Wraps the item_offer_empty row, which has no child views to look up, so the binding holds only
 * its root. inflate builds the tree, attaches it on request and passes it to bind.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of item_offer_empty, the blank trailing row of the upsell offers.
 */
public final class ItemOfferEmptyBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;

    private ItemOfferEmptyBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemOfferEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOfferEmptyBinding bind(View root) {
        // The cast to View cannot fail, so bind accepts any root, including null, and stores it as
        // it is.
        return new ItemOfferEmptyBinding((View) root);
    }
}
