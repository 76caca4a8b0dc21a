/*
 * Binds the mail password-options layout by running every lookup in the private constructor
 * against the given root. inflate is the only caller of that constructor, so each instance wraps a
 * freshly inflated view.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_password_options: the two ways ({@link #lnlChangePassword} with the current password, {@link #lnlSend2FA} with a code) and the help block.
 */
public final class y7 implements com.microsoft.clarity.v3.a {

    /**
     * Typed as plain View, so no cast is applied and any root element is accepted.
     */
    private final View rootView;
    public final View rlExpandAssistance;
    public final View h;
    public final ImageView f;
    public final View cvStartChat;
    public final View cvStartCall;
    public final View lnlChangePassword;
    public final View lnlSend2FA;

    private y7(View root) {
        rootView = root;
        rlExpandAssistance = root.findViewById(R.id.ll_help_toggle);
        h = root.findViewById(R.id.ll_help_options);
        f = root.findViewById(R.id.iv_help_arrow);
        cvStartChat = root.findViewById(R.id.tv_help_chat);
        cvStartCall = root.findViewById(R.id.tv_help_call);
        lnlChangePassword = root.findViewById(R.id.ll_with_current_password);
        lnlSend2FA = root.findViewById(R.id.ll_with_code);
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Returns the same object as g().
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The view is inflated unattached and
     * added by hand, so parent still supplies layout params.
     */
    public static y7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_password_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new y7(root);
    }
}
