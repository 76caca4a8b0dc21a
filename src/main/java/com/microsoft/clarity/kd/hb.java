package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_assistance_widget, the content of the sliding assistance
 * widget: the button that opens the chat ({@link #b}) and the one that closes the widget
 * ({@link #c}). The layout is a merge, so it always attaches to the widget itself.
 */
public final class hb implements com.microsoft.clarity.v3.a {

    private final ViewGroup rootView;
    public final TextView b;
    public final ImageView c;

    private hb(ViewGroup rootView, TextView b, ImageView c) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static hb c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.view_assistance_widget, parent, true);
        return new hb(parent, parent.findViewById(R.id.tv_assistance_widget_open),
                parent.findViewById(R.id.iv_assistance_widget_close));
    }
}
