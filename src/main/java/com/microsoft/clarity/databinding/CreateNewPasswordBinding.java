/*
 * Inflates fragment_infinitum_mail_new_password and keeps the root plus ten views found by id, so
 * the fragment reads them as fields. inflate builds the tree first, adds it to the parent only
 * when asked, and then hands the root to the private constructor, which does every lookup in one
 * pass. g and getRoot both return the same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of fragment_infinitum_mail_new_password: the new password twice, continue and the help block.
 */
public final class CreateNewPasswordBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextInputLayout tilPassword;
    public final EditText etPassword;
    public final TextInputLayout tilConfirmPassword;
    public final EditText etConfirmPassword;
    public final Button btnContinue;
    /**
     * Bound to ll_help_toggle, not to an id that matches the field name; the help fields below
     * likewise use the ll_help_ and tv_help_ ids.
     */
    public final View rlExpandAssistance;
    public final View assistanceContent;
    public final ImageView arrowIcon;
    public final View cvStartChat;
    public final View cvStartCall;

    private CreateNewPasswordBinding(View root) {
        rootView = root;
        tilPassword = root.findViewById(R.id.til_password);
        etPassword = root.findViewById(R.id.et_password);
        tilConfirmPassword = root.findViewById(R.id.til_confirm_password);
        etConfirmPassword = root.findViewById(R.id.et_confirm_password);
        btnContinue = root.findViewById(R.id.btn_continue);
        rlExpandAssistance = root.findViewById(R.id.ll_help_toggle);
        assistanceContent = root.findViewById(R.id.ll_help_options);
        arrowIcon = root.findViewById(R.id.iv_help_arrow);
        cvStartChat = root.findViewById(R.id.tv_help_chat);
        cvStartCall = root.findViewById(R.id.tv_help_call);
    }

    @Override
    public View g() {
        return rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static CreateNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the attach flag fixed at false, so the parent only supplies layout params;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_new_password, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CreateNewPasswordBinding(root);
    }
}
