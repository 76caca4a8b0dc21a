/*
 * Inflates fragment_infinitum_mail_done and keeps its root, the holder-name text and the accept
 * button. The constructor looks both views up once, so callers read fields instead of searching
 * the view tree.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_done: the holder ({@link #c}) and accept.
 */
public final class f8 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView c;
    public final Button btnSuccessAccept;

    private f8(View root) {
        rootView = root;
        c = root.findViewById(R.id.tv_holder_name);
        btnSuccessAccept = root.findViewById(R.id.btn_success_accept);
    }

    @Override
    public View g() {
        return rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * root itself when asked. An attachToParent of true needs a non-null parent.
     */
    public static f8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new f8(root);
    }
}
