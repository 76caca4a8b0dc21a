/*
 * Inflates activity_upsell_error and resolves its toolbar, title, message, action button and
 * assistance button. d inflates and may attach the root to parent, and a casts the root to
 * LinearLayout and looks each view up. The toolbar is found under R.id.toolbar, not R.id.appbar.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_upsell_error, the error screen of the upsell and HBO Go
 * flows: the title (h), the message (g), the action button (d), the toolbar (b_3) and the
 * assistance button (e).
 */
public final class t0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView h;
    /**
     * The field g is the message text, while the method g() returns the root; Java keeps field and
     * method names apart, so both compile, and t0.g and t0.g() mean different things.
     */
    public final TextView g;
    public final Button d;
    public final AssistanceButton e;

    private t0(LinearLayout rootView, Toolbar b_3, TextView h, TextView g, Button d, AssistanceButton e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.h = h;
        this.g = g;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static t0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static t0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upsell_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t0 a(View root) {
        // Arguments go by position: toolbar, title, message, action and assistance fill b_3, h, g,
        // d and e.
        return new t0((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_error_title),
                root.findViewById(R.id.tv_error_message),
                root.findViewById(R.id.btn_error_action),
                root.findViewById(R.id.btn_assistance));
    }
}
