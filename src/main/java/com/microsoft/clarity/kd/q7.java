package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_notice_send_2fa, the screen that tells where the
 * sign-up code will be sent: the send button ({@link #b_3}), the call notice ({@link #c}), the
 * channel icon ({@link #d}), the back link ({@link #e}), the masked target ({@link #f}), the notice
 * text ({@link #g}).
 */
public final class q7 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final Button b_3;
    public final TextView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    private q7(ScrollView rootView, Button b_3, TextView c, ImageView d, TextView e, TextView f, TextView g) {
        this.rootView = rootView;
        this.b_3 = b_3;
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

    public static q7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notice_send_2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static q7 a(View root) {
        return new q7((ScrollView) root,
                root.findViewById(R.id.btn_send_code),
                root.findViewById(R.id.tv_call_notice),
                root.findViewById(R.id.iv_notice_channel),
                root.findViewById(R.id.tv_other_number),
                root.findViewById(R.id.tv_notice_target),
                root.findViewById(R.id.tv_notice_detail));
    }
}
