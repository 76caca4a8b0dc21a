/*
 * Connects the add-events screen's views to an OnDemandAddEventsActivity and releases them later.
 * The constructor looks up the toolbar, the assistance button, the hire button, three day-count
 * buttons (three, seven, fifteen), the total-price and start/finish date text views, a detail
 * ConstraintLayout, the offer RecyclerView and a custom calendar view. It assigns each one to the
 * activity field of the same name. unbind clears the stored target and then sets each of those
 * fields back to null.
 */
package com.brisarix.telmex.ui.ondemand.addevent;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.utils.IbdCustomCalendar.IbdCalendarView;
import com.telmex.mitelmex.R;

public class OnDemandAddEventsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a null value marks the binding as already
     * released.
     */
    private OnDemandAddEventsActivity target;

    public OnDemandAddEventsActivity_ViewBinding(OnDemandAddEventsActivity target, View source) {
        this.target = target;

        // Every lookup is required: Utils throws, naming the quoted field, when the id is not
        // found under source or the view is not of the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance,
                "field 'assistanceButton'", AssistanceButton.class);
        target.btnHireNow = Utils.findRequiredViewAsType(source, R.id.btn_hire_now, "field 'btnHireNow'", Button.class);
        target.btnThreeDays = Utils.findRequiredViewAsType(source, R.id.btn_three_days,
                "field 'btnThreeDays'", Button.class);
        target.btnSevenDays = Utils.findRequiredViewAsType(source, R.id.btn_seven_days,
                "field 'btnSevenDays'", Button.class);
        target.btnFifteenDays = Utils.findRequiredViewAsType(source, R.id.btn_fifteen_days,
                "field 'btnFifteenDays'", Button.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price,
                "field 'tvTotalPrice'", TextView.class);
        // The field name tvstarDate is spelled this way in the activity, and the lookup text
        // reuses it as it stands.
        target.tvstarDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date,
                "field 'tvstarDate'", TextView.class);
        target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date,
                "field 'tvFinishDate'", TextView.class);
        target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail,
                "field 'clDetail'", ConstraintLayout.class);
        target.rvOfferEvent = Utils.findRequiredViewAsType(source, R.id.rv_offerEvent,
                "field 'rvOfferEvent'", RecyclerView.class);
        // The calendar is checked against IbdCalendarView, so the layout must declare that custom
        // view type at this id.
        target.ibdCalendarView = Utils.findRequiredViewAsType(source,
                R.id.ibd_calendar_view, "field 'ibdCalendarView'", IbdCalendarView.class);
    }

    @Override
    public void unbind() {
        OnDemandAddEventsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a repeated unbind throws instead of nulling the
        // fields a second time.
        this.target = null;

        // Nulls the same fields, in the same order, that the constructor assigned.
        target.toolbar = null;
        target.assistanceButton = null;
        target.btnHireNow = null;
        target.btnThreeDays = null;
        target.btnSevenDays = null;
        target.btnFifteenDays = null;
        target.tvTotalPrice = null;
        target.tvstarDate = null;
        target.tvFinishDate = null;
        target.clDetail = null;
        target.rvOfferEvent = null;
        target.ibdCalendarView = null;
    }
}
