package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_vc_success, a hired video conference plan: the
 * assistance button ({@link #c}), "Terminar" ({@link #d}), the toolbar ({@link #j}), the mobile
 * ({@link #k}), the e-mail twice ({@link #l}, {@link #m}), the folio ({@link #o}), the line twice
 * ({@link #q}, {@link #r}), the participants ({@link #t}) and the holder's name ({@link #v}).
 */
public final class d3 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton c;
    public final Button d;
    public final Toolbar j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView o;
    public final TextView q;
    public final TextView r;
    public final TextView t;
    public final TextView v;

    private d3(View root) {
        this.rootView = (FrameLayout) root;
        this.c = root.findViewById(R.id.btn_assistance);
        this.d = root.findViewById(R.id.b_vc_finish);
        this.j = root.findViewById(R.id.appbar);
        this.k = root.findViewById(R.id.tv_vc_cellphone);
        this.l = root.findViewById(R.id.tv_vc_email);
        this.m = root.findViewById(R.id.tv_vc_contact_email);
        this.o = root.findViewById(R.id.tv_vc_folio);
        this.q = root.findViewById(R.id.tv_vc_line);
        this.r = root.findViewById(R.id.tv_vc_phone);
        this.t = root.findViewById(R.id.tv_vc_participants);
        this.v = root.findViewById(R.id.tv_vc_name);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static d3 c(LayoutInflater inflater) {
        return new d3(inflater.inflate(R.layout.activity_vc_success, null, false));
    }
}
