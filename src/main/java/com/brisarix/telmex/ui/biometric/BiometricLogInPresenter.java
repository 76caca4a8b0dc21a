/*
 * Supplies the biometric sign-in screen with saved identity data, runs the password sign-in and
 * announces which screen to open next. Each data method reads a value from the interactor held in
 * view and wraps it in an Observable, so a subscriber receives it at once. Sign-in chains three
 * interactor calls: authenticate with the saved identifier and the typed password, fetch the user
 * with the refresh token, then fetch permissions using the user's business flag. Navigation
 * requests become NavigationEvent objects pushed through a PublishSubject, and the screen must
 * subscribe before any are emitted.
 */
package com.brisarix.telmex.ui.biometric;

import com.brisarix.telmex.model.sso.AuthBean;
import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity;
import com.brisarix.telmex.ui.recoverpassword.ForgotPasswordActivity;
import com.microsoft.clarity.data.BiometricLogInInteractor;
import com.microsoft.clarity.data.StringUtil;
import com.microsoft.clarity.exception.ResponseException;
import com.microsoft.clarity.presenter.BasePresenter;
import com.microsoft.clarity.request.LoginRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.util.Validator;
import io.reactivex.subjects.PublishSubject;

/**
 * Clase que sirve como controler (presenter) para los diferentes casos de la experiencia de Login
 * Common Use Cases:
 * <ul>
 *      <li>Login para cliente existente (regular).</li>
 *      <li>Login para Guest.</li>
 *      <li>Registrar nuevo cliente.</li>
 *      <li>Restaurar Contraseña.</li>
 * <ul/>
 */
public class BiometricLogInPresenter extends BasePresenter<BiometricLogInInteractor> {
    /**
     * Hot stream with no replay, so a subscriber sees only the events emitted after it subscribes.
     */
    private final PublishSubject<NavigationEvent> sectionEvents = PublishSubject.create();

    public BiometricLogInPresenter(BiometricLogInInteractor view) {
        super(view);
    }

    /**
     * Emits the saved password once, or an empty string when none is stored.
     */
    public Observable<String> getStoredPassword() {
        String password = StringUtil.orEmpty(view.getSavedPassword());
        return Observable.just(password);
    }

    /**
     * When the saved identifier is a phone number, the profile's phone is emitted instead. Any
     * other identifier, including an empty one, is emitted unchanged.
     */
    public Observable<String> getLoginIdentifier() {
        String identifier = StringUtil.orEmpty(view.getSavedUser());
        if (Validator.isPhoneNumber(identifier)) {
            identifier = StringUtil.orEmpty(view.getProfile().getPhone());
        }
        return Observable.just(identifier);
    }

    public PublishSubject<NavigationEvent> getSectionEvents() {
        return sectionEvents;
    }

    /**
     * Signs in with the saved identifier and the given password. An identifier that isUserName
     * accepts takes the username branch, and a phone number takes the phone branch. Anything else,
     * an empty string included, fails at once with a ResponseException and sends no request.
     */
    public Observable<PermissionsBean> login(String input) {
        final String identifier = StringUtil.orEmpty(view.getSavedUser());
        final LoginRequest request = new LoginRequest(identifier, input);
        // Computed once so that the outer check and the branch choice agree; isUserName is
        // inherited, not declared here.
        boolean usesUsername = isUserName(identifier);

        // El identificador guardado decide si se autentica por usuario o por teléfono
        if (usesUsername || Validator.isPhoneNumber(identifier)) {
            if (usesUsername) {
                return view.authenticate(request)
                        .flatMap(authBean -> loginByUsername(identifier, authBean))
                        .flatMap(this::loadBusinessSession);
            } else {
                return view.authenticate(request)
                        .flatMap(authBean -> loginByPhone(identifier, authBean))
                        .flatMap(this::loadPersonalSession);
            }
        } else {
            return Observable.error(new ResponseException("\u00a1Los datos de acceso que ingresaste son incorrectos! Por favor, verif\u00edcalos y vuelve a intentarlo."));
        }
    }

    /**
     * Fetches the user by username with no phone, authorized by the refresh token that
     * authenticate just returned.
     */
    private ObservableSource<UserBean> loginByUsername(final String username, final AuthBean authBean) throws Exception {
        return view.fetchUser(username, null, authBean.getRefreshToken());
    }

    /**
     * The permissions request gets true only when the user's business flag is exactly "1"; null or
     * any other value gives false.
     */
    private ObservableSource<PermissionsBean> loadBusinessSession(final UserBean userBean) throws Exception {
        return view.fetchPermissions(StringUtil.orEmpty(userBean.getIsBusiness()).equals("1"));
    }

    /**
     * Mirrors loginByUsername, with the phone in the second slot and no username.
     */
    private ObservableSource<UserBean> loginByPhone(final String phone, final AuthBean authBean) throws Exception {
        return view.fetchUser(null, phone, authBean.getRefreshToken());
    }

    /**
     * Same business-flag rule as loadBusinessSession: only "1" yields true.
     */
    private ObservableSource<PermissionsBean> loadPersonalSession(final UserBean userBean) throws Exception {
        return view.fetchPermissions(StringUtil.orEmpty(userBean.getIsBusiness()).equals("1"));
    }

    /**
     * Name for the greeting, or empty when the stored user data has none.
     */
    public Observable<String> getUserName() {
        return Observable.just(StringUtil.orEmpty(view.getUserData().getName()));
    }

    /**
     * Passes on the interactor's flag; the screen uses it to decide whether the
     * installation-tracking button is shown.
     */
    public Boolean hasBiometricEnabled(){
        return view.isApplexEnabled();
    }

    /** The user id the screen's analytics events carry. */
    public String getTrackingLabel() {
        return getTrackingId();
    }

    /**
     * Maps a section key to a NavigationEvent. Only "homeSection" asks the screen to finish
     * itself, and only "homeSectionGuest" marks a guest session. An unknown key emits nothing, and
     * a null key throws NullPointerException from the string switch.
     */
    public void navigateToSection(String section) {
        switch (section) {
            case "singInSection":
                sectionEvents.onNext(new NavigationEvent(NewSignUpActivity.class, false));
                break;
            case "homeSection":
                sectionEvents.onNext(new NavigationEvent(MainActivity.class, true, false));
                break;
            case "homeSectionGuest":
                sectionEvents.onNext(new NavigationEvent(MainActivity.class, false, true));
                break;
            case "forgotPasswordSection":
                sectionEvents.onNext(new NavigationEvent(ForgotPasswordActivity.class, false));
                break;
        }
    }

    /**
     * Describes one screen change: the activity to start, whether to close the current one
     * afterwards, and whether to open it as a guest session. It is a non-static inner class, so
     * each instance is bound to a presenter.
     */
    public class NavigationEvent {
        private final Class targetActivity;
        private final boolean shouldFinish;
        private final boolean isGuest;

        /**
         * The two-argument form always produces a non-guest event.
         */
        public NavigationEvent(Class targetActivity, boolean shouldFinish) {
            this.targetActivity = targetActivity;
            this.shouldFinish = shouldFinish;
            this.isGuest = false;
        }

        public NavigationEvent(Class targetActivity, boolean shouldFinish, boolean isGuest) {
            this.targetActivity = targetActivity;
            this.shouldFinish = shouldFinish;
            this.isGuest = isGuest;
        }

        public Class getTargetActivity() {
            return targetActivity;
        }

        public boolean isGuest() {
            return isGuest;
        }

        public boolean shouldFinish() {
            return shouldFinish;
        }
    }
}
