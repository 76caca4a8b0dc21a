/*
 * Holds the views of the sign-up personal data layout. As in OnBoardingBinding, the constructor
 * takes the root, casts it to ScrollView and looks up every child by id itself. So bind only calls
 * the constructor, and inflate only inflates, optionally attaches and then binds. Each field is
 * final and set once. getRoot and g return the same ScrollView.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of fragment_sign_up_personal_data, the sign-up's personal data screen
 * (SignUpPersonalDataFragment): the data already known (read-only fields), the e-mail and mobile
 * to type when they are missing, the password with its confirmation and rule labels, the terms
 * checkbox and link, and the create-account button.
 */
public final class SignUpPersonalDataBinding implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    /**
     * These four are bound as edit texts only, with no TextInputLayout of their own in this
     * binding, so no error can be set on them through it.
     */
    public final TextInputEditText etNumber;
    public final TextInputEditText etName;
    public final TextInputEditText etEmail;
    public final TextInputEditText etCell;
    public final LinearLayout cLContainerPassword;
    public final TextInputEditText etPassword;
    /**
     * The e-mail group: its container, the TextInputLayout that carries an error, and the edit
     * text whose text is read.
     */
    public final LinearLayout twmCLContainerEmail;
    public final TextInputLayout tilContainerEmail;
    public final TextInputEditText tietEmail;
    /**
     * The mobile group has the same structure: a container, a TextInputLayout for errors and an
     * edit text.
     */
    public final LinearLayout cLContainerCell;
    public final TextInputLayout tilPhoneNumber;
    public final TextInputEditText tietPhoneNumber;
    /**
     * Bound from cl_container_both together with its heading text. This container is separate from
     * the e-mail and mobile ones.
     */
    public final LinearLayout twmCLContainerBoth;
    public final TextView txtTWhatsYourNumber;
    /**
     * The password and its confirmation each come as a TextInputLayout plus its edit text. Errors
     * go on the layout, and the text is read from the edit text.
     */
    public final TextInputLayout tilPasswordContainer;
    public final TextInputEditText tietPassword;
    public final TextInputLayout tilConfirmPasswordContainer;
    public final TextInputEditText tietPasswordConfirm;
    /**
     * Six labels, one for each rule: length, upper case, lower case, number, special character and
     * no white space. This binding only finds them.
     */
    public final TextView tvPasswordLengthRule;
    public final TextView tvPasswordUpperCaseRule;
    public final TextView tvPasswordLowerCaseRule;
    public final TextView tvPasswordNumberRule;
    public final TextView tvPasswordSpecialCharRule;
    public final TextView tvPasswordHasNoWhiteSpacesRule;
    public final CheckBox chkTyC;
    public final TextView tvTermsAndConditions;
    public final Button btnCreateAccount;

    /**
     * The root is cast before any lookup, so a root that is not a ScrollView throws
     * ClassCastException and nothing is bound. A missing id leaves only its own field null.
     */
    private SignUpPersonalDataBinding(View root) {
        this.rootView = (ScrollView) root;
        this.etNumber = root.findViewById(R.id.et_sign_up_number);
        this.etName = root.findViewById(R.id.et_sign_up_name);
        this.etEmail = root.findViewById(R.id.et_sign_up_email);
        this.etCell = root.findViewById(R.id.et_sign_up_cell);
        this.cLContainerPassword = root.findViewById(R.id.cl_container_password);
        this.etPassword = root.findViewById(R.id.et_sign_up_telmex_password);
        this.twmCLContainerEmail = root.findViewById(R.id.cl_container_email);
        this.tilContainerEmail = root.findViewById(R.id.til_container_email);
        this.tietEmail = root.findViewById(R.id.tiet_sign_up_email);
        this.cLContainerCell = root.findViewById(R.id.cl_container_cell);
        this.tilPhoneNumber = root.findViewById(R.id.til_sign_up_phone_number);
        this.tietPhoneNumber = root.findViewById(R.id.tiet_sign_up_phone_number);
        this.twmCLContainerBoth = root.findViewById(R.id.cl_container_both);
        this.txtTWhatsYourNumber = root.findViewById(R.id.txt_whats_your_number);
        this.tilPasswordContainer = root.findViewById(R.id.til_password_container);
        this.tietPassword = root.findViewById(R.id.tiet_sign_up_password);
        this.tilConfirmPasswordContainer = root.findViewById(R.id.til_confirm_password_container);
        this.tietPasswordConfirm = root.findViewById(R.id.tiet_sign_up_password_confirm);
        this.tvPasswordLengthRule = root.findViewById(R.id.tv_password_length_rule);
        this.tvPasswordUpperCaseRule = root.findViewById(R.id.tv_password_upper_case_rule);
        this.tvPasswordLowerCaseRule = root.findViewById(R.id.tv_password_lower_case_rule);
        this.tvPasswordNumberRule = root.findViewById(R.id.tv_password_number_rule);
        this.tvPasswordSpecialCharRule = root.findViewById(R.id.tv_password_special_char_rule);
        this.tvPasswordHasNoWhiteSpacesRule = root.findViewById(R.id.tv_password_no_white_spaces_rule);
        this.chkTyC = root.findViewById(R.id.chk_terms_and_conditions);
        this.tvTermsAndConditions = root.findViewById(R.id.tv_terms_and_conditions);
        this.btnCreateAccount = root.findViewById(R.id.btn_create_account);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static SignUpPersonalDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached so the parent only supplies LayoutParams. A true
     * attachToParent then adds it, which needs a non-null parent.
     */
    public static SignUpPersonalDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpPersonalDataBinding bind(View root) {
        return new SignUpPersonalDataBinding(root);
    }
}
