package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_sign_up_personal_data, the sign-up's personal data
 * screen, as the older helpers of that screen name its views: the e-mail field ({@link #l}) and
 * the password rule labels: length ({@link #u}), upper case ({@link #v}), lower case
 * ({@link #w}), number ({@link #x}), special character ({@link #y}) and no blanks ({@link #z}).
 * The screen itself uses SignUpPersonalDataBinding over the same layout.
 */
public final class e8 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final TextInputLayout l;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;

    private e8(View root) {
        this.rootView = (ScrollView) root;
        this.l = root.findViewById(R.id.til_container_email);
        this.u = root.findViewById(R.id.tv_password_length_rule);
        this.v = root.findViewById(R.id.tv_password_upper_case_rule);
        this.w = root.findViewById(R.id.tv_password_lower_case_rule);
        this.x = root.findViewById(R.id.tv_password_number_rule);
        this.y = root.findViewById(R.id.tv_password_special_char_rule);
        this.z = root.findViewById(R.id.tv_password_no_white_spaces_rule);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static e8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static e8 a(View root) {
        return new e8(root);
    }
}
