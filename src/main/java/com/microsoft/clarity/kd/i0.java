package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceHelpButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_error_tae, the refused recharge: the toolbar
 * ({@link #b_3}), the assistance button ({@link #d}), the retry or finish button ({@link #e}) and
 * the message ({@link #g}).
 */
public final class i0 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceHelpButton d;
    public final Button e;
    public final TextView g;

    private i0(FrameLayout rootView, Toolbar b_3, AssistanceHelpButton d, Button e, TextView g) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.g = g;
    }

    @Override
    public View g() {
        return rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static i0 c(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_error_tae, null, false);
        return new i0((FrameLayout) root, root.findViewById(R.id.appbar), root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.b_tae_accept), root.findViewById(R.id.tv_message));
    }
}
