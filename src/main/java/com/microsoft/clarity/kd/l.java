/*
 * Inflates the cancel-confirmation-call layout and binds its toolbar, accept button and assistance
 * button. c calls d without a parent, d inflates and optionally attaches, and a binds the
 * children.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_cancel_confirmation_call: the call to cancel is requested: the notice, accept and assistance.
 */
public final class l implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final AssistanceButton e;

    private l(LinearLayout rootView, Toolbar b_3, Button d, AssistanceButton e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static l c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static l d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_confirmation_call, parent, false);
        // The view is attached here rather than by inflate, so the root keeps the parent's layout
        // params either way; a true flag with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l a(View root) {
        // Fails with ClassCastException if the root isn't a LinearLayout or btn_assistance isn't
        // an AssistanceButton.
        return new l((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_accept),
                root.findViewById(R.id.btn_assistance));
    }
}
