/*
 * Cancels a service by phone call. A typed callback number must have exactly ten digits. Once it
 * does, the screen records two analytics events, the second with the helper's tracking data, and
 * replaces itself with CancelConfirmationCallActivity. The toolbar back action and the assistance
 * button are wired in setupListeners.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.ActivityCancelServiceCallBinding;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

/**
 * Cancelling by call: takes the 10-digit number to call the user back on, then shows the
 * confirmation that the call is coming (CancelConfirmationCallActivity) in its place.
 */
public class CancelServiceCallActivity extends BaseActivity {

    private ActivityCancelServiceCallBinding binding;
    /**
     * Used here only to supply getTrackingData() for the second analytics call after a valid
     * number.
     */
    private HireEntertainmentPresenter helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelServiceCallBinding.inflate(getLayoutInflater());
        setContentView(binding.g());
        helper = new HireEntertainmentPresenter(new n(this));

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_cancel_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void setupListeners() {
        // Only the first item from the toolbar stream in each one-second window gets through, so a
        // burst of taps runs onBackPressed once. The subscription is kept in disposables.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.toolbar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onThrottledBack));

        binding.assistanceButton.setOnClickListener(this::onAssistanceClick);
        binding.btnSendNumber.setOnClickListener(this::onSendNumberClick);
    }

    private void onThrottledBack(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View v) {
        // The event's first value is the screen title with every space removed, so a title "My
        // Title" is sent as "MyTitle".
        sendAnalyticsEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_entertainment");
    }

    private void onSendNumberClick(View v) {
        String number = binding.etNumberUser.getText().toString().trim();
        // The trimmed text must be exactly ten digits. "5512345678 " passes after trimming. "55
        // 1234 5678" or nine digits fail, set an error on the field and leave the screen as it is.
        if (!number.matches("\\d{10}")) {
            binding.etNumberUser.setError(getString(R.string.cancel_call_invalid));
            return;
        }
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Numero_Cancelar_Llamada", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Numero_Cancelar_Llamada", "button_press", helper.getTrackingData());
        startActivity(new Intent(this, CancelConfirmationCallActivity.class));
        // Finishing removes this screen, so going back from the confirmation does not return to
        // the number entry.
        finish();
    }
}
