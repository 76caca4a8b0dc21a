package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IFollowup;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.ConsultaCuc;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.AvailabilityBean;
import com.brisarix.telmex.model.followup.schedule_appointment.RescheduledBean;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Repository (shortened name) of the appointment and technician-rating screens of the installation
 * follow-up: the open slots of an order's appointment (home/due-date/availability), moving the
 * appointment (home/due-date/rescheduled), and rating the technician
 * (home/applex/set-technician-score, then home/applex/persist-technician-score), through
 * {@link IFollowup} against the app's base URL.
 */
public class t {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final IFollowup followup;

    public t(Context context) {
        followup = RestApi.retrofit(BuildConfig.URL_BASE)
                .create(IFollowup.class);
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }

    private static JsonObject order(String phone, String order) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("order", order);
        return body;
    }

    /** home/due-date/availability: the days with free slots for the order's current appointment. */
    public Observable<AvailabilityBean> m0(String phone, String order, String library, String appointmentId) {
        JsonObject body = order(phone, order);
        body.addProperty("library", library);
        body.addProperty("idCita", appointmentId);
        return followup.getAvailability(json(body)).subscribeOn(Schedulers.io());
    }

    /**
     * home/applex/set-technician-score: the score (1 to 5) and comments for the order's technician.
     * The order goes under its three names (order, folio, orden) as the callers pass it.
     */
    public Observable<BaseBean> y0(String phone, String order, String library, String token, String score,
                                   String comments, String folio, String orderNumber) {
        JsonObject body = order(phone, order);
        body.addProperty("library", library);
        body.addProperty("token", token);
        body.addProperty("score", score);
        body.addProperty("comments", comments);
        body.addProperty("folio", folio);
        body.addProperty("orden", orderNumber);
        return followup.setTechnicianScore(json(body)).subscribeOn(Schedulers.io());
    }

    /** home/applex/persist-technician-score: records the score taken by {@link #y0}. */
    public Observable<BaseBean> w0(String phone, String order, String folio) {
        JsonObject body = order(phone, order);
        body.addProperty("folio", folio);
        return followup.persistTechnicianScore(json(body)).subscribeOn(Schedulers.io());
    }

    /**
     * home/due-date/rescheduled: moves the order's current appointment to a day (its first free
     * slot), with the contact data to keep for the visit.
     */
    public Observable<RescheduledBean> rescheduleAppointment(DatosRespuesta appointment, Date date, ConsultaCuc contact) {
        JsonObject body = order(appointment.getTelefonoInstalacion(), appointment.getOrden());
        body.addProperty("library", appointment.getLibreria());
        if (appointment.getConsultaCitas() != null && appointment.getConsultaCitas().getCita() != null
                && !appointment.getConsultaCitas().getCita().isEmpty()) {
            body.addProperty("idCita", appointment.getConsultaCitas().getCita().get(0).getIdCita());
        }
        body.addProperty("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(date));
        if (contact != null) {
            body.addProperty("nombreContacto", contact.getNombreContacto());
            body.addProperty("telefonoContacto", contact.getTelefonoContacto());
            body.addProperty("celularTitular", contact.getCelularTitular());
            body.addProperty("correoTitular", contact.getCorreoTitular());
        }
        return followup.rescheduleAppointment(json(body)).subscribeOn(Schedulers.io());
    }
}
