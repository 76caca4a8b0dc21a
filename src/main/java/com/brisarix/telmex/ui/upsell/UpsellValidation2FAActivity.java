/*
 * Runs the screen where the user enters the 2FA code that confirms hiring an upsell offer. The
 * code is split over four inputs. onCreate reads the chosen offer options from the intent and
 * starts a 60-second countdown that holds the resend link inactive. bindListeners passes offerData
 * and upsellData to the presenter, masks the e-mail and wires the inputs so that a full set
 * enables the confirm action. Confirming sends the code through presenter.hireService; success
 * opens a Netflix or a general success screen, and errors show a dialog or an inline message.
 * Resends follow a fixed sequence counted in resendCount.
 */
package com.brisarix.telmex.ui.upsell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.b3;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;

public class UpsellValidation2FAActivity extends BaseActivity {

    private b3 binding;
    private OfferData offerData;
    private UpsellData upsellData;
    private String offerId;
    private String folio;
    private String email;
    private String maskedEmail = "";

    /**
     * Both are set from the JSON body of an HTTP 500 by handleValidateError or handleResendError,
     * then read by the result handlers. They keep their last values across requests, so a later
     * failure that is not a 500 still sees the earlier code and message.
     */
    private String errorCode;
    private String errorMessage;
    /**
     * Holds whichever countdown started last. startResendCountdown, the second-click ResendTimer
     * and startExpirationCountdown each overwrite it, so cancelTimer reaches only the newest of
     * these plus expiryCountDownTimer.
     */
    private CountDownTimer countDownTimer;
    /**
     * The 30-minute countdown, kept apart because a later countdown may replace countDownTimer.
     */
    private CountDownTimer expiryCountDownTimer;

    UpsellPresenter presenter;
    /**
     * Incremented before each resend click is handled. Values 1 and 3 request a new code, 2 only
     * starts a two-minute wait, and from 4 on a click does nothing beyond logging.
     */
    private int resendCount = 0;
    /**
     * Left over from masking the e-mail in bindListeners. maskLength is half the index of '@',
     * rounded toward zero.
     */
    private int atSignIndex;
    private int maskLength;
    private boolean started = false;
    /**
     * Read from intent extras in onCreate and false when absent. disneyPremiumSelected also goes
     * to hireService, and it is forwarded with disneyAnnualHire, amazonGiftCardSelected and
     * fiberCount to UpsellSuccessActivity.
     */
    boolean disneyPremiumSelected = false;
    boolean disneyStandardSelected = false;
    boolean disneyAnnualHire = false;
    boolean amazonGiftCardSelected = false;
    boolean fiberCount = false;
    /**
     * Read from NETFLIX_CODE_OFFER. Together with netflixCode it picks both the netflixFlag value
     * and the success screen.
     */
    boolean isNetflixOffer;
    /**
     * These "" defaults are replaced in onCreate by getStringExtra, which yields null when the
     * extra is absent.
     */
    String priceExtendedStreaming = "";
    String netflixTypeSelected = "";

    /**
     * netflixCode comes from NETFLIX_OFFER_CODE. validateCode recomputes netflixFlag before each
     * hire call.
     */
    String netflixCode = "";
    String netflixFlag = "";

    /**
     * Package-private so that ResendTimer can reach y and z. It returns null until onCreate sets
     * binding.
     */
    b3 getBinding() {
        return binding;
    }

    @SuppressLint("CheckResult")
    private void validateCode(){ //Enviar codigo a validacion
        // The flag is "S" only for a non-Netflix offer whose code is NFX07 or NFX10. For example,
        // isNetflixOffer false with NFX10 gives "S", while isNetflixOffer true gives "N" whatever
        // the code. onValidateResult uses the same test to pick the success screen.
        if(!isNetflixOffer && (netflixCode.contentEquals("NFX07") || netflixCode.contentEquals("NFX10"))){
            netflixFlag = "S";
        }else {
            netflixFlag = "N";
        }

        // Hides v, which receives the inline error text, and j before the request, so that neither
        // shows state from an earlier attempt.
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);

