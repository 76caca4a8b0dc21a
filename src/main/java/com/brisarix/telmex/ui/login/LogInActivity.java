/*
 * Runs the sign-in screen. onCreate inflates the layout, builds the presenters, may ask for
 * notification permission and may show the Facebook prompt dialog; bindEvents then ties each
 * button and text field to RxJava streams kept in the inherited disposables. Form sign-in goes
 * from a throttled click on c through buildCredentials and presenter.login into a items, which
 * handleLoginResult turns into the loading dialog, navigation or an error. Facebook sign-in goes
 * the same way from presenter.getFacebookResults through facebookLogin and presenter.socialLogin
 * into onLoginResult. Presenter NavigationEvents reach navigateTo, and guestMode switches the
 * screen between the form and a packages view.
 */
package com.brisarix.telmex.ui.login;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.applex.ApplexActivity;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.biometric.BiometricSecurityActivity;
import com.brisarix.telmex.ui.biometric.OnlyPasswordLogInActivity;
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity;
import com.brisarix.telmex.ui.loginOffers.LoginOffersActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.microsoft.clarity.hg.h0;
import com.microsoft.clarity.kd.l1;
import com.microsoft.clarity.sc.d;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.vi.h;
import com.microsoft.clarity.yb.b0;
import com.microsoft.clarity.yb.d0;
import com.microsoft.clarity.yb.h1;
import com.telmex.mitelmex.R;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

public class LogInActivity extends BaseActivity {

    /**
     * Set in onCreate; every view reference in the handlers goes through it, so no handler or
     * binding may run before onCreate.
     */
    private l1 binding;
    private LoginPresenter presenter;
    private View facebookDialogView;
    /**
     * Built once in onCreate around facebookDialogView; each of its two buttons dismisses it after
     * doing its action.
     */
    private AlertDialog facebookDialog;
    /**
     * Read only by onLogInClick, which resets the session through it before opening the offers
     * screen.
     */
    MainPresenter mainFlow;

    /**
     * True while the packages view opened by showPackagesSection is showing; showLoginForm sets it
     * back to false, and while it is true the installation tracking button m stays hidden.
     */
    private boolean guestMode = false;

