package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_service, the content of ui.custom.ServiceView: the
 * service logo ({@link #b_3}) and its description ({@link #c}). The layout is merged into the
 * view that inflates it, which is the binding's root.
 */
public final class fb implements com.microsoft.clarity.v3.a {

    private final ViewGroup rootView;
    public final ImageView b_3;
    public final TextView c;

    private fb(ViewGroup rootView, ImageView b_3, TextView c) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    /** Inflates the content into parent, which becomes the root (the layout is a merge: attach must be true). */
    public static fb c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        if (parent == null || !attachToParent) {
            throw new IllegalArgumentException("view_service merges into its parent: pass the parent and attach");
        }
        inflater.inflate(R.layout.view_service, parent, true);
        return a(parent);
    }

    public static fb a(View root) {
        return new fb((ViewGroup) root,
                root.findViewById(R.id.iv_service_logo),
                root.findViewById(R.id.tv_service_description));
    }
}
