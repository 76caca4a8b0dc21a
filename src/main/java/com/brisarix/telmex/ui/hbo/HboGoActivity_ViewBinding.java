/*
 * Connects the button, card and toolbar of the HboGoActivity layout to its fields, and nulls those
 * fields again on unbind. Each view is required, so the constructor throws if any id is missing or
 * has a different view class.
 */
package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HboGoActivity_ViewBinding implements Unbinder {
    private HboGoActivity target;

    public HboGoActivity_ViewBinding(HboGoActivity target, View source) {
        this.target = target;

        target.bHire = Utils.findRequiredViewAsType(source, R.id.b_hbo_go_hire, "field 'bHire'", Button.class);
        target.bGoFaq = Utils.findRequiredViewAsType(source, R.id.b_faq, "field 'bGoFaq'", CardView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HboGoActivity target = this.target;
        // The target is cleared first, so unbind works once; calling it again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bHire = null;
        target.bGoFaq = null;
        target.toolbar = null;
    }
}
