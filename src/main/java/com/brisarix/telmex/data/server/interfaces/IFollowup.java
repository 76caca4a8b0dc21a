/*
 * Declares follow-up endpoints as a Retrofit interface; each call POSTs a RequestBody to a fixed
 * path and emits the parsed bean through an RxJava Observable. The home/applex paths cover the
 * access token, task status, technician position, technician profile and scoring. The
 * home/due-date paths cover position, availability, rescheduling and appointment history.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.schedule_appointment.AvailabilityBean;
import com.brisarix.telmex.model.followup.schedule_appointment.RescheduledBean;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.brisarix.telmex.model.followup.technicianinfo.TechnicianInfoBean;
import com.brisarix.telmex.model.followup.technicianinfo.TechnicianPositionBean;
import com.brisarix.telmex.model.followup.technicianposition.UserPositionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IFollowup {
    @POST("home/applex/get-access-token")
    Observable<AccessTokenBean> getAccessToken(@Body RequestBody accessToken);

    @POST("home/applex/task-status")
    Observable<StatusBean> getTaskStatus(@Body RequestBody taskStatus);

    @POST("home/applex/technician-position")
    Observable<TechnicianPositionBean> getTechnicianPosition(@Body RequestBody requestBody);

    @POST("home/applex/technician-profile")
    Observable<TechnicianInfoBean> getTechnicianInfo(@Body RequestBody requestBody);

    @POST("home/due-date/position")
    Observable<UserPositionBean> getPosition(@Body RequestBody requestBody);

    /**
     * The three scoring calls return the plain BaseBean, with no response type of their own.
     */
    @POST("home/applex/is-technician-already-scored")
    Observable<BaseBean> checkTechnicianScore(@Body RequestBody requestBody);

    @POST("home/applex/persist-technician-score")
    Observable<BaseBean> persistTechnicianScore(@Body RequestBody requestBody);

    @POST("home/applex/set-technician-score")
    Observable<BaseBean> setTechnicianScore(@Body RequestBody requestBody);

    /**
     * getAvailability and rescheduleAppointment share the home/due-date prefix but return
     * different beans.
     */
    @POST("home/due-date/availability")
    Observable<AvailabilityBean> getAvailability(@Body RequestBody requestBody);

    @POST("home/due-date/rescheduled")
    Observable<RescheduledBean> rescheduleAppointment(@Body RequestBody requestBody);

    @POST("home/due-date/appointment-history")
    Observable<AppointmentHistoryBean> getAppointmentHistory(@Body RequestBody requestBody);
}
