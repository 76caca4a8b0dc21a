/*
 * Inflates activity_error, the host for an error fragment, and binds its toolbar,
 * FragmentContainerView and help button. c and d inflate, and a maps ids to fields for a root
 * inflated by any means.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.brisarix.telmex.ui.custom.AssistanceHelpButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_error, the error screen: toolbar ({@link #b}),
 * the container of the error fragment ({@link #c}) and the assistance button ({@link #d}).
 */
public final class h0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b;
    public final FragmentContainerView c;
    public final AssistanceHelpButton d;

    private h0(LinearLayout rootView, Toolbar b, FragmentContainerView c, AssistanceHelpButton d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static h0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static h0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * This layout uses its own ids, toolbar_error, fc_error and assistance_error, rather than
     * toolbar and btn_assistance. Pointing a at another layout would leave these fields null, and
     * a view of the wrong widget type fails the cast.
     */
    public static h0 a(View root) {
        return new h0((LinearLayout) root,
                root.findViewById(R.id.toolbar_error),
                root.findViewById(R.id.fc_error),
                root.findViewById(R.id.assistance_error));
    }
}
