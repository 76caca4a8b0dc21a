/*
 * Shows a returning user's greeting, saved identifier and prefilled password, and lets them sign
 * in with the password or leave for guest access, password recovery, package web pages,
 * installation tracking or another line. initBindings ties most buttons to throttled Rx click
 * streams and subscribes to the presenter's navigation stream. openNextScreen starts every screen
 * that the presenter requests. Sign-in runs as a stream of Resource states, loading first and then
 * success or failure, which handleLoginResult turns into the loading dialog, navigation home or an
 * error message. Push-notification extras read in onCreate are forwarded to whichever requested
 * screen opens next.
 */
package com.brisarix.telmex.ui.biometric;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.ui.applex.ApplexActivity;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.microsoft.clarity.data.BiometricLogInInteractor;
import com.microsoft.clarity.data.MainInteractor;
import com.microsoft.clarity.databinding.OnlyPasswordLogInBinding;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.state.Resource;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.util.PreferencesManager;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * Implementación de la Vista para el Inicio de Sesión de Usuario.
 * Es una actividad simple que extiende de {@link BaseActivity}
 */
public class OnlyPasswordLogInActivity extends BaseActivity {
    /**
     * Implementación de {@link ViewBinding} para el Layout de la Actividad.
     */
    private OnlyPasswordLogInBinding binding;

    /**
     * Instancia por defecto del {@link BiometricLogInPresenter} que sirve para controlar el caso de uso
     */
    private BiometricLogInPresenter biometricPresenter;

    /**
     * Set in onCreate from the launching intent; when true, openNextScreen forwards the push
     * extras.
     */
    private boolean isFromPush = false;

    /**
     * Created in onCreate and read only through getMainPresenter, by the other-line link.
     */
    private MainPresenter mainPresenter;

    private boolean isPasswordFormShown = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Generamos la instancia de Binding usando ViewBinding
        binding = OnlyPasswordLogInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // "Inyectamos" una instancia del Presentador.
        biometricPresenter = new BiometricLogInPresenter(new BiometricLogInInteractor(this));
        mainPresenter = new MainPresenter(new MainInteractor(this));

        Intent intent = getIntent();

