/*
 * Shows the result of a successful on-demand service purchase from the intent extras, logs its
 * duration, price and speed, and may ask for an in-app review. onCreate reads the "currentDay"
 * preference, stores the current time when none is saved, and calls requestReview when
 * DateUtils.daysBetween gives 15 or more. requestReview asks the review manager for a ReviewInfo,
 * onReviewInfoReady launches the flow with it, and saveCurrentDay rewrites "currentDay" once that
 * flow succeeds. The accept button, the toolbar stream and the back key each leave the screen; the
 * last two track the _Neg or _Res confirm labels chosen by presenter.isBusiness.
 */
package com.brisarix.telmex.ui.ondemand;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.data.OnDemandRepository;
import com.microsoft.clarity.databinding.OnDemandSuccessBinding;
import com.microsoft.clarity.ondemand.OnDemandPresenter;
import com.microsoft.clarity.util.DateUtils;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.util.PreferenceStore;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class OnDemandSuccessActivity extends BaseActivity {
    private OnDemandSuccessBinding binding;
    private OnDemandPresenter presenter;
    /**
     * Set only in requestReview, before the listener that reads it in onReviewInfoReady is
     * registered.
     */
    private com.google.android.play.core.review.ReviewManager reviewManager;
    /**
     * Kept after a successful request, and the same object is passed straight to launchReviewFlow.
     */
    private ReviewInfo reviewInfo;

    /**
     * Logs the accept press with btn_aceptar and finishes, without the trackEvent and EventTracker
     * calls that the other exits make.
     */
    private void onAcceptClicked(Object unit) throws Exception {
        logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "btn_aceptar");
        finish();
    }

    private void onExitClicked(Object unit) throws Exception {
        if (presenter.isBusiness()) {
            trackEvent("Confirma_IBD_Neg", "Confirma_IBD_Neg", "button_press");
            EventTracker.track("Confirma_IBD_Neg", "Confirma_IBD_Neg", "button_press", presenter.getTrackingInfo());
        } else {
           trackEvent("Confirma_IBD_Res", "Confirma_IBD_Res", "button_press");
            EventTracker.track("Confirma_IBD_Res", "Confirma_IBD_Res", "button_press", presenter.getTrackingInfo());
        }
        finish();
    }

    private void onSupportClicked(View view) {
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_home");
    }

    /**
     * Saves the current time as the day from which the next review interval is counted
     */
    private static void saveCurrentDay(Void ignored) {
        // The Void parameter lets this serve as the launchReviewFlow success listener. The
        // millisecond time is stored as a decimal string, the same form onCreate parses with
        // Long.parseLong, so the 15-day count starts again from now.
        PreferenceStore.getInstance().putString("currentDay", String.valueOf(System.currentTimeMillis()));
    }

    private void onReviewInfoReady(Task<ReviewInfo> task){
        // On failure reviewInfo stays unset and currentDay is not rewritten, so a later visit past
        // the interval requests a review again.
        if (task.isSuccessful()){
            reviewInfo = task.getResult();
            Task<Void> reviewFlow = reviewManager.launchReviewFlow(this, reviewInfo);
            reviewFlow.addOnSuccessListener(OnDemandSuccessActivity::saveCurrentDay);
        } else {
            Timber.tag("codeError").e("error %s", task.getException().getLocalizedMessage());
        }
    }

    private void requestReview(){
        // A new manager is created for each request; the request completes asynchronously and
        // calls onReviewInfoReady on both success and failure.
        reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(this::onReviewInfoReady);
    }

    public void applyFont() {
        Typeface font = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        TextView titleToolbar = getToolbarTitle(binding.toolbar);
        titleToolbar.setTypeface(font);
    }

    @Override
    public void onBackPressed() {
        // super runs before tracking, so the event is recorded while the activity is already
        // finishing.
        super.onBackPressed();
        if (presenter.isBusiness()) {
            trackEvent("Confirma_IBD_Neg", "Confirma_IBD_Neg", "button_press");
            EventTracker.track("Confirma_IBD_Neg", "Confirma_IBD_Neg", "button_press", presenter.getTrackingInfo());
        } else {
            trackEvent("Confirma_IBD_Res", "Confirma_IBD_Res", "button_press");
            EventTracker.track("Confirma_IBD_Res", "Confirma_IBD_Res", "button_press", presenter.getTrackingInfo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnDemandSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        presenter = new OnDemandPresenter(new OnDemandRepository(this));

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getString(R.string.name_on_demand));
        applyFont();

        // Request a review once 15 days have passed since the stored day; the first visit only stores it
        PreferenceStore preferences = PreferenceStore.getInstance();
        String dateString = preferences.getString("currentDay");
        long timestamp;
        if (dateString == null || dateString.isEmpty()) {
            timestamp = System.currentTimeMillis();
            preferences.putString("currentDay", String.valueOf(timestamp));
        } else {
            // A stored value that is not a decimal number makes Long.parseLong throw
            // NumberFormatException.
            timestamp = Long.parseLong(dateString);
        }
        long daysElapsed = DateUtils.daysBetween(System.currentTimeMillis(), timestamp);
        // The threshold is inclusive: a result of exactly 15 requests a review, and 14 does not.
        if (daysElapsed >= 15) {
            requestReview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        logEvent("screen_view", "", "", "Infinitum bajo demanda exito", "", "");
    }

    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    @Override
    protected void bindEvents() {
        compositeDisposable.add(
                RxView.clicks(binding.acceptButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onAcceptClicked)
        );
        // Throttled like the accept button; it exits through onExitClicked, which tracks the same
        // confirm labels as onBackPressed.
        compositeDisposable.add(
                com.microsoft.clarity.ck.a.b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onExitClicked)
        );
        binding.assistanceButton.setOnClickListener(this::onSupportClicked);

        // The intent must carry extras and a non-null product, since both are dereferenced without
        // checks; the other extras may be null, and they then show as "null" in the concatenated
        // texts.
        Bundle extras = getIntent().getExtras();
        String product = extras.getString("product");
        String startDate = extras.getString("startDate");
        String endDate = extras.getString("endDate");
        String period = extras.getString("period");
        String price = extras.getString("price");

        binding.priceText.setText(getString(R.string.on_demand_success_price_service) + " " + price);

        // Example: period "7" and price "199" log "duración: 7_dias" and "precio: 199".
        logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "duración: " + period + "_dias");
        logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "precio: " + price);

        // Only IBD02, IBD03 and IBD04 set the speed text and log a speed; any other product leaves
        // speedText unchanged and logs no speed.
        if (product.equals("IBD02")) {
            binding.speedText.setText(getString(R.string.on_demand_success_velocity_service) + " " + getString(R.string.on_demand_cien_mbps));
            logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "velocidad: 100 megas");
        } else if (product.equals("IBD03")) {
            binding.speedText.setText(getString(R.string.on_demand_success_velocity_service) + " " + getString(R.string.on_demand_cien_cincuenta_mbps));
            logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "velocidad: 150 megas");
        } else if (product.equals("IBD04")) {
            binding.speedText.setText(getString(R.string.on_demand_success_velocity_service) + " " + getString(R.string.on_demand_doscientos_mbps));
            logEvent("select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press", "velocidad: 200 megas");
        }

        String onDemandSuccessLine = getString(R.string.on_demand_success_line) + " " + presenter.getLine();
        binding.lineText.setText(onDemandSuccessLine);

        // Reads as the label followed by "del <startDate> al <endDate>", with the dates shown
        // exactly as received in the extras.
        String onDemandSuccessVigencia = getString(R.string.on_demand_success_validation_service) + " del " + startDate + " al " + endDate;
        binding.validityText.setText(onDemandSuccessVigencia);

        String onDemandDuration = getString(R.string.on_demand_success_duration_service) + " " + period + " días";
        binding.durationText.setText(onDemandDuration);
    }
}
