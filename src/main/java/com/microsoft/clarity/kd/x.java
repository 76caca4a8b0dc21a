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
 * View binding (shortened name) of activity_confirmation_vc, a video conference plan before it is
 * hired: the assistance button ({@link #c}), "Contratar" ({@link #d}), "Cancelar" ({@link #f}), the
 * toolbar ({@link #j}), the mobile ({@link #k}), e-mail ({@link #l}) and line ({@link #m}), the
 * participants ({@link #o}), the price ({@link #p}) and total ({@link #r}), the terms link
 * ({@link #q}) and the holder's name ({@link #s}).
 */
public final class x implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton c;
    public final Button d;
    public final Button f;
    public final Toolbar j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;

    private x(View root) {
        this.rootView = (FrameLayout) root;
        this.c = root.findViewById(R.id.btn_assistance);
        this.d = root.findViewById(R.id.b_vc_hire);
        this.f = root.findViewById(R.id.b_vc_cancel);
        this.j = root.findViewById(R.id.appbar);
        this.k = root.findViewById(R.id.tv_vc_cellphone);
        this.l = root.findViewById(R.id.tv_vc_email);
        this.m = root.findViewById(R.id.tv_vc_line);
        this.o = root.findViewById(R.id.tv_vc_participants);
        this.p = root.findViewById(R.id.tv_vc_price);
        this.q = root.findViewById(R.id.tv_vc_terms);
        this.r = root.findViewById(R.id.tv_vc_total);
        this.s = root.findViewById(R.id.tv_vc_name);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static x c(LayoutInflater inflater) {
        return new x(inflater.inflate(R.layout.activity_confirmation_vc, null, false));
    }
}
