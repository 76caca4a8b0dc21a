/*
 * Holds the views of the on-demand error layout. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds the toolbar, the assistance button, the action button and the
 * message text by id, and gives them to the private constructor with the FrameLayout root. getRoot
 * and g return that same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding of activity_on_demand_error, a failed on-demand request: the message, the action
 * button, the toolbar and the assistance button.
 */
public final class OnDemandErrorBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final AssistanceButton assistanceButton;
    public final Button actionButton;
    public final TextView messageText;

    private OnDemandErrorBinding(FrameLayout rootView, Toolbar toolbar, AssistanceButton assistanceButton,
                                 Button actionButton, TextView messageText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.assistanceButton = assistanceButton;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static OnDemandErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and added by hand only when attachToParent is true.
     * That case needs a non-null parent, which the one-argument overload never passes.
     */
    public static OnDemandErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_demand_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The toolbar is found under the appbar id and the assistance button under btn_assistance. A
     * missing id leaves a null field, and a root that is not a FrameLayout throws
     * ClassCastException.
     */
    public static OnDemandErrorBinding bind(View root) {
        return new OnDemandErrorBinding((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_accept_error),
                root.findViewById(R.id.tv_on_demand_error_description));
    }
}
