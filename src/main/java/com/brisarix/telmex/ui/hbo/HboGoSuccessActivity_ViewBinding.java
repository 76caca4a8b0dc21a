/*
 * Connects two text views, a button and the toolbar of the HboGoSuccessActivity layout to the
 * activity's fields. Each view is looked up by id and cast to its field type, and unbind nulls the
 * same four fields and drops the activity.
 */
package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HboGoSuccessActivity_ViewBinding implements Unbinder {
    private HboGoSuccessActivity target;

    /**
     * The constructor throws IllegalStateException when any id is missing or its view has a
     * different class; fields set before that point remain assigned.
     */
    public HboGoSuccessActivity_ViewBinding(HboGoSuccessActivity target, View source) {
        this.target = target;

        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_hbo_go_email, "field 'tvEmail'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_hbo_go_phone, "field 'tvPhone'", TextView.class);
        target.bGoHboGo = Utils.findRequiredViewAsType(source, R.id.b_go_hbo, "field 'bGoHboGo'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HboGoSuccessActivity target = this.target;
        // The target is nulled before the fields, so only the first unbind succeeds and later
        // calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmail = null;
        target.tvPhone = null;
        target.bGoHboGo = null;
        target.toolbar = null;
    }
}
