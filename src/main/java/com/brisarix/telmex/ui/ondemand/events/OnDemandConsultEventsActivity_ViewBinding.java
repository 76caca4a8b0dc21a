/*
 * Connects the consult-events screen's views to an OnDemandConsultEventsActivity and releases them
 * later. The constructor finds the add-events LinearLayout, the toolbar, the assistance button,
 * the events RecyclerView and the user-number text view by resource id. It stores each in the
 * activity's field of the same name. unbind first drops its own reference and then nulls those
 * five fields, so it can succeed only once.
 */
package com.brisarix.telmex.ui.ondemand.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class OnDemandConsultEventsActivity_ViewBinding implements Unbinder {
    /**
     * The target activity, kept until unbind. While it is non-null, the binding is still active.
     */
    private OnDemandConsultEventsActivity target;

    public OnDemandConsultEventsActivity_ViewBinding(OnDemandConsultEventsActivity target,
                                                     View source) {
        this.target = target;

        // Every lookup is required: a missing or wrongly typed view throws, and the error names
        // the quoted field.
        target.lyAddEvents = Utils.findRequiredViewAsType(source, R.id.ly_add_events,
                "field 'lyAddEvents'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.assistanceButton = Utils.findRequiredViewAsType(source,
                R.id.btn_assistance, "field 'assistanceButton'",
                AssistanceButton.class);
        target.rvAddEvents = Utils.findRequiredViewAsType(source,
                R.id.rv_add_events, "field 'rvAddEvents'", RecyclerView.class);
        target.tvNumberUser = Utils.findRequiredViewAsType(source,
                R.id.tv_number_user, "field 'tvNumberUser'",
                TextView.class);
    }

    @Override
    public void unbind() {
        OnDemandConsultEventsActivity target = this.target;
        // A repeat call finds target already null and throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyAddEvents = null;
        target.toolbar = null;
        target.assistanceButton = null;
        target.rvAddEvents = null;
        target.tvNumberUser = null;
    }
}
