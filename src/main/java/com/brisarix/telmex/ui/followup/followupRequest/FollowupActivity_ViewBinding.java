/*
 * Binds only the toolbar, found by its appbar id under the given root, to the activity's field.
 * Unbind nulls that field and the stored target, so a second unbind throws.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FollowupActivity_ViewBinding implements Unbinder {
    private FollowupActivity target;


    public FollowupActivity_ViewBinding(FollowupActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FollowupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }

}
