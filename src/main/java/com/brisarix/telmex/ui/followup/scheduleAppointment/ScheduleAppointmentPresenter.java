/*
 * Keeps the appointment record, the chosen date and its hour for ScheduleAppointmentActivity, and
 * makes the availability call. setAppointmentData stores the record and pushes it through
 * appointmentSubject, which the activity turns into a loadAvailability call. The contact setters
 * later write the form back into that same record.
 */
package com.brisarix.telmex.ui.followup.scheduleAppointment;

import android.util.Patterns;

import com.brisarix.telmex.model.followup.historicoCitasModel.Citum;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.AvailabilityBean;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomHour;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.t;
import com.microsoft.clarity.yd.c;

import java.util.regex.Pattern;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ScheduleAppointmentPresenter extends c<t> {
    private CustomDate selectedDate;
    private CustomHour selectedHour;
    private DatosRespuesta appointmentData;


    /**
     * A PublishSubject keeps no past items, so only observers subscribed before setAppointmentData
     * receive the record.
     */
    Subject<Object> appointmentSubject = PublishSubject.create();

    public ScheduleAppointmentPresenter(t apiService) {
        super(apiService);
    }

    /**
     * Takes the first available hour in list order. If none is available, selectedHour is null.
     */
    private void selectFirstAvailableHour(CustomDate selectedDate) {
        // Cleared first so that an hour from a previously chosen date never remains; e.g. hours 9
        // unavailable, 11 available and 13 available select 11.
        selectedHour = null;
        for (CustomHour h : selectedDate.getHourList()) {
            if (h.isAvailable()) {
                selectedHour = h;
                break;
            }
        }
    }

    public DatosRespuesta getAppointmentData() {
        return appointmentData;
    }

    public Observable<AvailabilityBean> loadAvailability() {
        // Reads the id of the first cita entry, so the record must hold at least one; the entry is
        // cast to Citum to get that id.
        return a_4.m0(appointmentData.getTelefonoInstalacion(),
                appointmentData.getOrden(), appointmentData.getLibreria(),
                ((Citum) appointmentData.getConsultaCitas().getCita().get(0)).getIdCita());
    }

    public CustomDate getSelectedDate() {
        return selectedDate;
    }

    public CustomHour getSelectedHour() {
        return selectedHour;
    }

    public void setAppointmentData(DatosRespuesta appointmentData) {
        this.appointmentData = appointmentData;
        appointmentSubject.onNext(appointmentData);
    }

    public boolean isValidEmail(CharSequence target) {
        // Pattern.matches compiles the EMAIL_ADDRESS pattern on each call and requires the whole
        // input to match.
        return Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), target);
    }

    void setContactPhone(String contactPhone) {
        // Each contact setter does nothing until setAppointmentData has stored a record.
        if(appointmentData != null) {
            appointmentData.getConsultaCuc().setTelefonoContacto(contactPhone);
        }
    }

    void setContactEmail(String contactEmail) {
        if(appointmentData != null) {
            appointmentData.getConsultaCuc().setCorreoTitular(contactEmail);
        }
    }

    void setContactCellPhone(String contactCellPhone) {
        if(appointmentData != null) {
            appointmentData.getConsultaCuc().setCelularTitular(contactCellPhone);
        }
    }

    void setInstallationName(String instalationName) {
        if(appointmentData != null) {
            appointmentData.setNombreInstalacion(instalationName);
        }
    }

    public void setSelectedDate(CustomDate date) {
        // date must be non-null, because selectFirstAvailableHour reads its hour list.
        selectedDate = date;
        selectFirstAvailableHour(date);
    }
}
