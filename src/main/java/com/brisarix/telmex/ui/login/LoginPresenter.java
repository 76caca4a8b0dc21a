/*
 * Turns typed credentials, a social network login or a Facebook result into Rx chains that end in
 * a PermissionsBean, and reports screen changes and messages through two PublishSubjects that the
 * view subscribes to. Credential login keeps the username in a field so that the session step of
 * its chain can read it, and it picks a username chain or an email chain. Facebook outcomes reach
 * messageEvents through a callback built on each login, so activity results must be forwarded to
 * handleFacebookResult for that callback to fire.
 */
package com.brisarix.telmex.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brisarix.telmex.model.sso.AuthBean;
import com.brisarix.telmex.model.sso.AuthSNSBean;
import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity;
import com.brisarix.telmex.ui.recoverpassword.ForgotPasswordActivity;
import com.microsoft.clarity.hg.h0;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.tj.u;
import com.microsoft.clarity.u4.e;
import com.microsoft.clarity.yb.b0;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yd.c;

import java.util.List;
import io.reactivex.subjects.PublishSubject;

public class LoginPresenter extends c<b0> {

    //Navigation
    private final PublishSubject<NavigationEvent> navigationEvents = PublishSubject.create();
    //Actions
    private PublishSubject<com.microsoft.clarity.sj.a<String>> messageEvents = PublishSubject.create();
    /**
     * Created once in the constructor and shared by handleFacebookResult and every
     * loginWithFacebook call.
     */
    private com.microsoft.clarity.u4.a facebookManager;

    /**
     * Read by the session step of the credential chain when p0 emits, so it holds whatever the
     * latest login call stored.
     */
    private String username;
    private String password;

    public LoginPresenter(b0 view) {
        super(view);
        facebookManager = com.microsoft.clarity.u4.a.a_2.a();
    }

    public void handleFacebookResult(int requestCode, int resultCode, Intent data) {
        facebookManager.a(requestCode, resultCode, data);
    }

    /**
     * The AuthSNSBean from r0 feeds loadSessionWithSnsEmail, and the UserBean that produces feeds
     * loadPermissionsAfterSns; an error at any step ends the stream with that error.
     */
    public Observable<PermissionsBean> loginWithSocial(String type, b0.a callback) {
        return a_4
                .r0(type, callback)
                .flatMap(this::loadSessionWithSnsEmail)
                .flatMap(this::loadPermissionsAfterSns);
    }
    /**
     * The credential checks compare trimmed values, but the fields below store the untrimmed ones,
     * so "ana " matches a test account yet is later sent as "ana ".
     */
    public Observable<PermissionsBean> login(h0 credentials) {

        // Test accounts are sent to the configured base URL instead of the production one
        if((credentials.a.trim().equals(com.microsoft.clarity.rc.b.i().D()) && credentials.b.trim().equals(com.microsoft.clarity.rc.b.i().I())) || (credentials.a.trim().equals(com.microsoft.clarity.rc.b.i().E()) && credentials.b.trim().equals(com.microsoft.clarity.rc.b.i().I()))){
            // d0 is always called before p0 below, so the chosen value is set before the request
            // chain starts.
            a_4.d0(com.microsoft.clarity.rc.b.i().d() + "v2.3/");
        }else {
            a_4.d0("https://sso.example/api/v2.3/");
        }
        username = credentials.a;
        password = credentials.b;
        boolean usernameFlow = b(username);

        // When both b(username) and u.c(username) are false, the stored fields are cleared and no
        // request is made; the caller gets an immediate error carrying the message shown to the
        // user.
        if(!usernameFlow && !u.c(username)){
            password = null;
            username = null;
            return Observable.error(
                new com.microsoft.clarity.sc.d("¡Los datos de acceso que ingresaste son incorrectos! Por favor, verifícalos y vuelve a intentarlo.")
            );
        }

        // Both branches start with p0; they differ only in whether the stored username later goes
        // into the first or second argument of j0.
        return usernameFlow ? a_4
                .p0(credentials)
                .flatMap(this::loadSessionWithUsername)
                .flatMap(this::loadPermissionsAfterUsername)
                : a_4
                .p0(credentials)
                .flatMap(this::loadSessionWithEmail)
                .flatMap(this::loadPermissionsAfterEmail);
    }

