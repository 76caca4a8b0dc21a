/*
 * Connects a button, a card and the toolbar of the layout to fields of HboGoActiveActivity, and
 * clears them on unbind. Any missing or mistyped view makes construction throw
 * IllegalStateException.
 */
package com.brisarix.telmex.ui.hbo;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HboGoActiveActivity_ViewBinding implements Unbinder {
    private HboGoActiveActivity target;

    public HboGoActiveActivity_ViewBinding(HboGoActiveActivity target, View source) {
        this.target = target;

        target.bGoHboGo = Utils.findRequiredViewAsType(source, R.id.b_go_hbo, "field 'bGoHboGo'", Button.class);
        // bGoFaq is cast to CardView, not Button, so the b_faq view must be a CardView or a
        // subclass.
        target.bGoFaq = Utils.findRequiredViewAsType(source, R.id.b_faq, "field 'bGoFaq'", CardView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HboGoActiveActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bGoHboGo = null;
        target.bGoFaq = null;
        target.toolbar = null;
    }
}
