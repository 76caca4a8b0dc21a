/*
 * Binding for a row holder in OnDemandEventsAdapter. It looks up three required text views
 * (product, period, dates) and the delete icon ImageView by id and stores them on the holder.
 * unbind releases the holder and nulls those four fields, and any later call throws
 * IllegalStateException.
 */
package com.brisarix.telmex.ui.ondemand.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class OnDemandEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were assigned. unbind sets it to null to mark the binding as
     * cleared.
     */
    private OnDemandEventsAdapter.ViewHolder target;

    public OnDemandEventsAdapter$ViewHolder_ViewBinding(OnDemandEventsAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        // The product-event view is stored in the field named tvNumberMegas, so the layout id and
        // the field name differ here.
        target.tvNumberMegas = Utils.findRequiredViewAsType(source,
                R.id.tv_product_event, "field 'tvNumberMegas'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source,
                R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvDateEvents = Utils.findRequiredViewAsType(source,
                R.id.tv_date_events, "field 'tvDateEvents'", TextView.class);
        // The icon must be an ImageView, or Utils throws when the row is bound.
        target.ivDeleteEvent = Utils.findRequiredViewAsType(source,
                R.id.iv_delete_event, "field 'ivDeleteEvent'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnDemandEventsAdapter.ViewHolder target = this.target;
        // The reference is checked and cleared before the fields, so unbinding twice fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumberMegas = null;
        target.tvPeriod = null;
        target.tvDateEvents = null;
        target.ivDeleteEvent = null;
    }
}
