package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.utils.IbdCustomCalendar.IbdCalendarView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_on_demand_add_events, booking an on-demand speed
 * event: the toolbar ({@link #b_3}), the assistance button ({@link #d}), the 15/7/3-day buttons
 * ({@link #e}, {@link #g}, {@link #h}), the hire button ({@link #f}), the details block
 * ({@link #i}), the range calendar ({@link #l}), the offers list ({@link #m}) and the end date,
 * start date and price texts ({@link #p}, {@link #w}, {@link #y}).
 */
public final class x1 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final Button e;
    public final Button f;
    public final Button g;
    public final Button h;
    public final View i;
    public final IbdCalendarView l;
    public final RecyclerView m;
    public final TextView p;
    public final TextView w;
    public final TextView y;

    private x1(FrameLayout rootView, Toolbar b_3, AssistanceButton d, Button e, Button f, Button g,
               Button h, View i, IbdCalendarView l, RecyclerView m, TextView p, TextView w, TextView y) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.l = l;
        this.m = m;
        this.p = p;
        this.w = w;
        this.y = y;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static x1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static x1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_demand_add_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static x1 a(View root) {
        return new x1((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_fifteen_days),
                root.findViewById(R.id.btn_hire_now),
                root.findViewById(R.id.btn_seven_days),
                root.findViewById(R.id.btn_three_days),
                root.findViewById(R.id.cl_detail),
                root.findViewById(R.id.ibd_calendar_view),
                root.findViewById(R.id.rv_offerEvent),
                root.findViewById(R.id.tv_finish_date),
                root.findViewById(R.id.tv_start_date),
                root.findViewById(R.id.tv_total_price));
    }
}
