package com.microsoft.clarity.ef;

import com.brisarix.telmex.model.followup.historicoCitasModel.ConsultaCuc;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomHour;
import com.brisarix.telmex.model.followup.schedule_appointment.RescheduledBean;
import com.microsoft.clarity.yb.t;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the appointment-details screen: keeps the appointment, the date
 * and hour chosen for it and the contact data, shows the date, and sends the reschedule.
 */
public class a extends com.microsoft.clarity.yd.c<t> {

    private DatosRespuesta appointment;
    private CustomDate selectedDate;
    private CustomHour selectedHour;
    private ConsultaCuc contactData;

    public a(t repository) {
        super(repository);
    }

    /** The chosen date as the screen shows it (dd/MM/yyyy), or "" before one is set. */
    public String g() {
        return selectedDate == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(selectedDate);
    }

    /** Moves the appointment to the chosen date, with the contact data. */
    public Observable<RescheduledBean> h() {
        return a_4.rescheduleAppointment(appointment, selectedDate, contactData);
    }

    public void i(ConsultaCuc contactData) {
        this.contactData = contactData;
    }

    public void j(DatosRespuesta appointment) {
        this.appointment = appointment;
    }

    public void k(CustomDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void l(CustomHour selectedHour) {
        this.selectedHour = selectedHour;
    }

    public CustomHour getSelectedHour() {
        return selectedHour;
    }
}
