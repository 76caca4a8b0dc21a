/*
 * Holds the views of the result screen's layout, found once by id so callers read fields instead
 * of calling findViewById. inflate builds the layout and passes it to bind, which casts the root
 * to LinearLayout and looks up the icon, title, message container and accept button. getRoot and g
 * both return that same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of activity_emergent_response, the result screen: the result's icon and title, the
 * container its message view goes into and the accept button.
 */
public final class ActivityEmergentResponseBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final FrameLayout container;
    public final Button acceptButton;

    private ActivityEmergentResponseBinding(LinearLayout rootView, ImageView icon, TextView title,
                                            FrameLayout container, Button acceptButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.acceptButton = acceptButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityEmergentResponseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmergentResponseBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters. The
        // root is added by hand only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_emergent_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEmergentResponseBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException, and an id missing from the
        // layout leaves its field null.
        return new ActivityEmergentResponseBinding((LinearLayout) root,
                root.findViewById(R.id.iv_response_icon),
                root.findViewById(R.id.tv_response_title),
                root.findViewById(R.id.fl_message_container),
                root.findViewById(R.id.b_response_accept));
    }
}
