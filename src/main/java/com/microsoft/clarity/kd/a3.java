/*
 * Inflates or wraps the upsell success screen and keeps typed references to its texts, its eight
 * service rows, its buttons and its toolbar. c(inflater) and d(inflater, parent, attach) both
 * finish in a(View), which looks each view up once and passes them to the private constructor; g()
 * returns the root.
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
import com.brisarix.telmex.ui.custom.ServiceView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_upsell_success, the success screen of the upsell flow: the
 * new speed (K, J), upload speed (O), next payment (N), folio (I), line (s), the service rows (t, v,
 * w, z, x, u, y, A), the Apple TV+ note (E), the gift card note (h), how to set the services up (G),
 * the accept button (d), the toolbar (b_3) and the assistance button (e).
 */
public final class a3 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView K;
    public final TextView J;
    public final TextView O;
    public final TextView N;
    public final TextView I;
    public final TextView s;
    /**
     * The row fields are declared t, v, w, z, x, u, y, A and a(View) fills them in that same
     * order, so each row's id is the one at the same position in a(View), not the one an
     * alphabetical reading of the letters suggests.
     */
    public final ServiceView t;
    public final ServiceView v;
    public final ServiceView w;
    public final ServiceView z;
    public final ServiceView x;
    public final ServiceView u;
    public final ServiceView y;
    public final ServiceView A;
    public final TextView E;
    public final TextView h;
    public final TextView G;
    public final Button d;
    public final AssistanceButton e;

    /**
     * Many parameters share a type (six TextView, then eight ServiceView, then three TextView), so
     * a swapped argument in a(View) still compiles and silently binds a view to the wrong field.
     */
    private a3(LinearLayout rootView, Toolbar b_3, TextView K, TextView J, TextView O, TextView N, TextView I, TextView s, ServiceView t, ServiceView v, ServiceView w, ServiceView z, ServiceView x, ServiceView u, ServiceView y, ServiceView A, TextView E, TextView h, TextView G, Button d, AssistanceButton e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.K = K;
        this.J = J;
        this.O = O;
        this.N = N;
        this.I = I;
        this.s = s;
        this.t = t;
        this.v = v;
        this.w = w;
        this.z = z;
        this.x = x;
        this.u = u;
        this.y = y;
        this.A = A;
        this.E = E;
        this.h = h;
        this.G = G;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static a3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static a3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root is wrapped the same way whether or not it is attached;
        // a non-null parent still supplies its layout params, and attaching needs one.
        View root = inflater.inflate(R.layout.activity_upsell_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static a3 a(View root) {
        return new a3((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_success_speed),
                root.findViewById(R.id.tv_success_speed_unit),
                root.findViewById(R.id.tv_success_upload_speed),
                root.findViewById(R.id.tv_success_next_payment),
                root.findViewById(R.id.tv_success_folio),
                root.findViewById(R.id.tv_success_phone),
                root.findViewById(R.id.sv_amazon),
                root.findViewById(R.id.sv_disney),
                root.findViewById(R.id.sv_formula),
                root.findViewById(R.id.sv_netflix),
                root.findViewById(R.id.sv_hbo_max),
                root.findViewById(R.id.sv_apple_tv),
                root.findViewById(R.id.sv_mvs_hub),
                root.findViewById(R.id.sv_star),
                root.findViewById(R.id.tv_success_apple_tv),
                root.findViewById(R.id.tv_success_gift_card),
                root.findViewById(R.id.tv_success_entertainment_config),
                root.findViewById(R.id.btn_success_accept),
                root.findViewById(R.id.btn_assistance));
    }
}