        // Here folio holds the typed code. Each result is mapped into com.microsoft.clarity.sj.a,
        // and onErrorReturn turns an error into an item instead of ending the stream. startWith
        // puts one item ahead of the result. observeOn moves handling to the main thread because
        // onValidateResult touches views.
        presenter.hireService(folio, disneyPremiumSelected, netflixFlag)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleValidateError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onValidateResult, this::onValidateFailure);
    }

    /**
     * Only an HTTP 500 is parsed, and its body must be JSON with string fields code and message.
     * If reading or parsing throws, the exception escapes onErrorReturn and onValidateFailure runs
     * instead. Any other error is passed to a.c.
     */
    private com.microsoft.clarity.sj.a handleValidateError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 500) {
                JSONObject json = new JSONObject(Objects.requireNonNull(exception.response().errorBody()).string());
                errorCode = json.getString("code");
                errorMessage = json.getString("message");
                if(errorCode.equals("99")){
                }
                return com.microsoft.clarity.sj.a.a(errorMessage);
            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void onValidateResult(com.microsoft.clarity.sj.a resource) throws Exception{
        // Called first for the startWith item and then for the hire result. b decides whether the
        // progress dialog is shown or dismissed, and only when b is false does c choose between
        // success navigation and error handling.
        if(resource.b){
            progressDialog.show();
        }else{
            progressDialog.dismiss();
        }
        if(!resource.b){
            if (resource.c) {
                // resource.f is read as the String that hireService produced from the hire
                // response.
                if(!isNetflixOffer && (netflixCode.contentEquals("NFX07") || netflixCode.contentEquals("NFX10"))) {
                    Intent intent = new Intent(this, UpsellNetflixSuccessActivity.class);
                    intent.putExtra("folio", (String) resource.f);
                    intent.putExtra("ACTION_NETFLIX_TYPE_SELECTED", netflixTypeSelected);
                    intent.putExtra("offerData", presenter.getOfferData());
                    startActivity(intent);
                    // finish() is called only on this Netflix path. The general success path below
                    // leaves this activity on the back stack.
                    finish();
                }else{
                    Intent intent = new Intent(this, UpsellSuccessActivity.class);
                    intent.putExtra("folio", (String) resource.f);
                    intent.putExtra("DISNEY_PREMIUM_SELECTED", disneyPremiumSelected);
                    intent.putExtra("DISNEY_ANNUAL_HIRE", disneyAnnualHire);
                    intent.putExtra("FIBER_COUNT", fiberCount);
                    intent.putExtra("PRICE_EXTENDED_STREAMING", priceExtendedStreaming);
                    intent.putExtra("AMAZON_GIFT_CARD_SELECTED", amazonGiftCardSelected);
                    intent.putExtra("offerData", presenter.getOfferData());
                    startActivity(intent);
                }
            } else {
                // Codes 13, 99 and 119 get a dialog. Any other code, or none, is logged and the
                // result's message is shown inline in v.
                if ("13".equals(errorCode) || "99".equals(errorCode) || "119".equals(errorCode)) {
                    progressDialog.dismiss();
                    showErrorDialog(errorMessage, false, "Upsell error");
                } else {
                    logErrorCode(errorCode);
                    binding.v.setVisibility(View.VISIBLE);
                    binding.v.setText(resource.e);
                }
            }
        }

    }

    /**
     * Runs only when handleValidateError itself throws or a later step fails. errorMessage then
     * holds whatever an earlier 500 stored, or null.
     */
    private void onValidateFailure(Throwable throwable) throws Exception{
        progressDialog.dismiss();
        showErrorDialog(errorMessage,false, "Upsell error");
    }

    /**
     * The Object parameter fits the Rx consumer for toolbar clicks subscribed in bindListeners.
     */
    private void onBackClicked(Object o) throws Exception{
        onBackPressed();
    }

    private void onSupportClicked(View v) {
        // The event name is the activity title with every space removed.
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_upsell");
    }
    private void onResendClicked(View v){ //Reenviar codigo
        logContentEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_upsell_reenviar_2fa");
        // First click requests a code. The second starts a 120,000 ms ResendTimer that keeps y
        // unclickable and requests nothing. The third requests a code and hides f, z, y and j, so
        // y gives no fourth click.
        resendCount++;
            if (resendCount == 1) {
                requestResendCode();
            } else if (resendCount == 2) {
                binding.i.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.GONE);
                showInactiveResendLink();
                countDownTimer = new ResendTimer(this, 120000, 1000);
                countDownTimer.start();
            } else if (resendCount == 3) {
                requestResendCode();
                binding.f.setVisibility(View.GONE);
                binding.z.setVisibility(View.GONE);
                binding.y.setVisibility(View.GONE);
                binding.j.setVisibility(View.GONE);
            }
    }

    /**
     * Same 500 parsing as handleValidateError, but for the resend stream. onResendResult then logs
     * the stored errorCode and shows errorMessage.
     */
    private com.microsoft.clarity.sj.a handleResendError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 500) {
                JSONObject json = new JSONObject(Objects.requireNonNull(exception.response().errorBody()).string());
                errorCode = json.getString("code");
                errorMessage = json.getString("message");
                return com.microsoft.clarity.sj.a.a(errorMessage);
            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void onResendResult(com.microsoft.clarity.sj.a resource)throws Exception{
        if(resource.b){
            progressDialog.show();
        }else{
            progressDialog.dismiss();
            // On success j replaces i. The 30-minute expiry countdown is tied to the first two
            // resend counts.
            if(resource.c){
                binding.j.setVisibility(View.VISIBLE);
                binding.i.setVisibility(View.GONE);
                // The expiry countdown starts only when the count is 1 or 2, so a successful third
                // resend starts none.
                if(resendCount == 1 || resendCount == 2){
                    startExpirationCountdown();
                }
            }else{
                // The error shown is the one handleResendError stored, or an older one if this
                // failure was not an HTTP 500.
                progressDialog.dismiss();
                logErrorCode(errorCode);
                showErrorMessage(errorMessage);
            }
        }
    }

    /**
     * Reached only when handleResendError throws. It logs and nothing is shown to the user.
     */
    private void onResendFailure(Throwable throwable) throws  Exception{
        progressDialog.dismiss();
        Timber.e(throwable, "loadEvents: loadEventsError");
    }

    private void onConfirmClicked(View v){
        logContentEvent("select_content", "Crece tu paquete", "Crece tu paquete", "Crece tu paquete", "button_press", "btn_upsell_confirma_2fa");
        logEvent("UpsellConf_2fa", "UpsellCont_2faContinuar", "button_press");
        p.a("UpsellConf_2fa", "UpsellCont_2faContinuar", "button_press", presenter.a());
        String n1 = binding.l.getText().toString();
        String n2 = binding.n.getText().toString();
        String n3 = binding.m.getText().toString();
        String n4 = binding.k.getText().toString();
        // Each input is trimmed before joining, so "1", " 2", "3" and "4 " give "1234". folio then
        // carries that code into validateCode.
        String code = n1.trim() + n2.trim() + n3.trim() + n4.trim();

        folio = code;

        // The inputs are cleared only when the joined code has exactly four characters.
        // validateCode runs either way, so a shorter code is still sent.
        if ((code.length() == 4)){
            binding.l.getText().clear();
            binding.n.getText().clear();
            binding.m.getText().clear();
            binding.k.getText().clear();
        }

        validateCode();

    }

    private void startResendCountdown(){
        binding.i.setVisibility(View.VISIBLE);
        binding.v.setVisibility(View.GONE);
        // 60,000 ms at one-second ticks, with the same display as ResendTimer: 59,000 ms left
        // shows "0:59 s". Unlike ResendTimer, onFinish also hides v before restoring the active
        // link style.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.y.setClickable(false);
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;

                if (seconds < 10) {
                    binding.z.setText(minutes + ":0" + seconds + " s");
                } else {
                    binding.z.setText(minutes + ":" + seconds + " s");
                }
            }

            @Override
            public void onFinish() {
                binding.y.setClickable(true);
                binding.v.setVisibility(View.GONE);
                showActiveResendLink();
            }
        };
        countDownTimer.start();
    }

    private void startExpirationCountdown(){
        // 1,800,000 ms is 30 minutes. Assigning it to both fields lets cancelTimer stop it even
        // after a later countdown replaces countDownTimer. Its ticks change no view.
        countDownTimer = expiryCountDownTimer = new CountDownTimer(1800000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;
            }

            @Override
            public void onFinish() {
                // On expiry the four inputs are disabled, and e gets the text R.string.b_accept
                // and a listener that goes back, which replaces onConfirmClicked. Any exception
                // here is printed instead of leaving the timer callback.
                try {
                    binding.j.setVisibility(View.GONE);
                    binding.v.setVisibility(View.GONE);
                    binding.l.setEnabled(false);
                    binding.n.setEnabled(false);
                    binding.m.setEnabled(false);
                    binding.k.setEnabled(false);

                    binding.e.setAlpha(1f);
                    binding.e.setText(R.string.b_accept);
                    binding.e.setClickable(true);

                    View.OnClickListener goBack = this::goBack;
                    binding.e.setOnClickListener(goBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            private void goBack(View v) {
                onBackPressed();
            }
        };
        countDownTimer.start();
    }

    private void updateConfirmButton() {

        // e becomes clickable with onConfirmClicked only when all four inputs are non-empty.
        // Otherwise it is made unclickable, but the listener set earlier stays attached.
        if (!binding.l.getText().toString().isEmpty() &&
                !binding.n.getText().toString().isEmpty() &&
                !binding.m.getText().toString().isEmpty() &&
                !binding.k.getText().toString().isEmpty()) {
            binding.e.setClickable(true);
            binding.e.setOnClickListener(this::onConfirmClicked);
        } else {

            binding.e.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initResendViews, which writes to y and starts the countdown.
        binding = b3.c(getLayoutInflater());
        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_upsell);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initialize();
        initResendViews();
        // Missing boolean extras default to false; missing string extras give null.
        disneyStandardSelected = getIntent().getBooleanExtra("DISNEY_STANDARD_SELECTED", false);
        disneyPremiumSelected = getIntent().getBooleanExtra("DISNEY_PREMIUM_SELECTED", false);
        disneyAnnualHire = getIntent().getBooleanExtra("DISNEY_ANNUAL_HIRE", false);
        amazonGiftCardSelected = getIntent().getBooleanExtra("AMAZON_GIFT_CARD_SELECTED", false);
        fiberCount = getIntent().getBooleanExtra("FIBER_COUNT", false);
        priceExtendedStreaming = getIntent().getStringExtra("PRICE_EXTENDED_STREAMING");
        netflixTypeSelected = getIntent().getStringExtra("ACTION_NETFLIX_TYPE_SELECTED");
        isNetflixOffer = getIntent().getBooleanExtra("NETFLIX_CODE_OFFER", false);
        netflixCode = getIntent().getStringExtra("NETFLIX_OFFER_CODE");
    }

    private void initialize() {
        presenter = new UpsellPresenter(
                new com.microsoft.clarity.gd.i(this, false));
    }

    void initResendViews() {
        setTitle(getString(R.string.title_activity_upsell));
        // Each call replaces y's text, so applying both styles leaves the inactive one while the
        // 60-second countdown runs.
        showActiveResendLink();
        showInactiveResendLink();
        started = true;
        startResendCountdown();
    }

    /**
     * Cancels the timer last stored in countDownTimer and the 30-minute countdown.
     */
    void cancelTimer() {
        // Either field can be null, for example expiryCountDownTimer before any successful resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (expiryCountDownTimer != null) {
            expiryCountDownTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Timers are cancelled first so that their callbacks stop touching binding after the
        // screen closes. onDestroy does the same.
        cancelTimer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindListeners() {
        // throttleFirst keeps only the first toolbar click in each one-second window, so a double
        // tap goes back once. The subscription is held in disposables.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));
        binding.d.setOnClickListener(this::onSupportClicked);
        // offerData.getCode() is dereferenced at once, so the offerData extra must be present.
        // offerId is later sent by requestResendCode.
        offerData = getIntent().getParcelableExtra("offerData");
        upsellData = getIntent().getParcelableExtra("upsellData");
        offerId = offerData.getCode();
        presenter.setOfferData(offerData);
        presenter.setUpsellData(upsellData);

        maskedEmail="";
        email=presenter.getEmail();
        atSignIndex = email.indexOf("@");
        maskLength = atSignIndex / 2;
        for (int i = 0; i < maskLength; i++) {
            maskedEmail += "*";
        }
        maskedEmail += email.substring(maskLength, email.length());
        binding.o.setText(maskedEmail);

        // e starts dimmed, and only the watcher on k sets its alpha back to 1.
        binding.e.setAlpha(0.45f);
        binding.l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After any change, deletion included, each watcher moves focus to the next input
                // in the chain l, n, m, k and rechecks the confirm button.
                binding.n.requestFocus();
                updateConfirmButton();
            }
        });
        binding.n.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.m.requestFocus();
                updateConfirmButton();
            }
        });
        binding.m.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.k.requestFocus();
                updateConfirmButton();
            }
        });
        binding.k.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides soft keyboard
                binding.k.clearFocus();
                // e becomes fully opaque on any change to k, even while the other inputs are
                // empty. Whether it is clickable still comes from updateConfirmButton.
                binding.e.setAlpha(1f);
                hideSoftKeyboard(binding.k);
                updateConfirmButton();
            }
        });

        // y drives the resend sequence, while ResendTimer and startResendCountdown toggle whether
        // it is clickable.
        binding.y.setOnClickListener(this::onResendClicked);
    }

    /**
     * Public so that ResendTimer can call it. It differs from showInactiveResendLink only in
     * colour, deep_sky_blue against gray_text_strong. Clickability is set separately.
     */
    public void showActiveResendLink() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.tae_resend_code));
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_sky_blue)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.y.setText(ssb);
    }

    public void showInactiveResendLink() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.tae_resend_code));
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_text_strong)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.y.setText(ssb);
    }

    @SuppressLint("CheckResult")
    public void requestResendCode() {

        // Hides v, j and i before asking for a code for offerId. onResendResult shows j again on
        // success.
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);
        binding.i.setVisibility(View.GONE);

        // Same pipeline shape as validateCode. Errors become items through handleResendError, and
        // only an exception thrown by that handler reaches onResendFailure.
        presenter.requestCode(offerId)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleResendError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResendResult, this::onResendFailure);
    }
}
