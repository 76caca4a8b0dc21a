/*
 * Inflates the Disney+ account-recovery layout and binds its toolbar, code text and three buttons,
 * so a screen can show the code and wire up copy, chat and call. c calls d without a parent, and a
 * binds each child by id into the private constructor.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_recover_account_disney: recovering a Disney+ account: the code to give Disney+ and the buttons to copy it, chat with Disney+ or call it.
 */
public final class k2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar g;
    public final TextView h;
    public final Button i;
    public final Button e;
    public final Button d;

    private k2(LinearLayout rootView, Toolbar g, TextView h, Button i, Button e, Button d) {
        this.rootView = rootView;
        this.g = g;
        this.h = h;
        this.i = i;
        this.e = e;
        this.d = d;
    }

    /**
     * Returns the root view; the field g is the toolbar, a different member.
     */
    @Override
    public View g() {
        return rootView;
    }

    public static k2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static k2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recover_account_disney, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static k2 a(View root) {
        // Arguments are positional, so the field names don't follow the ids' order: the copy
        // button becomes i, chat becomes e and call becomes d.
        return new k2((LinearLayout) root,
                root.findViewById(R.id.toolbar_disney),
                root.findViewById(R.id.tv_disney_code),
                root.findViewById(R.id.btn_copy_code),
                root.findViewById(R.id.btn_chat_disney),
                root.findViewById(R.id.btn_call_disney));
    }
}
