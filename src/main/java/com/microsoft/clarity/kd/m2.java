package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.utils.customCalendar.CustomCalendarView;
import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_schedule_appointment, the appointment-scheduling
 * screen: the toolbar ({@link #b_3}), the calendar ({@link #k}), the holder's name ({@link #r}),
 * phone ({@link #s}), cell phone ({@link #l}) and e-mail ({@link #q}), the additional-contact
 * check ({@link #j}) and section ({@link #u}) with the contact's name ({@link #o}), phone
 * ({@link #p}), cell phone ({@link #m}) and e-mail ({@link #n}), the animated container
 * ({@link #t}), the scroll view ({@link #e}), and the continue ({@link #h}) and call-support
 * ({@link #d}) buttons.
 */
public final class m2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final ScrollView e;
    public final Button h;
    public final CheckBox j;
    public final CustomCalendarView k;
    public final EditText l;
    public final TextInputEditText m;
    public final TextInputEditText n;
    public final TextInputEditText o;
    public final TextInputEditText p;
    public final EditText q;
    public final EditText r;
    public final EditText s;
    public final LinearLayout t;
    public final LinearLayout u;

    private m2(LinearLayout rootView, Toolbar b_3, Button d, ScrollView e, Button h, CheckBox j,
               CustomCalendarView k, EditText l, TextInputEditText m, TextInputEditText n,
               TextInputEditText o, TextInputEditText p, EditText q, EditText r, EditText s,
               LinearLayout t, LinearLayout u) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.h = h;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static m2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static m2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_schedule_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static m2 a(View root) {
        return new m2((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_call_folio_number),
                root.findViewById(R.id.sv_schedule_appointment),
                root.findViewById(R.id.btn_send_schedules),
                root.findViewById(R.id.check_additional_data),
                root.findViewById(R.id.custom_calendar_view),
                root.findViewById(R.id.edtxt_cellphone),
                root.findViewById(R.id.edtxt_contact_cellphone),
                root.findViewById(R.id.edtxt_contact_email),
                root.findViewById(R.id.edtxt_contact_name),
                root.findViewById(R.id.edtxt_contact_phone),
                root.findViewById(R.id.edtxt_email),
                root.findViewById(R.id.edtxt_name),
                root.findViewById(R.id.edtxt_phone),
                root.findViewById(R.id.general_container),
                root.findViewById(R.id.lnl_additional_contact));
    }
}
