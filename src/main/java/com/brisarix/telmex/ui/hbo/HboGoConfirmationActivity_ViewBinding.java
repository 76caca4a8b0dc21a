/*
 * Connects three text views, a button and the toolbar of the HboGoConfirmationActivity layout to
 * the activity's fields. unbind releases them all and forgets the activity. Lookups are strict: a
 * missing id or a view of another class makes the constructor throw IllegalStateException.
 */
package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HboGoConfirmationActivity_ViewBinding implements Unbinder {
    private HboGoConfirmationActivity target;

    public HboGoConfirmationActivity_ViewBinding(HboGoConfirmationActivity target, View source) {
        this.target = target;

        // The activity's fields are assigned directly, so they must remain non-private; the quoted
        // names only appear in error messages.
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_hbo_go_email, "field 'tvEmail'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_hbo_go_phone, "field 'tvPhone'", TextView.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_hbo_go_terms, "field 'tvTerms'", TextView.class);
        target.bHire = Utils.findRequiredViewAsType(source, R.id.b_hbo_go_hire, "field 'bHire'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HboGoConfirmationActivity target = this.target;
        // Clearing the stored target first turns any repeat unbind call into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.tvPhone = null;
        target.tvTerms = null;
        target.bHire = null;
        target.toolbar = null;
    }
}
