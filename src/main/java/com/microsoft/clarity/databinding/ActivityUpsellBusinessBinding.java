/*
 * Wraps an inflated activity_upsell_business tree. The root goes to the superclass constructor
 * first, and then the two public views are found by id once, so callers read fields instead of
 * searching the tree again.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of activity_upsell_business: the business upsell host: its toolbar, the chat button and the navigation host of its screens.
 */
public final class ActivityUpsellBusinessBinding extends com.microsoft.clarity.v3.RootBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageButton btnChat;

    /**
     * Private, so instances come only from the inflate factories; a field is null when the layout
     * has no view with its id.
     */
    private ActivityUpsellBusinessBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        btnChat = root.findViewById(R.id.btn_chat);
    }

    public static ActivityUpsellBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityUpsellBusinessBinding(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.activity_upsell_business, parent, attachToParent));
    }

    /**
     * Example: inflate(inflater) becomes inflate(inflater, null, false), so no parent is involved.
     */
    public static ActivityUpsellBusinessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