    /**
     * Its r() result picks the next screen in onLogInClick: false resets the session and opens the
     * offers screen, true opens the password-only screen.
     */
    h sessionHelper;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    private androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> onPermissionResult(granted));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to the presenter after the base
        // class has seen it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = l1.c(getLayoutInflater());
        setContentView(binding.g());
        // Built before anything below reads them; deleteAttributes and the installation tracking
        // check both call into presenter.
        presenter = new LoginPresenter(new b0(this));
        mainFlow = new MainPresenter(new d0(this));
        sessionHelper = new h(new h1(this));

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
        // ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
           requestNotificationPermission();
        }

        facebookDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_facebook, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ErrorDialogTheme);
        builder.setView(facebookDialogView);
        builder.setCancelable(true);
        facebookDialog = builder.create();
        // Shown on every creation unless hideFacebookDialog was stored, which happens when the
        // dialog's checkbox is ticked as either of its buttons is pressed.
        if (!com.microsoft.clarity.tj.e.j().f("hideFacebookDialog")) facebookDialog.show();

        // Runs on every creation; deleteAttributes catches and logs any failure, so the screen
        // still loads.
        deleteAttributes(presenter.getAttributesToDelete());
        resetDisneyPlusShown();

        // guestMode is still false at this point, so only the presenter's flag decides whether m
        // is shown.
        if (!presenter.isInstallationTrackingEnabled() || guestMode) binding.m.setVisibility(View.GONE);
        else binding.m.setVisibility(View.VISIBLE);

        // When g0() returns false the register button d is hidden but keeps its space, and
        // disabling it stops it from taking clicks.
        if(!com.microsoft.clarity.rc.b.i().g0()) {
            binding.d.setVisibility(View.INVISIBLE);
            binding.d.setEnabled(false);
        }

        setSupportActionBar(binding.v);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown, so the toolbar carries no menu
        // items.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen from another activity counts as a
        // new screen view.
        logEvent("screen_view", "", "", "Inicio_sesion", "", "");
    }

    /**
     * Needs binding, presenter and facebookDialogView from onCreate, since the subscriptions read
     * them. Each throttled view passes the first click in a one-second window: taps at 0 ms and
     * 400 ms give one event, a tap at 1100 ms a second.
     */
    @Override
    public void bindEvents() {
        // Clicks coming from the toolbar v start onLogInClick, which leaves this screen, rather
        // than the form login on c.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.v)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLogInClick));
        // Each NavigationEvent from the presenter becomes an activity start in navigateTo.
        disposables.add(presenter.getNavigationEvents().subscribe(this::navigateTo));
        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRegisterClick));
        // Each passing click records analytics and builds credentials in trackLoginClick, then
        // requestLogin emits a progress item and one result item. Request errors become items
        // inside requestLogin; only an exception thrown by trackLoginClick or requestLogin itself
        // reaches logLoginError, and that ends this subscription, so later clicks on c are not
        // handled.
        disposables.add(RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::trackLoginClick)
                .flatMap(this::requestLogin)
                .subscribe(this::handleLoginResult, LogInActivity::logLoginError));
        this.disposables.add(RxView.clicks(binding.n)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onGuestClick));
        this.disposables.add(RxView.clicks(binding.p)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::showPackagesSection));
        disposables.add(RxView.clicks(binding.m)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onInstallationTrackingClick));
        disposables.add(RxView.clicks(binding.j)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::showLoginForm));
        disposables.add(RxView.clicks(binding.q)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onBusinessPackagesClick));
        disposables.add(RxView.clicks(binding.r)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onHomePackagesClick));
        disposables.add(RxView.clicks(binding.w)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onForgotPasswordClick));

        // combineLatest emits once both streams have emitted, and textChanges emits the current
        // text on subscribe, so c gets its state at once. Example: user "abc" with an empty
        // password gives false and true, bothFieldsEmpty returns false, and c is disabled.
        disposables.add(Observable.combineLatest(
                RxTextView.textChanges(binding.s)
                        .map(TextUtils::isEmpty),
                RxTextView.textChanges(binding.t.getEditText())
                        .map(TextUtils::isEmpty),
                (Boolean emptyUser, Boolean emptyPassword) -> bothFieldsEmpty(emptyUser, emptyPassword))
                .subscribe(binding.c::setEnabled));

        // onErrorReturn sits inside flatMap, so a failed attempt becomes one item and later
        // facebook results are still handled.
        disposables.add(presenter.getFacebookResults()
                .flatMap(result -> Observable.wrap(facebookLogin(result))
                        .map(com.microsoft.clarity.sj.a::g)
                        .onErrorReturn(LogInActivity::toFacebookLoginError)
                        .onErrorReturn(com.microsoft.clarity.sj.a::c))
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginResult, this::onLoginError));
        // Both dialog buttons are looked up in the single facebookDialogView inflated in onCreate,
        // so these subscriptions act on that one dialog.
        disposables.add(RxView.clicks(facebookDialogView.findViewById(R.id.b_link_facebook))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::openAccountInChrome));
        disposables.add(RxView.clicks(facebookDialogView.findViewById(R.id.b_log_in_facebook))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::loginWithFacebook));
        // Set as a plain listener, so unlike the other buttons this one is not throttled.
        binding.b_3.setOnClickListener(this::onAssistanceClick);
        // Handler() takes the current thread's looper, so the screen is tracked on that thread at
        // least 500 ms after binding.
        new Handler().postDelayed(LogInActivity::trackLoginScreen, 500);
    }

    private static void trackLoginScreen() {
        new com.microsoft.clarity.xj.a("LoginScreen", false).a();
    }

    /**
     * Called by map for each throttled click on c: the press goes to three analytics calls, then
     * buildCredentials, which also stores isDummy, supplies the returned value.
     */
    private h0 trackLoginClick(Object __) throws Exception {
        trackEvent("Login", "Login_Inicio", "button_press");
        p.a("Login", "Login_Inicio", "button_press", "unknown");

        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_iniciar_sesion");

        return buildCredentials();
    }

    /**
     * Example: a 401 whose body is {"message":"bad"} becomes a.a("bad"); a 500 or a network
     * failure becomes a.c(e).
     */
    private static com.microsoft.clarity.sj.a toLoginError(Throwable e) throws Exception {
        if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            // Only a 401 body is parsed. It must be JSON with a "message" string, or this throws
            // inside onErrorReturn and requestLogin maps that error with c. Every other error
            // goes to c(e).
            if (ex.code() == 401) {
                // A 401 without an error body makes requireNonNull throw a NullPointerException,
                // which ends the same way as a malformed body.
                String errorBody = Objects.requireNonNull(ex.response().errorBody()).string();
                JSONObject errorDetail = new JSONObject(errorBody);
                return com.microsoft.clarity.sj.a.a(errorDetail.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.c(e);
    }

    /**
     * Emits a.f() first, then one mapped result or error item. startWith sits after observeOn, so
     * that first item is emitted on the subscribing thread, while later items move to the main
     * thread.
     */
    private io.reactivex.ObservableSource<? extends com.microsoft.clarity.sj.a> requestLogin(h0 credentials) throws Exception {
        // The second onErrorReturn catches anything thrown while the first maps an error, so a
        // failed mapping still yields an item.
        return presenter.login(credentials)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(LogInActivity::toLoginError)
                .onErrorReturn(com.microsoft.clarity.sj.a::c)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    /**
     * Items with b set hide the keyboard and show the loading dialog; all others dismiss it, then
     * either go home when c is set or show e as an error.
     */
    private void handleLoginResult(com.microsoft.clarity.sj.a result) throws Exception {
        if (result.b) {
            hideSoftKeyboard(binding.s);
            loadingDialog.show();
        }
        else loadingDialog.dismiss();
        if (!result.b) {
            if (result.c) {
                // agreement_ended and MainActivity.fromLogin are both written before openSection
                // runs.
                com.microsoft.clarity.tj.e.j().o("agreement_ended", 0);
                MainActivity.fromLogin = true;
                presenter.openSection("homeSection");
            }
            else {
                com.microsoft.clarity.tj.c.a(getApplicationContext());
                showError(result.e);
            }
        }
    }

    /**
     * Receives only errors that escape the flatMap in bindEvents; once it runs, the click
     * subscription on c is over.
     */
    private static void logLoginError(Throwable t) throws Exception {
        Timber.e(t, "initBindings");
    }

    private void onGuestClick(Object __) throws Exception {
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_centros_de_atencion_y_wifi");
        presenter.openSection("homeSectionGuest");
    }

    /**
     * Switches to the packages view: guestMode becomes true, j and o appear, n, p and m are
     * hidden. showLoginForm undoes each of these changes.
     */
    private void showPackagesSection(Object __) throws Exception {
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_paquetes_telmex");
        guestMode = true;
        binding.j.setVisibility(View.VISIBLE);
        binding.o.setVisibility(View.VISIBLE);
        binding.n.setVisibility(View.GONE);
        binding.p.setVisibility(View.GONE);
        binding.m.setVisibility(View.GONE);

    }

    /**
     * Runs once the permission request returns, making the same call for a grant or a denial.
     */
    private static void onPermissionResult(Boolean isGranted) {
        TelmexApp.pushNotifications.a();
    }

    public void requestNotificationPermission() {
        // Asks only when the permission is not yet granted and no rationale is due.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, no request is made and no rationale is shown here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * The list comes from presenter.getAttributesToDelete(); any exception from the removal is
     * logged and swallowed so onCreate carries on.
     */
    private void deleteAttributes(List<String> attributes) {
        Timber.d("deleteAttributes() called with: attributes = [" + attributes + "]");
        try {
            com.microsoft.clarity.nd.e.a_4.d(attributes);
        } catch (Exception e) {
            Timber.e(e, "deleteAttributes: ");
        }
    }

    /**
     * Writes false to the stored shown flag on every creation of this screen.
     */
    private void resetDisneyPlusShown() {
        com.microsoft.clarity.tj.e.j().n("disneyPlusShowed", false);
    }

    // Demo credentials from the remote config mark the session as a dummy one.
    private h0 buildCredentials() {
        // Throws a NullPointerException before any preference is written if the user field has no
        // text object.
        Objects.requireNonNull(binding.s.getText());
        // Comparisons use trimmed text, but h0 below receives the untrimmed fields: if D() returns
        // "x", a typed "x " matches here yet h0 gets "x ".
        if (binding.s.getText().toString().trim().equals(com.microsoft.clarity.rc.b.i().D())
                && binding.t.getEditText().getText().toString().trim().equals(com.microsoft.clarity.rc.b.i().I())) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("isDummy", true);
            editor.apply();
        }
        else if (binding.s.getText().toString().trim().equals(com.microsoft.clarity.rc.b.i().E())){
            if (binding.t.getEditText().getText().toString().trim().equals(com.microsoft.clarity.rc.b.i().I())) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("isDummy", true);
                editor.apply();
            }
            else{
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("isDummy", false);
                editor.apply();
            }
        }
        else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("isDummy", false);
            editor.apply();
        }
        return new h0(binding.s.getText().toString(),
                binding.t.getEditText().getText().toString());
    }

    /**
     * The guest extra is added only for guest events, and this screen stays on the back stack
     * unless the event asks to clear it.
     */
    private void navigateTo(LoginPresenter.NavigationEvent event) {
        Intent intent = new Intent(this, event.getTarget());
        if (event.isGuest()) intent.putExtra("guestSession", true);
        startActivity(intent);
        if (event.isClearStack()) finish();
    }

    /**
     * The checks run in order, biometric screen first and then sessionHelper.r(), and every branch
     * finishes this activity.
     */
    private void onLogInClick(Object __) throws Exception {

        boolean isBiometricEnabled = com.microsoft.clarity.tj.e.j().f("biometricEnabled");

        // Both the stored biometricEnabled flag and tj.b.a(this) must be true; if either is false
        // the session check below decides.
        if (isBiometricEnabled && com.microsoft.clarity.tj.b.a(this)){
            Intent intent = new Intent(this, BiometricSecurityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  //Eliminar todas las actividades anteriores de la pila
            intent.putExtra("IS_SESSION_VALID", false);
            startActivity(intent);
            finish();
            return;
        }

        // resetSession runs only on this branch, before the offers screen opens.
        if (!sessionHelper.r()){
            mainFlow.resetSession();
            Intent intent = new Intent(this, LoginOffersActivity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(this, OnlyPasswordLogInActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void onInstallationTrackingClick(Object __) throws Exception {
        trackEvent("Login", "Btn_Seguimiento_Instalacion", "button_press");
        // Unlike the other p.a calls, which pass "unknown", this one passes the presenter's
        // analytics id.
        p.a("Login", "Btn_Seguimiento_Instalacion", "button_press", this.presenter.getAnalyticsId());
        Intent intent = new Intent(this, ApplexActivity.class);
        startActivity(intent);
    }

    private void showLoginForm(Object __) throws Exception {
        this.guestMode = false;
        binding.j.setVisibility(View.GONE);
        binding.o.setVisibility(View.GONE);
        binding.n.setVisibility(View.VISIBLE);
        // guestMode was just set false, so as in onCreate only the presenter's flag decides m's
        // visibility.
        if (!presenter.isInstallationTrackingEnabled() || this.guestMode) binding.m.setVisibility(View.GONE);
        else binding.m.setVisibility(View.VISIBLE);
        binding.p.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the business offers page in DefaultWebViewActivity with removeHeader and removeFooter
     * set to true.
     */
    private void onBusinessPackagesClick(Object __) throws Exception {
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_pqts_negocio");
        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        intent.putExtra("url", "https://carrier.example/web/negocios/paquetes-internet-con-netflix-negocio?utm_source=app_mobile&utm_medium=webview&utm_campaign=contrataciones_negocio_boton&utm_id=app_mobile");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    /**
     * Same as onBusinessPackagesClick, with the home offers page and its own analytics label.
     */
    private void onHomePackagesClick(Object __) throws Exception {
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_pqts_hogar");
        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        intent.putExtra("url", "https://carrier.example/web/hogar/paquetes-de-internet?utm_source=app_mobile&utm_medium=webview&utm_campaign=contrataciones_hogar_boton&utm_id=app_mobile");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    private void onForgotPasswordClick(Object __) throws Exception {
        // Navigation is requested first; the press is tracked afterwards.
        presenter.openSection("forgotPasswordSection");
        trackEvent("Login", "Recuperar_Contraseña", "button_press");
        p.a("Login", "Recuperar_Contraseña", "button_press", "unknown");
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_olvidaste_contraseña");
    }

    /**
     * Returns true only when both fields have text, and that value enables c. Example: emptyUser
     * false and emptyPass false give true.
     */
    private static Boolean bothFieldsEmpty(Boolean emptyUser, Boolean emptyPass) throws Exception {
        return !emptyUser && !emptyPass;
    }

    /**
     * Fails the wrapping stream with a d built from result.e, so the failure takes the same
     * onErrorReturn path as a failed request.
     */
    private static void emitFacebookError(com.microsoft.clarity.sj.a result, ObservableEmitter emitter) throws Exception {
        emitter.onError(new d(result.e));
    }

    /**
     * A result with c set shows the loading dialog and starts socialLogin with f cast to String;
     * any other result gives a stream that only errors.
     */
    private io.reactivex.ObservableSource<?> facebookLogin(com.microsoft.clarity.sj.a result) throws Exception {
        if (result.c) {
            Log.d("FACEBOOK", "ID SUBJECT: " + (String) result.f);
            loadingDialog.show();
            return presenter.socialLogin((String) result.f, b0.a.FACEBOOK);
        }
        return Observable.create(emitter -> emitFacebookError(result, emitter));
    }

    /**
     * Same mapping as toLoginError on the Facebook stream: a 401 with a JSON message becomes
     * a.a(message), anything else a.c(e).
     */
    private static com.microsoft.clarity.sj.a toFacebookLoginError(Throwable e) throws Exception {
        if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            if (ex.code() == 401) {
                String errorBody = Objects.requireNonNull(ex.response().errorBody()).string();
                JSONObject errorDetail = new JSONObject(errorBody);
                return com.microsoft.clarity.sj.a.a(errorDetail.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.c(e);
    }

    /**
     * Items with b set change nothing here, so the loading dialog shown by facebookLogin stays
     * until a later item arrives.
     */
    private void onLoginResult(com.microsoft.clarity.sj.a result) throws Exception {
        if (!result.b) {
            loadingDialog.dismiss();
            if (result.c) {
                // The presenter's Facebook results get onComplete before the home section is
                // opened.
                presenter.getFacebookResults().onComplete();
                presenter.openSection("homeSection");
            }
            else showError(result.e);
        }
    }

    private void onRegisterClick(Object __) throws Exception {
        trackEvent("Login", "Registro_App", "button_press");
        p.a("Login", "Registro_App", "button_press", "unknown");
        logEvent("select_content", "Inicio_sesion", "Inicio_sesion", "Inicio_sesion", "button_press", "btn_registrarme");
        // Analytics for the register press are sent before the presenter is asked for
        // singInSection.
        presenter.openSection("singInSection");
    }

    private void openAccountInChrome(Object __) throws Exception {
        // A ticked ch_no_show box stores hideFacebookDialog, which stops onCreate from showing the
        // dialog again.
        if (((CheckBox) facebookDialogView.findViewById(R.id.ch_no_show)).isChecked()) {
            com.microsoft.clarity.tj.e.j().n("hideFacebookDialog", true);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.carrier.example/web/my-hogar/cuenta"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            startActivity(intent);
        }
        // Dismissed only after the activity start returns without throwing.
        facebookDialog.dismiss();
    }

    private void loginWithFacebook(Object __) throws Exception {
        // Same ch_no_show handling as openAccountInChrome, then the presenter starts the Facebook
        // flow before the dialog closes.
        if (((CheckBox) facebookDialogView.findViewById(R.id.ch_no_show)).isChecked()) {
            com.microsoft.clarity.tj.e.j().n("hideFacebookDialog", true);
        }
        presenter.startFacebookLogin(this);
        facebookDialog.dismiss();
    }

    private void onAssistanceClick(View view) {
        // The category is the title with spaces removed, so "Mi cuenta" would become "Micuenta".
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openHelp("app_home");
    }

    private void onLoginError(Throwable t) throws Exception {
        // Reached only when facebookLogin itself throws, before it returns a request; errors of
        // the request, and of their mapping, become items inside flatMap.
        showError(t.getMessage());
    }

}
