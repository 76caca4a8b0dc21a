/*
 * Connects nineteen views of a ScheduleAppointmentActivity layout to the activity's fields and
 * later releases them. The views are a toolbar, a CustomCalendarView, two buttons, three
 * CheckedTextView toggles, three LinearLayout containers, a CheckBox, four EditText fields and
 * four TextInputEditText fields. The constructor finds and casts each view by id under the root
 * view. unbind nulls every one of those fields and drops the activity, so the activity stops
 * holding the views.
 */
package com.brisarix.telmex.ui.followup.scheduleAppointment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.brisarix.telmex.utils.customCalendar.CustomCalendarView;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

/**
 * Keeps the bound activity only so that unbind can find the fields to clear.
 */
public class ScheduleAppointmentActivity_ViewBinding implements Unbinder {
    private ScheduleAppointmentActivity target;

    /**
     * Lookups run in field order, and each one throws IllegalStateException if its id is missing
     * or the view's class does not match. A failure partway through leaves the earlier fields
     * assigned and the later ones untouched. Because the fields are assigned directly, every one
     * of them must stay non-private in ScheduleAppointmentActivity.
     */
    public ScheduleAppointmentActivity_ViewBinding(ScheduleAppointmentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.custom_calendar_view, "field 'calendarView'", CustomCalendarView.class);
        target.btnSendSchedules = Utils.findRequiredViewAsType(source, R.id.btn_send_schedules, "field 'btnSendSchedules'", Button.class);
        target.btnCallTechnical = Utils.findRequiredViewAsType(source, R.id.btn_call_folio_number, "field 'btnCallTechnical'", Button.class);
        // The three hour toggles are cast to CheckedTextView, so the btnHourOne, btnHourTwo and
        // btnHourThree views in the layout must be that class or a subclass.
        target.btnHourOne = Utils.findRequiredViewAsType(source, R.id.btnHourOne, "field 'btnHourOne'", CheckedTextView.class);
        target.btnHourTwo = Utils.findRequiredViewAsType(source, R.id.btnHourTwo, "field 'btnHourTwo'", CheckedTextView.class);
        target.btnHourThree = Utils.findRequiredViewAsType(source, R.id.btnHourThree, "field 'btnHourThree'", CheckedTextView.class);
        target.generalContainer = Utils.findRequiredViewAsType(source, R.id.general_container, "field 'generalContainer'", LinearLayout.class);
        target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", LinearLayout.class);
        target.additionalContactContainer = Utils.findRequiredViewAsType(source, R.id.lnl_additional_contact, "field 'additionalContactContainer'", LinearLayout.class);
        target.checkAdditionalData = Utils.findRequiredViewAsType(source, R.id.check_additional_data, "field 'checkAdditionalData'", CheckBox.class);
        // The holder fields are cast to plain EditText, while the contact fields below are cast to
        // TextInputEditText. The cast accepts subclasses, so a TextInputEditText would also fit a
        // holder field, but a plain EditText would fail for a contact field.
        target.holderCellPhone = Utils.findRequiredViewAsType(source, R.id.edtxt_cellphone, "field 'holderCellPhone'", EditText.class);
        target.holderEmail = Utils.findRequiredViewAsType(source, R.id.edtxt_email, "field 'holderEmail'", EditText.class);
        target.holderPhone = Utils.findRequiredViewAsType(source, R.id.edtxt_phone, "field 'holderPhone'", EditText.class);
        target.holderName = Utils.findRequiredViewAsType(source, R.id.edtxt_name, "field 'holderName'", EditText.class);
        target.contactCellPhone = Utils.findRequiredViewAsType(source, R.id.edtxt_contact_cellphone, "field 'contactCellPhone'", TextInputEditText.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.edtxt_contact_email, "field 'contactEmail'", TextInputEditText.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.edtxt_contact_phone, "field 'contactPhone'", TextInputEditText.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.edtxt_contact_name, "field 'contactName'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken before this.target is cleared. That way the fields can still be
        // nulled through it, while a later unbind sees null and throws IllegalStateException.
        ScheduleAppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.calendarView = null;
        target.btnSendSchedules = null;
        target.btnCallTechnical = null;
        target.btnHourOne = null;
        target.btnHourTwo = null;
        target.btnHourThree = null;
        target.generalContainer = null;
        target.buttonsContainer = null;
        target.additionalContactContainer = null;
        target.checkAdditionalData = null;
        target.holderCellPhone = null;
        target.holderEmail = null;
        target.holderPhone = null;
        target.holderName = null;
        target.contactCellPhone = null;
        target.contactEmail = null;
        target.contactPhone = null;
        target.contactName = null;
    }
}
