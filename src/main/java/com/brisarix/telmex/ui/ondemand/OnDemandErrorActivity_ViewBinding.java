/*
 * Connects the on-demand error screen's views to an OnDemandErrorActivity and later detaches them.
 * The constructor finds the title and description text views, the toolbar, the assistance button
 * and the accept button by resource id and stores each one in the activity's fields. unbind nulls
 * those fields and the stored target, so a binding can be cleared only once.
 */
package com.brisarix.telmex.ui.ondemand;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class OnDemandErrorActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. It is set to null on unbind, which marks this
     * binding as cleared.
     */
    private OnDemandErrorActivity target;

    public OnDemandErrorActivity_ViewBinding(OnDemandErrorActivity target, View source) {
        this.target = target;

        // Each lookup throws through Utils if the id is absent or has the wrong view type. The
        // quoted field name is used only in that error message.
        target.tvOnDemandErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_on_demand_error_title,
                "field 'tvOnDemandErrorTitle'", TextView.class);
        target.tvDescriptionError = Utils.findRequiredViewAsType(source, R.id.tv_on_demand_error_description,
                "field 'tvDescriptionError'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'",
                Toolbar.class);
        target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance,
                "field 'assistanceButton'", AssistanceButton.class);
        target.btnAcept = Utils.findRequiredViewAsType(source,
                R.id.btn_accept_error, "field 'btnAcept'", Button.class);
    }

    @Override
    public void unbind() {
        OnDemandErrorActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOnDemandErrorTitle = null;
        target.tvDescriptionError = null;
        target.toolbar = null;
        target.assistanceButton = null;
        target.btnAcept = null;
    }
}
