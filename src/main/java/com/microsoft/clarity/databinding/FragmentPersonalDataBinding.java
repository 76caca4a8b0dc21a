/*
 * Inflates fragment_infinitum_mail_personal_data and resolves fourteen views against the new root
 * in the private constructor, so every field is set once and never reassigned. Each of the three
 * inputs has two fields: its TextInputLayout and its EditText. inflate inflates with attach set to
 * false and adds the root by hand when asked; g and getRoot both return that root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of fragment_infinitum_mail_personal_data: the account, the holder's name, mobile and alternate mail with their boxes, save and the help block.
 */
public final class FragmentPersonalDataBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final ScrollView svContent;
    public final TextView tvEmail;
    public final TextInputLayout tilName;
    public final EditText etName;
    public final TextInputLayout tilCellPhone;
    public final EditText etCellPhone;
    public final TextInputLayout tilAlternativeMail;
    public final EditText etAlternativeMail;
    public final Button btnSaveData;
    /**
     * Uses the same ll_help_toggle, ll_help_options, iv_help_arrow and tv_help_ ids as
     * CreateNewPasswordBinding, though some field names differ, for example llAssistance here and
     * assistanceContent there.
     */
    public final View rlExpandAssistance;
    public final View llAssistance;
    public final ImageView ivArrow;
    public final View cvStartChat;
    public final View cvStartCall;

    /**
     * A field is null when the layout lacks its id; a view of a different type throws
     * ClassCastException on assignment.
     */
    private FragmentPersonalDataBinding(View root) {
        rootView = root;
        svContent = root.findViewById(R.id.sv_content);
        tvEmail = root.findViewById(R.id.tv_email);
        tilName = root.findViewById(R.id.til_name);
        etName = root.findViewById(R.id.et_name);
        tilCellPhone = root.findViewById(R.id.til_cell_phone);
        etCellPhone = root.findViewById(R.id.et_cell_phone);
        tilAlternativeMail = root.findViewById(R.id.til_alternative_mail);
        etAlternativeMail = root.findViewById(R.id.et_alternative_mail);
        btnSaveData = root.findViewById(R.id.btn_save_data);
        rlExpandAssistance = root.findViewById(R.id.ll_help_toggle);
        llAssistance = root.findViewById(R.id.ll_help_options);
        ivArrow = root.findViewById(R.id.iv_help_arrow);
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

    public static FragmentPersonalDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true requires a non-null parent; addView runs only after inflation
        // finishes.
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPersonalDataBinding(root);
    }
}
