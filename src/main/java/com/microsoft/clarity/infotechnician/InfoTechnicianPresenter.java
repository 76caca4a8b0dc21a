package com.microsoft.clarity.infotechnician;

import com.brisarix.telmex.model.followup.technicianinfo.Technician;
import com.brisarix.telmex.model.followup.technicianinfo.TechnicianInfoBean;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Presenter (shortened package) of the assigned-technician screen: holds the order's request
 * parameters, loads the technician's profile and keeps the technician loaded last for the call
 * button and the route screen.
 */
public class InfoTechnicianPresenter extends BasePresenter<ApiService> {

    /** The screen subscribes to it; each emission (from setParams) loads the profile. */
    public final Subject<Object> loadSubject = PublishSubject.create();

    private String token;
    private String phone;
    private String order;
    private String library;
    private Technician technician;

    public InfoTechnicianPresenter(ApiService service) {
        super(service);
    }

    /** Keeps the order's parameters, then starts the profile request. */
    public void setParams(String token, String phone, String order, String library) {
        this.token = token;
        this.phone = phone;
        this.order = order;
        this.library = library;
        loadSubject.onNext(token == null ? "" : token);
    }

    public Observable<TechnicianInfoBean> fetchTechnicianInfo() {
        return service.getTechnicianInfo(phone, order, library, token);
    }

    public void setTechnician(Technician technician) {
        this.technician = technician;
    }

    public Technician getTechnician() {
        return technician;
    }

    /** The loaded technician's phone, or null before the profile loads. */
    public String getTechnicianPhone() {
        return technician == null ? null : technician.getPhone();
    }

    /** The user id the analytics events of the screen carry. */
    public String getAnalyticsData() {
        return getTrackingId();
    }
}
