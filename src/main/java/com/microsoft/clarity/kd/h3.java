/*
 * Inflates activity_web_view_with_button and binds the WebView, the action button under it, the
 * toolbar and the assistance button. c gives a detached root, d one that is optionally attached,
 * and a fills the fields from an inflated root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_web_view_with_button, a web page under a toolbar
 * ({@link #d}) with an action button below it ({@link #c}): the page ({@link #e}) and the
 * assistance button ({@link #b_3}).
 */
public final class h3 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final AssistanceButton b_3;
    public final Button c;
    public final Toolbar d;
    public final WebView e;

    private h3(LinearLayout rootView, AssistanceButton b_3, Button c, Toolbar d, WebView e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static h3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static h3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static h3 a(View root) {
        // btn_assistance becomes b_3, btn_web_view_action becomes c, toolbar becomes d and
        // web_view becomes e. The root cast needs the layout's top element to be a LinearLayout,
        // and any id missing from the layout leaves its field null.
        return new h3((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_web_view_action),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.web_view));
    }
}
