package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_on_demand_consult_events, the booked on-demand events:
 * the toolbar ({@link #b_3}), the assistance button ({@link #d}), the button that books a new
 * event ({@link #g}) and the events list ({@link #h}).
 */
public final class j3 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final Button g;
    public final RecyclerView h;

    private j3(FrameLayout rootView, Toolbar b_3, AssistanceButton d, Button g, RecyclerView h) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.g = g;
        this.h = h;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static j3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static j3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_demand_consult_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static j3 a(View root) {
        return new j3((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.ly_add_events),
                root.findViewById(R.id.rv_add_events));
    }
}
