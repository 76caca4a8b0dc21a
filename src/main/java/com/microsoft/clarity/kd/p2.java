package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_status_applex, the installation status: the folio
 * heading ({@link #m}), the progress indicator ({@link #h}, inside a horizontal LinearLayout),
 * the list of phases ({@link #k}) and the assistance button ({@link #b_3}).
 */
public final class p2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton b_3;
    public final ImageView h;
    public final RecyclerView k;
    public final TextView m;

    private p2(FrameLayout rootView, AssistanceButton b_3, ImageView h, RecyclerView k, TextView m) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.h = h;
        this.k = k;
        this.m = m;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static p2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static p2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_status_applex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static p2 a(View root) {
        return new p2((FrameLayout) root,
                root.findViewById(R.id.btn_chat),
                root.findViewById(R.id.iv_car),
                root.findViewById(R.id.rv_status_installation),
                root.findViewById(R.id.tv_title));
    }
}
