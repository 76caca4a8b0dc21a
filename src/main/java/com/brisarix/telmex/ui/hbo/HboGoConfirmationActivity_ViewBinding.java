package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import views.ViewFinder;

/**
 * Binds five views of HboGoConfirmationActivity. tv_hbo_go_email and tv_hbo_go_phone are the same
 * ids HboGoSuccessActivity binds, so they must remain TextViews in both.
 */
public class HboGoConfirmationActivity_ViewBinding implements Unbinder {
    private HboGoConfirmationActivity target;

    public HboGoConfirmationActivity_ViewBinding(HboGoConfirmationActivity target, View source) {
        this.target = target;

        target.tvEmail = ViewFinder.findView(source, R.id.tv_hbo_go_email, "field 'tvEmail'", TextView.class);
        target.tvPhone = ViewFinder.findView(source, R.id.tv_hbo_go_phone, "field 'tvPhone'", TextView.class);
        target.tvTerms = ViewFinder.findView(source, R.id.tv_hbo_go_terms, "field 'tvTerms'", TextView.class);
        target.bHire = ViewFinder.findView(source, R.id.b_hbo_go_hire, "field 'bHire'", Button.class);
        target.toolbar = ViewFinder.findView(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // The target is dropped before the views are nulled, so repeating unbind() throws
        // IllegalStateException.
        HboGoConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.tvPhone = null;
        target.tvTerms = null;
        target.bHire = null;
        target.toolbar = null;
    }
}
