/*
 * Binds a short status screen rooted in a LinearLayout: a toolbar, a button and a card. c
 * delegates to d with no parent; d inflates detached, attaches on request and passes the root to
 * a, which looks up the three children by id; g returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hbo_go_active: HBO GO already active: the button to HBO GO and the FAQ card.
 */
public final class r0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button e;
    /**
     * Bound to the b_faq id but typed CardView, so the layout's element with that id must be a
     * CardView or the lookup in a throws ClassCastException.
     */
    public final CardView d;

    private r0(LinearLayout rootView, Toolbar b_3, Button e, CardView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static r0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static r0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hbo_go_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static r0 a(View root) {
        return new r0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_go_hbo),
                root.findViewById(R.id.b_faq));
    }
}