    public PublishSubject<com.microsoft.clarity.sj.a<String>> getMessageEvents() {
        return messageEvents;
    }

    /**
     * An unknown section string matches no case and emits nothing. homeSection clears the stack,
     * while homeSectionGuest keeps it and marks the event as guest.
     */
    public void navigate(String item) {
        switch(item) {
            case "homeSection":
                navigationEvents.onNext(new NavigationEvent(MainActivity.class, true));
                break;
            case "homeSectionGuest":
                navigationEvents.onNext(new NavigationEvent(MainActivity.class, false, true));
                break;
            case "singInSection":
                navigationEvents.onNext(new NavigationEvent(NewSignUpActivity.class, false));
                break;
            case "forgotPasswordSection":
                navigationEvents.onNext(new NavigationEvent(ForgotPasswordActivity.class, false));
                break;
        }
    }

    public List<String> getAvailableSections() {
        return a_4.y();
    }

    public PublishSubject<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    /**
     * Returns k0's Boolean unchanged, so it may be null; isInstallationTrackingEnabled maps that
     * case to false.
     */
    public Boolean isSessionActive() {
        return a_4.k0();
    }

    /**
     * Passes the stored username as j0's first argument with null second, the reverse of
     * loadSessionWithEmail; only the refresh token comes from the AuthBean.
     */
    private ObservableSource<UserBean> loadSessionWithUsername(AuthBean user) throws Exception {
        return a_4.j0(username, null, user.getRefreshToken());
    }

    /**
     * The flag is true only when f.c of isBusiness equals "1"; "0" or any other string gives
     * false. The email and social variants below compute it the same way.
     */
    private ObservableSource<PermissionsBean> loadPermissionsAfterUsername(UserBean user) throws Exception {
        return a_4.i0(f.c(user.getIsBusiness()).equals("1"));
    }

    private ObservableSource<UserBean> loadSessionWithEmail(AuthBean user) throws Exception {
        return a_4.j0(null, username, user.getRefreshToken());
    }

    private ObservableSource<PermissionsBean> loadPermissionsAfterEmail(UserBean user) throws Exception {
        return a_4.i0(f.c(user.getIsBusiness()).equals("1"));
    }

    /**
     * Unlike the credential chains, the address comes from the AuthSNSBean itself rather than from
     * the username field.
     */
    private ObservableSource<UserBean> loadSessionWithSnsEmail(AuthSNSBean user) throws Exception {
        return a_4.j0(null, f.c(user.getEmail()), user.getRefreshToken());
    }

    private ObservableSource<PermissionsBean> loadPermissionsAfterSns(UserBean user) throws Exception {
        return a_4.i0(f.c(user.getIsBusiness()).equals("1"));
    }

