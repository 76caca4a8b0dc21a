package com.brisarix.telmex.ui.followup.followupRequest;

import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.Citum;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the state of one follow-up request (folio, appointment history, access token, task status,
 * folio validation) and calls the follow-up backend through {@link ApiService}. The folio screen
 * runs the chain appointment history -> access token -> task status -> folio validation through
 * the three subjects; the follow-up menu reads the stored data.
 */
public class FolioRepository extends BasePresenter<ApiService> {

    /** Emits the appointment history once it is valid: the next step asks for an access token. */
    final PublishSubject<AppointmentHistoryBean> appointmentSubject = PublishSubject.create();
    /** Emits the access token once it is stored: the next step asks for the task status. */
    final PublishSubject<String> statusSubject = PublishSubject.create();
    /** Emits the folio once the task is finished: the next step validates it. */
    final PublishSubject<String> validationSubject = PublishSubject.create();

    private String folio = "";
    private String zipCode = "";
    private DatosRespuesta data;
    private String accessToken;
    private String status = "";
    private Boolean validationResult;

    public FolioRepository(ApiService service) {
        super(service);
    }

    /**
     * The follow-up menu's data for a lookup made by the follow-up screen: its order data (the same
     * object, so a new appointment date set there shows here), token, task status and whether the
     * technician was already rated.
     */
    public static FolioRepository of(FollowupPresenter lookup) {
        FolioRepository menu = new FolioRepository(null);
        menu.data = lookup.getResponseData();
        menu.folio = lookup.getOrderNumber();
        menu.zipCode = lookup.getPostalCode();
        menu.accessToken = lookup.getBookIdValue();
        menu.status = lookup.getTaskStatus();
        menu.validationResult = lookup.isDateAccepted();
        return menu;
    }

    public Observable<AppointmentHistoryBean> getAppointmentHistory(String folio, String zipCode) {
        this.folio = folio;
        this.zipCode = zipCode;
        return service.getAppointmentHistory(folio, zipCode);
    }

    public void setAppointmentHistory(AppointmentHistoryBean history) {
        this.data = history.getDatosRespuesta();
    }

    public Observable<AccessTokenBean> requestAccessToken() {
        DatosRespuesta data = getResponseData();
        return service.getAccessToken(data.getTelefonoInstalacion(), data.getOrden());
    }

    /** Stores the token and moves the chain on to the task status. */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        statusSubject.onNext(accessToken);
    }

    public Observable<StatusBean> getTaskStatus() {
        DatosRespuesta data = getResponseData();
        return service.getTaskStatus(data.getTelefonoInstalacion(), data.getOrden(), data.getLibreria(), accessToken);
    }

    public void setStatus(StatusBean status) {
        this.status = status.getTask() == null || status.getTask().getStatus() == null ? "" : status.getTask().getStatus();
    }

    /** Whether the finished task of this folio has been completed (closed by the customer). */
    public Observable<Boolean> validateFolio(String folio) {
        DatosRespuesta data = getResponseData();
        return service.checkCompletion(data.getTelefonoInstalacion(), data.getOrden(), accessToken);
    }

    public void setValidationResult(Boolean validationResult) {
        this.validationResult = validationResult;
    }

    /** The folio (order number) of the request: the one the backend answered, else the one typed. */
    public String getFolio() {
        return data != null && data.getOrden() != null ? data.getOrden() : folio;
    }

    public String getZipCode() {
        return zipCode;
    }

    public DatosRespuesta getResponseData() {
        return data;
    }

    private Citum firstAppointment() {
        DatosRespuesta data = getResponseData();
        if (data == null || data.getConsultaCitas() == null || data.getConsultaCitas().getCita() == null
                || data.getConsultaCitas().getCita().isEmpty()) {
            return null;
        }
        return data.getConsultaCitas().getCita().get(0);
    }

    /** The task status from the field service ("DESPACHADA", "COMPLETE"...), "" before it is known. */
    public String getStatus() {
        return status;
    }

    /** The appointment state ("Asignada", "Atendida"...), "" before it is known. */
    public String getState() {
        Citum appointment = firstAppointment();
        return appointment == null || appointment.getEstatusCita() == null ? "" : appointment.getEstatusCita();
    }

    /** True once the folio validation said the task is already completed: no further report. */
    public boolean isLocked() {
        return Boolean.TRUE.equals(validationResult);
    }

    public String getUserName() {
        DatosRespuesta data = getResponseData();
        return data == null ? "" : "Hola, " + data.getNombreInstalacion();
    }

    public String getOsNumber() {
        return "No. de folio: " + getFolio();
    }

    public String getTypeDemand() {
        Citum appointment = firstAppointment();
        return appointment == null ? "" : "Tipo de servicio: " + appointment.getTipoInstalacion();
    }

    public String getPhoneUser() {
        DatosRespuesta data = getResponseData();
        return data == null ? "" : "Número de contacto: " + data.getTelefonoInstalacion();
    }

    /** The access token of the follow-up backend, null before it is known. */
    public String getToken() {
        return accessToken;
    }

    /** The installation phone line of the request. */
    public String getPhone() {
        DatosRespuesta data = getResponseData();
        return data == null ? "" : data.getTelefonoInstalacion();
    }

    /** The order number of the request. */
    public String getOrder() {
        DatosRespuesta data = getResponseData();
        return data == null ? "" : data.getOrden();
    }

    /** The field-service library the order belongs to. */
    public String getLibrary() {
        DatosRespuesta data = getResponseData();
        return data == null ? "" : data.getLibreria();
    }

    /** The installation type of the appointment. */
    public String getInstallationType() {
        Citum appointment = firstAppointment();
        return appointment == null ? "" : appointment.getTipoInstalacion();
    }
}
