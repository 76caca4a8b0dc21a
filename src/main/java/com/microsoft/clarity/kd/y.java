/*
 * Inflates activity_default_web_view and binds its LinearLayout root, an assistance button, a
 * toolbar and a WebView by id, through a(View). c(inflater) inflates with no parent, and d(...)
 * can attach the root to one. g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_default_web_view, a web page under a toolbar: the
 * toolbar ({@link #c}), the page ({@link #d}) and the assistance button ({@link #b_3}).
 */
public final class y implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final AssistanceButton b_3;
    public final Toolbar c;
    public final WebView d;

    /**
     * Private, so a(View) is the only builder. It must pass the views in this order: assistance,
     * toolbar, web view.
     */
    private y(LinearLayout rootView, AssistanceButton b_3, Toolbar c, WebView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static y c(LayoutInflater inflater) {
        // A null parent and false means the root is returned unattached.
        return d(inflater, null, false);
    }

    public static y d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the binding is returned. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_default_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static y a(View root) {
        // The toolbar here is looked up under R.id.toolbar, not appbar as in the sibling bindings.
        // A missing id leaves a null field, and a non-LinearLayout root throws ClassCastException.
        return new y((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.web_view));
    }
}
