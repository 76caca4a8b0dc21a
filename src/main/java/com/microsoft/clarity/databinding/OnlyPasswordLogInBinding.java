/*
 * Holds the views of the password-only login layout so the screen can read them as fields. inflate
 * inflates the layout detached, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up fourteen children by id and passes them, with the FrameLayout root, to the private
 * constructor in parameter order. The fields never change after that, so the binding stays valid
 * for as long as that view tree is used. getRoot and g return the same root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of only_password_log_in, the password-only login of a remembered user: the
 * greeting and user, the password form ({@link #passwordLayout}) with its field, forgot-password
 * link and login button, the buttons of the first view (use password, guest, installation
 * follow-up, packages), the way back, the link to log in with another line and the assistance
 * button.
 */
public final class OnlyPasswordLogInBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    /**
     * This is a TextView, not a Button, so the screen sets a click listener on it to make it act
     * as the back control.
     */
    public final TextView backButton;
    public final TextView greetingText;
    public final TextView userText;
    public final Button usePasswordButton;
    public final LinearLayout passwordLayout;
    /**
     * This is the TextInputLayout, not the edit text. The typed password is read through its
     * getEditText, and errors are set on the layout itself.
     */
    public final TextInputLayout passwordInput;
    public final TextView forgotPasswordButton;
    public final Button loginButton;
    public final Button guestButton;
    public final Button trackInstallationButton;
    public final Button businessPackagesButton;
    public final Button homePackagesButton;
    public final TextView otherLineText;
    /**
     * Bound from btn_assistance, the same id the on-demand bindings use for their assistance
     * button.
     */
    public final AssistanceButton helpButton;

    /**
     * The parameters follow the order of the findViewById calls in bind. Adding a view means
     * adding it in both places at the same position, or arguments shift into the wrong fields or
     * fail their casts.
     */
    private OnlyPasswordLogInBinding(FrameLayout rootView, TextView backButton, TextView greetingText,
                                     TextView userText, Button usePasswordButton,
                                     LinearLayout passwordLayout, TextInputLayout passwordInput,
                                     TextView forgotPasswordButton, Button loginButton,
                                     Button guestButton, Button trackInstallationButton,
                                     Button businessPackagesButton, Button homePackagesButton,
                                     TextView otherLineText, AssistanceButton helpButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.greetingText = greetingText;
        this.userText = userText;
        this.usePasswordButton = usePasswordButton;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.guestButton = guestButton;
        this.trackInstallationButton = trackInstallationButton;
        this.businessPackagesButton = businessPackagesButton;
        this.homePackagesButton = homePackagesButton;
        this.otherLineText = otherLineText;
        this.helpButton = helpButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static OnlyPasswordLogInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching so the parent only supplies LayoutParams. The root
     * is added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static OnlyPasswordLogInBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.only_password_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id leaves its field null with no error at bind time. A view of another type, or a
     * root that is not a FrameLayout, throws ClassCastException here.
     */
    public static OnlyPasswordLogInBinding bind(View root) {
        return new OnlyPasswordLogInBinding((FrameLayout) root,
                root.findViewById(R.id.tv_only_password_back),
                root.findViewById(R.id.tv_only_password_greeting),
                root.findViewById(R.id.tv_only_password_user),
                root.findViewById(R.id.b_use_password),
                root.findViewById(R.id.ly_only_password_form),
                root.findViewById(R.id.til_only_password),
                root.findViewById(R.id.tv_only_password_forgot),
                root.findViewById(R.id.b_only_password_log_in),
                root.findViewById(R.id.b_only_password_guest),
                root.findViewById(R.id.b_only_password_tracking),
                root.findViewById(R.id.b_only_password_business_packages),
                root.findViewById(R.id.b_only_password_home_packages),
                root.findViewById(R.id.tv_only_password_other_line),
                root.findViewById(R.id.btn_assistance));
    }
}
