package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of dialog_upsell_business_delete: the question before the chosen product leaves the cart (shortened name): remove ([b]) or keep ([c]).
 */
public final class r4 extends com.microsoft.clarity.v3.RootBinding {

    public final com.google.android.material.button.MaterialButton b;
    public final com.google.android.material.button.MaterialButton c;

    private r4(View root) {
        super(root);
        b = root.findViewById(R.id.ubd_b);
        c = root.findViewById(R.id.ubd_c);
    }

    public static r4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new r4(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.dialog_upsell_business_delete, parent, attachToParent));
    }

    public static r4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }
}