        // The extra is read only when it is present, so the default false holds for ordinary
        // launches.
        if((intent != null) && (intent.hasExtra("IS_FROM_PUSH"))){
            isFromPush = intent.getBooleanExtra("IS_FROM_PUSH", false);
        }
    }


    @Override
    protected void initBindings() {
        setupOtherLineLink();
        // Observable.just emits synchronously, so the greeting, identifier and password are in
        // place as soon as these subscriptions are added.
        disposables.add(biometricPresenter.getUserName()
                .subscribe(this::showGreeting));

        disposables.add(biometricPresenter.getLoginIdentifier()
                .subscribe(this::showUserName));

        // The password is filled before the text-change subscription below. textChanges emits the
        // current text on subscribe, so the login button starts enabled whenever a stored password
        // exists.
        disposables.add(biometricPresenter.getStoredPassword()
                .subscribe(this::setUserInput));

        // Subscribed before any click can call navigateToSection, because the PublishSubject drops
        // events that arrive with no subscriber.
        disposables.add(biometricPresenter.getSectionEvents()
                .subscribe(this::openNextScreen));

        // The login button stays enabled only while the password field holds at least one
        // character.
        disposables.add(RxTextView.textChanges(binding.passwordInput.getEditText())
                .map(OnlyPasswordLogInActivity::isInputNotEmpty)
                .subscribe(binding.loginButton::setEnabled));

        // throttleFirst passes the first tap and ignores further taps for one second, so a quick
        // double tap opens only one screen; the same applies to the buttons below.
        disposables.add(RxView.clicks(binding.guestButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHomeGuestClick));

        disposables.add(RxView.clicks(binding.trackInstallationButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTrackInstallationClick));

        disposables.add(RxView.clicks(binding.usePasswordButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::showPasswordForm));

        disposables.add(RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::showBiometricView));

        disposables.add(RxView.clicks(binding.businessPackagesButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBusinessPackagesClick));

        disposables.add(RxView.clicks(binding.homePackagesButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHomePackagesClick));

        disposables.add(RxView.clicks(binding.forgotPasswordButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onForgotPasswordClick));

        // Each accepted tap starts a sign-in whose states go to handleLoginResult. Failures become
        // Resource values inside requestLogin, so only errors that escape that mapping reach
        // logError, and any error ends this subscription.
        disposables.add(RxView.clicks(binding.loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(OnlyPasswordLogInActivity::onLoginTapped)
                .flatMap(this::requestLogin)
                .subscribe(this::handleLoginResult,
                        OnlyPasswordLogInActivity::logError));

        binding.helpButton.setOnClickListener(this::onHelpClick);

    }

    /**
     * Starts the activity named by the event and adds the guest flag for guest events. It copies
     * the push extras when the screen came from a notification, and calls finish after
     * startActivity only when the event asks for it.
     */
    private void openNextScreen(BiometricLogInPresenter.NavigationEvent navigationEvent) {
        Intent intent = new Intent(this, navigationEvent.getTargetActivity());

        if(navigationEvent.isGuest()) {
            intent.putExtra("guestSession", true);
        }

        if (isFromPush) {
            intent.putExtra("PUSH_TAG", getIntent().getStringExtra("PUSH_TAG"));
            intent.putExtra("IS_FROM_PUSH", true);
            intent.putExtra("URL_FROM_PUSH", getIntent().getStringExtra("URL_FROM_PUSH"));
            intent.putExtra("BUTTON_TITLE_PUSH", getIntent().getStringExtra("BUTTON_TITLE_PUSH"));
            intent.putExtra("REQUEST_ID_NOTIFICATION", getIntent().getStringExtra("REQUEST_ID_NOTIFICATION"));
            intent.putExtra("CAMPAIGN_ID", getIntent().getStringExtra("CAMPAIGN_ID"));
            intent.putExtra("IS_SYSTEM_NOTIFICATION_SELECTED", true);

            // Also records the push flag and campaign id in PreferencesManager besides the intent
            // extras.
            PreferencesManager preferences = PreferencesManager.getInstance();
            preferences.putBoolean("IS_PUSH",true);
            preferences.putString("CAMPAIGN_ID",getIntent().getStringExtra("CAMPAIGN_ID"));
        }

        startActivity(intent);

        if (navigationEvent.shouldFinish()) {
            finish();
        }
    }

    private void showGreeting(String username) throws Exception {
        binding.greetingText.setText(getString(R.string.biometric_login_greeting, username));
    }

    private void showUserName(String user) throws Exception {
        binding.userText.setText(user);
    }

    /**
     * Receives the stored password and places it in the password field.
     */
    private void setUserInput(String user) throws Exception {
        binding.passwordInput.getEditText().setText(user);
    }

    private void onHomeGuestClick(Object clickEvent) throws Exception {
        biometricPresenter.navigateToSection("homeSectionGuest");
    }

    /**
     * Logs the tap through sendEvent and through EventTracker, the latter labelled with the
     * presenter's tracking id, then opens ApplexActivity.
     */
    private void onTrackInstallationClick(Object clickEvent) throws Exception {
        sendEvent("Login", "Btn_Seguimiento_Instalacion", "button_press");
        EventTracker.trackEvent("Login", "Btn_Seguimiento_Instalacion", "button_press", biometricPresenter.getTrackingLabel());
        Intent intent = new Intent(this, ApplexActivity.class);
        startActivity(intent);
    }

    /**
     * Switches to password mode: the back button and the password form appear, while the guest,
     * use-password and installation-tracking buttons hide. showBiometricView reverses each change.
     */
    private void showPasswordForm(Object clickEvent) throws Exception {
        isPasswordFormShown = true;
        binding.backButton.setVisibility(View.VISIBLE);
        binding.passwordLayout.setVisibility(View.VISIBLE);
        binding.guestButton.setVisibility(View.GONE);
        binding.usePasswordButton.setVisibility(View.GONE);
        binding.trackInstallationButton.setVisibility(View.GONE);
    }

    private void showBiometricView(Object clickEvent) throws Exception {
        isPasswordFormShown = false;
        binding.backButton.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.GONE);
        binding.guestButton.setVisibility(View.VISIBLE);

        // The installation-tracking button comes back only when the interactor's flag is on.
        if(biometricPresenter.hasBiometricEnabled()){
            binding.trackInstallationButton.setVisibility(View.VISIBLE);
        }
        else{
            binding.trackInstallationButton.setVisibility(View.GONE);
        }
        binding.usePasswordButton.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the tap, then opens the business packages page in the in-app web view with flags asking
     * it to remove the header and footer.
     */
    private void onBusinessPackagesClick(Object clickEvent) throws Exception {
        logEvent("select_content","Inicio_sesion","Inicio_sesion","Inicio_sesion","button_press", "btn_pqts_negocio");

        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        intent.putExtra("url", "https://provider.example/web/negocios/paquetes-internet-con-netflix-negocio");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    /**
     * Same as the business handler, but with the home packages page and its own event label.
     */
    private void onHomePackagesClick(Object clickEvent) throws Exception {
        logEvent("select_content","Inicio_sesion","Inicio_sesion","Inicio_sesion","button_press", "btn_pqts_hogar");

        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        intent.putExtra("url", "https://provider.example/web/hogar/paquetes-de-internet");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    /**
     * Navigation is requested first and the analytics calls follow; EventTracker gets "unknown" as
     * its label here instead of the tracking id.
     */
    private void onForgotPasswordClick(Object clickEvent) throws Exception {
        biometricPresenter.navigateToSection("forgotPasswordSection");
        sendEvent("Login", "Recuperar_Contraseña", "button_press");
        EventTracker.trackEvent("Login", "Recuperar_Contraseña", "button_press", "unknown");
    }

    private static void onLoginTapped(Object view) throws Exception {
    }

    /**
     * Reads the password at tap time and emits Resource.loading() first, then one success or
     * failure value. startWith comes after observeOn, so the loading value is emitted on the
     * thread that delivered the click, while login results move to the main thread. onErrorReturn
     * keeps a failed sign-in from ending the click stream.
     */
    private ObservableSource<Resource<PermissionsBean>> requestLogin(Object clickEvent) throws Exception {
        return biometricPresenter.login(binding.passwordInput.getEditText().getText().toString())
                .map(Resource::success)
                .onErrorReturn(OnlyPasswordLogInActivity::mapLoginError)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    private static Boolean isInputNotEmpty(CharSequence charSequence) throws Exception {
        return !TextUtils.isEmpty(charSequence);
    }

    /**
     * Turns a sign-in failure into a Resource: an HTTP 401 yields the "message" field of its JSON
     * error body, and any other error is wrapped unchanged. A 401 whose body is null, unreadable
     * or lacks "message" throws here, and that exception leaves onErrorReturn.
     */
    private static Resource mapLoginError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            // The Rx adapter's HttpException extends retrofit2.HttpException, so this cast
            // succeeds.
            retrofit2.HttpException exception = (HttpException) throwable;

            // Un 401 trae el mensaje de error en el cuerpo de la respuesta
            if (exception.code() == 401) {
                ResponseBody responseBody = exception.response().errorBody();
                String msg = Objects.requireNonNull(responseBody).string();

                JSONObject jsonObject = new JSONObject(msg);
                String errorMessage = jsonObject.getString("message");
                return Resource.fromMessage(errorMessage);
            }
        }

        return Resource.fromError(throwable);
    }

    /**
     * A loading state hides the keyboard and shows the dialog, and any final state dismisses it.
     * Success emits "homeSection", which opens MainActivity and finishes this screen; failure
     * shows the Resource's message.
     */
    private void handleLoginResult(Resource<PermissionsBean> permissionsBeanResource) throws Exception {
        if (permissionsBeanResource.isLoading) {
            hideSoftKeyboard(binding.passwordInput.getEditText());
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        if (!permissionsBeanResource.isLoading) {
            if (permissionsBeanResource.isSuccess) {
                biometricPresenter.navigateToSection("homeSection");

            } else {
                showErrorMessage(permissionsBeanResource.message);
            }
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings");
    }

    private void onHelpClick(View view) {
        // The screen title with its spaces removed becomes the event category; for example,
        // "Inicio de sesion" becomes "Iniciodesesion".
        sendEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openHelp("app_home");
    }

    /**
     * Makes the other-line text a single white link over its whole length. LinkMovementMethod is
     * needed for ClickableSpan taps to reach onClick.
     */
    private void setupOtherLineLink() {
        binding.otherLineText.setMovementMethod(new LinkMovementMethod());

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.biometric_login_log_in_with_other_line));
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Refreshes the main presenter's data before opening LogInActivity; this screen is
                // not finished, so it stays in the back stack.
                getMainPresenter(OnlyPasswordLogInActivity.this).refreshData();
                Intent intent = new Intent(OnlyPasswordLogInActivity.this, LogInActivity.class);
                startActivity(new Intent(intent));
            }
        }, 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.otherLineText.setText(stringBuilder);
    }

    /**
     * Returns the MainPresenter created in onCreate, or null if called before onCreate has run.
     */
    static MainPresenter getMainPresenter(OnlyPasswordLogInActivity onlyPasswordLogInActivity)
    {
        return onlyPasswordLogInActivity.mainPresenter;
    }
}
