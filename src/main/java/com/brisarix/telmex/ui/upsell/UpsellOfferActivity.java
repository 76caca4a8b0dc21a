/*
 * Shows one upgrade offer and submits it when the contract button is pressed. populateViews reads
 * OfferData, UpsellData and selection flags from the launching Intent into the fields below, fills
 * the z2 binding and wires the back, support, terms and contract buttons. A contract click runs
 * through one Rx chain. onContractClick logs analytics and may stop the click by showing a payment
 * d. loadOfferResult may check the offer's service codes against fetched blocked services before
 * submitting. handleValidationResult turns each emitted sj.a into the loading dialog,
 * UpsellValidation2FAActivity, a blocked-services d or UpsellErrorActivity. The presenter assigned
 * in onCreate serves every lookup and network call.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brisarix.telmex.model.upsell.BlockedServicesBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.gd.j;
import com.microsoft.clarity.kd.z2;
import io.reactivex.Observable;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.tj.s;
import com.telmex.mitelmex.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class UpsellOfferActivity extends BaseActivity {
    /**
     * Read from Intent extras in populateViews, false when absent, and forwarded unchanged to
     * UpsellValidation2FAActivity. The standard and premium flags also add codes in
     * buildServiceCodes, and premium or annual hire picks the premium description.
     */
    boolean disneyPremiumSelected = false;
    boolean disneyStandardSelected = false;
    boolean disneyAnnualHire = false;
    /**
     * Only ever set to true, in populateViews when the offer carries that flag, and read only when
     * forwarding extras to UpsellValidation2FAActivity.
     */
    boolean amazonGiftCardSelected = false;

    /**
     * Filled from the "FIBER_COUNT" extra; it lets m0 show for symmetric offers that are not in
     * the 500/750/1000 group.
     */
    boolean fiberSelected = false;
    /**
     * getStringExtra returns null for a missing extra, so this field and netflixActionType can end
     * up null despite the "" initial value.
     */
    String priceExtendedStreaming = "";
    String priceText = "";
    String netflixActionType = "";
    String serviceText = "";
    boolean domiciledAccount = false;
    /**
     * Set in populateViews to the f.c of the last price variant with a non-null code. It drives
     * the "$0" total and the code-offer branch, and is forwarded to the next screen.
     */
    String netflixOfferCode = "";
    int defaultCount = 16;
    boolean netflixCodeOffer = false;


    private z2 binding;
    private UpsellPresenter presenter;

    /**
     * Package-level accessor that lets the listener classes in this package read the private
     * presenter. It returns null before onCreate has run.
     */
    static UpsellPresenter presenterOf(UpsellOfferActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before setupToolbar reads binding.b_3.
        binding = z2.c(getLayoutInflater());
        setContentView(binding.g());

        setupToolbar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_upsell);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The presenter is assigned last in onCreate. presenterOf, populateViews and every handler
        // below dereference it.
        presenter = new UpsellPresenter(new com.microsoft.clarity.gd.i(this, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills every view from the presenter and Intent extras and sets up click handling. Both
     * e-mail getters must return non-null strings.
     */
    @Override
    protected void populateViews() {
        String accountMail = presenter.getAccountEmail();
        accountMail = accountMail.replaceAll("\\w(?=\\w{2})", "*");

        binding.N.setText(accountMail);

        // Mask the local part of the e-mail, keeping only its last four characters
        String email = presenter.getEmail();
        String emailFront = "";
        int index = email.indexOf("@");

        if (index > 4) {
            for (int i = 0; i < index - 4; i++) {
                emailFront = emailFront + "*";
            }

            emailFront = emailFront + email.substring(index - 4, index);
        } else {
            for (int i = 0; i < index; i++) {
                emailFront = emailFront + "*";
            }
        }

        emailFront = emailFront + email.substring(index);
        binding.O.setText(emailFront);

        // throttleFirst lets at most one click per second from ck.a.b(binding.b_3) reach
        // onBackClick. The subscription goes into disposables with the contract chain.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick));
        binding.e.setOnClickListener(this::onSupportClick);

        // Both parcelables are read without a null check. The boolean extras default to false.
        OfferData offerData = getIntent().getParcelableExtra("offerData");
        UpsellData upsellData = getIntent().getParcelableExtra("upsellData");
        disneyStandardSelected = getIntent().getBooleanExtra("DISNEY_STANDARD_SELECTED", false);
        disneyPremiumSelected = getIntent().getBooleanExtra("DISNEY_PREMIUM_SELECTED", false);
        disneyAnnualHire = getIntent().getBooleanExtra("DISNEY_ANNUAL_HIRE", false);
        fiberSelected = getIntent().getBooleanExtra("FIBER_COUNT", false);
        priceExtendedStreaming = getIntent().getStringExtra("PRICE_EXTENDED_STREAMING");
        netflixActionType = getIntent().getStringExtra("ACTION_NETFLIX_TYPE_SELECTED");
        domiciledAccount = getIntent().getBooleanExtra("DOMICILED_ACCOUNT", false);
        netflixCodeOffer = getIntent().getBooleanExtra("NETFLIX_CODE_OFFER", false);

        // Both spans cover the whole terms string, so the entire text is colored and underlined.
        SpannableStringBuilder upsellAcceptPolicyTerms = new SpannableStringBuilder(getString(R.string.upsell_accept_policy_terms));
        upsellAcceptPolicyTerms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_sky_blue)), 0, upsellAcceptPolicyTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        upsellAcceptPolicyTerms.setSpan(new UnderlineSpan(), 0, upsellAcceptPolicyTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.G.setText(upsellAcceptPolicyTerms);
        binding.G.setOnClickListener(this::onTermsClick);

        // The chain has three steps. throttleFirst drops repeat taps within one second. filter
        // stops the click when onContractClick shows a d and returns false. flatMap swaps in the
        // offer request, whose items all reach handleValidationResult. Errors not turned into
        // items by onErrorReturn go to handleLoadError.
        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS)
          .filter(o -> onContractClick(upsellData, offerData, o))
          .flatMap(o -> loadOfferResult(offerData, o))
          .subscribe(result -> handleValidationResult(upsellData, offerData, result),
            throwable -> handleLoadError(throwable)));

        // Every offer-specific view below depends on offerData. Without it, those views keep their
        // layout defaults.
        if (offerData != null) {
            if (offerData.getCurrentBonus() != null || offerData.getNetflixScreens() != null) {
                // Html.fromHtml renders the <b> tags, so the storage label appears bold after the
                // bonus text.
                String claroDrive = getString(R.string.upsell_claro_drive, offerData.getCurrentBonus()) +
                  " <b>" + getString(R.string.upsell_claro_drive_storage) + " </b>";
                binding.W.setText(Html.fromHtml(claroDrive));
                binding.V.setText(getString(R.string.upsell_calls, offerData.getNetflixScreens()));
            }

            // g is shown only when the current plan lacks the flag, the offer has it, and the
            // presenter reports upgrade eligibility. Otherwise it keeps its layout visibility.
            if (!upsellData.isAmazon() && offerData.isAmazon() && presenter.isUpgradeEligible()) {
                binding.g.setVisibility(View.VISIBLE);
            }

            if (offerData.isAmazon()) {
                binding.x.setVisibility(View.VISIBLE);
                amazonGiftCardSelected = true;
            } else {
                binding.x.setVisibility(View.GONE);
            }

            // The texts come from rc.b.i().x() and y(), and are set only when the offer has this
            // flag.
            if (offerData.isAppleTv()) {
                binding.L.setText(com.microsoft.clarity.rc.b.i().x());
                binding.j0.setText(com.microsoft.clarity.rc.b.i().y());
                binding.L.setVisibility(View.VISIBLE);
                binding.j0.setVisibility(View.VISIBLE);
            } else {
                binding.L.setVisibility(View.GONE);
                binding.j0.setVisibility(View.GONE);
            }

            // The first branch shows m0 with the upload-speed text for 500, 750 or 1000. Otherwise
            // m0 appears with its layout text only when fiber was selected and getSymmetric() is
            // "1". No branch hides it.
            if (offerData.getMegaBytes().contentEquals("500") || offerData.getMegaBytes().contentEquals("750") || offerData.getMegaBytes().contentEquals("1000")) {
                binding.m0.setVisibility(View.VISIBLE);
                binding.m0.setText(getString(R.string.upsell_upload_speed));
            } else if (fiberSelected && offerData.getSymmetric().contentEquals("1")) {
                binding.m0.setVisibility(View.VISIBLE);
            }

            binding.S.setText(getString(R.string.upsell_actual_service, upsellData.getMegas()));

            String offerDataMegas;
            if (offerData.getPrices().get(offerData.getSelectedPrice()).isMegasPromotion()) {
                offerDataMegas = offerData.getPrices().get(offerData.getSelectedPrice()).getMegas();
            } else {
                offerDataMegas = offerData.getMegaBytes();
            }

            // "1024" is displayed as "1000" with the unit label "Megas". Any other value is shown
            // as is.
            binding.e0.setText(offerDataMegas.equals("1024") ? "1000" : offerDataMegas);
            if (offerDataMegas.equals("1024")) {
                binding.a0.setText("Megas");
            }

            // Despite its name, this holds the selected variant's price. j.j combines it with
            // priceExtendedStreaming.
            String megas = offerData.getPrices().get(offerData.getSelectedPrice()).getPrice();
            String formattedPrice = j.j(megas, priceExtendedStreaming);

            String todayPrice = com.microsoft.clarity.yb.f.c(offerData.getExtraInfo());
            String megaXDollarIndexCode = com.microsoft.clarity.yb.f.c(upsellData.getPrice());
            // Each non-null code overwrites the previous one, so only the last wins. With no codes
            // the field keeps its earlier value.
            for (VariantData variantData : offerData.getPrices()) {
                if (variantData.getCode() != null) {
                    netflixOfferCode = com.microsoft.clarity.yb.f.c(variantData.getCode());
                }
            }

            String totalPrice = todayPrice;

            // Example: if the current plan's code passes through f.c as "NFX03", totalPrice
            // becomes "$0" even when todayPrice is non-empty. j.i then combines it with
            // formattedPrice for h0.
            if (todayPrice.isEmpty() ||
              megaXDollarIndexCode.contentEquals("NFX02") ||
              megaXDollarIndexCode.contentEquals("NFX03") ||
              netflixOfferCode.contentEquals("NFX02") ||
              netflixOfferCode.contentEquals("NFX03")) {
                totalPrice = "$0";
            }

            totalPrice = j.i(formattedPrice, totalPrice);

            binding.h0.setText(totalPrice);

            // This branch runs when no code offer was passed in and the last variant code is NFX07
            // or NFX10. It replaces the promotion note T with P.
            if (!netflixCodeOffer &&
              (netflixOfferCode.contentEquals("NFX07") ||
                netflixOfferCode.contentEquals("NFX10"))) {
                binding.T.setVisibility(View.GONE);
                binding.P.setVisibility(View.VISIBLE);

                // Two action types share one text and three others share a second. Any other value
                // leaves P with its layout text.
                switch (netflixActionType) {
                    case "TYPE_UNDERSTOOD":
                    case "TYPE_DIRECT_DEBIT":
                        binding.P.setText(getString(R.string.upsell_label_description_debit_now));
                        break;
                    case "TYPE_HIRE":
                    case "TYPE_ACTIVATE_PROMOTION":
                    case "TYPE_INCREASE_NOW":
                        binding.P.setText(getString(R.string.upsell_label_detail_promotion_netflix_account));
                        break;
                    default:
                        break;
                }
            } else if (offerData.getPrices().get(offerData.getSelectedPrice()).isPromotion()) {
                String strikethroughPrice = offerData.getPrices().get(offerData.getSelectedPrice()).getOriginalPrice();
                strikethroughPrice = j.j(strikethroughPrice, priceExtendedStreaming);
                binding.i0.setText(strikethroughPrice);

                String promoNote = offerData.getPrices().get(offerData.getSelectedPrice()).getPromotionDetail();
                binding.T.setVisibility(View.VISIBLE);
                binding.T.setText(promoNote);

                binding.i0.setVisibility(View.VISIBLE);
                binding.i0.setPaintFlags(binding.f0.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.T.setVisibility(View.GONE);
                binding.k0.setVisibility(View.GONE);
            }

            // Runs independently of the promotion branches above, so a variant can show both a
            // struck price and struck megabytes.
            if (offerData.getPrices().get(offerData.getSelectedPrice()).isMegasPromotion()) {
                binding.f0.setVisibility(View.VISIBLE);
                binding.f0.setPaintFlags(binding.f0.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.f0.setText(offerData.getMegaBytes());
                binding.b0.setVisibility(View.VISIBLE);
            }

            // With zero lines d0 is hidden. Otherwise the count selects the plural form and also
            // fills the template, so 3 gives the "other" form with 3.
            if (offerData.getLines() == 0) {
                binding.d0.setVisibility(View.GONE);
            } else {
                binding.d0.setText(getResources().getQuantityString(R.plurals.upsell_lines_template, offerData.getLines(), offerData.getLines()));
            }

            binding.l0.setText(offerData.isNaked() ? "Internet" : "Internet + Telefonía");

            // These are the same eight flags hasAnyService checks. With none set, every streaming
            // row is hidden and p and o are shown instead.
            if (!offerData.isDisneyPlus() && !offerData.isNetflix() && !offerData.isAppleTv() && !offerData.isHbo() && !offerData.isAmazon() && !offerData.isFormula() && !offerData.isMvsHub() && !offerData.isStarTv()) {
                binding.U.setVisibility(View.GONE);
                binding.m.setVisibility(View.GONE);
                binding.y.setVisibility(View.GONE);
                binding.C.setVisibility(View.GONE);
                binding.A.setVisibility(View.GONE);
                binding.E.setVisibility(View.GONE);
                binding.z.setVisibility(View.GONE);
                binding.B.setVisibility(View.GONE);
                binding.D.setVisibility(View.GONE);
                binding.F.setVisibility(View.GONE);
                binding.u.setVisibility(View.GONE);

                binding.p.setVisibility(View.VISIBLE);
                binding.o.setVisibility(View.VISIBLE);
            } else {
                binding.A.setVisibility(offerData.isDisneyPlus() ? View.VISIBLE : View.GONE);
                // The premium description wins when either premium or annual hire was selected,
                // even if the standard flag is also set.
                if (disneyPremiumSelected || disneyAnnualHire) {
                    binding.A.setServiceDescription(getString(R.string.upsell_disney_screens_premium));
                } else {
                    binding.A.setServiceDescription(getString(R.string.upsell_disney_screens_standard));
                }
                binding.E.setVisibility(offerData.isNetflix() ? View.VISIBLE : View.GONE);
                binding.E.setServiceDescription(offerData.getPrices().get(offerData.getSelectedPrice()).getNetflixDetail());
                binding.z.setVisibility(offerData.isAppleTv() ? View.VISIBLE : View.GONE);
                binding.C.setVisibility(offerData.isHbo() ? View.VISIBLE : View.GONE);
                // The logo from the helper below is set whether or not the row is visible.
                binding.C.setServiceLogo(getHboMaxIcon());
                binding.y.setVisibility(offerData.isAmazon() ? View.VISIBLE : View.GONE);
                binding.D.setVisibility(offerData.isMvsHub() ? View.VISIBLE : View.GONE);
                binding.B.setVisibility(offerData.isFormula() ? View.VISIBLE : View.GONE);
                binding.F.setVisibility(offerData.isStarTv() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Defaults to ic_max. The alternate drawable is used only when rc.b.i().f0() is true after
     * b0() is called. Any exception is logged under the "getIconHboMax" tag, and the default is
     * returned.
     */
    private int getHboMaxIcon() {
        int hboMaxIcon = R.drawable.ic_max;
        try {
            com.microsoft.clarity.rc.b sm = com.microsoft.clarity.rc.b.i();
            sm.b0();

            boolean enableHboNewLogo = sm.f0();

            if (enableHboNewLogo) {
                hboMaxIcon = R.drawable.ic_hbo_max_new;
            }
        } catch (Exception e) {
            Timber.tag("getIconHboMax").e(e.getMessage());
        }

        return hboMaxIcon;
    }

    /**
     * Matches the Rx consumer signature, so it can be passed as a method reference.
     */
    private void onBackClick(Object obj) throws Exception {
        onBackPressed();
    }

    /**
     * Display names returned by mapServiceName. STREAMING_IDENTIFIER is matched as a substring, so
     * every code containing "NFX" maps to one name.
     */
    private static final String STREAMING_IDENTIFIER = "NFX";
    private static final String STREAMING_NETFLIX = "Netflix";

    private static final String STREAMING_DIRECTV = "Disney+ Estándar";
    private static final String STREAMING_DIRECTV_PREMIUM = "Disney+ Premium";
    private static final String STREAMING_APPLE_TV = "Apple TV";
    private static final String STREAMING_PRIME_VIDEO = "Prime Video";
    private static final String STREAMING_F1_TV = "F1 TV Pro";
    private static final String STREAMING_HBO_MAX = "HBO MAX";
    private static final String STREAMING_MVS_HUB = "mvshub";
    private static final String STREAMING_STAR_TV = "Star TV";

    /**
     * The title with its spaces removed is the event category, so a title "Mi Plan" is sent as
     * "MiPlan".
     */
    private void onSupportClick(View view) {
        trackClick(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getScreenName());
        openSupportChat("app_upsell");
    }

    /**
     * The URL is first pinned to one browser package.
     */
    private void onTermsClick(View view) {
        trackSelectContent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_terminos_y_condiciones");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getTermsUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // If that package is missing, clearing it lets any app that handles ACTION_VIEW open
            // the link. This second start is not caught.
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    /**
     * Returns false when it shows a d, which makes the filter in populateViews drop the click.
     * Returns true to let loadOfferResult submit the offer.
     */
    private boolean onContractClick(UpsellData upsellData, OfferData offerData, Object o) throws Exception {
        trackSelectContent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_contratar");
        Bundle contractBundle = new Bundle();

        contractBundle.putString("click", "button_press");
        contractBundle.putString("category", "Crece tu paquete");
        contractBundle.putString("content_type", "btn_contratar");
        contractBundle.putString("screen_name", "Crece tu paquete");
        contractBundle.putString("screen_class", "Crece tu paquete");

        // Parámetros para Analytics:
        contractBundle.putString("PreviousPackageCode", s.b(upsellData.getCode()));
        contractBundle.putString("NewPackageCode", s.b(offerData.getCode()));
        contractBundle.putString("Netflix", offerData.getNfxValue());
        contractBundle.putBoolean("Disney Estándar", disneyStandardSelected);
        contractBundle.putBoolean("Disney Premium", disneyPremiumSelected);
        contractBundle.putBoolean("Amazon", offerData.isAmazon());
        contractBundle.putBoolean("Apple TV", offerData.isAppleTv());
        contractBundle.putBoolean("HBO", offerData.isHbo());
        contractBundle.putBoolean("F1", offerData.isFormula());
        contractBundle.putBoolean("MvsHub", offerData.isMvsHub());
        contractBundle.putBoolean("Star TV", offerData.isStarTv());

        // The bundle is logged on every click, before either payment check, so a click stopped by
        // a d is still recorded.
        logBundleEvent(contractBundle);

        // The agreement check comes first. When both it and the debit check hold, only the
        // agreement d is created.
        if (hasAnyService(offerData) && presenter.isAgreementRequired() && com.microsoft.clarity.rc.b.i().Q()) {
            // formatDate yields "" for a missing or unparseable date, which leaves the bold date
            // in the message blank.
            String defaultDueDate = formatDate(presenter.getDueDate());

            new com.microsoft.clarity.dj.d(
              R.drawable.ic_home_debt,
              "PAGAR AHORA",
              "Estimado cliente",
              "El próximo <b>" + defaultDueDate + "</b> es la fecha límite para cumplir con tu promesa de pago por un monto de <b>" + presenter.getDueAmount() + "</b>.\nSigue disfrutando de tu servicio.",
              false,
              new PaymentSheetListener(this)
            ).P(getSupportFragmentManager(), "agreementBottomSheet");

            return false;
        } else if (hasAnyService(offerData) && com.microsoft.clarity.rc.b.i().O() && presenter.isDebitAccountRequired()) {
            new com.microsoft.clarity.dj.d(
              R.drawable.ic_home_debt,
              "PAGAR AHORA",
              String.format("Tu servicio presenta un saldo vencido de %s", presenter.getDebtAmount()),
              getString(R.string.home_description_account_debit),
              false,
              new AccountDebitSheetListener(this)
            ).P(getSupportFragmentManager(), "accounDebitBottomSheet");

            return false;
        }

        return true;
    }

    /**
     * An HTTP 500 has its error body parsed as JSON and the "message" field wrapped by sj.a.a.
     * Both switch arms return the same thing. Any other throwable goes to sj.a.c. If the body is
     * not valid JSON, the exception thrown here reaches the subscriber's error callback.
     */
    private static com.microsoft.clarity.sj.a mapHttpError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 500) {
                String errorBody = ((HttpException) throwable).response().errorBody().string();
                JSONObject jObjError = new JSONObject(errorBody);
                String code = jObjError.getString("code");
                String message = jObjError.getString("message");
                switch (code) {
                    case "01":
                        return com.microsoft.clarity.sj.a.a(message);
                    default:
                        return com.microsoft.clarity.sj.a.a(message);
                }
            }
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * A validation result other than "NO_BLOCKED_SERVICES" produces a single error item and no
     * request.
     */
    private io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> loadOfferWithValidation(OfferData offerData, BlockedServicesBean blockedServicesBean) throws Exception {
        String validationResult = validateBlockedServices(blockedServicesBean, offerData);
        if (validationResult.equals("NO_BLOCKED_SERVICES")) {
            // startWith makes sj.a.f() the first item, ahead of the request's mapped result.
            // observeOn delivers everything on the main thread.
            return presenter.submitOffer(offerData.getCode())
              .map(com.microsoft.clarity.sj.a::g)
              .onErrorReturn(UpsellOfferActivity::mapHttpError)
              .startWith(com.microsoft.clarity.sj.a.f()).observeOn(AndroidSchedulers.mainThread());
        }

        // The prefix and service are joined by ":" so handleValidationResult can split them.
        // "MANY_BLOCKED_SERVICES" becomes "BLOCKED_VALIDATIONS_ERROR:TWO_OR_MORE", and
        // "EXCEPTION_OCCURRED" becomes "BLOCKED_VALIDATIONS_ERROR:EXCEPTION_OCCURRED".
        return Observable.just(com.microsoft.clarity.sj.a.a(
          validationResult.equals("MANY_BLOCKED_SERVICES")
            ? "BLOCKED_VALIDATIONS_ERROR:TWO_OR_MORE"
            : "BLOCKED_VALIDATIONS_ERROR:" + validationResult));
    }

    /**
     * Same mapping as mapHttpError, used on the path that submits without a blocked-services
     * check.
     */
    private static com.microsoft.clarity.sj.a toResultFromHttpError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 500) {
                String errorBody = ((HttpException) throwable).response().errorBody().string();
                JSONObject jObjError = new JSONObject(errorBody);
                String code = jObjError.getString("code");
                String message = jObjError.getString("message");
                switch (code) {
                    case "01":
                        return com.microsoft.clarity.sj.a.a(message);
                    default:
                        return com.microsoft.clarity.sj.a.a(message);
                }
            }
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

    /**
     * The blocked-services check runs only when the offer has a streaming flag and rc.b.i().Y() is
     * true. Otherwise the offer is submitted directly.
     */
    private io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> loadOfferResult(OfferData offerData, Object o) throws Exception {
        boolean hasAnyService = hasAnyService(offerData);

        // On this path sj.a.f() is emitted by this startWith and again by the inner one in
        // loadOfferWithValidation. The subscriber therefore sees it twice before the result.
        if (hasAnyService && com.microsoft.clarity.rc.b.i().Y()) {
            return presenter.fetchBlockedServices()
              .flatMap(blockedServices -> loadOfferWithValidation(offerData, blockedServices))
              .onErrorReturn(UpsellOfferActivity::mapHttpError)
              .startWith(com.microsoft.clarity.sj.a.f()).observeOn(AndroidSchedulers.mainThread());
        }

        // observeOn the main thread is needed because handleValidationResult touches the dialog
        // and starts activities.
        return presenter.submitOffer(offerData.getCode())
          .map(com.microsoft.clarity.sj.a::g)
          .onErrorReturn(UpsellOfferActivity::toResultFromHttpError)
          .startWith(com.microsoft.clarity.sj.a.f()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reached only for errors that escape onErrorReturn. It shows the error with an empty message.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        showErrorMessage("");
    }

    /**
     * Receives every item of the chain, including the leading sj.a.f() items.
     */
    private void handleValidationResult(UpsellData upsellData, OfferData offerData, com.microsoft.clarity.sj.a result) throws Exception {
        // The b flag alone decides whether the loading dialog is shown or dismissed. Routing below
        // happens only when b is false.
        if (result.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        if (!result.b) {
            // When c is set, every selection field, including those derived in populateViews, is
            // forwarded to UpsellValidation2FAActivity. This screen then finishes.
            if (result.c) {
                Intent intent = new Intent(UpsellOfferActivity.this, UpsellValidation2FAActivity.class);
                intent.putExtra("upsellData", upsellData);
                intent.putExtra("offerData", offerData);
                intent.putExtra("DISNEY_PREMIUM_SELECTED", disneyPremiumSelected);
                intent.putExtra("DISNEY_STANDARD_SELECTED", disneyStandardSelected);
                intent.putExtra("DISNEY_ANNUAL_HIRE", disneyAnnualHire);
                intent.putExtra("FIBER_COUNT", fiberSelected);
                intent.putExtra("PRICE_EXTENDED_STREAMING", priceExtendedStreaming);
                intent.putExtra("ACTION_NETFLIX_TYPE_SELECTED", netflixActionType);
                intent.putExtra("NETFLIX_CODE_OFFER", netflixCodeOffer);
                intent.putExtra("AMAZON_GIFT_CARD_SELECTED", amazonGiftCardSelected);
                intent.putExtra("NETFLIX_OFFER_CODE", netflixOfferCode);
                startActivity(intent);
                finish();
            } else if (result.e.contains("BLOCKED_VALIDATIONS_ERROR")) {
                // For "BLOCKED_VALIDATIONS_ERROR:TWO_OR_MORE", index 1 is "TWO_OR_MORE", which
                // selects the general message. Any other value is inserted as the service name.
                String service = result.e.split(":")[1];
                String message = service.equals("TWO_OR_MORE")
                  ? "Conforme a su solicitud, la contratación de tus servicios de entretenimiento están disponibles solo vía telefónica"
                  : "Conforme a su solicitud, la contratación de " + service + " está disponible solo vía telefónica";

                // BlockedSheetListener finishes this screen on either action.
                new com.microsoft.clarity.dj.d(
                  R.drawable.ic_ms_365_error,
                  "TERMINAR",
                  message,
                  "Para disfrutar del servicio llama al",
                  true,
                  new BlockedSheetListener(this)
                ).P(getSupportFragmentManager(), "blockedStreamingBottomSheet");
            } else {
                // Any other non-b result opens UpsellErrorActivity with the e text, and this
                // screen finishes.
                Intent intent = new Intent(UpsellOfferActivity.this, UpsellErrorActivity.class);
                intent.putExtra("errorMessage", result.e);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * True when any of the eight streaming flags is set. This gates both payment checks and the
     * blocked-services fetch.
     */
    private boolean hasAnyService(OfferData offerData) {
        return offerData.isDisneyPlus() ||
          offerData.isNetflix() ||
          offerData.isAppleTv() ||
          offerData.isHbo() ||
          offerData.isAmazon() ||
          offerData.isFormula() ||
          offerData.isMvsHub() ||
          offerData.isStarTv();
    }

    private String mapServiceName(String code) {
        // The substring test runs before the switch, so any code containing "NFX" maps to the same
        // name.
        if (code.contains(STREAMING_IDENTIFIER)) {
            return STREAMING_NETFLIX;
        }

        // Several codes share a display name, for example "HBOMN" and "HBOMP". Codes not listed
        // are returned unchanged.
        switch (code) {
            case "DISST":
            case "DISYN":
            case "DISYP":
                return STREAMING_DIRECTV;
            case "CME1P":
            case "CME1N":
                return STREAMING_DIRECTV_PREMIUM;
            case "APLTV":
                return STREAMING_APPLE_TV;
            case "AMABN":
                return STREAMING_PRIME_VIDEO;
            case "F1001":
                return STREAMING_F1_TV;
            case "HBOMN":
            case "HBOMP":
                return STREAMING_HBO_MAX;
            case "MVS81":
                return STREAMING_MVS_HUB;
            case "STV02":
                return STREAMING_STAR_TV;
            case "STARP":
            case "STARN":
                return STREAMING_DIRECTV;
            case "DISPR":
                return STREAMING_DIRECTV_PREMIUM;
            default:
                return code;
        }
    }

    // Converts a yyyy-MM-dd date to dd/MM/yyyy; returns "" when missing or unparseable
    private String formatDate(String date) {
        if (date != null && !date.isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            try {
                return outputFormat.format(inputFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }

        return "";
    }

    /**
     * True only when all four lists are empty. A null Blockeds or list throws here, and
     * validateBlockedServices turns that into "EXCEPTION_OCCURRED".
     */
    private boolean hasNoBlockedServices(BlockedServicesBean.Blockeds blockeds) {
        return blockeds.getEntretainment().isEmpty() &&
                blockeds.getStreaming().isEmpty() &&
                blockeds.getStandalone().isEmpty() &&
                blockeds.getOthers().isEmpty();
    }

    /**
     * Each flag adds its codes through s.d, so the same code can appear twice. "DISST" does when
     * the standard selection and the offer flag are both set.
     */
    private List<String> buildServiceCodes(OfferData offer) throws Exception {
        List<String> serviceCodes = new ArrayList<>();
        if (offer.isAppleTv()) {
            serviceCodes.add(s.d("APLTV"));
        }
        if (offer.isFormula()) {
            serviceCodes.add(s.d("F1001"));
        }
        if (offer.isHbo()) {
            serviceCodes.add(s.d("HBOMN"));
            serviceCodes.add(s.d("HBOMP"));
        }

        if (disneyStandardSelected) {
            serviceCodes.add(s.d("DISST"));
            serviceCodes.add(s.d("DISPR"));
            serviceCodes.add(s.d("DISYN"));
            serviceCodes.add(s.d("DISYP"));
            serviceCodes.add(s.d("STARP"));
            serviceCodes.add(s.d("STARN"));
        }

        if (offer.isDisneyPlus()) {
            serviceCodes.add(s.d("DISST"));
            serviceCodes.add(s.d("DISYN"));
            serviceCodes.add(s.d("DISYP"));
            serviceCodes.add(s.d("STARP"));
            serviceCodes.add(s.d("STARN"));
        }

        if (disneyPremiumSelected) {
            serviceCodes.add(s.d("CME1P"));
            serviceCodes.add(s.d("CME1N"));
            serviceCodes.add(s.d("DISPR"));
        }

        if (offer.isNetflix()) {
            List<VariantData> prices = offer.getPrices();
            if (!prices.isEmpty()) {
                // Unlike the other entries, this is the last price variant's raw code without s.d.
                // It is added only when the list is non-empty.
                serviceCodes.add(prices.get(prices.size() - 1).getCode());
            }
        }

        if (offer.isAmazon()) {
            serviceCodes.add(s.d("AMABN"));
        }

        if (offer.isMvsHub()) {
            serviceCodes.add(s.d("MVS81"));
        }

        if (offer.isStarTv()) {
            serviceCodes.add(s.d("STV02"));
        }

        return serviceCodes;
    }

    /**
     * Concatenates the four lists in a fixed order. A null Blockeds gives an empty list.
     */
    private List<String> collectBlockedServices(BlockedServicesBean.Blockeds blockeds) {
        List<String> blockedServices = new ArrayList<>();
        if (blockeds != null) {
            blockedServices.addAll(blockeds.getEntretainment());
            blockedServices.addAll(blockeds.getStreaming());
            blockedServices.addAll(blockeds.getStandalone());
            blockedServices.addAll(blockeds.getOthers());
        }
        return blockedServices;
    }

    /**
     * Returns "NO_BLOCKED_SERVICES", one display name, "MANY_BLOCKED_SERVICES", or
     * "EXCEPTION_OCCURRED" for any exception, including a null bean.
     */
    private String validateBlockedServices(BlockedServicesBean blockedServicesBean, OfferData offerData) {
        try {
            BlockedServicesBean.Blockeds blockeds = blockedServicesBean.getBlockeds();
            if (hasNoBlockedServices(blockeds)) {
                return "NO_BLOCKED_SERVICES";
            }

            List<String> offerServices = buildServiceCodes(offerData);
            List<String> blockedServices = collectBlockedServices(blockeds);
            int foundMatches = 0;

            String lastBlockedServiceFound = "";
            // Both sides pass through s.b before comparing. A hit counts only when its display
            // name differs from the previous hit's name. If the offer codes "HBOMN" and "HBOMP"
            // are both blocked, the count stays at 1. A blocked "APLTV" plus "F1001" makes it 2.
            for (String offerService : offerServices) {
                for (String blockedService : blockedServices) {
                    if (s.b(offerService).equals(s.b(blockedService))) {
                        String mappedBlockedService = mapServiceName(s.b(offerService));
                        if (!mappedBlockedService.equals(lastBlockedServiceFound)) {
                            foundMatches += 1;
                            lastBlockedServiceFound = mappedBlockedService;
                        }
                    }
                }
            }

            // Zero matches also returns "NO_BLOCKED_SERVICES", so loadOfferWithValidation submits
            // the offer.
            if (foundMatches == 1) {
                return lastBlockedServiceFound;
            } else if (foundMatches > 1) {
                return "MANY_BLOCKED_SERVICES";
            } else {
                return "NO_BLOCKED_SERVICES";
            }

        } catch (Exception e) {
            return "EXCEPTION_OCCURRED";
        }
    }

}
