package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_codi_payment_confirmation, the CoDi request sent: the
 * toolbar ({@link #b_3}), the amount ({@link #h}), the link to send it again ({@link #i}), the
 * accept button ({@link #c}) and the assistance button ({@link #d}).
 */
public final class u implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final Button c;
    public final AssistanceButton d;
    public final TextView h;
    public final TextView i;

    private u(FrameLayout rootView, Toolbar b_3, Button c, AssistanceButton d, TextView h, TextView i) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.h = h;
        this.i = i;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static u c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static u d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_codi_payment_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static u a(View root) {
        return new u((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_accept),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_month_payment),
                root.findViewById(R.id.tv_send_notification_payment));
    }
}
