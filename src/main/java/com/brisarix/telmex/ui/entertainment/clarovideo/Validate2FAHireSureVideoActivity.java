/*
 * Confirms a Claro video hire with a four-digit code typed into four one-character slots. chain()
 * moves focus from slot to slot, and updateContinue() enables the button only when the slots hold
 * four characters together. hire() sends the code: success opens HireSuccessAddOnsActivity, a
 * refusal coded 21, 22 or 23 keeps the user here, and any other failure opens ErrorAddOnsActivity.
 * One CountDownTimer, held in timer, shows the time left and swaps to the resend link when it
 * ends. resend() restarts it, and it is cancelled on success and in onDestroy.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.textfield.TextInputEditText;
import com.microsoft.clarity.hi.w1;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Confirms the hire of Claro video or one of its add-ons with the 2FA code the previous screen
 * had sent: the four digits are typed, the hire goes out with them (extras "idPromotion",
 * "idProduct", "nameProduct") and the success or the error screen opens. The code can be sent
 * again once the timer runs out.
 */
public class Validate2FAHireSureVideoActivity extends BaseActivity {

    /** How long a code lasts before it can be sent again. */
    private static final long RESEND_MILLIS = TimeUnit.MINUTES.toMillis(2);

    AssistanceButton bAssistance;
    Toolbar toolbar;
    TextInputEditText tietMail;
    TextInputEditText tietOneCode;
    TextInputEditText tietTwoCode;
    TextInputEditText tietThreeCode;
    TextInputEditText tietForCode;
    TextView tvTimer;
    TextView tvResendCode;
    TextView tvCodeInvalid;
    LinearLayout lySendNewCode;
    LinearLayout lyTimer;
    Button btnContinue;

