/*
 * Shows an upsell error screen built from the message, title and code in the launching intent, and
 * decides where the user goes next. The error code drives the button label, the analytics sent on
 * resume and on press, and the destination. Codes starting with 50, 52 or 53 open the payment
 * screen, and any other code, or none, returns to the previous screen. Both the button and the
 * toolbar go through navigateAfterError, so the navigation rules live in one place.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.microsoft.clarity.kd.t0;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class UpsellErrorActivity extends BaseActivity {

    private t0 binding;

    private String errorCode;

    UpsellPresenter repository;

    public void applyCustomFont() {
        getToolbarTitleView(binding.b_3).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = t0.c(getLayoutInflater());
        setContentView(binding.g());

        // errorCode stays null when the extra is absent, and every later check guards for that.
        if (getIntent().hasExtra("errorCode")) errorCode = getIntent().getStringExtra("errorCode");
        repository = new UpsellPresenter(new com.microsoft.clarity.gd.i(this, false));
        // errorMessage is read without a hasExtra check; getStringExtra yields null when it is
        // missing.
        binding.g.setText(getIntent().getStringExtra("errorMessage"));

        if (getIntent().hasExtra("errorTitle")) {
            binding.h.setText(getIntent().getStringExtra("errorTitle"));
        }

        // Code "61" gets the finish label; any other code, or none, gets the accept label.
        if (this.errorCode != null && this.errorCode.equals("61")) {
            binding.d.setText(getString(R.string.error_title_finish));
        } else {
            binding.d.setText(getString(R.string.b_accept));
        }
        setSupportActionBar(binding.b_3);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getString(R.string.title_activity_upsell));

        applyCustomFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only code "61" records a screen view here, and it does so on every resume, not just the
        // first.
        if (this.errorCode != null && this.errorCode.equals("61")) {
            com.microsoft.clarity.ld.a.a(getApplicationContext(), "screen_view", "", "", "Crece tu paquete", "", "");
        }
    }

    @Override
    protected void bindListeners() {
        // throttleFirst drops further clicks within one second, so a double tap navigates once;
        // doOnNext sends the analytics before onAcceptClicked navigates.
        compositeDisposable.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(this::handleErrorAction)
                .subscribe(this::onAcceptClicked));

        // The toolbar path navigates the same way but sends no error analytics.
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCloseClicked));

        binding.e.setOnClickListener(this::onSupportClicked);

    }

    /**
     * Picks the event by exact code match: "102", "103", "01" and "61" each have their own event,
     * and any other or null code falls to the generic UpsellConf_Error. Only "61" uses a different
     * call with no tracking info.
     */
    private void handleErrorAction(Object o) throws Exception {
        if (errorCode != null && errorCode.equals("102")) {
            sendAnalyticsEvent("UpsellConf_Error102", "UpsellConf_Error102", "button_press");
            p.a("UpsellConf_Error102", "UpsellConf_Error102", "button_press", repository.getTrackingInfo());

        } else if (errorCode != null && errorCode.equals("103")) {
            sendAnalyticsEvent("UpsellConf_Error103", "UpsellConf_Error103", "button_press");
            p.a("UpsellConf_Error103", "UpsellConf_Error103", "button_press", repository.getTrackingInfo());

        } else if (errorCode != null && errorCode.equals("01")) {
            sendAnalyticsEvent("Upsell_TopeVel", "Upsell_TopeVel", "button_press");
            p.a("Upsell_TopeVel", "Upsell_TopeVel", "button_press", repository.getTrackingInfo());

        } else if (errorCode != null && errorCode.equals("61")) {
            com.microsoft.clarity.ld.a.a(getApplicationContext(), "select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_terminar_upsell_plan50");
        } else {
            sendAnalyticsEvent("UpsellConf_Error", "UpsellConf_Error", "button_press");
            p.a("UpsellConf_Error", "UpsellConf_Error", "button_press", repository.getTrackingInfo());
        }
    }

    private void onAcceptClicked(Object o) throws Exception {
        navigateAfterError();
    }

    private void onCloseClicked(Object o) throws Exception {
        navigateAfterError();
    }

    private void onSupportClicked(View view) {
        // The event name is the screen title with its spaces removed.
        sendAnalyticsEvent(this.getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_upsell");
    }

    /**
     * Matches by prefix, so "50" and also "5012" open NewPaymentActivity and close this screen,
     * while "61" or "102" simply go back.
     */
    public void navigateAfterError() {
        if (errorCode != null) {
            // Los códigos 50, 52 y 53 llevan al flujo de pago
            if (errorCode.startsWith("50") || errorCode.startsWith("52") || errorCode.startsWith("53")) {
                startActivity(new Intent(this, NewPaymentActivity.class));
                // Finishing keeps the error screen out of the back stack once the payment flow has
                // started.
                this.finish();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }
}
