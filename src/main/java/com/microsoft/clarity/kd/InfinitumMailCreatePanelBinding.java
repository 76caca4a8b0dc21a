package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding of the create panel of activity_infinitum_mail_management: create ({@link #b}), open the Telmex app ({@link #c}), the limit notice ({@link #d}) and the no-accounts notice ({@link #e}).
 */
public final class InfinitumMailCreatePanelBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b;
    public final Button c;
    public final TextView d;
    public final TextView e;

    private InfinitumMailCreatePanelBinding(LinearLayout rootView, Button b, Button c, TextView d, TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static InfinitumMailCreatePanelBinding a(View root) {
        return new InfinitumMailCreatePanelBinding((LinearLayout) root,
                root.findViewById(R.id.btn_create_account),
                root.findViewById(R.id.btn_open_telmex_app),
                root.findViewById(R.id.tv_accounts_limit),
                root.findViewById(R.id.tv_no_accounts));
    }
}
