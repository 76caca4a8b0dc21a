package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of drawer_footer_main, the footer of the main screen's side menu: logout
 * ({@link #b_3}), support ({@link #c}) and the device's IMEI ({@link #e}) and SIM ({@link #f}).
 */
public final class MainDrawerFooterBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView b_3;
    public final TextView c;
    public final TextView e;
    public final TextView f;

    private MainDrawerFooterBinding(LinearLayout rootView, TextView b_3, TextView c, TextView e,
                                    TextView f) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.e = e;
        this.f = f;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static MainDrawerFooterBinding a(View root) {
        return new MainDrawerFooterBinding((LinearLayout) root,
                root.findViewById(R.id.tv_menu_logout),
                root.findViewById(R.id.tv_menu_support),
                root.findViewById(R.id.tv_menu_imei),
                root.findViewById(R.id.tv_menu_sim));
    }
}
