package com.brisarix.telmex.ui.myservices;

import com.brisarix.telmex.data.MyServicesRepository;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui_models.UiModel;
import com.brisarix.telmex.viewmodel.base.PaperlessState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the paperless-billing state for the services screen and pushes it to the UI through
 * subjects. The last known status is static, so it outlives any one instance.
 */
public class MyServicesViewModel extends BaseViewModel<MyServicesRepository> {

    /**
     * Shared by every instance because it is static. setPaperless and validatePaperless write it,
     * and isPaperlessActive() reads it back.
     */
    public static int isPaperlessActive = 0; // 1 for activation -1 for Deactivation and 0 for in progress
    private PaperlessState paperlessState;
    private boolean firstTimePaperless = true;
    private boolean paperlessTermsAccepted = false;
    private boolean fromActivateService = false;
    private boolean fromDeactivateService = false;
    private boolean skipCheck = false;

    private PublishSubject<PaperlessState> paperlessPublish = PublishSubject.create();
    private PublishSubject<Object> activatePaperlessPublish = PublishSubject.create();
    private PublishSubject<Object> cancelPaperlessPublish = PublishSubject.create();

    public MyServicesViewModel(MyServicesRepository dataManager) {
        super(dataManager);
    }

    public boolean isFromActivateService() {
        return fromActivateService;
    }

    public void setFromActivateService(boolean fromActivateService) {
        this.fromActivateService = fromActivateService;
    }

    public boolean isFromDeactivateService() {
        return fromDeactivateService;
    }

    public void setFromDeactivateService(boolean fromDeactivateService) {
        this.fromDeactivateService = fromDeactivateService;
    }

    public boolean isSkipCheck() {
        return skipCheck;
    }

    public void setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
    }

    /**
     * Re-emits the cached static status. A value other than -1, 0 or 1 emits nothing, but the
     * first-time flag is still cleared.
     */
    public void isPaperlessActive() {
        switch (isPaperlessActive) {
            case -1:
                paperlessPublish.onNext(PaperlessState.DEACTIVATED());
                break;
            case 0:
                paperlessPublish.onNext(PaperlessState.IN_PROGRESS());
                break;
            case 1:
                paperlessPublish.onNext(PaperlessState.ACTIVATED());
                break;
        }
        firstTimePaperless = false;
    }

    public Observable<PaperlessBean> signupPaperless() {
        return repository.signupPaperless();
    }

    public Observable<PaperlessBean> cancelPaperless() {
        return repository.cancelPaperless();
    }

    public boolean validateActivateResponseCode(String code) {
        return code.equals("P01");
    }

    public boolean validateDeactivateResponseCode(String code) {
        return code.equals("P02");
    }

    public boolean validateOSResponseCode(String code) {
        return code.equals("P03");
    }

    public String getNumber() {
        return repository.getCurrentPhone();
    }

    public boolean isIVR() {
        return repository.isUserActivationIVR();
    }

    public boolean isFirstTimePaperless() {
        return firstTimePaperless;
    }

    public boolean isPaperlessTermsAccepted() {
        return paperlessTermsAccepted;
    }

    public void setPaperlessTermsAccepted(boolean paperlessTermsAccepted) {
        this.paperlessTermsAccepted = paperlessTermsAccepted;
    }

    /**
     * An unknown code leaves the cached status and the stream untouched, yet both origin flags are
     * still reset to false.
     */
    public void setPaperless(PaperlessBean paperless) {
        switch (paperless.getCode()) {
            case "P01":
                isPaperlessActive = 1;
                paperlessPublish.onNext(PaperlessState.ACTIVATED());
                break;
            case "P02":
                isPaperlessActive = -1;
                paperlessPublish.onNext(PaperlessState.DEACTIVATED());
                break;
            case "P03":
                isPaperlessActive = 0;
                paperlessPublish.onNext(PaperlessState.IN_PROGRESS());
                break;
        }
        fromActivateService = false;
        fromDeactivateService = false;
    }

    public void onActivatePaperless() {
        activatePaperlessPublish.onNext(new Object());
    }

    public void onCancelPaperless() {
        cancelPaperlessPublish.onNext(new Object());
    }

    public PublishSubject<PaperlessState> getPaperlessPublish() {
        return paperlessPublish;
    }

    public PublishSubject<Object> getActivatePaperlessPublish() {
        return activatePaperlessPublish;
    }

    public PublishSubject<Object> getCancelPaperlessPublish() {
        return cancelPaperlessPublish;
    }

    public String getOfflinePapperless() {
        return repository.getOffline();
    }

    public String getMessageOfflinePapperless() {
        return repository.getMessageOffline();
    }

    /**
     * Emits inProgress first, then one success or failure. Errors become a failure model, so
     * subscribers never get onError. The work runs on io, and results arrive on the main thread.
     */
    public Observable<UiModel<PaperlessState>> validatePaperless() {
        return repository
                .validatePaperless()
                .map(paperless -> {
                    PaperlessState paperlessState;
                    // The offline check wins. When offline is "1", the code is ignored and no
                    // flags or cached status change. A null offline value throws here and ends up
                    // as a failure model.
                    if (paperless.getOffline().equals("1")) {
                        paperlessState = PaperlessState.OFFLINE(paperless.getMessageOffline());
                    } else {
                        // Records that a check has completed, so callers can skip the next one.
                        skipCheck = true;
                        firstTimePaperless = false;
                        switch (paperless.getCode()) {
                            case "P01":
                                isPaperlessActive = 1;
                                fromActivateService = true;
                                paperlessState = PaperlessState.ACTIVATED();
                                break;
                            case "P02":
                                isPaperlessActive = -1;
                                fromDeactivateService = true;
                                paperlessState = PaperlessState.DEACTIVATED();
                                break;
                            case "P03":
                                isPaperlessActive = 0;
                                paperlessState = PaperlessState.IN_PROGRESS();
                                break;
                            // An unrecognised code shows as deactivated but leaves the static
                            // status as it was.
                            default:
                                paperlessState = PaperlessState.DEACTIVATED();
                                break;
                        }
                    }
                    return paperlessState;
                })
                .doOnNext(paperless -> paperlessState = paperless)
                .map(UiModel::success)
                .onErrorReturn(UiModel::failure)
                .startWith(UiModel.inProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public PaperlessState getPaperlessState() {
        return paperlessState;
    }
}
