package com.brisarix.telmex.ui.chat.myservices;

import com.brisarix.telmex.model.paperless.PaperlessStatusBean;
import com.telmex.mitelmex.R;

import common.Resource;
import data.PaperlessRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import logging.Logger2;
import state.PaperlessState;

/**
 * Presenter of the older paperless-billing screen (MyServicesFragment). It holds the current
 * paperless status, the terms checkbox and the in-flight flags, turns the user's confirmations
 * into activate/deactivate requests, and answers the backend codes: P01 active, P02 inactive,
 * P03 activation in progress.
 */
public class PaperlessPresenter {

    static final String CODE_ACTIVATED = "P01";
    static final String CODE_DEACTIVATED = "P02";
    static final String CODE_IN_PROGRESS = "P03";

    private final PaperlessRepository repository;
    private final BehaviorSubject<PaperlessState> status = BehaviorSubject.create();
    private final PublishSubject<Resource<PaperlessState>> statusUpdates = PublishSubject.create();
    private final PublishSubject<Object> activate = PublishSubject.create();
    private final PublishSubject<Object> deactivate = PublishSubject.create();

    private boolean termsAccepted;
    private boolean activating;
    private boolean deactivating;
    private boolean toggling;
    private String ivrFlow;

    public PaperlessPresenter(PaperlessRepository repository) {
        this.repository = repository;
        status.onNext(new PaperlessState(PaperlessState.STATUS_DEACTIVATED,
                repository.getString(R.string.paperless_switch_label), false));
        // The line's status; the switch that an activated one turns on is the server's change, not a tap.
        repository.status().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            activating = isActivatedCode(bean.getCode());
            saveStatus(bean);
        }, t -> Logger2.error(t, "status: "));
    }

    public Observable<PaperlessState> observeStatus() {
        return status.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Resource<PaperlessState>> observeStatusUpdates() {
        return statusUpdates.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> activateRequests() {
        return activate;
    }

    public Observable<Object> deactivateRequests() {
        return deactivate;
    }

    public Observable<PaperlessStatusBean> requestActivation() {
        return repository.activate().subscribeOn(Schedulers.io());
    }

    public Observable<PaperlessStatusBean> requestDeactivation() {
        return repository.deactivate().subscribeOn(Schedulers.io());
    }

    public void activatePaperless() {
        activate.onNext(Boolean.TRUE);
    }

    public void deactivatePaperless() {
        deactivate.onNext(Boolean.TRUE);
    }

    /** Stores the backend's answer as the screen's current status and publishes it. */
    public void saveStatus(PaperlessStatusBean bean) {
        String code = bean.getCode();
        PaperlessState state;
        if (CODE_ACTIVATED.equals(code)) {
            state = new PaperlessState(PaperlessState.STATUS_ACTIVATED, repository.getString(R.string.paperless_switch_label), true);
        } else if (CODE_IN_PROGRESS.equals(code)) {
            state = new PaperlessState(PaperlessState.STATUS_IN_PROGRESS, bean.getMessage(), false);
        } else if (CODE_DEACTIVATED.equals(code)) {
            state = new PaperlessState(PaperlessState.STATUS_DEACTIVATED, repository.getString(R.string.paperless_switch_label), false);
        } else {
            return;
        }
        status.onNext(state);
        statusUpdates.onNext(Resource.success(state));
        toggling = false;
    }

    public PaperlessState currentState() {
        return status.getValue();
    }

    public String getPhoneNumber() {
        return repository.getPhoneNumber();
    }

    public String getAccountId() {
        return repository.getPhoneNumber();
    }

    public void setSwitchChecked(boolean checked) {
        termsAccepted = checked;
    }

    /** The switch stream maps every change to this flag: true unless a change is being forced. */
    public Boolean isTermsAccepted() {
        return !toggling;
    }

    public boolean hasAcceptedTerms() {
        return termsAccepted;
    }

    public void setActivating(boolean activating) {
        this.activating = activating;
    }

    public void setDeactivating(boolean deactivating) {
        this.deactivating = deactivating;
    }

    public void setToggling(boolean toggling) {
        this.toggling = toggling;
    }

    public boolean isUpdating() {
        return toggling;
    }

    public boolean needsCancelConfirmation() {
        return activating;
    }

    public boolean needsActivateConfirmation() {
        return deactivating;
    }

    public boolean isBlocked() {
        return toggling;
    }

    public boolean isSecondaryBlocked() {
        return false;
    }

    public boolean isIvrEligible() {
        return ivrFlow == null;
    }

    public void markIvrFlow(String flow) {
        ivrFlow = flow;
    }

    public boolean isActivatedCode(String code) {
        return CODE_ACTIVATED.equals(code);
    }

    public boolean isDeactivatedCode(String code) {
        return CODE_DEACTIVATED.equals(code);
    }

    public boolean isInProgressCode(String code) {
        return CODE_IN_PROGRESS.equals(code);
    }

    /** Records the result ("activatePaperlessSuccess"...) for the result screen that follows it. */
    public void logResult(String event, String message) {
        Logger2.info(event + ": " + message);
        repository.setEmergentResponse(event, message);
    }

    public String getMessage(int resId) {
        return repository.getString(resId);
    }

    public String getDefaultError() {
        return repository.getString(R.string.dialog_generic_error);
    }
}
