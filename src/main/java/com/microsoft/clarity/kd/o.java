/*
 * Binds the Max cancellation options layout. c inflates it without a parent, and d inflates it and
 * can attach it. a casts the root to LinearLayout and looks up the toolbar, the price text and the
 * buttons by id, and g returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_cancel_service_hbo_max: cancelling Max: its struck-through price and the three ways to cancel (online, chat, call), and assistance.
 */
public final class o implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView D;
    /**
     * The field g (btn_continue) and the method g() share a name, which Java allows: o.g is this
     * button, while o.g() is the root view.
     */
    public final Button g;
    public final Button f;
    public final Button e;
    public final AssistanceButton d;

    private o(LinearLayout rootView, Toolbar b_3, TextView D, Button g, Button f, Button e, AssistanceButton d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.D = D;
        this.g = g;
        this.f = f;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static o c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static o d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cancel_service_hbo_max, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o a(View root) {
        // Ids map by position: tv_price_hbo to D, btn_continue to g, btn_chat to f,
        // btn_call_service to e, and btn_assistance to d. Three arguments share the Button type,
        // so a swap still compiles but silently moves the click targets.
        return new o((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.tv_price_hbo),
                root.findViewById(R.id.btn_continue),
                root.findViewById(R.id.btn_chat),
                root.findViewById(R.id.btn_call_service),
                root.findViewById(R.id.btn_assistance));
    }
}
