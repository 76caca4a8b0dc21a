/*
 * Shows an on-demand service error message taken from the intent and records analytics when the
 * user leaves through the action button, the toolbar stream or the back key. Each of these exits
 * tracks the same event twice, through the inherited trackEvent and through EventTracker with
 * presenter.getTrackingInfo, and presenter.isBusiness chooses between the _Neg and _Res labels.
 * The action button tracks and finishes, then opens NewPaymentActivity when the intent carried
 * error code 8 or 9; the toolbar stream and the back key track the confirm labels instead.
 */
package com.brisarix.telmex.ui.ondemand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.ondemand.events.OnDemandConsultEventsActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.microsoft.clarity.data.OnDemandRepository;
import com.microsoft.clarity.databinding.OnDemandErrorBinding;
import com.microsoft.clarity.ondemand.OnDemandPresenter;
import com.microsoft.clarity.analytics.EventTracker;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class OnDemandErrorActivity extends BaseActivity {
    private OnDemandErrorBinding binding;
    private OnDemandPresenter presenter;
    /**
     * Stays null when the intent has no errorCode extra, and in that case
     * redirectToPaymentIfNeeded starts nothing.
     */
    private String errorCode;

    /**
     * Runs as the doOnNext of the action button stream, so its finish() happens before
     * redirectToPaymentIfNeeded; finishing does not stop the chain, so the payment screen can
     * still be started afterwards.
     */
    private void onDismissClicked(Object unit) throws Exception {
        if(presenter.isBusiness()){
            trackEvent("Error_IBD_Neg", "Error_a_IBD_Neg", "button_press");
            EventTracker.track("Error_IBD_Neg", "Error_a_IBD_Neg", "button_press", presenter.getTrackingInfo());
        } else {
            trackEvent("Error_IBD_Res", "Error_a_IBD_Res", "button_press");
            EventTracker.track("Error_IBD_Res", "Error_a_IBD_Res", "button_press", presenter.getTrackingInfo());
        }
        finish();
    }

    private void onContinueClicked(Object unit) throws Exception {
        redirectToPaymentIfNeeded();
    }

    private void onConfirmClicked(Object unit) throws Exception {
        if(presenter.isBusiness()){
            trackEvent("Error_IBD_Neg", "Confirma_IBD_Neg", "button_press");
            EventTracker.track("Error_IBD_Neg", "Confirma_IBD_Neg", "button_press", presenter.getTrackingInfo());
        } else {
            trackEvent("Error_IBD_Res", "Confirma_IBD_Res", "button_press");
            EventTracker.track("Error_IBD_Res", "Confirma_IBD_Res", "button_press", presenter.getTrackingInfo());
        }
        finish();
    }

    private void onSupportClicked(View view) {
        // The event category is the title with all spaces removed; for example, a title of "A B"
        // gives "AB".
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_home");
    }

    public void redirectToPaymentIfNeeded() {
        // Error codes 8 and 9 send the user to the payment screen
        if (errorCode != null) {
            // contentEquals needs an exact match, so "8" and "9" redirect while "08" or " 8" do
            // not; any other code starts nothing here.
            if (errorCode.contentEquals("8") || errorCode.contentEquals("9")) {
                Intent payIntent = new Intent(this, NewPaymentActivity.class);
                startActivity(payIntent);
                finish();
            }
        }
    }

    public void applyFont() {
        Typeface font = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        TextView titleToolbar = getToolbarTitle(binding.toolbar);
        titleToolbar.setTypeface(font);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the event is tracked; the
        // labels match onConfirmClicked, not onDismissClicked.
        super.onBackPressed();
        if(presenter.isBusiness()){
            trackEvent("Error_IBD_Neg", "Confirma_IBD_Neg", "button_press");
            EventTracker.track("Error_IBD_Neg", "Confirma_IBD_Neg", "button_press", presenter.getTrackingInfo());
        } else {
            trackEvent("Error_IBD_Res", "Confirma_IBD_Res", "button_press");
            EventTracker.track("Error_IBD_Res", "Confirma_IBD_Res", "button_press", presenter.getTrackingInfo());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnDemandErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new OnDemandPresenter(new OnDemandRepository(this));

        OnDemandConsultEventsActivity.finishOnResume = true;
        if(getIntent().hasExtra("errorCode")) {
            errorCode = getIntent().getStringExtra("errorCode");
        }
        binding.messageText.setText(getIntent().getStringExtra("errorMessage"));
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getString(R.string.name_on_demand));
        applyFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logEvent("screen_view", "", "", "Infinitum bajo demanda NO exito", "", "");
    }

    @Override
    protected void bindEvents() {
        compositeDisposable.add(
                RxView.clicks(binding.actionButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .doOnNext(this::onDismissClicked)
                        .subscribe(this::onContinueClicked)
        );
        compositeDisposable.add(
                com.microsoft.clarity.ck.a.b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onConfirmClicked)
        );
        // Assistance uses a plain listener with no throttle and does not finish this activity.
        binding.assistanceButton.setOnClickListener(this::onSupportClicked);
    }
}
