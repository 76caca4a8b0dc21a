/*
 * Handles sign-in with device biometrics, or sends the user on to a password screen. onCreate
 * reads IS_SESSION_VALID and IS_FROM_PUSH from the starting intent and builds the view model.
 * initViews then wires b_3 to checkBiometricState, c to password login, d to assistance, and the i
 * text to LogInActivity. checkBiometricState chooses between the prompt, a blocking sheet and
 * password login, using the stored biometricsMaximumFailedAttempts flag. After a successful
 * prompt, a valid session goes straight to MainActivity once rc.b's b0 task completes, and
 * otherwise the user state is loaded through the view model first. Push extras are copied to
 * whichever activity comes next and are also stored in preferences.
 */
package com.brisarix.telmex.ui.biometric;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import com.microsoft.clarity.kd.i;
import com.microsoft.clarity.tj.e;
import com.microsoft.clarity.yb.l;
import com.microsoft.clarity.zd.t;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class BiometricSecurityActivity extends BaseActivity {

    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    /**
     * This defaults to true, so an intent without IS_SESSION_VALID skips loadUserState after a
     * successful prompt.
     */
    private boolean sessionValid = true;
    private boolean fromPush = false;
    private i binding;
    private t viewModel;
    protected e preferences;
    /**
     * This holds the most recently built sheet, and the click handlers dismiss that one.
     */
    private BottomSheetDialog bottomSheet;


    private void startBiometricPrompt() {

        e preferences = e.j();

        executor = ContextCompat.getMainExecutor(BiometricSecurityActivity.this);
        // The callbacks run on the main executor, which is why they can open activities and sheets
        // directly.
        biometricPrompt = new BiometricPrompt(BiometricSecurityActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // 13: negative button pressed, 3: timeout
                if (errorCode == 13 || errorCode == 3) {
                    return;
                }

                // The flag is read when the error arrives, not when the prompt starts.
                boolean isBiometricExceedAttempts = preferences.f("biometricsMaximumFailedAttempts");

                // 7: lockout, 11: no biometrics enrolled, 9: permanent lockout
                if (errorCode == 7 || (errorCode == 11 && isBiometricExceedAttempts)) {

                    preferences.n("biometricsMaximumFailedAttempts", true);
                    openPasswordLogin();

                } else if (errorCode == 9 || errorCode == 11) {
                    showExceededSheet();
                } else {
                    openPasswordLogin();
                }

            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt leaves the prompt open, and no count of failures is kept
                // here.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Clearing the flag means a later code 11 in checkBiometricState starts the prompt
                // again instead of showing the blocked sheet.
                preferences.n("biometricsMaximumFailedAttempts", false);
                continueSession();
            }

        });

        // The builder requires negative button text here, because device credentials are not
        // allowed as a fallback.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getText(R.string.biometric_activated_login_title))
                .setSubtitle(getText(R.string.biometric_activated_login_subtitle))
                .setNegativeButtonText(getText(R.string.biometric_cancel))
                .build();

        biometricPrompt.authenticate(promptInfo);

    }


    private void showExceededSheet() {

        bottomSheet = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheet.setContentView(R.layout.content_bottom_sheet_biometric);

        Button activateButton = bottomSheet.findViewById(R.id.b_activate_biometric);
        ImageView closeButton = bottomSheet.findViewById(R.id.iv_close_bottom);
        TextView textView = bottomSheet.findViewById(R.id.tv_activate_biometric);

        // With cancel turned off, back presses and outside taps don't close the sheet, so only its
        // two views can.
        bottomSheet.setCancelable(false);

        Objects.requireNonNull(textView).setText(R.string.biometric_exceed_intents_settings);
        Objects.requireNonNull(activateButton).setOnClickListener(this::onActivateClick);
        Objects.requireNonNull(closeButton).setOnClickListener(this::onCloseSheetClick);

        bottomSheet.show();

    }


    private void showBlockedSheet() {

        bottomSheet = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheet.setContentView(R.layout.content_bottom_sheet_ecxeed_intent);

        Button goPasswordButton = bottomSheet.findViewById(R.id.b_go_password);
        ImageView closeButton = bottomSheet.findViewById(R.id.iv_close_bottom);
        TextView textView = bottomSheet.findViewById(R.id.tv_activate_biometric);

        // The close view is hidden and cancel is off, so the password button is the only way out
        // of this sheet.
        closeButton.setVisibility(View.GONE);
        bottomSheet.setCancelable(false);

        Objects.requireNonNull(goPasswordButton).setText(R.string.b_log_in_wit_password);
        Objects.requireNonNull(textView).setText(R.string.biometric_exceed_intents_blocked);
        goPasswordButton.setOnClickListener(this::onGoPasswordClick);

        bottomSheet.show();

    }


    private void checkBiometricState() {

        BiometricManager biometricManager = BiometricManager.from(BiometricSecurityActivity.this);
        // The flag is read from stored preferences once, before the switch.
        boolean idLocked = e.j().f("biometricsMaximumFailedAttempts");

        // 0: biometrics available, 11: none enrolled
        switch (biometricManager.canAuthenticate()) {
            case 0:
                startBiometricPrompt();
                break;
            case 11:
                // With nothing enrolled, a stored lockout flag shows the blocked sheet. Without
                // the flag, the prompt starts and its error 11 is handled in
                // onAuthenticationError.
                if (idLocked) {
                    showBlockedSheet();
                } else {
                    startBiometricPrompt();
                }
                break;
            default:
                // Any other status, for example no biometric hardware, goes straight to password
                // login.
                openPasswordLogin();
                break;
        }

    }


    private void navigateAfterLogin(Class startView) {
        // The next activity starts once the task completes, whether or not it succeeds, because
        // onLoginTaskComplete never looks at the task.
        com.microsoft.clarity.rc.b.i().b0().addOnCompleteListener(task -> onLoginTaskComplete(startView, task));
    }


    private void continueSession() {

        if (sessionValid) {
            navigateAfterLogin(MainActivity.class);
        } else {
            loadUserState();
        }

    }


    /**
     * This activity is not finished here, so it stays beneath the password screen.
     */
    private void openPasswordLogin() {

        Intent intent = new Intent(this, OnlyPasswordLogInActivity.class);

        // Push data is forwarded only when PUSH_TAG is present. IS_FROM_PUSH falls back to false,
        // and IS_PUSH is stored as true either way.
        if (getIntent().hasExtra("PUSH_TAG")) {
            intent.putExtra("PUSH_TAG", getIntent().getStringExtra("PUSH_TAG"));
            intent.putExtra("IS_FROM_PUSH", getIntent().getBooleanExtra("IS_FROM_PUSH", false));
            intent.putExtra("CAMPAIGN_ID", getIntent().getStringExtra("CAMPAIGN_ID"));

            e prefs = e.j();
            prefs.n("IS_PUSH", true);
            prefs.p("CAMPAIGN_ID", getIntent().getStringExtra("CAMPAIGN_ID"));

        }

        startActivity(intent);

    }


    private void onCloseSheetClick(View view) {
        bottomSheet.dismiss();
    }


    private void onActivateClick(View view) {
        // System settings open first, and then the sheet is dismissed.
        openSystemSettings();
        bottomSheet.dismiss();
    }


    private void onGoPasswordClick(View view) {
        bottomSheet.dismiss();
        openPasswordLogin();
    }


    private void onLoginTaskComplete(Class startView, Task task) {

        Intent intent = new Intent(this, startView);

        if (getIntent().hasExtra("PUSH_TAG")) {
            intent.putExtra("PUSH_TAG", getIntent().getStringExtra("PUSH_TAG"));
            intent.putExtra("IS_FROM_PUSH", getIntent().getBooleanExtra("IS_FROM_PUSH", false));
            intent.putExtra("CAMPAIGN_ID", getIntent().getStringExtra("CAMPAIGN_ID"));

            e prefs = e.j();
            prefs.n("IS_PUSH", true);
            prefs.p("CAMPAIGN_ID", getIntent().getStringExtra("CAMPAIGN_ID"));

        }

        startActivity(intent);
        // Unlike openPasswordLogin, this finishes the activity, so it leaves the back stack once
        // the next screen starts.
        finish();

    }


    private void showGreeting(String greetingMessage) throws Exception {
        binding.h.setText(getString(R.string.biometric_login_greeting, greetingMessage));
    }


    private void showUserName(String userName) throws Exception {
        binding.j.setText(userName);
    }


    private void onBiometricButtonClick(Object o) throws Exception {
        checkBiometricState();
    }


    private void onPasswordButtonClick(Object o) throws Exception {
        openPasswordLogin();
    }


    private void onSupportClick(View view) {
        // The event name is the title with every space removed. For example, "Mi cuenta" becomes
        // "Micuenta".
        sendEvent(
                getTitle().toString().replaceAll(" ", ""),
                "Asistencia",
                "button_press");

        openAssistance("app_home");
    }


    @Override
    protected void initViews() {

        setupOtherLoginLink();

        preferences = e.j();
        boolean isBiometric = preferences.f("biometricEnabled");
        // The label changes only when biometrics are enabled; otherwise the layout's own text
        // stays.
        if (isBiometric) {
            binding.b_3.setText("Ingresar con rostro o huella");
        }

        this.disposables.add(viewModel.n().subscribe(this::showGreeting));
        this.disposables.add(viewModel.m().subscribe(this::showUserName));

        // throttleFirst drops any tap within one second of an accepted tap, so a double tap starts
        // one biometric check.
        disposables.add(RxView.clicks(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBiometricButtonClick));

        disposables.add(RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPasswordButtonClick)
        );

        binding.d.setOnClickListener(this::onSupportClick);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = i.c(getLayoutInflater());
        setContentView(binding.g());
        viewModel = new t(new l(this));
        Intent intent = getIntent();

        if (intent != null) {

            if (intent.hasExtra("IS_FROM_PUSH")) {
                fromPush = intent.getBooleanExtra("IS_FROM_PUSH", false);
            }

            if (intent.hasExtra("IS_SESSION_VALID")) {
                sessionValid = intent.getBooleanExtra("IS_SESSION_VALID", true);
            }

        }

    }


    /**
     * A 401 has its error body read once and parsed for the "message" field, which goes into
     * sj.a.a. Every other error, including non-401 HTTP codes, goes to sj.a.c. If the body lacks
     * "message", the JSONException from onErrorReturn reaches the subscriber's error handler.
     */
    private static com.microsoft.clarity.sj.a mapLoginError(Throwable throwable) throws Exception {

        if ((throwable instanceof HttpException)
                && ((HttpException) throwable).code() == 401) {

            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
            String jsonInString = Objects.requireNonNull(responseBody).string();
            JSONObject mJsonObject = new JSONObject(jsonInString);
            String mJsonArray = mJsonObject.getString("message");
            return com.microsoft.clarity.sj.a.a(mJsonArray);

        }

        return com.microsoft.clarity.sj.a.c(throwable);

    }


    public void loadUserState() {
        // The startWith item is emitted when subscription begins, on the subscribing thread,
        // because it sits after observeOn. Items from l() arrive on the main thread.
        disposables.add(viewModel.l().map(com.microsoft.clarity.sj.a::g).onErrorReturn(BiometricSecurityActivity::mapLoginError).observeOn(AndroidSchedulers.mainThread()).startWith(com.microsoft.clarity.sj.a.f())
                .subscribe(this::handleLoginState, throwable -> {
                    // On an unmapped error, the loading dialog is closed before the error is
                    // logged, so it does not stay on screen.
                    loadingDialog.dismiss();
                    logError(throwable);
                }));
    }


    private static void logError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings");
    }


    private void handleLoginState(com.microsoft.clarity.sj.a resource) throws Exception {

        // While b is true, only the dialog is shown. Once b is false, the dialog is dismissed, and
        // c chooses between navigation and showError with e.
        if (resource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        if (!resource.b) {

            if (resource.c) {
                navigateAfterLogin(MainActivity.class);
            } else {
                showError(resource.e);
            }

        }

    }


    private void openSystemSettings() {

        Intent intent = new Intent(Settings.ACTION_SETTINGS);

        // If no activity can handle the settings intent, onBackPressed runs instead, which here
        // defers to the default behaviour.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            onBackPressed();
        }

    }

    private void setupOtherLoginLink() {

        // Without a LinkMovementMethod, the ClickableSpan below would not receive taps.
        binding.i.setMovementMethod(new LinkMovementMethod());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                getString(R.string.biometric_login_log_in_with_other_line)
        );
        // The span covers the whole string, so a tap anywhere on the text opens LogInActivity and
        // finishes this screen.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(BiometricSecurityActivity.this, LogInActivity.class);
                BiometricSecurityActivity.this.startActivity(new Intent(intent));
                BiometricSecurityActivity.this.finish();

            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(BiometricSecurityActivity.this, R.color.white))
                , 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.i.setText(spannableString);

    }


}
