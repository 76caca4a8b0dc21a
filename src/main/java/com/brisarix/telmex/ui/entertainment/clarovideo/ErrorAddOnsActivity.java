/*
 * Shows an add-on hire error whose title and detail depend on the CODE_ERROR extra, with back,
 * close, call and assistance actions. The text is set in bindListeners from the launching intent.
 * A missing code, or any code other than 06, 07, 08 and 09, leaves the layout's own text.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.g0;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class ErrorAddOnsActivity extends BaseActivity {

    private g0 binding;

    private void onBackClicked(Object o) throws Exception {
        onBackPressed();
    }

    private void onSupportClicked(View view) {
        // The event name is the screen title with every space removed, so a title of Add Ons gives
        // AddOns.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_upsell");
    }

    private void onCallClicked(Object o) throws Exception {
        callNumber(getString(R.string.add_ons_error_call_number_information));
    }

    /**
     * Handles failures of the call button stream so they are logged rather than left unhandled.
     */
    private static void logError(Throwable error) throws Exception {
        Timber.e(error, "AddOnsError: %s", error.getMessage());
    }

    private void onCloseClicked(Object o) throws Exception {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g0.c(getLayoutInflater());
        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void bindListeners() {
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));

        binding.e.setOnClickListener(this::onSupportClicked);
        // Throttled to one click per second so a double tap does not dial twice.
        disposables.add(RxView.clicks(binding.i)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCallClicked, ErrorAddOnsActivity::logError));

        // requireNonNull makes a launch without extras throw NullPointerException here, while a
        // missing key only gives null.
        String code = Objects.requireNonNull(getIntent().getExtras()).getString("CODE_ERROR");
        String errorMessage = Objects.requireNonNull(getIntent().getExtras()).getString("MESSAGE_ERROR");

        if (code != null) {
            // Code 09 shows the server's message as the title and 06 a fixed title; both hide the
            // detail view g. Codes 07 and 08 share the generic title and differ only in detail
            // text.
            if (code.contentEquals("09")) {
                binding.j.setText(errorMessage);
                binding.g.setVisibility(View.GONE);
            } else if (code.contentEquals("06")) {
                binding.j.setText(getText(R.string.add_ons_title_error_limited_consumption));
                binding.g.setVisibility(View.GONE);
            } else if (code.contentEquals("07")) {
                binding.j.setText(getText(R.string.add_ons_title_error_generic));
                binding.g.setText(getText(R.string.add_ons_detail_error_account_debit));
            } else if (code.contentEquals("08")) {
                binding.j.setText(getText(R.string.add_ons_title_error_generic));
                binding.g.setText(getText(R.string.add_ons_detail_error_payment_agreement));
            }
        }

        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCloseClicked));
    }
}
