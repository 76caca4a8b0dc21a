package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.brisarix.telmex.ui.custom.AssistanceButton;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_upsell_netflix_success, the Netflix success screen of the
 * upsell flow: the greeting (u), what was activated (x), the new speed (h, with v), the folio (s,
 * q), the services hired (n), how to set them up (m, with p), the follow-up action (e), the toolbar
 * (b_3) and the assistance button (d).
 */
public final class y2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView u;
    public final TextView x;
    public final LinearLayout h;
    public final TextView v;
    public final TextView s;
    public final TextView q;
    public final RecyclerView n;
    public final LinearLayout m;
    public final TextView p;
    public final Button e;
    public final AssistanceButton d;

    private y2(LinearLayout rootView, Toolbar b_3, TextView u, TextView x, LinearLayout h, TextView v, TextView s, TextView q, RecyclerView n, LinearLayout m, TextView p, Button e, AssistanceButton d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.u = u;
        this.x = x;
        this.h = h;
        this.v = v;
        this.s = s;
        this.q = q;
        this.n = n;
        this.m = m;
        this.p = p;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static y2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static y2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upsell_netflix_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static y2 a(View root) {
        return new y2((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_netflix_success_header),
                root.findViewById(R.id.tv_netflix_success_subtitle),
                root.findViewById(R.id.ly_netflix_success_speed),
                root.findViewById(R.id.tv_netflix_success_speed),
                root.findViewById(R.id.tv_netflix_success_folio_label),
                root.findViewById(R.id.tv_netflix_success_folio),
                root.findViewById(R.id.rv_netflix_success_services),
                root.findViewById(R.id.ly_netflix_success_config),
                root.findViewById(R.id.tv_netflix_success_config),
                root.findViewById(R.id.btn_netflix_success_action),
                root.findViewById(R.id.btn_assistance));
    }
}
