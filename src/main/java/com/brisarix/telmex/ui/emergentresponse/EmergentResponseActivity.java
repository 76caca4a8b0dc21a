/*
 * Shows a result screen for one presenter response type, such as sendMonthSuccess or
 * recoverPasswordFailure, and sometimes asks for a Google Play in-app review. onCreate builds the
 * binding and presenter, then compares the stored "currentDay" timestamp with now to decide
 * whether to request a review. initBindings renders the presenter's response item and listens for
 * accept-button clicks. The response type selects the analytics event sent on resume and on
 * accept, and accepting runs the presenter's action and closes the activity. The "currentDay"
 * preference is read and written both by onCreate and by the review success callback.
 */
package com.brisarix.telmex.ui.emergentresponse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.microsoft.clarity.vb.a;
import com.microsoft.clarity.databinding.ActivityEmergentResponseBinding;
import com.microsoft.clarity.providers.ResourceProvider;
import com.microsoft.clarity.utils.DateUtils;
import com.microsoft.clarity.utils.PreferencesManager;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class EmergentResponseActivity extends BaseActivity {
    private ActivityEmergentResponseBinding binding;
    private EmergentResponsePresenter presenter;
    /**
     * Set only when the review request succeeds, and then passed straight to launchReviewFlow.
     */
    private ReviewInfo reviewInfo;
    /**
     * Created only inside requestReview, so it stays null when no review is due.
     */
    private ReviewManager reviewManager;

    /**
     * Runs for each accept click that passes the one-second throttle. It sends the button_press
     * event for the five known response types, and nothing for any other or null type. Order
     * matters: login is started before performAction and finish, so on a password success the
     * cleared login task replaces this screen.
     */
    private void trackButtonPress(Object click) throws Exception {
        String responseType = this.presenter.getResponseType();
        if (responseType != null && !responseType.isEmpty() && responseType.equals("sendMonthSuccess")) {
            this.sendAnalyticsEvent("select_content", "Recibo Acme enviar", "Recibo Acme enviar", "Recibo Acme enviar", "button_press", "btn_aceptar");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("recoverPasswordSuccess")) {
            this.sendAnalyticsEvent("select_content", "Recupera_contrase\u00f1a_typ", "Recupera_contrase\u00f1a_typ", "Recupera_contrase\u00f1a_typ", "button_press", "btn_aceptar");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("deactivatePaperlessSuccess")) {
            this.sendAnalyticsEvent("select_content", "Recibo digital", "Recibo digital", "Recibo digital", "button_press", "btn_aceptar_deshabilitar_recibo");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("activatePaperlessSuccess")) {
            this.sendAnalyticsEvent("select_content", "Recibo digital", "Recibo digital", "Recibo digital", "button_press", "btn_aceptar_activacion_recibo");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("recoverPasswordFailure")) {
            this.sendAnalyticsEvent("select_content", "Recupera_contrase\u00f1a_error", "Recupera_contrase\u00f1a_error", "Recupera_contrase\u00f1a_error", "button_press", "btn_aceptar_error");
        }

        if (this.presenter.isPasswordSuccess()) {
            this.navigateToLogin();
        }

        this.presenter.performAction();
        this.finish();
    }

    private static void logReviewError(Exception error) {
        Log.e("ReviewFlow", "Error requesting review flow", error);
    }

    /**
     * addView appends to the container, so each item emitted by buildResponse adds another view
     * instead of replacing the one before.
     */
    private void renderState(EmergentResponsePresenter.ResponseItem item) throws Exception {
        Timber.i("initBindings: " + item);
        this.binding.icon.setImageResource(item.getIconRes());
        this.binding.title.setText(item.getTitle());
        this.binding.container.addView(item.getView());
    }

    /**
     * The in-app review takes two steps: requestReviewFlow obtains a ReviewInfo, and only on
     * success is launchReviewFlow called with it. A successful launch stores the current time in
     * "currentDay", which restarts the wait checked in onCreate. A failed launch is only logged
     * and leaves the date as it was, so the check in onCreate can request a review again on a
     * later launch.
     */
    private void requestReview() {
        this.reviewManager = ReviewManagerFactory.create(this);
        this.reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            private static void logLaunchError(Exception error) {
                Log.e("ReviewFlow", "Error launching review flow", error);
            }

            private static void saveCurrentDay(Void result) {
                PreferencesManager.getInstance().putString("currentDay", String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    EmergentResponseActivity.this.reviewInfo = task.getResult();
                    EmergentResponseActivity.this.reviewManager.launchReviewFlow(EmergentResponseActivity.this, EmergentResponseActivity.this.reviewInfo).addOnSuccessListener((result) -> {
                        saveCurrentDay(result);
                    }).addOnFailureListener((error) -> {
                        logLaunchError(error);
                    });
                } else {
                    Exception exception = task.getException();
                    // RuntimeExecutionException failures go to Timber under the "codeError" tag
                    // with only their message; any other failure is logged through Log with its
                    // stack trace.
                    if (exception instanceof RuntimeExecutionException) {
                        Timber.tag("codeError").e("error %s", new Object[]{((RuntimeExecutionException) task.getException()).getLocalizedMessage()});
                    } else {
                        Log.e("ReviewFlow", "Error requesting review flow", task.getException());
                    }
                }

            }
        }).addOnFailureListener((error) -> {
            // Also called when the request task fails, in addition to the failure branch in
            // onComplete.
            logReviewError(error);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityEmergentResponseBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // onResume and the click handler both read the presenter, so it must be set here, before
        // either can run.
        this.presenter = new EmergentResponsePresenter(new ResourceProvider(this), new a(this.getApplication()), this);
        PreferencesManager preferences = PreferencesManager.getInstance();
        String storedDay = preferences.getString("currentDay");
        long savedDay;
        // A missing or empty value is treated as a first launch, and now is stored so the wait
        // starts from this launch. A stored value that is not a decimal number makes
        // Long.parseLong throw NumberFormatException.
        if (storedDay != null && !storedDay.isEmpty()) {
            savedDay = Long.parseLong(storedDay);
        } else {
            savedDay = System.currentTimeMillis();
            preferences.putString("currentDay", String.valueOf(savedDay));
        }

        long now = System.currentTimeMillis();
        // Example, if daysBetween returns the whole-day gap: a timestamp saved 16 days ago gives
        // 16 >= 15 and requests a review, while 14 days gives nothing.
        if (DateUtils.daysBetween(now, savedDay) >= 15) {
            this.requestReview();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sends another screen_view; unknown
        // response types send no event.
        String responseType = this.presenter.getResponseType();
        if (responseType != null && !responseType.isEmpty() && responseType.equals("sendMonthSuccess")) {
            this.sendAnalyticsEvent("screen_view", "", "", "Recibo Acme enviar", "", "");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("recoverPasswordSuccess")) {
            this.sendAnalyticsEvent("screen_view", "", "", "Recupera_contrase\u00f1a_typ", "", "");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("deactivatePaperlessSuccess")) {
            this.sendAnalyticsEvent("screen_view", "Recibo digital", "Recibo digital", "Recibo digital", "button_press", "Recibo digital_exito_deshabilitar");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("activatePaperlessSuccess")) {
            this.sendAnalyticsEvent("screen_view", "Recibo digital", "Recibo digital", "Recibo digital", "button_press", "Recibo digital_exito_habilitar");
        } else if (responseType != null && !responseType.isEmpty() && responseType.equals("recoverPasswordFailure")) {
            this.sendAnalyticsEvent("screen_view", "", "", "Recupera_contrase\u00f1a_error", "", "");
        }

    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LogInActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // pressing back from login cannot return to this screen or any earlier one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(new Intent(intent));
    }

    @Override
    protected void initBindings() {
        // renderState runs once for each item that buildResponse emits.
        this.disposables.add(this.presenter.buildResponse().subscribe((item) -> {
            this.renderState(item);
        }));
        // throttleFirst passes the first click and drops any others for one second, so a double
        // tap cannot send the event, run the action or call finish twice.
        this.disposables.add(RxView.clicks(this.binding.acceptButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe((click) -> {
            this.trackButtonPress(click);
        }));
    }
}
