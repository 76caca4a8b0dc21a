/*
 * Connects the accept button, the error text view and the toolbar of the HboGoErrorActivity layout
 * to its fields, and clears them on unbind. A missing or mistyped view makes construction throw.
 */
package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HboGoErrorActivity_ViewBinding implements Unbinder {
    private HboGoErrorActivity target;

    public HboGoErrorActivity_ViewBinding(HboGoErrorActivity target, View source) {
        this.target = target;

        // Each lookup casts to the stated class, so a layout change must keep a matching type or
        // subclass.
        target.bAccept = Utils.findRequiredViewAsType(source, R.id.b_accept, "field 'bAccept'", Button.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_hbo_error_description, "field 'tvError'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HboGoErrorActivity target = this.target;
        // Throws if unbind was already called.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bAccept = null;
        target.tvError = null;
        target.toolbar = null;
    }
}
