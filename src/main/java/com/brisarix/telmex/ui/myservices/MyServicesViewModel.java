/*
 * Holds the paperless-billing status of the current line and passes it to the screen through three
 * PublishSubjects: status changes, activation taps and cancellation taps. validatePaperless
 * fetches the status, turns the response code into a PaperlessState, keeps it in paperlessState
 * and writes the static isPaperlessActive, which every instance in the process shares and can
 * replay without a new request. Answers to signupPaperless and cancelPaperless come back through
 * setPaperless. The methods at the end wrap the same state for the older screen and add a
 * requesting flag. That flag is raised by requestActivation or requestDeactivation and lowered by
 * setPaperlessBean.
 */
package com.brisarix.telmex.ui.myservices;

import com.brisarix.telmex.data.MyServicesRepository;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui_models.UiModel;
import com.brisarix.telmex.viewmodel.base.PaperlessState;
import com.telmex.mitelmex.R;

import resource.Resource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class MyServicesViewModel extends BaseViewModel<MyServicesRepository> {

    /**
     * Because the field is static, every instance shares it; validatePaperless and setPaperless
     * write it, and getCachedStatus and isPaperlessActive() read it back.
     */
    public static int isPaperlessActive = 0; // 1 for activation -1 for Deactivation and 0 for in progress
    /**
     * Only the doOnNext in validatePaperless sets this, so it stays null until a check has emitted
     * a state, an OFFLINE one included.
     */
    private PaperlessState paperlessState;
    /**
     * Starts true and turns false once isPaperlessActive() runs or validatePaperless gets an
     * answer that is not offline; while it is true, getCachedStatus has nothing to replay.
     */
    private boolean firstTimePaperless = true;
    private boolean paperlessTermsAccepted = false;
    private boolean fromActivateService = false;
    private boolean fromDeactivateService = false;
    private boolean skipCheck = false;

    /**
     * A PublishSubject keeps no value, so a subscriber sees only what is emitted after it
     * subscribes; getCachedStatus prepends the stored status for this reason.
     */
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
     * Re-emits the shared status; a value outside -1..1 emits nothing, but firstTimePaperless is
     * cleared either way.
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

    /**
     * These three checks are exact, case-sensitive matches, and a null code throws
     * NullPointerException.
     */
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
     * P01, P02 and P03 set the shared status and emit it; any other code changes nothing and emits
     * nothing. Both from-service flags are cleared in every case. paperlessState is not touched
     * here, so getPaperlessState still returns the value from the last validatePaperless.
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
     * Emits UiModel.inProgress first, then one success or one failure; the request runs on the io
     * scheduler and results arrive on the main thread.
     */
    public Observable<UiModel<PaperlessState>> validatePaperless() {
        return repository
                .validatePaperless()
                .map(paperless -> {
                    PaperlessState paperlessState;
                    // An offline flag of "1" gives OFFLINE with the server's message and leaves
                    // every flag and the shared status as they were; a null flag throws inside map
                    // and ends as a failure model.
                    if (paperless.getOffline().equals("1")) {
                        paperlessState = PaperlessState.OFFLINE(paperless.getMessageOffline());
                    } else {
                        // These two flags are set for any answer that is not offline, whatever its
                        // code.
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
                            // An unknown code is shown as DEACTIVATED but leaves the shared status
                            // alone, so getCachedStatus may later report something else.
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

    // -----------------------------------------------------------------------------------------
    // The older paperless screen (MyServicesFragment) asks through these names.
    // -----------------------------------------------------------------------------------------

    private boolean activationDone;
    /**
     * activationDone, deactivationDone and ignoreSwitchChanges are only stored and returned here;
     * the calling screen sets and reads them.
     */
    private boolean deactivationDone;
    private boolean ignoreSwitchChanges;
    private boolean requesting;

    /** The status kept from the last check, then each one the requests bring (none the first time). */
    public Observable<PaperlessState> getCachedStatus() {
        // Any shared value other than 1 or -1 is replayed as IN_PROGRESS.
        if (firstTimePaperless) return paperlessPublish;
        PaperlessState cached = isPaperlessActive == 1 ? PaperlessState.ACTIVATED()
                : isPaperlessActive == -1 ? PaperlessState.DEACTIVATED() : PaperlessState.IN_PROGRESS();
        return paperlessPublish.startWith(cached);
    }

    /** The line's status as a loading, then a result or an error. */
    public Observable<Resource<PaperlessState>> fetchStatus() {
        // inProgress is tested before success, so the leading UiModel.inProgress becomes loading,
        // and a failure carries its errorMessage into Resource.error.
        return validatePaperless().map(model -> model.inProgress ? Resource.<PaperlessState>loading()
                : model.success ? Resource.success(model.data) : Resource.<PaperlessState>error(model.errorMessage));
    }

    /** The holder of a line served without the IVR, once its status is known, may change it. */
    public boolean isPaperlessChangeAllowed() {
        // paperlessState is set only when validatePaperless emits, so before that this is false
        // for every user.
        return !isSecondaryUser() && !isIvrPaperless() && paperlessState != null;
    }

    /** While a request runs the switch takes no cancellation. */
    public boolean isCancelDisabled() {
        return requesting;
    }

    public boolean isSecondaryUser() {
        // A missing user counts as not secondary, and the role comparison ignores case.
        return repository.getCurrentUser() != null && "secundario".equalsIgnoreCase(repository.getCurrentUser().getRol());
    }

    public boolean isIvrPaperless() {
        return isIVR();
    }

    public Observable<Object> activateRequests() {
        return activatePaperlessPublish;
    }

    public Observable<Object> deactivateRequests() {
        return cancelPaperlessPublish;
    }

    /**
     * requesting is raised before emitting because PublishSubject delivers synchronously, so a
     * subscriber that reacts at once already sees isCancelDisabled as true.
     */
    public void requestActivation() {
        requesting = true;
        onActivatePaperless();
    }

    public void requestDeactivation() {
        requesting = true;
        onCancelPaperless();
    }

    /**
     * Only subscribeOn is added here, with no observeOn, so the caller chooses the thread that
     * answers are handled on.
     */
    public Observable<PaperlessBean> activatePaperless() {
        return signupPaperless().subscribeOn(Schedulers.io());
    }

    public Observable<PaperlessBean> deactivatePaperless() {
        return cancelPaperless().subscribeOn(Schedulers.io());
    }

    /** The server's answer to a request: the status it leaves. */
    public void setPaperlessBean(PaperlessBean paperless) {
        // Cleared before setPaperless emits, so subscribers to the status stream already see
        // isCancelDisabled as false.
        requesting = false;
        setPaperless(paperless);
    }

    public boolean isActivationSuccess(String code) {
        return validateActivateResponseCode(code);
    }

    public boolean isDeactivationSuccess(String code) {
        return validateDeactivateResponseCode(code);
    }

    public boolean isInProgress(String code) {
        return validateOSResponseCode(code);
    }

    public boolean isActivationDone() {
        return activationDone;
    }

    public void setActivationDone(boolean activationDone) {
        this.activationDone = activationDone;
    }

    public boolean isDeactivationDone() {
        return deactivationDone;
    }

    public void setDeactivationDone(boolean deactivationDone) {
        this.deactivationDone = deactivationDone;
    }

    public boolean isTermsAccepted() {
        return isPaperlessTermsAccepted();
    }

    public void setTermsAccepted(boolean termsAccepted) {
        setPaperlessTermsAccepted(termsAccepted);
    }

    public boolean isIgnoringSwitchChanges() {
        return ignoreSwitchChanges;
    }

    public void setIgnoreSwitchChanges(boolean ignore) {
        ignoreSwitchChanges = ignore;
    }

    public PaperlessState getCurrentStatus() {
        return paperlessState;
    }

    public String getPhoneNumber() {
        return getNumber();
    }

    /** The id the screen's analytics events carry for the user. */
    public String getAnalyticsValue() {
        return repository.getSessionUsername();
    }

    public String getString(int resId) {
        return repository.getString(resId);
    }

    public String getErrorMessage() {
        return repository.getString(R.string.dialog_generic_error);
    }

    /** Records the result the result screen shows next ("ivrPaperless" ...). */
    public void setResultType(String type) {
        // Passes a null message; setResult is the variant that supplies one.
        repository.setEmergentResponse(type, null);
    }

    public void setResult(String type, String message) {
        repository.setEmergentResponse(type, message);
    }
}
