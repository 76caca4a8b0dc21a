/*
 * Shows the confirmation screen after a package upgrade and fills it from the `offerData` parcel
 * and boolean extras on the launching intent. `onCreate` inflates the layout, caches the extras in
 * fields, stores or reads the `currentDay` timestamp and may start the Google Play in-app review
 * flow, then logs the selected content. `bindOfferDetails` wires the buttons and sets the speed,
 * price, folio, phone and per-service rows. The review callback writes `currentDay` again, so the
 * date check in `onCreate` and `saveCurrentDay` share that key. Every exit path goes through
 * `onBackPressed`, which reopens `MainActivity`.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.microsoft.clarity.gd.j;
import com.microsoft.clarity.kd.a3;
import com.microsoft.clarity.tj.e;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.tj.u;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class UpsellSuccessActivity extends BaseActivity {

    private UpsellPresenter upsellPresenter;
    private a3 binding;
    /**
     * These flags and `extendedPrice` start at defaults and are overwritten from intent extras in
     * `onCreate`, before `trackContentSelection` and the Disney description branch read them.
     */
    boolean disneyPremiumSelected = false;
    boolean disneyStandardSelected = false;
    boolean disneyAnnualHire = false;
    boolean amazonGiftCardSelected = false;
    boolean fiberCount = false;

    /**
     * Becomes null in `onCreate` when the intent has no `PRICE_EXTENDED_STREAMING` extra, because
     * `getStringExtra` returns null for missing keys.
     */
    String extendedPrice = "";
    private ReviewInfo reviewInfo;
    private com.google.android.play.core.review.ReviewManager reviewManager;

    /**
     * Returns `ic_max` unless the instance's `f0()` reports true, in which case it returns
     * `ic_hbo_max_new`. Any exception is logged and the default icon is kept, so the caller always
     * gets a drawable id.
     */
    private int getHboMaxIcon() {
        int icon = R.drawable.ic_max;
        try {
            com.microsoft.clarity.rc.b instance = com.microsoft.clarity.rc.b.i();
            instance.b0();
            if(instance.f0())
                icon = R.drawable.ic_hbo_max_new;
        }catch (Exception ex){
            Timber.tag("getIconHboMax").e(ex.getMessage());
        }
        return icon;
    }

    private void onContinueClicked(Object __) throws Exception {
        onBackPressed();
    }

    private void onSupportClicked(View __) {
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", upsellPresenter.getAnalyticsId());
        startAssistance("app_upsell");
    }

    private void onUpdateCfdiClicked(Object __) throws Exception{
        startAssistance("actualiza_cfdi");
    }

    private void onAcceptClicked(Object __) throws Exception {
        trackEvent("UpsellConf_Aceptar", "UpsellConf_Aceptar", "button_press");
        p.a("UpsellConf_Aceptar", "UpsellConf_Aceptar", "button_press", upsellPresenter.getAnalyticsId());
        onBackPressed();
    }

    private static void saveCurrentDay(Void aVoid){
        e.j().p("currentDay", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * On success it keeps the `ReviewInfo` and launches the flow. Only a successful launch runs
     * `saveCurrentDay`, which stores the current epoch millis under the same `currentDay` key that
     * `onCreate` reads for its review check.
     */
    private void onReviewInfoReceived(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            // Obtenemos el objeto ReviewInfo.
            reviewInfo = request.getResult();
            reviewManager.launchReviewFlow(this, reviewInfo)
                    .addOnSuccessListener(UpsellSuccessActivity::saveCurrentDay);
        } else {
            Throwable exception = request.getException();
            // A failed task with no exception throws a `NullPointerException` here instead of
            // logging.
            Objects.requireNonNull(exception);
            Timber.tag("codeError").e("error %s", exception.getLocalizedMessage());
        }
    }

    /**
     * Builds a tag from the customer type, package id and selected services, in a fixed order.
     * Example: a new customer, package id 45, empty nfx value, HBO and Disney premium gives
     * `N_45_HBO_DISPR`. It expects the `offerData` extra to be present with a non-null nfx value.
     */
    private void trackContentSelection() {
        String avoTag = "";

        avoTag = upsellPresenter.isNew().booleanValue() ? avoTag + "N_" : avoTag + "R_";
        avoTag += upsellPresenter.getPackageId();
        OfferData offerData = getIntent().getParcelableExtra("offerData");
        if(!offerData.getNfxValue().isEmpty()){
            avoTag += "_" + offerData.getNfxValue();
        }
        if (offerData.isAmazon()) {
            avoTag += "_AMABN";
        }
        if (offerData.isHbo()) {
            avoTag += "_HBO";
        }
        if(disneyStandardSelected){
            avoTag += "_DISST";
        }
        if(disneyPremiumSelected){
            avoTag += "_DISPR";
        }
        if (offerData.isFormula()) {
            avoTag += "_F1001";
        }
        if (offerData.isMvsHub()) {
            avoTag += "_MVSHB";
        }
        if(offerData.isStarTv()) {
            avoTag += "_STRTV";
        }
        logEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", avoTag);

    }
    /**
     * The factory result is kept in a field because `onReviewInfoReceived` needs the same manager
     * to launch the flow.
     */
    private void requestReview() {
        reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(request -> onReviewInfoReceived(request));
    }

    @Override
    public void onBackPressed() {
        // `super.onBackPressed()` finishes this screen first. `CLEAR_TOP` then removes any
        // activities above an existing `MainActivity` in the back stack, so the user lands on the
        // main view rather than the upsell steps.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = a3.c(getLayoutInflater());
        setContentView(binding.g());
        long cDay;

        setSupportActionBar(binding.b_3);
        if(getSupportActionBar() != null) {
            setTitle(R.string.title_activity_upsell);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        upsellPresenter = new UpsellPresenter(new com.microsoft.clarity.gd.i(this, false));
        final e tracker = e.j();

        disneyPremiumSelected = getIntent().getBooleanExtra("DISNEY_PREMIUM_SELECTED", false);
        disneyStandardSelected = getIntent().getBooleanExtra("DISNEY_STANDARD_SELECTED", false);
        disneyAnnualHire = getIntent().getBooleanExtra("DISNEY_ANNUAL_HIRE", false);
        amazonGiftCardSelected = getIntent().getBooleanExtra("AMAZON_GIFT_CARD_SELECTED", false);
        fiberCount = getIntent().getBooleanExtra("FIBER_COUNT", false);
        extendedPrice = getIntent().getStringExtra("PRICE_EXTENDED_STREAMING");

        // The gift card view is shown only when both the extra and the presenter agree. Otherwise
        // it keeps the visibility set in the layout.
        if(amazonGiftCardSelected && upsellPresenter.isGiftCardAvailable()) {
            binding.h.setVisibility(View.VISIBLE);
        }

        // On the first visit the key is empty, so the current time is stored and the review check
        // below compares now with now. A stored value that is not numeric makes `parseLong` throw.
        String currentDay = tracker.l("currentDay");
        if (currentDay == null || currentDay.isEmpty()) {
            cDay = System.currentTimeMillis();
            tracker.p("currentDay", String.valueOf(cDay));
        } else {
            cDay = Long.parseLong(currentDay);
        }
        // Ask for an in-app review once at least 15 days have passed
        if (u.a(System.currentTimeMillis(), cDay) >= 15) {
            requestReview();
        }
        trackContentSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logEvent("screen_view", "", "", "Upsell exito", "", "");
    }

    @Override
    protected void bindOfferDetails() {
        // `throttleFirst` lets the first click in each one-second window through and drops the
        // rest. For example, a double tap 300 ms apart triggers `onContinueClicked` once.
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onContinueClicked));
        binding.e.setOnClickListener(this::onSupportClicked);
        // Both subscriptions listen to the same view `binding.d`, so one click reaches both
        // `onUpdateCfdiClicked` and `onAcceptClicked`.
        compositeDisposable.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onUpdateCfdiClicked));
        compositeDisposable.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAcceptClicked));
        OfferData offerData = getIntent().getParcelableExtra("offerData");
        if(offerData != null){

            // A value of `1024` is shown as `1 Giga`. Any other value is shown raw, for example
            // `500 Megas`. A promotional price replaces the number with its own megas.
            binding.J.setText(offerData.getMegaBytes().equals("1024") ? "Giga" : "Megas");

            binding.K
                    .setText(offerData.getPrices().get(offerData.getSelectedPrice()).isMegasPromotion() ?
                            offerData.getPrices().get(offerData.getSelectedPrice()).getMegas()
                            :       offerData.getMegaBytes().equals("1024") ? "1" : offerData.getMegaBytes() );

            // The price text comes from `j.j`, given the selected price and `extendedPrice`, which
            // may be null.
            String nextPaymentPrice = j.j(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice(), extendedPrice);
            binding.N.setText(nextPaymentPrice);
            SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.upsell_success_folio,
                    getIntent().getStringExtra("folio")));
            // Bolds from character 17 to the end, so the prefix of the `upsell_success_folio` text
            // must stay at least 17 characters long. For example, a 25-character result bolds its
            // last 8 characters.
            str.setSpan(new StyleSpan(Typeface.BOLD), 17, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.I.setText(str);
            // For 500, 750 and 1000 the upload-speed string is set explicitly. A symmetric fiber
            // offer only makes the view visible and keeps the text from the layout.
            if(offerData.getMegaBytes().contentEquals("500") ||
                    offerData.getMegaBytes().contentEquals("750") ||
                    offerData.getMegaBytes().contentEquals("1000") ){
                binding.O.setVisibility(View.VISIBLE);
                binding.O.setText(getString(R.string.upsell_upload_speed));
            }else if(fiberCount && offerData.getSymmetric().contentEquals("1")) {
                binding.O.setVisibility(View.VISIBLE);
            }

            if(offerData.isAppleTv()){
                binding.E.setVisibility(View.VISIBLE);
            } else {
                binding.E.setVisibility(View.GONE);
            }
            SpannableStringBuilder phoneString = new SpannableStringBuilder(getString(R.string.upsell_success_number_phone, upsellPresenter.getPhoneNumber()));
            // Same fixed-offset bolding as the folio: characters from index 15 onward, which
            // depends on the length of the `upsell_success_number_phone` prefix.
            phoneString.setSpan(new StyleSpan(Typeface.BOLD), 15, phoneString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.s.setText(phoneString);
            // The account is wrapped in `<b>` and passed through `Html.fromHtml`, so only the
            // account appears bold between the two text resources.
            String entertainmentConfigurationText = getString(R.string.upsell_entertainment_config) + " <b> " + upsellPresenter.getEntertainmentAccount() + "</b> "+
                    getString(R.string.upsell_entertainment_config_instructions);
            binding.G.setText(Html.fromHtml(entertainmentConfigurationText));

        }

        if (offerData != null) {
            // If any service flag is set, each row follows its own flag. If none is set, every row
            // is hidden. The Disney description uses the premium text when either premium or
            // annual hire was chosen.
            if(offerData.isAmazon() || offerData.isDisneyPlus() || offerData.isHbo() || offerData.isFormula() || offerData.isNetflix() || offerData.isAppleTv() || offerData.isMvsHub() || offerData.isStarTv()) {
                binding.t.setVisibility((offerData.isAmazon()) ? View.VISIBLE:View.GONE);
                binding.v.setVisibility(offerData.isDisneyPlus() ? View.VISIBLE : View.GONE);
                if(disneyPremiumSelected || disneyAnnualHire) {
                    binding.v.setServiceDescription(getString(R.string.upsell_disney_screens_premium));
                } else {
                    binding.v.setServiceDescription(getString(R.string.upsell_disney_screens_standard));
                }
                binding.w.setVisibility(offerData.isFormula() ? View.VISIBLE : View.GONE);
                binding.z.setVisibility(offerData.isNetflix() ? View.VISIBLE : View.GONE);

                binding.x.setVisibility(offerData.isHbo() ? View.VISIBLE : View.GONE);
                // The logo is set even when the row is hidden, so the icon lookup runs for every
                // offer that has any service.
                binding.x.setServiceLogo(getHboMaxIcon());
                binding.u.setVisibility(offerData.isAppleTv() ? View.VISIBLE : View.GONE);
                binding.y.setVisibility(offerData.isMvsHub() ? View.VISIBLE : View.GONE);
                binding.A.setVisibility(offerData.isStarTv() ? View.VISIBLE : View.GONE);
            } else {
                binding.t.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.w.setVisibility(View.GONE);
                binding.x.setVisibility(View.GONE);
                binding.z.setVisibility(View.GONE);
                binding.u.setVisibility(View.GONE);
                binding.y.setVisibility(View.GONE);
                binding.A.setVisibility(View.GONE);
            }
        }

    }
}
