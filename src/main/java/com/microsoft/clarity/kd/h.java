/*
 * Inflates activity_cash_payment and binds only the root and the assistance button. The fragment
 * container is not held, so code that needs it must find it through the root returned by g().
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_cash_payment, the cash-payment screen: the container
 * its fragment is shown in (fl_container) and the assistance button ({@link #b_3}).
 */
public final class h implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton b_3;

    private h(FrameLayout rootView, AssistanceButton b_3) {
        this.rootView = rootView;
        this.b_3 = b_3;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static h c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand only when asked. This keeps the returned root the
     * layout's own FrameLayout rather than the parent.
     */
    public static h d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cash_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static h a(View root) {
        return new h((FrameLayout) root, root.findViewById(R.id.btn_assistance));
    }
}