    /**
     * Each call builds a fresh callback and hands it, together with the shared facebookManager, to
     * q0; results only arrive once handleFacebookResult forwards the activity result.
     */
    public void loginWithFacebook(Activity activity) {

        // Without observers the result is published again after a short delay
        com.microsoft.clarity.u4.c<com.microsoft.clarity.c5.b> facebookCallback =  new com.microsoft.clarity.u4.c<com.microsoft.clarity.c5.b>() {
            @Override
            public void a(e error) {
                error.printStackTrace();
                Log.d("Facebook", error.getMessage());
                // With no subscriber a PublishSubject would drop the event, so emission is retried
                // once after 1000 ms, and it is then emitted whether or not anyone has subscribed.
                if(!messageEvents.hasObservers()) {
                    Log.d("FACEBOOK", "PUBLISH WITH NO OBSERVERS");
                    // new Handler() binds to the calling thread's Looper, so this callback must
                    // run on a thread that has one.
                    new Handler().postDelayed(() -> notifyError(error), 1000);
                } else {
                    messageEvents.onNext(com.microsoft.clarity.sj.a.c(new com.microsoft.clarity.sc.d(error.getMessage())));
                }

            }

            private void notifyError(e error) {
                messageEvents.onNext(com.microsoft.clarity.sj.a.c(new com.microsoft.clarity.sc.d(error.getMessage())));
            }

            @Override
            public void onSuccess(com.microsoft.clarity.c5.b result) {
                Log.d("FACEBOOK", "ID CALLBACK: " + result.a().q());
                if(!messageEvents.hasObservers()) {
                    Log.d("FACEBOOK", "PUBLISH WITH NO OBSERVERS");
                    new Handler().postDelayed(() -> notifyToken(result), 1000);
                } else {
                    messageEvents.onNext(com.microsoft.clarity.sj.a.g(result.a().q()));
                }
            }

            private void notifyToken(com.microsoft.clarity.c5.b result) {
                messageEvents.onNext(com.microsoft.clarity.sj.a.g(result.a().q()));
            }

            @Override
            public void onCancel() {

                Log.d("Facebook", "Login Canceled");
                if(!messageEvents.hasObservers()) {
                    Log.d("FACEBOOK", "PUBLISH WITH NO OBSERVERS");
                    new Handler().postDelayed(() -> notifyCancel(), 1000);
                } else {
                    // A cancel reaches the view as an error message, the same kind of item as a
                    // real failure.
                    messageEvents.onNext(com.microsoft.clarity.sj.a.c(new com.microsoft.clarity.sc.d("Si deseas ingresar a la App Ejemplo mediante Facebook, selecciona esta opción y da clic en \"Continuar\"")));
                }
            }

            private void notifyCancel() {
                messageEvents.onNext(com.microsoft.clarity.sj.a.c(new com.microsoft.clarity.sc.d("Si deseas ingresar a la App Ejemplo mediante Facebook, selecciona esta opción y da clic en \"Continuar\"")));
            }
        };

        a_4.q0(activity, facebookManager, facebookCallback);

    }

    // The names LogInActivity calls, each handing on to the member above that does the work.

    /** Activity results go to the Facebook callback manager. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleFacebookResult(requestCode, resultCode, data);
    }

    /** The push attributes of a session, which the login screen clears. */
    public List<String> getAttributesToDelete() {
        return a_4.y();
    }

    /** Whether the login screen offers the installation follow-up. */
    public boolean isInstallationTrackingEnabled() {
        // Boolean.TRUE.equals turns a null from k0 into false instead of failing on unboxing.
        return Boolean.TRUE.equals(a_4.k0());
    }

    public void openSection(String section) {
        navigate(section);
    }

    /** Logs in with the id a social network gave the user. */
    public Observable<PermissionsBean> socialLogin(String socialId, b0.a network) {
        return loginWithSocial(socialId, network);
    }

    /** The Facebook login's outcome: the user's id, or the error to show. */
    public PublishSubject<com.microsoft.clarity.sj.a<String>> getFacebookResults() {
        return getMessageEvents();
    }

    public String getAnalyticsId() {
        // Returns getTrackingId's value unchanged.
        return getTrackingId();
    }

    public void startFacebookLogin(Activity activity) {
        loginWithFacebook(activity);
    }

    /**
     * A non-static inner class, so each event holds a reference to the presenter that created it.
     */
    public class NavigationEvent {
        private final Class target;
        private final boolean clearStack;
        private final boolean guest;

        public NavigationEvent(Class target, boolean clearStack, boolean guest) {
            this.target = target;
            this.clearStack = clearStack;
            this.guest = guest;
        }

        public Class getTarget() {
            return target;
        }

        public boolean isGuest() { return guest; }

        public boolean isClearStack() {
            return clearStack;
        }

        /**
         * The two-argument form always sets guest to false; only homeSectionGuest uses the
         * three-argument form.
         */
        public NavigationEvent(Class target, boolean clearStack) {
            this.target = target;
            this.clearStack = clearStack;
            this.guest = false;
        }

    }
}
