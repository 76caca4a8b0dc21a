/*
 * Inflates activity_hbo_go and resolves its toolbar, hire button and FAQ card. c and d inflate, a
 * does the cast and the lookups, and g hands the root back to the screen that shows it.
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
 * View binding (shortened name) of activity_hbo_go: the HBO GO offer: the offer text, hire button and FAQ card.
 */
public final class s0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button e;
    public final CardView d;

    private s0(LinearLayout rootView, Toolbar b_3, Button e, CardView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static s0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static s0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the attaching in one place, the check
        // below.
        View root = inflater.inflate(R.layout.activity_hbo_go, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static s0 a(View root) {
        // Arguments fill the constructor by position: the hire button becomes e and the FAQ card
        // becomes d, the reverse of their alphabetical order.
        return new s0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_hbo_go_hire),
                root.findViewById(R.id.b_faq));
    }
}
