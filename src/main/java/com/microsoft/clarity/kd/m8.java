package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_upsell_business_error: the business upsell error (shortened name): its message ([c]) and the exit button ([b_3]).
 */
public final class m8 extends com.microsoft.clarity.v3.RootBinding {

    public final android.widget.TextView c;
    public final com.google.android.material.button.MaterialButton b_3;

    private m8(View root) {
        super(root);
        c = root.findViewById(R.id.ube_c);
        b_3 = root.findViewById(R.id.ube_b_3);
    }

    public static m8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new m8(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.fragment_upsell_business_error, parent, attachToParent));
    }
}
