/*
 * Gives the upsell offer screen one object with typed references to its toolbar, texts,
 * containers, service rows and buttons. Creation runs c, then d, then a: c passes a null parent,
 * and d inflates the layout and adds it to parent only on request. a casts the root to
 * LinearLayout, performs all 38 lookups once and hands them to the constructor, which only stores
 * them. Screen code then reads the public final fields and gets the root from g().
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
 * View binding (shortened name) of activity_upsell_offer, the offer detail of the upsell flow: the
 * current service (S), the offer's speed (e0, a0; f0, b0 struck through when the speed is a
 * promotion), lines (d0, l0), streaming services (U, m, the service rows E, y, C, A, B, z, D, F, u)
 * or plain internet (p, o), notes (L, j0, g, x, W, V), prices (h0; k0, i0 before the promotion;
 * T, P), where the confirmation goes (N, O), the terms (G), the contract button (d), the toolbar
 * (b_3) and the assistance button (e).
 */
public final class z2 implements com.microsoft.clarity.v3.a {

    /**
     * Private, so the root is reached only through g().
     */
    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView S;
    public final TextView e0;
    public final TextView a0;
    public final TextView f0;
    public final TextView b0;
    /**
     * m0 is bound to tv_upsell_symmetry.
     */
    public final TextView m0;
    public final TextView d0;
    public final TextView l0;
    public final TextView U;
    public final LinearLayout m;
    /**
     * E through F are typed ServiceView, so findViewById's inferred type casts each sv_ view to it
     * in a(); a different widget under those ids would throw ClassCastException there.
     */
    public final ServiceView E;
    public final ServiceView y;
    public final ServiceView C;
    public final ServiceView A;
    public final ServiceView B;
    public final ServiceView z;
    public final ServiceView D;
    public final ServiceView F;
    /**
     * u is a plain View with no text, bound to v_upsell_entertainment_line.
     */
    public final View u;
    public final TextView p;
    public final TextView o;
    public final TextView L;
    public final TextView j0;
    /**
     * Field g shares its name with the method g(): binding.g is this TextView and binding.g() is
     * the root.
     */
    public final TextView g;
    public final TextView x;
    public final TextView W;
    public final TextView V;
    public final TextView h0;
    public final LinearLayout k0;
    public final TextView i0;
    public final TextView T;
    public final TextView P;
    public final TextView N;
    public final TextView O;
    public final TextView G;
    public final Button d;
    public final AssistanceButton e;

    /**
     * All parameters arrive already resolved, and the constructor neither checks for null nor
     * looks anything up, so an id missing from the layout reaches its field as null.
     */
    private z2(LinearLayout rootView, Toolbar b_3, TextView S, TextView e0, TextView a0, TextView f0, TextView b0, TextView m0, TextView d0, TextView l0, TextView U, LinearLayout m, ServiceView E, ServiceView y, ServiceView C, ServiceView A, ServiceView B, ServiceView z, ServiceView D, ServiceView F, View u, TextView p, TextView o, TextView L, TextView j0, TextView g, TextView x, TextView W, TextView V, TextView h0, LinearLayout k0, TextView i0, TextView T, TextView P, TextView N, TextView O, TextView G, Button d, AssistanceButton e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.S = S;
        this.e0 = e0;
        this.a0 = a0;
        this.f0 = f0;
        this.b0 = b0;
        this.m0 = m0;
        this.d0 = d0;
        this.l0 = l0;
        this.U = U;
        this.m = m;
        this.E = E;
        this.y = y;
        this.C = C;
        this.A = A;
        this.B = B;
        this.z = z;
        this.D = D;
        this.F = F;
        this.u = u;
        this.p = p;
        this.o = o;
        this.L = L;
        this.j0 = j0;
        this.g = g;
        this.x = x;
        this.W = W;
        this.V = V;
        this.h0 = h0;
        this.k0 = k0;
        this.i0 = i0;
        this.T = T;
        this.P = P;
        this.N = N;
        this.O = O;
        this.G = G;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is inflated without parent layout params and
     * left detached.
     */
    public static z2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, or addView throws. With false,
     * parent may be null and only affects the layout params produced by inflation.
     */
    public static z2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upsell_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Lookups are positional and many share the TextView type, so reordering a line here or a
     * parameter above still compiles but binds fields to the wrong views; keep both lists in step.
     * A root that is not a LinearLayout fails with ClassCastException.
     */
    public static z2 a(View root) {
        return new z2((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_upsell_actual),
                root.findViewById(R.id.tv_upsell_megas),
                root.findViewById(R.id.tv_upsell_label_megas),
                root.findViewById(R.id.tv_upsell_megas_stroked),
                root.findViewById(R.id.tv_upsell_label_megas_stroked),
                root.findViewById(R.id.tv_upsell_symmetry),
                root.findViewById(R.id.tv_upsell_lines),
                root.findViewById(R.id.tv_upsell_services),
                root.findViewById(R.id.tv_upsell_entertainment_label),
                root.findViewById(R.id.ly_container_entertainments),
                root.findViewById(R.id.sv_netflix),
                root.findViewById(R.id.sv_amazon),
                root.findViewById(R.id.sv_hbo_max),
                root.findViewById(R.id.sv_disney),
                root.findViewById(R.id.sv_formula),
                root.findViewById(R.id.sv_apple_tv),
                root.findViewById(R.id.sv_mvs_hub),
                root.findViewById(R.id.sv_star),
                root.findViewById(R.id.v_upsell_entertainment_line),
                root.findViewById(R.id.tv_upsell_internet_only),
                root.findViewById(R.id.tv_upsell_internet_only_description),
                root.findViewById(R.id.tv_upsell_apple_tv_title),
                root.findViewById(R.id.tv_upsell_apple_tv_description),
                root.findViewById(R.id.cv_gift_card_amazon),
                root.findViewById(R.id.tv_upsell_amazon_note),
                root.findViewById(R.id.tv_upsell_extra_2),
                root.findViewById(R.id.tv_upsell_extra_1),
                root.findViewById(R.id.tv_price_total),
                root.findViewById(R.id.ly_upsell_price_before),
                root.findViewById(R.id.tv_upsell_price_stroked),
                root.findViewById(R.id.tv_upsell_after_promo_price),
                root.findViewById(R.id.tv_upsell_promo_indicator),
                root.findViewById(R.id.tv_mail_info),
                root.findViewById(R.id.tv_info_mail),
                root.findViewById(R.id.terms_and_conditions),
                root.findViewById(R.id.b_upsell_hire),
                root.findViewById(R.id.btn_assistance));
    }
}
