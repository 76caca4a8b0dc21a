package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_menu_guest, the guest menu: its toolbar
 * ({@link #b_3}), the request follow-up ({@link #e}), the centres and WiFi sites ({@link #f}), the
 * assistance button ({@link #g}), and the business ({@link #k}) and home ({@link #l}) packages.
 */
public final class s1 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final Toolbar b_3;
    public final View e;
    public final View f;
    public final AssistanceButton g;
    public final View k;
    public final View l;

    private s1(View root) {
        this.rootView = root;
        this.b_3 = root.findViewById(R.id.appbar);
        this.e = root.findViewById(R.id.box_followup_report);
        this.f = root.findViewById(R.id.box_shops_wifi);
        this.g = root.findViewById(R.id.btn_assistance);
        this.k = root.findViewById(R.id.section_business);
        this.l = root.findViewById(R.id.section_home);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static s1 c(LayoutInflater inflater) {
        return new s1(inflater.inflate(R.layout.activity_menu_guest, null, false));
    }
}
