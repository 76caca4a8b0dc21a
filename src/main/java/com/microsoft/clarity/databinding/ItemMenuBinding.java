/*
 * Wraps one item_menu row. inflate builds the row, attaches it only when asked and hands it to
 * bind, which casts the root and finds the four row views by id. A fresh binding is made per
 * inflated row, so its fields point to that row's own views.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of item_menu, a row of the side menu: the selection indicator, the icon, the title
 * and the unread badge.
 */
public final class ItemMenuBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    /**
     * A plain View, so only View properties such as visibility are reachable without a cast.
     */
    public final View indicator;
    public final ImageView imageIcon;
    public final TextView textTitle;
    public final TextView textBadge;

    private ItemMenuBinding(LinearLayout rootView, View indicator, ImageView imageIcon,
                            TextView textTitle, TextView textBadge) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textBadge = textBadge;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a row inflated elsewhere, provided its root is a LinearLayout; otherwise a
     * ClassCastException is thrown.
     */
    public static ItemMenuBinding bind(View root) {
        return new ItemMenuBinding((LinearLayout) root,
                root.findViewById(R.id.v_menu_indicator),
                root.findViewById(R.id.iv_menu_icon),
                root.findViewById(R.id.tv_menu_title),
                root.findViewById(R.id.tv_menu_badge));
    }
}
