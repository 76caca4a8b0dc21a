package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_upsell_business_confirmation: the business order placed (shortened name): its title ([x]), holder ([w]), lines ([v]), folio ([o]), line ([y]), the services panel ([k], toggled by [h], count [t], list [l]), the entertainment card ([f], name [m], promotion [z], banner [c]) and the buttons to update the tax data ([C]) and to finish ([b_3]).
 */
public final class k8 extends com.microsoft.clarity.v3.RootBinding {

    public final android.widget.TextView x;
    public final android.widget.TextView w;
    public final android.widget.TextView v;
    public final android.widget.TextView o;
    public final android.widget.TextView y;
    public final android.widget.LinearLayout c;
    public final android.widget.LinearLayout f;
    public final android.widget.TextView m;
    public final android.widget.TextView z;
    public final android.widget.ImageView h;
    public final android.widget.LinearLayout k;
    public final android.widget.TextView t;
    public final androidx.recyclerview.widget.RecyclerView l;
    public final com.google.android.material.button.MaterialButton C;
    public final com.google.android.material.button.MaterialButton b_3;

    private k8(View root) {
        super(root);
        x = root.findViewById(R.id.ubc_x);
        w = root.findViewById(R.id.ubc_w);
        v = root.findViewById(R.id.ubc_v);
        o = root.findViewById(R.id.ubc_o);
        y = root.findViewById(R.id.ubc_y);
        c = root.findViewById(R.id.ubc_c);
        f = root.findViewById(R.id.ubc_f);
        m = root.findViewById(R.id.ubc_m);
        z = root.findViewById(R.id.ubc_z);
        h = root.findViewById(R.id.ubc_h);
        k = root.findViewById(R.id.ubc_k);
        t = root.findViewById(R.id.ubc_t);
        l = root.findViewById(R.id.ubc_l);
        C = root.findViewById(R.id.ubc_c_upper);
        b_3 = root.findViewById(R.id.ubc_b_3);
    }

    public static k8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new k8(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.fragment_upsell_business_confirmation, parent, attachToParent));
    }
}
