/*
 * Inflates activity_infinitum_mail_management and binds the line spinner, the two tab buttons, the
 * scrolling content, the assistance button and the toolbar. It also holds nested bindings for the
 * create and accounts panels. Those nested bindings are built inside a from panel views found
 * under the same root, so the whole tree is bound in one pass. c and d only inflate and then
 * delegate to a.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_infinitum_mail_management: the line picker ({@link #b}), the tabs ({@link #i}, {@link #j}), the scroll ({@link #h}), the create ({@link #f}) and accounts ({@link #g}) panels, the toolbar ({@link #k}) and the assistance button ({@link #d}).
 */
public final class h1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Spinner b;
    public final Button d;
    public final InfinitumMailCreatePanelBinding f;
    public final InfinitumMailAccountsPanelBinding g;
    public final NestedScrollView h;
    public final Button i;
    public final Button j;
    public final Toolbar k;

    private h1(LinearLayout rootView, Spinner b, Button d, InfinitumMailCreatePanelBinding f, InfinitumMailAccountsPanelBinding g, NestedScrollView h, Button i, Button j, Toolbar k) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static h1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static h1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_infinitum_mail_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Arguments follow the constructor order, so btn_tab_accounts lands in i and btn_tab_create in
     * j. Swapping two lookups of the same type still compiles but swaps the fields. Each panel
     * binding receives the view found under its panel id.
     */
    public static h1 a(View root) {
        return new h1((LinearLayout) root,
                root.findViewById(R.id.sp_phone_lines),
                root.findViewById(R.id.btn_assistance),
                InfinitumMailCreatePanelBinding.a(root.findViewById(R.id.panel_mail_create)),
                InfinitumMailAccountsPanelBinding.a(root.findViewById(R.id.panel_mail_accounts)),
                root.findViewById(R.id.sv_mail_content),
                root.findViewById(R.id.btn_tab_accounts),
                root.findViewById(R.id.btn_tab_create),
                root.findViewById(R.id.toolbar));
    }
}
