/*
 * Wraps a view tree that is already inflated, the holder panel of a new mail account form, and
 * keeps typed references to its four text fields, the input layouts around them and the continue
 * button. The static a(View) is the only way in: it looks each view up by id once and passes them
 * to the private constructor, and g() then returns the root it was given.
 */
package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of the holder panel of fragment_infinitum_mail_new_account: name ({@link #e}), mobile ({@link #f}), alternate mail ({@link #c}), birth date ({@link #d}), their boxes and continue ({@link #b}).
 */
public final class NewMailHolderPanelBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b;
    public final TextInputEditText c;
    public final TextInputEditText d;
    public final TextInputEditText e;
    public final TextInputEditText f;
    /**
     * The layouts pair with the fields as g with c, h with d, i with e and j with f, following the
     * id order passed in a(View).
     */
    public final TextInputLayout g;
    public final TextInputLayout h;
    public final TextInputLayout i;
    public final TextInputLayout j;

    private NewMailHolderPanelBinding(LinearLayout rootView, Button b, TextInputEditText c, TextInputEditText d, TextInputEditText e, TextInputEditText f, TextInputLayout g, TextInputLayout h, TextInputLayout i, TextInputLayout j) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout or the cast throws, and findViewById takes each view type
     * from the matching constructor parameter, so an id for the wrong widget type fails with a
     * ClassCastException at run time.
     */
    public static NewMailHolderPanelBinding a(View root) {
        return new NewMailHolderPanelBinding((LinearLayout) root,
                root.findViewById(R.id.btn_next),
                root.findViewById(R.id.et_alternative_mail),
                root.findViewById(R.id.et_birth_date),
                root.findViewById(R.id.et_name),
                root.findViewById(R.id.et_cell_phone),
                root.findViewById(R.id.til_alternative_mail),
                root.findViewById(R.id.til_birth_date),
                root.findViewById(R.id.til_name),
                root.findViewById(R.id.til_cell_phone));
    }
}
