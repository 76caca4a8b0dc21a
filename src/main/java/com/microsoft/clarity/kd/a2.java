/*
 * Inflates or wraps the online assistance screen and keeps only its root and toolbar; c(inflater)
 * and d both end in a(View), where the root must be a LinearLayout.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_online_assistance: the online assistance screen (toolbar only bound).
 */
public final class a2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;

    private a2(LinearLayout rootView, Toolbar b_3) {
        this.rootView = rootView;
        this.b_3 = b_3;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static a2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static a2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens in the next
        // step, and attachToParent true with a null parent would fail there.
        View root = inflater.inflate(R.layout.activity_online_assistance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static a2 a(View root) {
        return new a2((LinearLayout) root,
                root.findViewById(R.id.appbar));
    }
}
