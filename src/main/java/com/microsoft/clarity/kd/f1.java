/*
 * Binds the mail deletion success layout. c and d lead to a, which finds the home button, the
 * toolbar and the name label by id and keeps them in c, d and e. g() returns the root
 * LinearLayout.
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
 * View binding (shortened name) of activity_infinitum_mail_delete_account_success: the holder's name ({@link #e}), back to the accounts ({@link #c}) and the toolbar ({@link #d}).
 */
public final class f1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Toolbar d;
    public final TextView e;

    private f1(LinearLayout rootView, Button c, Toolbar d, TextView e) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the root detached until the caller adds
     * it somewhere.
     */
    public static f1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static f1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_infinitum_mail_delete_account_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static f1 a(View root) {
        // btn_go_home lands in c and the toolbar in d. A missing id gives a null field here rather
        // than an error.
        return new f1((LinearLayout) root,
                root.findViewById(R.id.btn_go_home),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_name));
    }
}
