/*
 * Takes an email address, runs a reCAPTCHA check and then asks the view model to start password
 * recovery for that address. The text field enables the Continue button only for input matching
 * Patterns.EMAIL_ADDRESS. Continue records analytics and requests a token from the reCAPTCHA
 * client set up in onCreate. The token is passed to viewModel.g, and only a success item from that
 * stream leads to recoverPassword, which sends the typed address through viewModel.h and moves to
 * login on success. Both request streams are held in requests, and both read the "message" field
 * from 404 and 500 error bodies. A failed check opens a bottom-sheet alert instead.
 */
package com.brisarix.telmex.ui.recoverpassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.brisarix.telmex.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import com.microsoft.clarity.gi.t;
import com.microsoft.clarity.kd.m0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.u;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import androidx.core.app.NavUtils;

public class ForgotPasswordActivity extends BaseActivity {
    private m0 binding;
    private t viewModel;
    /**
     * Stays null until the asynchronous getTasksClient call succeeds and onClientReady stores the
     * client; requestRecaptchaToken relies on it being set.
     */
    private RecaptchaTasksClient recaptchaClient = null;
    /**
     * Replaced each time the alert is shown, so the dismiss handlers act on the latest sheet.
     */
    private BottomSheetDialog bottomSheet;
    /** The check and recovery requests; unlike compositeDisposable it is not cleared on pause. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = m0.c(getLayoutInflater());
        setContentView(binding.g());
        viewModel = new t(new u(this));
        setSupportActionBar(binding.h);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Client setup starts here, asynchronously with a 10000 ms timeout; if it fails,
        // showClientError shows a toast.
        initRecaptchaClient();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels check or recovery requests still in flight, so their
        // results never reach a destroyed activity.
        requests.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent("screen_view", "", "", "Recupera_contraseña", "", "");
    }

    @Override
    protected void initBindings() {
        // skipInitialValue drops the text present on subscription, so the button state changes
        // only after the first edit. updateButtonState receives the value returned by viewModel.j
        // and checks that value, not the raw text.
        compositeDisposable.add(RxTextView.textChanges(binding.f)
                .skipInitialValue()
                .map(CharSequence::toString)
                .map(viewModel::j)
                .subscribe(this::updateButtonState));
        compositeDisposable.add(RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onContinueClicked, this::onEmailError));
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.h)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));
        binding.b_3.setOnClickListener(this::onHelpClicked);
    }

    private void updateButtonState(String email) throws Exception {
        if (isValidEmail(email)) {
            binding.c.setEnabled(true);
            binding.c.setAlpha(1f);
        } else {
            binding.c.setEnabled(false);
            binding.c.setAlpha(.45f);
        }
    }

    private boolean isValidEmail(String username) {
        return Patterns.EMAIL_ADDRESS.matcher(username).matches();
    }

    private void onContinueClicked(Object button) throws Exception {
        trackButtonPress("Recuperar_Contraseña", "Recuperar_Contraseña_Confirmación", "button_press");
        p.a("Recuperar_Contraseña", "Recuperar_Contraseña_Confirmación",
                "button_press", "unknown");
        trackEvent("select_content", "Recupera_contraseña", "Recupera_contraseña", "Recupera_contraseña",
                "button_press", "btn_recuperar_contraseña");

        requestRecaptchaToken();

    }

    private void onEmailError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
        showError(throwable.getMessage());
    }

    private void onBackClicked(Object event) throws Exception {
        NavUtils.navigateUpFromSameTask(this);
    }

    private void onHelpClicked(View view) {
        String actionTag = getTitle().toString().replaceAll(" ", "");
        trackButtonPress(actionTag, "Asistencia", "button_press");
        p.a(actionTag, "Asistencia", "button_press", "unknown");
        navigateTo("app_invitado");
    }

    private void requestRecaptchaToken() {
        // The token request times out after 5000 ms. The listeners are registered against this
        // activity, so Play services removes them when the activity stops.
        recaptchaClient.executeTask(RecaptchaAction.custom("P4ssw0rd_r3s3t"), 5000L)
                .addOnSuccessListener(this, response -> {
                    verifyRecaptchaToken(response);
                }).addOnFailureListener(this, e -> onRecaptchaError(e));
    }

    private void initRecaptchaClient() {
        Recaptcha.getTasksClient(getApplication(), "YOUR_RECAPTCHA_SITE_KEY", 10000L)
                .addOnSuccessListener(this, client -> {
                    onClientReady(client);
                }).addOnFailureListener(this, e -> showClientError(e));
    }

    private void onClientReady(RecaptchaTasksClient client) {
        // Keep a reference to the reCAPTCHA Client
        this.recaptchaClient = client;
    }

    private void showClientError(Exception e) {
        Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The Disposable is kept in requests, which is disposed in onDestroy.
     */
    @SuppressLint("CheckResult")
    private void verifyRecaptchaToken(String responseToken) {
        // The same site key and action name used for the token are passed along with it. The
        // sj.a.f() item emitted first makes onRecaptchaResult show the progress dialog.
        requests.add(viewModel.g(responseToken, "YOUR_RECAPTCHA_SITE_KEY", "P4ssw0rd_r3s3t")
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(ForgotPasswordActivity::toRecoverResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f())
                .subscribe(this::onRecaptchaResult, this::onRecaptchaFailed));
    }

