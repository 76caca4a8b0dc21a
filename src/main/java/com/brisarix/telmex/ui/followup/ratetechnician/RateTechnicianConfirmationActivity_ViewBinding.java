/*
 * Connects the button and three text views of a RateTechnicianConfirmationActivity layout to the
 * activity's fields, and clears those fields when the binding is released. A missing or mistyped
 * view makes the constructor throw.
 */
package com.brisarix.telmex.ui.followup.ratetechnician;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RateTechnicianConfirmationActivity_ViewBinding implements Unbinder {
    private RateTechnicianConfirmationActivity target;

    public RateTechnicianConfirmationActivity_ViewBinding(RateTechnicianConfirmationActivity target, View source) {
        this.target = target;

        target.btngoMiTelmex = Utils.findRequiredViewAsType(source, R.id.btn_go_telmex, "field 'btngoMiTelmex'", Button.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    }

    @Override
    public void unbind() {
        RateTechnicianConfirmationActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws IllegalStateException
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btngoMiTelmex = null;
        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
    }
}
