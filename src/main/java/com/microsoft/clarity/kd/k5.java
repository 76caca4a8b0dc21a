package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_error_dialog, the error message of ErrorActivity:
 * the button that closes it ({@link #b}), the message ({@link #d}) and the title ({@link #e}).
 */
public final class k5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b;
    public final TextView d;
    public final TextView e;

    private k5(LinearLayout rootView, Button b, TextView d, TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static k5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static k5 a(View root) {
        return new k5((LinearLayout) root,
                root.findViewById(R.id.btn_error_dialog_retry),
                root.findViewById(R.id.tv_error_dialog_message),
                root.findViewById(R.id.tv_error_dialog_title));
    }
}
