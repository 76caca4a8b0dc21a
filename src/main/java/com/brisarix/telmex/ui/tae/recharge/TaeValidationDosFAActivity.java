/*
 * Collects a four-digit verification code and submits a TAE recharge with it through
 * RechargePresenter. The intent extras carry the recharge data as JSON, the recurrent flag and the
 * phone number. Pressing continue joins the four digit fields, decodes the recharge data with Gson
 * and hands it to performRecharge. The result arrives on the main thread and leads to
 * TaeSuccessActivity, an inline message, a dialog or ErrorTaeActivity. resendCount decides what
 * each resend press does and which analytics label continue sends. countDownTimer holds the
 * running timer, and requests holds the network subscriptions until onDestroy.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.tae.ErrorTaeActivity;
import com.brisarix.telmex.ui.tae.TaeSuccessActivity;
import com.brisarix.telmex.ui.tae.TaeSuccessData;
import com.microsoft.clarity.kd.v2;
import com.microsoft.clarity.tj.l;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.o1;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;

@Instrumented
public class TaeValidationDosFAActivity extends BaseActivity {
    private v2 binding;
    private RechargePresenter presenter;

    private CountDownTimer countDownTimer;

    private String email;
    private int atIndex;
    private int maskLength;
    /**
     * Rebuilt from "" in setupListeners on each call, so repeated calls never stack asterisks.
     */
    private String maskedEmail = "";
    private String phone;
    private String lastDigits;

    private String code;
    /**
     * Counts resend presses. Only the values 1, 2 and 3 do anything in onResendClicked, and only
     * 0, 1 and 3 get a continue label.
     */
    private int resendCount= 0;
    private boolean pendingFlag = false;
    /** The recharge and code requests; they run on through a pause and end in onDestroy. */
    private final CompositeDisposable requests = new CompositeDisposable();


    @SuppressLint("CheckResult")
    private void performRecharge(RechargeData rechargeData, boolean recurrent, String planName, String code) {
        // Stored first so that buildSuccessData can later read the amount, plan name and recurrent
        // flag when a success result arrives.
        presenter.setRechargeData(rechargeData);
        presenter.setPlanName(planName);
        presenter.setRecurrent(recurrent);
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);

        // mapRechargeError runs on the io scheduler and turns failures into items. The startWith
        // item reaches onRechargeResult first, ahead of the server's answer.
        requests.add(presenter.recharge(rechargeData, recurrent, planName, code)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::mapRechargeError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRechargeResult, this::onRechargeError));
    }

    /**
     * Finishes this activity, so going back from the error screen does not return to the code
     * entry.
     */
    private void openErrorScreen(String message, boolean isGoHome) {
        Intent intent = new Intent(this, ErrorTaeActivity.class);
        intent.putExtra("MESSAGE_ERROR", message);
        intent.putExtra("GO_HOME", isGoHome);
        startActivity(intent);
        finish();
    }

    /**
     * Only an HTTP 500 with a JSON body {"code", "message"} is sorted by code. Another HTTP status
     * with a body yields its "message". A missing body or a non-HTTP failure passes the throwable
     * on. Any failure while reading or parsing yields the fixed Spanish apology text.
     */
    private com.microsoft.clarity.sj.a mapRechargeError(Throwable throwable) throws Exception {

        if (throwable instanceof HttpException) {
            try{
                if( ((HttpException) throwable).code() == 500) {
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        // string() consumes the OkHttp body, so it is read exactly once here.
                        String errorBodyString = responseBody.string();
                        JSONObject jsonObject = new JSONObject(errorBodyString);
                        int codeError = jsonObject.getInt("code");
                        RechargeSuccessBean rechargeSuccessBean = new RechargeSuccessBean();
                        rechargeSuccessBean.setMessage(jsonObject.getString("message"));

                        // For example, code 18 opens the error screen with GO_HOME true, while 14
                        // opens it with GO_HOME false. Both return an empty message, so
                        // onRechargeResult shows nothing more.
                        switch (codeError){
                            case 1:
                            case 4:
                                openErrorScreen(rechargeSuccessBean.getMessage(), false);
                                return com.microsoft.clarity.sj.a.a("");
                            // A wrong code stays on this screen: the bean goes down the success
                            // path with INVALID_CODE, and onRechargeResult shows the message
                            // inline.
                            case 105:
                                rechargeSuccessBean.setErrorAction(RechargeSuccessBean.ErrorAction.INVALID_CODE);
                                return com.microsoft.clarity.sj.a.g(rechargeSuccessBean);
                            case 97:
                            case 98:
                            case 99:
                            case 17:
                            case 18:
                            case 19:
                                openErrorScreen(rechargeSuccessBean.getMessage(), true);
                                return com.microsoft.clarity.sj.a.a("");
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                openErrorScreen(rechargeSuccessBean.getMessage(), false);
                                return com.microsoft.clarity.sj.a.a("");
                            default:
                                return com.microsoft.clarity.sj.a.c(throwable);
                        }
                    }else {
                        return com.microsoft.clarity.sj.a.c(throwable);
                    }
                }else{
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        String errorBodyString = responseBody.string();
                        JSONObject jsonObject = new JSONObject(errorBodyString);
                        String message = jsonObject.getString("message");
                        return com.microsoft.clarity.sj.a.a(message);
                    } else {
                        return com.microsoft.clarity.sj.a.c(throwable);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                return com.microsoft.clarity.sj.a.a("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.");
            }
        } else {
            return com.microsoft.clarity.sj.a.c(throwable);
        }
    }

    /**
     * GO_NUMBER closes this screen and goes back to the previous one. GO_HOME opens MainActivity.
     * Any other action only dismisses the dialog.
     */
    private void handleErrorAction(com.microsoft.clarity.sj.a result, DialogInterface dialogInterface, int i) {
        RechargeSuccessBean response = (RechargeSuccessBean) result.f;
        switch (response.getErrorAction()) {
            case GO_NUMBER:
                finish();
                break;
            case GO_HOME:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
        }
    }

    /**
     * When result.c holds, the bean's errorAction chooses the outcome: null means success,
     * INVALID_CODE gives an inline message, and anything else gives a dialog. Otherwise a
     * non-empty result.e is shown, and an empty one is ignored, as for the codes that already
     * opened the error screen.
     */
    private void onRechargeResult(com.microsoft.clarity.sj.a result) throws Exception {
        if (result.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();

            if (result.c) {
                RechargeSuccessBean response = (RechargeSuccessBean) result.f;
                if (response.getErrorAction() == null) {
                    Intent intent = new Intent(this, TaeSuccessActivity.class);
                    // The presenter state set in performRecharge fills the success data together
                    // with the server's date and ticket.
                    TaeSuccessData data = presenter.buildSuccessData(this, response);
                    intent.putExtra("successData", data);
                    startActivity(intent);
                    finish();
                } else if (response.getErrorAction() == RechargeSuccessBean.ErrorAction.INVALID_CODE) {
                    // binding.v stays visible until the next recharge attempt or the countdown
                    // hides it.
                    binding.v.setVisibility(View.VISIBLE);
                    binding.v.setText(response.getMessage());
                } else {
                    // The dialog's button routes back to handleErrorAction with this same result.
                    l.n(this,response.getMessage(), true, (dialog, which) ->
                            handleErrorAction(result, dialog, which));
                }
            } else if (result.e != null && !result.e.isEmpty()) {
                showErrorMessage(result.e);
            }
        }
    }

    /**
     * Reached only when the stream still fails after onErrorReturn; it shows an empty message.
     */
    private void onRechargeError(Throwable throwable) throws Exception {
        showErrorMessage("");
    }

    private void onBackClicked(Object object) throws Exception {
        onBackPressed();
    }

    private void onHelpClicked(View view) {
        String currentScreen = getTitle().toString().replaceAll(" ", "");
        trackEvent(currentScreen, "Asistencia", "button_press");
        openHelp("app_home");
    }

    /**
     * The first press requests a new code at once. The second disables resend and starts a
     * two-minute wait. The third requests a code again and hides the resend and countdown views
     * for good, and later presses do nothing.
     */
    private void onResendClicked( View view ) {

        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_tae_reenviar_2fa");
        resendCount++;
        if (resendCount == 1 ){
            trackEvent("TAE_2FA","Reenviar_2FA_Int1","button_press");
            p.a("TAE_2FA","Reenviar_2FA_Int1","button_press",presenter.a());
            requestCode();

        }else if (resendCount == 2 ){
            binding.i.setVisibility(View.VISIBLE);
            binding.v.setVisibility(View.GONE);
            showResendDisabled();
            // 120000 ms with one-second ticks, so the label reads "2:00 s" first and counts down
            // to "0:00 s".
            countDownTimer = new ResendCountDownTimer(120000L, 1000L);
            countDownTimer.start();
        }else if (resendCount == 3 ){
            trackEvent("TAE_2FA","Reenviar_2FA_Int2","button_press");
            p.a("TAE_2FA","Reenviar_2FA_Int2","button_press",presenter.a());
            // After this third request, binding.y is gone, so no fourth press can reach this
            // method.
            requestCode();
            binding.f.setVisibility(View.GONE);
            binding.z.setVisibility(View.GONE);
            binding.y.setVisibility(View.GONE);
            binding.j.setVisibility(View.GONE);
        }
    }

    private void onSendCodeError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        Timber.e(throwable, "loadEvents: loadEventsError");
    }

    /**
     * Only HTTP 500 is read for a "message"; every other failure, including other statuses, keeps
     * the throwable. Being static, it touches no activity state.
     */
    private static com.microsoft.clarity.sj.a mapSendCodeError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            if( ((HttpException) throwable).code() == 500) {
                ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                String errorBodyString = responseBody.string();
                JSONObject jsonObject = new JSONObject(errorBodyString);
                return com.microsoft.clarity.sj.a.a(jsonObject.getString("message"));

            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void onSendCodeResult(com.microsoft.clarity.sj.a result) throws Exception {
        if (result.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            // Shows binding.j on success and hides binding.i, which the countdowns showed and
            // requestCode hid again.
            if (result.c) {
                binding.j.setVisibility(View.VISIBLE);
                binding.i.setVisibility(View.GONE);
            } else {
                showErrorMessage(result.e != null ? result.e : "");
            }

        }
    }

    /**
     * The analytics label follows resendCount: 0 gives Continuar_2FA, 1 gives _Int2 and 3 gives
     * _Int_3, while 2 sends none.
     */
    private void onContinueClicked( View view ) {

        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_tae_confirma_2fa_recarga");
        if (resendCount == 0 ){
            trackEvent("TAE_2FA","Continuar_2FA","button_press");
            p.a("TAE_2FA","Continuar_2FA","button_press",presenter.a());
        }else if ( resendCount == 1 ){
            trackEvent("TAE_2FA","Continuar_2FA_Int2","button_press");
            p.a("TAE_2FA","Continuar_2FA_Int2","button_press",presenter.a());
        }else if ( resendCount == 3 ){
            trackEvent("TAE_2FA","Continuar_2FA_Int_3","button_press");
            p.a("TAE_2FA","Continuar_2FA_Int_3","button_press",presenter.a());
        }

        String digit1 = binding.l.getText().toString();
        String digit2 = binding.n.getText().toString();
        String digit3 = binding.m.getText().toString();
        String digit4 = binding.k.getText().toString();

        // Fields holding "1", "2", " 3" and "4" give "1234". An empty field shortens the code
        // instead of failing here.
        code = digit1.trim() + digit2.trim() + digit3.trim() + digit4.trim();

        // Clearing the fields fires their watchers, which disable the confirm button until the
        // fields are filled again.
        if (code.length() == 4){
            binding.l.getText().clear();
            binding.n.getText().clear();
            binding.m.getText().clear();
            binding.k.getText().clear();
        }

        Bundle extras = getIntent().getExtras();
        String rechargeDataString = extras.getString("rechargeData");
        boolean recurrent = extras.getBoolean("recurrent");
        // The "phone" extra is passed on as the plan name.
        String planName = extras.getString("phone");

        // The recharge data arrives as a JSON string extra and is decoded again on each press, so
        // every attempt starts from the same data.
        RechargeData rechargeData = GsonInstrumentation.fromJson(new Gson(), rechargeDataString, RechargeData.class);

        performRecharge(rechargeData, recurrent, planName, code);
    }

    /**
     * Runs once from onCreate as a 60-second wait before the first resend is allowed. Later waits
     * use ResendCountDownTimer.
     */
    private void startCountdown() {
        binding.i.setVisibility(View.VISIBLE);
        binding.v.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {

                binding.y.setClickable(false);
                // With 9400 ms left, the seconds are 9 and the minutes 0, so the zero-padding
                // branch shows "0:09 s". At 60000 ms it shows "1:00 s".
                long secondsRemaining = millisUntilFinished / 1000L;
                long minutes = secondsRemaining / 60L;
                long seconds = secondsRemaining % 60L;

                if (seconds < 10){
                    binding.z.setText(minutes + ":0" + seconds + " s");
                }else{
                    binding.z.setText(minutes + ":" + seconds + " s");
                }
            }

            @Override
            public void onFinish() {
                // Reactivates resend after the wait; showResendEnabled only changes the label's
                // colour.
                binding.y.setClickable(true);
                showResendEnabled();
            }
        }.start();
    }

    /**
     * countDownTimer points to the latest timer only, since the second resend press replaces the
     * first timer.
     */
    void cancelTimer() {
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onCreate( Bundle saveInstance ) {
        super.onCreate( saveInstance );
        binding = v2.c(getLayoutInflater());
        setContentView(binding.g());
        // The presenter is created here, before any listener can read the email or start a request
        // through it.
        presenter= new RechargePresenter( new o1( this ) );
        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle( R.string.tae_label_tab_back);
        // The resend label starts grey while the first countdown runs.
        showResendDisabled();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and disposing the requests keeps ticks and late results from touching
        // the views or starting screens after the activity is gone.
        cancelTimer();
        requests.dispose();
    }

    @SuppressLint( "CheckResult" )
    @Override
    protected void setupListeners() {
        // throttleFirst keeps the first event in each one-second window, so a quick double tap
        // goes back only once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1L,TimeUnit.SECONDS).subscribe( this::onBackClicked ));

        binding.d.setOnClickListener( this::onHelpClicked );
        maskedEmail = "";
        email = presenter.getEmail();
        atIndex = email.indexOf("@");
        maskLength = atIndex / 2;
        for (int i = 0; i < maskLength; i++) {
            maskedEmail += "*";
        }
        maskedEmail += email.substring(maskLength, email.length());
        binding.o.setText(maskedEmail);
        // The confirm button looks dimmed until the last digit field is edited.
        binding.e.setAlpha((float) 0.45);

        // Focus moves in beforeTextChanged, that is before the edit lands, so any edit, including
        // a deletion, jumps to the next field. The check in this callback sees the old text.
        binding.l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.n.requestFocus();
                updateConfirmButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.n.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.m.requestFocus();
                updateConfirmButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.m.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.k.requestFocus();
                updateConfirmButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.k.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The last field hides the keyboard, and its afterTextChanged runs the check again
                // with the new text, so a full code enables the button.
                binding.k.clearFocus();
                hideSoftKeyboard(binding.k);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                binding.e.setAlpha(1);
                updateConfirmButton();
            }
        });

        binding.y.setOnClickListener( this::onResendClicked );
    }

    // Método para actualizar el estado del botón de confirmación
    private void updateConfirmButton() {

        if (!binding.l.getText().toString().isEmpty() &&
                !binding.n.getText().toString().isEmpty() &&
                !binding.m.getText().toString().isEmpty() &&
                !binding.k.getText().toString().isEmpty()) {
            binding.e.setClickable(true);
            binding.e.setOnClickListener(this::onContinueClicked);
        } else {
            binding.e.setClickable(false);
        }
    }

    @SuppressLint("CheckResult")
    public void requestCode() {
        // Reads the phone from the intent on each call and keeps its last four characters for the
        // code request.
        Bundle extras = getIntent().getExtras();
        phone = extras.getString("phone");
        lastDigits = "";
        // For example, "5512345678" gives "5678"; a phone of four characters or fewer is sent
        // whole.
        if (phone.length() > 4) {
             lastDigits = phone.substring(phone.length() - 4);
        }else{
            lastDigits = phone;
        }
        // The inline error and the earlier result views are hidden while the new request runs.
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);
        binding.i.setVisibility(View.GONE);
        // The startWith item reaches onSendCodeResult first, and all items are delivered on the
        // main thread.
        requests.add(presenter.requestCode( phone, lastDigits)
                .map( com.microsoft.clarity.sj.a::g )
                .onErrorReturn(TaeValidationDosFAActivity::mapSendCodeError )
                .startWith( com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSendCodeResult, this::onSendCodeError));
    }

    /**
     * The same resend text as showResendDisabled, coloured blue instead of grey, and underlined in
     * both.
     */
    public void showResendEnabled() {

        String TEXT_SHOW_RESEND = getString(R.string.tae_resend_code);

        SpannableStringBuilder ssb = new SpannableStringBuilder(TEXT_SHOW_RESEND);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_sky_blue));

        ssb.setSpan(colorSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();

        ssb.setSpan(underlineSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.y.setText(ssb);
    }

    public void showResendDisabled() {
        String TEXT_SHOW_RESEND = getString(R.string.tae_resend_code);
        SpannableStringBuilder ssb = new SpannableStringBuilder(TEXT_SHOW_RESEND);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_text_strong));
        ssb.setSpan(colorSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        ssb.setSpan(underlineSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.y.setText(ssb);
    }

    /**
     * Formats its ticks the same way as startCountdown. It is used only for the 120-second wait
     * after the second resend press.
     */
    private class ResendCountDownTimer extends CountDownTimer {
        ResendCountDownTimer(long millisInFuture, long innerCountInterval) {
            super(millisInFuture, innerCountInterval);
        }

        @Override
        public void onFinish() {
            binding.y.setClickable(true);
            showResendEnabled();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            binding.y.setClickable(false);

            // With 75000 ms left there are 75 s, which gives "1:15 s". With 5000 ms left the
            // display is "0:05 s".
            long secondsRemaining =  millisUntilFinished / 1000L;
            long minutes = secondsRemaining / 60L;
            long seconds = secondsRemaining % 60L;

            if (seconds < 10){
                binding.z.setText(minutes + ":0" + seconds + " s");
            }else{
                binding.z.setText(minutes + ":" + seconds + " s");
            }
        }
    }
}