    /**
     * A new sheet is built on each call. requireNonNull throws if the layout lacks any of the
     * three views, and the warning text comes from viewModel.i().
     */
    private void showRecaptchaAlert() {
        bottomSheet = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheet.setContentView(R.layout.content_bottom_sheet_recaptcha_alert);
        Button btnContinue = bottomSheet.findViewById(R.id.btn_continue);
        ImageView ivCloseBottom = bottomSheet.findViewById(R.id.iv_close_bottom);
        TextView tvDetailWarning = bottomSheet.findViewById(R.id.tv_detail_warning);
        Objects.requireNonNull(tvDetailWarning).setText(viewModel.i());
        bottomSheet.setCancelable(true);
        Objects.requireNonNull(btnContinue).setOnClickListener(v -> {
            onDialogBackClicked(v);
        });
        Objects.requireNonNull(ivCloseBottom).setOnClickListener(v -> {
            onDialogCloseClicked(v);
        });
        bottomSheet.show();
    }

    private void onDialogBackClicked(View view) {
        // Continue in the sheet leaves the screen as a back press would, then closes the sheet.
        onBackPressed();
        bottomSheet.dismiss();
    }

    private void onDialogCloseClicked(View view) {
        bottomSheet.dismiss();
    }

    private static com.microsoft.clarity.sj.a toRecoverResult(Throwable throwable) throws Exception {
        // Only HTTP 404 and 500 have their error body read. A 500 body of {"message":"X"} gives an
        // item built from "X", while a 401 falls through to the exception message. If the body is
        // not JSON or lacks "message", the exception thrown here reaches the subscriber's error
        // callback instead.
        if (throwable instanceof HttpException && (((HttpException) throwable).code() == 404 || ((HttpException) throwable).code() == 500)) {
            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
            if (responseBody != null) {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                return com.microsoft.clarity.sj.a.a(jsonObject.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    /**
     * The progress dialog stays open when recoverPassword is called, since that stream begins with
     * its own first item. Any failed check, whatever its message, closes the dialog and shows the
     * same alert.
     */
    private void onRecaptchaResult(com.microsoft.clarity.sj.a voidResource) throws Exception {
        if (voidResource.b) {
            progressDialog.show();
        }
        if (!voidResource.b) {
            if (voidResource.c) {
                recoverPassword();
            } else {
                progressDialog.dismiss();
                showRecaptchaAlert();
            }
        }
    }

    private void onRecaptchaError(Exception e) {
        showError(e.getMessage());
    }

    /**
     * Errors that reach the subscriber are handled the same way as a failed check item.
     */
    private void onRecaptchaFailed(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
        progressDialog.dismiss();
        showRecaptchaAlert();
    }

    @SuppressLint("CheckResult")
    private void recoverPassword() {
        // The address is read from the field when the check succeeds, not when Continue was
        // pressed. requireNonNull throws if getText returns null.
        requests.add(viewModel.h(Objects.requireNonNull(binding.f.getText()).toString())
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(ForgotPasswordActivity::toRecoverErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f())
                .subscribe(this::onRecoverPasswordResult, this::onRecoverPasswordError));
    }

    private static com.microsoft.clarity.sj.a toRecoverErrorResult(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException && (((HttpException) throwable).code() == 404 || ((HttpException) throwable).code() == 500)) {
            ResponseBody responseBody = Objects.requireNonNull(((HttpException) throwable).response()).errorBody();
            if (responseBody != null) {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                return com.microsoft.clarity.sj.a.a(jsonObject.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    /**
     * Unlike the other handlers, the dialog is dismissed for every item other than the first. On
     * success viewModel.e is called and the app goes to login. On failure the message in e is
     * logged, passed to viewModel.f and shown.
     */
    private void onRecoverPasswordResult(com.microsoft.clarity.sj.a voidResource) throws Exception {
        if (voidResource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
        if (!voidResource.b) {
            if (voidResource.c) {
                viewModel.e("recoverPasswordSuccess");
                goToLogin();
            } else {
                Timber.e("initBindings: " + voidResource.e);
                viewModel.f("recoverPasswordFailure", voidResource.e);
                showError(voidResource.e);
            }
        }
    }

    private void onRecoverPasswordError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
        showError(throwable.getMessage());
    }
}
