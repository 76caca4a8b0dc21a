/*
 * Connects the on-demand success screen's views to an OnDemandSuccessActivity and detaches them
 * again. The constructor looks up the toolbar, the assistance button, the accept button and five
 * text views (line, speed, duration, validity and price) by resource id and assigns each to the
 * matching activity field. unbind reverses this: it drops its own reference first and then nulls
 * every field it set, so further unbind calls fail.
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

public class OnDemandSuccessActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is null after unbind, and unbind uses that to
     * reject repeat calls.
     */
    private OnDemandSuccessActivity target;

    public OnDemandSuccessActivity_ViewBinding(OnDemandSuccessActivity target,
                                               View source) {
        this.target = target;

        // Utils throws if a required id is missing from the source view or has another type.
        // Binding therefore stops at the first absent view, and the fields assigned before it stay
        // set.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.assistanceButton = Utils.findRequiredViewAsType(source,
                R.id.btn_assistance, "field 'assistanceButton'",
                AssistanceButton.class);
        // The field name text in quotes is used only to label a lookup failure.
        target.btnAceptSucces = Utils.findRequiredViewAsType(source, R.id.btn_accept_success
                , "field 'btnAceptSucces'", Button.class);
        target.tvLineaTelmex = Utils.findRequiredViewAsType(source, R.id.tv_sevice_telmex,
                "field 'tvLineaTelmex'", TextView.class);
        target.tvSpeedMegas = Utils.findRequiredViewAsType(source, R.id.tv_speed_megas,
                "field 'tvSpeedMegas'", TextView.class);
        target.tvDurationService = Utils.findRequiredViewAsType(source,
                R.id.tv_duration_service, "field 'tvDurationService'",
                TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity,
                "field 'tvValidity'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price,
                "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        OnDemandSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding counts as released
        // even though each field is reset afterwards.
        this.target = null;

        // The fields are nulled in the same order they were bound, and each field set in the
        // constructor is cleared here.
        target.toolbar = null;
        target.assistanceButton = null;
        target.btnAceptSucces = null;
        target.tvLineaTelmex = null;
        target.tvSpeedMegas = null;
        target.tvDurationService = null;
        target.tvValidity = null;
        target.tvPrice = null;
    }
}
