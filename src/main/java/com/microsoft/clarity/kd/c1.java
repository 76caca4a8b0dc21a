package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_inbox, the notifications inbox: the chat button
 * ({@link #c}), the empty notice ({@link #d}), the list's container ({@link #e}), the list
 * ({@link #f}) and the toolbar (field {@code g}; the root is {@link #g()}).
 */
public final class c1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView c;
    public final TextView d;
    public final FrameLayout e;
    public final RecyclerView f;
    public final Toolbar g;

    private c1(LinearLayout rootView, TextView c, TextView d, FrameLayout e, RecyclerView f, Toolbar g) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static c1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static c1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static c1 a(View root) {
        return new c1((LinearLayout) root,
                root.findViewById(R.id.tv_inbox_chat),
                root.findViewById(R.id.tv_inbox_empty),
                root.findViewById(R.id.fl_inbox_messages),
                root.findViewById(R.id.rv_inbox_messages),
                root.findViewById(R.id.toolbar));
    }
}
