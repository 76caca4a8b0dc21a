/*
 * Runs a code-confirmation step: it shows the e-mail from getEmail2 partly masked, collects a code
 * from the four inputs l, n, m and k, and sends it through
 * HireEntertainmentPresenter.fetchHireFormulaOne, opening FormulaOneHireSuccess on success.
 * Resends go through fetchCode2Fa, and resendCount decides what each click on y does. Three
 * countdowns drive the screen: one minute at start, two minutes after the second resend click, and
 * thirty minutes after a successful send, which locks the inputs when it ends. Both network chains
 * emit the item from a.f() first and deliver on the main thread, where r.b toggles the shared
 * progress dialog.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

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

import com.brisarix.telmex.model.entertainments.HireFormulaOneBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.q0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

public class FormulaValidation2FAActivity
        extends BaseActivity {
    /**
     * initViews rebuilds maskedEmail from email, and atIndex and halfIndex are only positions used
     * for that. code holds the joined input that validateCode sends.
     */
    private String maskedEmail = "", email, code;
    private int atIndex, halfIndex;
    private String errorMessage;
    /**
     * onResendClick picks its action from the new value (1, 2 or 3) and does nothing above 3.
     * handleResendResult reads it to decide whether to start the thirty-minute countdown.
     */
    private int resendCount = 0;
    /**
     * Holds the most recently started countdown, so cancelTimer can stop it.
     */
    private CountDownTimer timer;
    /**
     * The 30-minute countdown, kept apart because a later countdown may replace timer.
     */
    private CountDownTimer expiryTimer;
    private boolean initialized = false;
    HireEntertainmentPresenter service;

    q0 binding;

    /**
     * errorCode is set only by handleValidateError on an HTTP 500 and read by
     * handleValidateResult. currentPackage is reread from the launching intent on each sendCode.
     */
    private String errorCode, currentPackage;

    @Override
    public void onBackPressed() {
        // Cancels both countdowns before leaving, so their tick and finish callbacks stop touching
        // this screen's views.
        cancelTimer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = q0.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);

        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_upsell);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        service = new HireEntertainmentPresenter(new n(this));
        setTitle(getString(R.string.title_activity_upsell));
        // The link is styled enabled and then at once disabled, so it starts gray during the first
        // minute. Clickability is set by the countdowns' onTick and onFinish, not by these styling
        // calls.
        showResendEnabled();
        showResendDisabled();
        startFirstCountdown();
        initialized = true;
    }

    @Override
    protected void onDestroy() {
        // Stops pending countdowns so their callbacks no longer update the views of a destroyed
        // screen.
        cancelTimer();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // throttleFirst drops further clicks on b_3 within one second of the first, so a quick
        // double tap calls onBackPressed once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClicked));
        binding.d.setOnClickListener(this::onSupportClick);

        // Mask the first part of the e-mail address with asterisks
        this.maskedEmail = "";
        this.email = service.getEmail2();
        this.atIndex = this.email.indexOf('@');
        this.halfIndex = this.atIndex / 2;
        for (int i = 0; i <= this.halfIndex; i++) {
            this.maskedEmail = this.maskedEmail + "*";
        }
        this.maskedEmail = this.maskedEmail + this.email.substring(this.halfIndex, this.email.length());

        binding.o.setText(this.maskedEmail);

        // The watcher on n raises e to full opacity on its first change.
        binding.e.setAlpha(0.45f);

        // The watchers on l, n and m move focus to the next input after any change, deletions
        // included. The one on k clears focus and hides the keyboard. Each then rechecks the
        // continue button.
        binding.l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show focus in next editText
                binding.n.requestFocus();
                // Update submit button
                updateContinueButton();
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
                // Show focus in next editText
                binding.m.requestFocus();
                binding.e.setAlpha(1.0f);

                // Update submit button
                updateContinueButton();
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
                // Show focus in next editText
                binding.k.requestFocus();
                // Update submit button
                updateContinueButton();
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
                binding.k.clearFocus();
                hideSoftKeyboard(binding.k);
                // Update submit button
                updateContinueButton();
            }
        });
        binding.y.setOnClickListener(this::onResendClick);
    }

    /**
     * e becomes clickable only when all four inputs hold text. The listener is attached the first
     * time all four are filled and stays attached; later emptiness only sets clickable to false.
     * Setting an OnClickListener on an Android View also makes it clickable.
     */
    private void updateContinueButton() {
        if (binding.l.getText().toString().isEmpty() || binding.n.getText().toString().isEmpty() ||
                binding.m.getText().toString().isEmpty() || binding.k.getText().toString().isEmpty()) {
            binding.e.setClickable(false);
        } else {
            binding.e.setClickable(true);
            binding.e.setOnClickListener(this::onConfirmClick);
        }
    }

    /**
     * Stops both tracked countdowns and skips either field that is still null. Calling cancel on a
     * countdown that has already finished has no effect.
     */
    void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
    }

    @SuppressLint("CheckResult")
    private void validateCode() {
        // Hides the inline message v and the notice j left from an earlier attempt before the new
        // request.
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);

        // Because of startWith, handleValidateResult first sees an item with r.b set and shows the
        // progress dialog. Request errors become ordinary items through handleValidateError.
        // handleValidateFailure only gets errors that escape that step, such as a failure while
        // reading the error body.
        this.service.fetchHireFormulaOne(this.code)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleValidateError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleValidateResult, this::handleValidateFailure);
    }

    /**
     * An HTTP 500 carries a JSON body whose code and message go into errorCode and errorMessage,
     * and the message is also passed to a.a. Every other error, HTTP or not, goes to a.c. A
     * missing body, a body that is not JSON, or a missing key throws here, and that error reaches
     * handleValidateFailure.
     */
    private com.microsoft.clarity.sj.a handleValidateError(Throwable e) throws Exception {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            if (error.code() == 500) {
                JSONObject json = new JSONObject(Objects.requireNonNull(error.response().errorBody()).string());
                errorCode = json.getString("code");
                errorMessage = json.getString("message");
                if (errorCode.equals("99")) {
                }
                return com.microsoft.clarity.sj.a.a(errorMessage);
            }
        }
        return com.microsoft.clarity.sj.a.c(e);
    }

    private void handleValidateResult(com.microsoft.clarity.sj.a r) throws Exception {
        if (r.b)
            progressDialog.show();
        else progressDialog.dismiss();
        // Only an item with r.b false reaches these branches, and r.c selects the success path.
        if (!r.b) {
            if (r.c) {
                Intent activity = new Intent(this, FormulaOneHireSuccess.class);
                // r.f is cast to HireFormulaOneBean, and its getOs value is passed as the "folio"
                // extra.
                activity.putExtra("folio", ((HireFormulaOneBean)r.f).getOs());
                startActivity(activity);
                // finish removes this screen, so going back from the success screen skips code
                // entry, and onDestroy cancels the countdowns.
                finish();
            } else {
                // Codes 13, 99 and 119 get a dialog. Any other code, or none, shows the result's
                // message inline in v.
                if ("13".equals(errorCode) || "99".equals(errorCode) || "119".equals(errorCode)) {
                    progressDialog.dismiss();
                    showErrorDialog(errorMessage);
                } else {
                    binding.v.setVisibility(View.VISIBLE);
                    binding.v.setText(r.e);
                }
            }
        }
    }

    /**
     * Reached only for errors that handleValidateError could not convert. The dialog gets an empty
     * message.
     */
    private void handleValidateFailure(Throwable e) throws Exception {
       progressDialog.dismiss();
       showErrorDialog("");
    }

    private void onBackClicked(Object i) throws Exception {
        onBackPressed();
    }
    private void onSupportClick(View v) {
        // Spaces are stripped from the current title to form the event category; a title "Mi
        // Paquete" gives "MiPaquete".
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_upsell");
    }

    private void onResendClick(View v) {
        // Click 1 sends a code. Click 2 sends nothing and only starts a two-minute
        // ResendCountDownTimer in timer. Click 3 sends again and hides y, z, f and j, so y can
        // take no fourth click.
        resendCount++;
        if (resendCount == 1) {
            sendCode();
        } else if (resendCount == 2) {
            binding.i.setVisibility(View.VISIBLE);
            binding.v.setVisibility(View.GONE);
            showResendDisabled();
            // 120000 ms in 1000 ms steps: z counts down in minutes:seconds from about 2:00 s, and
            // y stays unclickable until onFinish.
            timer = new ResendCountDownTimer(this, 120000, 1000);
            timer.start();
        } else if (resendCount == 3) {
            sendCode();
            binding.f.setVisibility(View.GONE);
            binding.z.setVisibility(View.GONE);
            binding.y.setVisibility(View.GONE);
            binding.j.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the message and leaves errorCode untouched, so a resend error does not change
     * which validation codes get a dialog.
     */
    private com.microsoft.clarity.sj.a handleResendError(Throwable e) throws Exception {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            if (error.code() == 500) {
                JSONObject json = new JSONObject(Objects.requireNonNull(error.response().errorBody()).string());
                errorMessage = json.getString("message");
                return com.microsoft.clarity.sj.a.a(errorMessage);
            }
        }
        return com.microsoft.clarity.sj.a.c(e);
    }

    /**
     * After the leading item shows the progress dialog, a successful send shows j and hides i. A
     * failed one shows the errorMessage field in a dialog.
     */
    private void handleResendResult(com.microsoft.clarity.sj.a r) throws Exception {
        if (r.b)
            progressDialog.show();
        else {
            progressDialog.dismiss();
            if (r.c) {
                binding.j.setVisibility(View.VISIBLE);
                binding.i.setVisibility(View.GONE);
                // resendCount is 3 after the last allowed send, so that send starts no
                // thirty-minute countdown.
                if (resendCount == 1 || resendCount == 2)
                startSecondCountdown();
            } else {
                progressDialog.dismiss();
                showErrorDialog(errorMessage);
            }
        }
    }

    /**
     * Errors that escape handleResendError are only logged after the dialog closes; the user sees
     * no message.
     */
    private void handleResendFailure(Throwable e) throws Exception {
        progressDialog.dismiss();
        Timber.e(e, "loadEvents: loadEventsError");
    }

    private void onConfirmClick(View v) {
        trackEvent("Confirma_F1_", "Btn_Continuar_F1", "button_press");
        p.a("Confirma_F1_", "Btn_Continuar_F1", "button_press", service.getTrackingData());

        String digit1 = binding.l.getText().toString();
        String digit2 = binding.n.getText().toString();
        String digit3 = binding.m.getText().toString();
        String digit4 = binding.k.getText().toString();
        // Each input is trimmed before joining, so an input holding only spaces makes the code
        // shorter than four. Inputs are cleared only when the result has exactly four characters,
        // but validateCode runs either way. Each clear fires that input's watcher, so focus moves
        // along, clearing k hides the keyboard, and e becomes unclickable again.
        code = digit1.trim() + digit2.trim() + digit3.trim() + digit4.trim();
        if (code.length() == 4) {
            binding.l.getText().clear();
            binding.n.getText().clear();
            binding.m.getText().clear();
            binding.k.getText().clear();
        }
        validateCode();
    }

    private void startFirstCountdown() {
        binding.i.setVisibility(View.VISIBLE);
        binding.v.setVisibility(View.GONE);
        // 60000 ms in 1000 ms ticks. Each tick holds y unclickable and writes minutes:seconds to
        // z, zero-padding the seconds, so 59000 ms left reads "0:59 s" and 5000 ms reads "0:05 s".
        timer = new CountDownTimer(60000, 1000) { // adjust the milli seconds here
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                binding.y.setClickable(false);
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                if (seconds < 10)
                    binding.z.setText("" + minutes + ":0" + seconds + " s");
                else binding.z.setText("" + minutes + ":" + seconds + " s");
            }

            @Override
            public void onFinish() {
                // y becomes clickable and is styled enabled only when the minute has run out,
                // which allows the first resend.
                binding.y.setClickable(true);
                binding.v.setVisibility(View.GONE);
                showResendEnabled();
            }
        };
        timer.start();
    }

    private void startSecondCountdown() {
        // 1800000 ms is thirty minutes in one-second ticks. The visible effect comes from
        // onFinish.
        timer = expiryTimer = new CountDownTimer(1800000, 1000) { // adjust the milli seconds here
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
            }

            @Override
            public void onFinish() {
                // When it expires, the inputs are disabled, v and j are hidden, and e becomes a
                // fully opaque accept button whose click leaves through onBackClick instead of
                // confirming. An exception from these view updates is printed rather than thrown
                // out of onFinish.
                try {
                    binding.j.setVisibility(View.GONE);
                    binding.v.setVisibility(View.GONE);
                    binding.l.setEnabled(false);
                    binding.n.setEnabled(false);
                    binding.m.setEnabled(false);
                    binding.k.setEnabled(false);
                    binding.e.setAlpha(1.0f);
                    binding.e.setText(R.string.b_accept);
                    binding.e.setClickable(true);
                    binding.e.setOnClickListener(FormulaValidation2FAActivity.this::onBackClick);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        };
        timer.start();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @SuppressLint("CheckResult")
    public void sendCode() {
        binding.v.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);
        binding.i.setVisibility(View.GONE);
        // Read from the launching intent on every send. A missing extra gives null, which is
        // passed to fetchCode2Fa as it is.
        currentPackage = getIntent().getStringExtra("currentPackage");
        // Same shape as validateCode: the a.f() item comes first, request errors become items
        // through handleResendError, and results arrive on the main thread.
        this.service.fetchCode2Fa(currentPackage)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::handleResendError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResendResult, this::handleResendFailure);
    }


    /**
     * Both styling methods color and underline the whole tae_resend_code text, using deep_sky_blue
     * here and gray_text_strong in showResendDisabled. Neither changes y's clickability.
     */
    public void showResendEnabled() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getString(R.string.tae_resend_code));
        spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_sky_blue)),
                0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new UnderlineSpan(), 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.y.setText(spanBuilder);
    }
    public void showResendDisabled() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getString(R.string.tae_resend_code));
        spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_text_strong)),
                0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new UnderlineSpan(), 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.y.setText(spanBuilder);
    }
}
