/*
 * Holds the views of a confirmation screen rooted in a LinearLayout: a toolbar, a folio text, a
 * reactivation button and an assistance button. c inflates with no parent and no attach by
 * delegating to d; d inflates and optionally adds the root to parent; a finds each child by id and
 * builds the binding, whose g returns the root.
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
 * View binding (shortened name) of activity_cancel_service_hbo_succes: Max cancelled: the cancellation folio, the button to reactivate it and assistance.
 */
public final class p implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView n;
    public final Button d;
    public final AssistanceButton e;

    private p(LinearLayout rootView, Toolbar b_3, TextView n, Button d, AssistanceButton e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.n = n;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static p c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static p d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_service_hbo_succes, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent here throws
            // NullPointerException; c avoids this by passing false.
            parent.addView(root);
        }
        return a(root);
    }

    public static p a(View root) {
        return new p((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.tv_folio),
                root.findViewById(R.id.btn_activate_hbo),
                root.findViewById(R.id.btn_assistance));
    }
}
