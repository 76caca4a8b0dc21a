package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_claro_payment, the Claro Pay code screen: the toolbar
 * ({@link #b_3}), the code in three boxes of 4 ({@link #f}, {@link #g}, {@link #h}), the pay
 * button ({@link #c}) with the shade over it while the code is short ({@link #p}) and the
 * assistance button ({@link #d}).
 */
public final class r implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final Button c;
    public final AssistanceButton d;
    public final EditText f;
    public final EditText g;
    public final EditText h;
    public final View p;

    private r(FrameLayout rootView, Toolbar b_3, Button c, AssistanceButton d, EditText f, EditText g,
              EditText h, View p) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.p = p;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static r c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static r d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_claro_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static r a(View root) {
        return new r((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_pay),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tiet_claro_pay_code_part_1),
                root.findViewById(R.id.tiet_claro_pay_code_part_2),
                root.findViewById(R.id.tiet_claro_pay_code_part_3),
                root.findViewById(R.id.v_payment_shader));
    }
}
