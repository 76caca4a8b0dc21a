/*
 * Holds the state of one follow-up lookup and builds the service requests from it.
 * setAppointmentHistory stores the history response. Every request except
 * requestAppointmentHistory, and most getters, read the phone, order and library from that
 * response, so it must be set before they are called. The three PublishSubjects link the steps:
 * setBookId picks statusSubject or orderSubject from the first appointment's status. Subscribers
 * see only values emitted after they subscribe.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.presenter.BasePresenter;
import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import io.reactivex.subjects.PublishSubject;

public class FollowupPresenter extends BasePresenter<ApiService> {

    /**
     * Null until setAppointmentHistory runs; any method that dereferences it throws a
     * NullPointerException before then.
     */
    private AppointmentHistoryBean history = null;
    private boolean ready = false;
    /**
     * Set from the access token by setBookId and sent as the last argument of requestStatus.
     */
    private String bookId;
    private boolean dateAccepted;
    private StatusBean status;

    public FollowupPresenter(ApiService api) {
        super(api);
    }

    /**
     * Package-private so FollowupFragment can subscribe to all three and emit into
     * appointmentSubject itself.
     */
    PublishSubject<Object> appointmentSubject = PublishSubject.create();
    PublishSubject<String> statusSubject = PublishSubject.create();
    PublishSubject<String> orderSubject = PublishSubject.create();

    public void setStatus(StatusBean status){
        this.status = status;
    }

    public void setDateAccepted(boolean dateAccepted){
        this.dateAccepted = dateAccepted;
    }

    /**
     * Only the first appointment's status is compared, ignoring case. Registro, En proceso, En
     * registro, Atrasada and Asignada go to the task-status check. Atendida, Adelantada and
     * Cerrada skip that check and emit the order number for the completion check. Any other status
     * emits nothing. The "Ignored" value is not read by fetchStatus.
     */
    public void setBookId(String accessToken){
        this.bookId = accessToken;
        if (history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Registro") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("En proceso") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("En registro") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Atrasada") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Asignada")) {
            statusSubject.onNext("Ignored");
        } else if (history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Atendida") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Adelantada") ||
                history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Cerrada")){
            orderSubject.onNext(history.getDatosRespuesta().getOrden());
        }
    }

    public void setReady(boolean ready){
        this.ready = ready;
    }

    /**
     * In this flow token is the value orderSubject carried, the order number; the phone and order
     * arguments come from the stored history.
     */
    public Observable<Boolean> requestCompletion(String token){
        return service.checkCompletion(history.getDatosRespuesta().getTelefonoInstalacion(), history.getDatosRespuesta().getOrden(), token);
    }

    public Observable<AccessTokenBean> requestAccessToken(){
        return service.getAccessToken(history.getDatosRespuesta().getTelefonoInstalacion(), history.getDatosRespuesta().getOrden());
    }

    /**
     * This request reads nothing from the stored history, so it can run before one is set.
     */
    public Observable<AppointmentHistoryBean> requestAppointmentHistory(String folio, String zipCode){
        return service.getAppointmentHistory(folio, zipCode);
    }

    public Observable<StatusBean> requestStatus(){
        return service.getTaskStatus(history.getDatosRespuesta().getTelefonoInstalacion(),
                history.getDatosRespuesta().getOrden(), history.getDatosRespuesta().getLibreria(), bookId);
    }

    public String getAppointmentStatus(){
        return history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita();
    }

    public DatosRespuesta getResponseData(){
        return history.getDatosRespuesta();
    }

    public void setAppointmentHistory(AppointmentHistoryBean history){
        this.history = history;
    }

    public String getLibrary() {
        return history.getDatosRespuesta().getLibreria();
    }

    public String getGreeting() {
        return "Hola, " + history.getDatosRespuesta().getNombreInstalacion();
    }

    public String getOrderNumber() {
        return history.getDatosRespuesta().getOrden();
    }

    public String getFolioLabel() {
        return "No. de folio: " + history.getDatosRespuesta().getOrden();
    }

    public String getInstallationPhone() {
        return history.getDatosRespuesta().getTelefonoInstalacion();
    }

    public String getContactLabel() {
        return "Nùmero de contacto: " + history.getDatosRespuesta().getTelefonoInstalacion();
    }

    public String getTaskStatus() {
        // Returns "NA" until a status with a task has been stored.
        return status == null || status.getTask() == null ? "NA":
                status.getTask().getStatus();
    }

    public String getBookIdValue() {
        return bookId;
    }

    public String getInstallationType(){
        return history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getTipoInstalacion();
    }

    public String getServiceTypeLabel(){
        return "Tipo de servicio: " + history.getDatosRespuesta().getConsultaCitas().getCita().get(0).getTipoInstalacion() ;
    }

    public String getPostalCode() {
        return history.getDatosRespuesta().getCodigoPostal();
    }

    public boolean isDateAccepted() {
        return dateAccepted;
    }

    /**
     * Overwrites the first appointment's id and date in the stored history. The date is written as
     * digits only, yyyyMMdd, using the device's default locale.
     */
    public void setSelectedDate(CustomDate date, String bookId) {
        history.getDatosRespuesta().getConsultaCitas().getCita().get(0).setIdCita(bookId);
        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        history.getDatosRespuesta().getConsultaCitas().getCita().get(0).setFecha(df.format(date));
    }
}
