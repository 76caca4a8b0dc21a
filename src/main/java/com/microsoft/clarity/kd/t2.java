package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_tae_recharge, the TAE recharge flow: the toolbar
 * ({@link #b_3}), the assistance button ({@link #d}) and the container of the flow's pages
 * ({@link #e}, R.id.fl_container).
 */
public final class t2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final FrameLayout e;

    private t2(FrameLayout rootView, Toolbar b_3, AssistanceButton d, FrameLayout e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static t2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static t2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tae_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t2 a(View root) {
        return new t2((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.fl_container));
    }
}