    private w1 presenter;
    private String idPromotion;
    private String idProduct;
    private String nameProduct;
    /**
     * The single running countdown, null until onCreate first calls startTimer. It is cancelled
     * before each restart, so two timers never update the same views.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate2fa_hire_sure_video);
        bAssistance = findViewById(R.id.btn_assistance);
        toolbar = findViewById(R.id.appbar);
        tietMail = findViewById(R.id.tiet_email_sure);
        tietOneCode = findViewById(R.id.tiet_code_one_sure);
        tietTwoCode = findViewById(R.id.tiet_code_two_sure);
        tietThreeCode = findViewById(R.id.tiet_code_three_sure);
        tietForCode = findViewById(R.id.tiet_code_for_sure);
        tvTimer = findViewById(R.id.tv_timer);
        tvResendCode = findViewById(R.id.tv_resend_code_sure);
        tvCodeInvalid = findViewById(R.id.tv_code_invalid_sure);
        lySendNewCode = findViewById(R.id.ly_send_new_code_sure);
        lyTimer = findViewById(R.id.ly_container_timer_sure);
        btnContinue = findViewById(R.id.btn_hire_sure);

        presenter = new w1(new c1(this));
        idPromotion = getIntent().getStringExtra("idPromotion");
        idProduct = getIntent().getStringExtra("idProduct");
        nameProduct = getIntent().getStringExtra("nameProduct");
        // Without an idProduct extra, idPromotion "1" gives "CVD" and any other value gives "".
        // hire() then labels its event "Btn_Confirma_CVD" or "Btn_Confirma_Claro".
        if (idProduct == null) {
            idProduct = "1".equals(idPromotion) ? "CVD" : "";
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        tietMail.setText(maskEmail(presenter.getEmail()));
        // The countdown starts with the screen, so the resend link stays hidden for the first two
        // minutes.
        startTimer();
    }

    @Override
    protected void bindListeners() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        bAssistance.setOnClickListener(v -> openAssistance("app_entertainment"));
        chain(tietOneCode, tietTwoCode);
        chain(tietTwoCode, tietThreeCode);
        chain(tietThreeCode, tietForCode);
        chain(tietForCode, null);
        btnContinue.setOnClickListener(v -> hire());
        tvResendCode.setOnClickListener(v -> resend());
        // Called once here so the button starts disabled and dimmed before any digit is typed.
        updateContinue();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /** "abcdef@x.com" gives "****def@x.com": the first half of the name behind asterisks. */
    static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int half = Math.max(email.indexOf('@'), 0) / 2;
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i <= half; i++) {
            masked.append('*');
        }
        return masked.append(email.substring(Math.min(half, email.length()))).toString();
    }

    /** A typed digit moves the focus on to the next slot (or hides the keyboard after the last). */
    private void chain(TextInputEditText slot, TextInputEditText next) {
        slot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to any slot hides the invalid-code message and re-checks the
                // button, so editing after a refusal removes the old message.
                tvCodeInvalid.setVisibility(View.GONE);
                // Focus moves only when the slot holds exactly one character; deleting a slot down
                // to empty leaves focus where it is.
                if (s.length() == 1) {
                    if (next != null) {
                        next.requestFocus();
                    } else {
                        slot.clearFocus();
                        hideSoftKeyboard(slot);
                    }
                }
                updateContinue();
            }
        });
    }

    private String code() {
        // Joins the trimmed text of the four slots in order; a slot with no Editable counts as
        // empty.
        return text(tietOneCode) + text(tietTwoCode) + text(tietThreeCode) + text(tietForCode);
    }

    private static String text(TextInputEditText slot) {
        return slot.getText() == null ? "" : slot.getText().toString().trim();
    }

    private void updateContinue() {
        // Counts the characters of all four slots together. Until there are exactly four, the
        // button is both disabled and dimmed to 0.45 alpha.
        boolean complete = code().length() == 4;
        btnContinue.setEnabled(complete);
        btnContinue.setAlpha(complete ? 1.0f : 0.45f);
    }

    private void clearCode() {
        for (TextInputEditText slot : new TextInputEditText[]{tietOneCode, tietTwoCode, tietThreeCode, tietForCode}) {
            if (slot.getText() != null) {
                slot.getText().clear();
            }
        }
        // Focus returns to the first slot so the next code is typed from the start.
        tietOneCode.requestFocus();
    }

    /** Hires the product with the typed code. */
    private void hire() {
        String code = code();
        // Checked again here, so nothing is sent unless the joined code has four characters.
        if (code.length() != 4) {
            return;
        }
        trackEvent("Entretenimiento", "Btn_Confirma_" + (TextUtils.isEmpty(idProduct) ? "Claro" : idProduct), "button_press");
        progressDialog.show();
        // The result is observed on the main thread because both handlers touch views and start
        // activities. Whichever handler runs dismisses the progress dialog shown above.
        disposables.add(presenter.w0(idPromotion, nameProduct, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHired, this::onHireError));
    }

    private void onHired(BaseBean bean) {
        progressDialog.dismiss();
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(this, HireSuccessAddOnsActivity.class)
                .putExtra("idProduct", idProduct)
                .putExtra("nameProduct", nameProduct));
        // Finishing removes the code screen, so going back from the success screen does not return
        // here.
        finish();
    }

    /** A wrong code stays here (message shown, digits cleared); any other refusal opens the error screen. */
    private void onHireError(Throwable error) {
        progressDialog.dismiss();
        Timber.e(error, "hireClaroProduct: %s", error.getMessage());
        String code = "";
        String message = getString(R.string.add_ons_title_error_generic);
        // Only an HTTP 500 body is read for a code and message. Other errors keep code "" and the
        // generic message, and so go to the error screen.
        if (error instanceof HttpException && ((HttpException) error).code() == 500) {
            try {
                // A null response or error body throws inside the try and is caught like
                // unreadable JSON, leaving the defaults in place.
                JSONObject body = new JSONObject(((HttpException) error).response().errorBody().string());
                code = body.optString("code");
                // A body without "message" keeps the generic text. A body whose code is not 21, 22
                // or 23 still leads to ErrorAddOnsActivity, now with the server's message.
                message = body.optString("message", message);
            } catch (Exception e) {
                Timber.e(e, "hireClaroProduct: unreadable error");
            }
        }
        if (isWrongCode(code)) {
            // Cleared first: clearing the digits hides the message again.
            clearCode();
            tvCodeInvalid.setText(message);
            tvCodeInvalid.setVisibility(View.VISIBLE);
            return;
        }
        startActivity(new Intent(this, ErrorAddOnsActivity.class)
                .putExtra("CODE_ERROR", "09")
                .putExtra("MESSAGE_ERROR", message));
        finish();
    }

    /** The refusals of a wrong or expired 2FA code. */
    private static boolean isWrongCode(String code) {
        return "21".equals(code) || "22".equals(code) || "23".equals(code);
    }

    /** Sends the code again and restarts the timer. */
    private void resend() {
        progressDialog.show();
        disposables.add(presenter.v0(nameProduct)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    progressDialog.dismiss();
                    // Only a successful resend clears the old digits and restarts the countdown;
                    // after a failure the resend link stays visible.
                    clearCode();
                    startTimer();
                }, error -> {
                    progressDialog.dismiss();
                    Timber.e(error, "resendCode: %s", error.getMessage());
                    showErrorMessage("");
                }));
    }

    private void startTimer() {
        lyTimer.setVisibility(View.VISIBLE);
        lySendNewCode.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Each tick shows whole minutes and zero-padded seconds: 95,000 ms left is 95 s,
                // shown as "1:35 s". Locale.ROOT keeps the format independent of the device
                // locale.
                tvTimer.setText(String.format(java.util.Locale.ROOT, "%d:%02d s", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // At zero the timer row is hidden and the resend link shown, the reverse of what
                // startTimer sets.
                lyTimer.setVisibility(View.GONE);
                lySendNewCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}
