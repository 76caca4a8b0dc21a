/*
 * Reads the purchase from the intent extras once, in onCreate, and keeps it in fields that both
 * buttons use. Confirm first checks the typed code on the device, then locks the button, shows the
 * loading dialog and subscribes to presenter.k. That result comes back on the main thread to
 * onBought and an error to onFailed, and each of the two dismisses the dialog. Resend subscribes
 * to presenter.j with the last digits of the number. Every subscription is added to
 * compositeDisposable.
 */
package com.brisarix.telmex.ui.tae.bundles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.tae.TaeSuccessActivity;
import com.brisarix.telmex.ui.tae.TaeSuccessData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.microsoft.clarity.xi.k0;
import com.microsoft.clarity.yb.o1;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Last step of a TAE bundle purchase: the 2FA code the confirmation screen asked for is typed
 * here, then the bundle is bought for the number ("phone" extra; the bundle comes as Gson JSON in
 * "bundle", its label in "type", and "recurrent" says whether it repeats monthly). A success opens
 * the success screen with the folio; "Reenviar" asks for a new code.
 */
public class BundlesConfirmationCode2FaActivity extends BaseActivity {

    private k0 presenter;
    private TextInputLayout codeLayout;
    private TextInputEditText code;
    private Button confirm;
    /**
     * These four are filled from the extras in onCreate: phone is null when its extra is missing,
     * and recurrent falls back to false.
     */
    private String phone;
    private BundleData bundle;
    private String type;
    private boolean recurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tae_bundles_code_2fa);
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            setTitle(R.string.tae_label_tab_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar arrow goes through onBackPressed, so it leaves the screen the same way the
        // system back key does.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        presenter = new k0(new o1(this));
        phone = getIntent().getStringExtra("phone");
        bundle = new Gson().fromJson(getIntent().getStringExtra("bundle"), BundleData.class);
        type = getIntent().getStringExtra("type");
        recurrent = getIntent().getBooleanExtra("recurrent", false);

        ((TextView) findViewById(R.id.tv_bundle_name)).setText(type);
        codeLayout = findViewById(R.id.til_code_2fa);
        code = findViewById(R.id.tiet_code_2fa);
        confirm = findViewById(R.id.btn_confirm_data);
        confirm.setOnClickListener(this::onConfirmClicked);
        findViewById(R.id.b_resend_code).setOnClickListener(this::onResendClicked);
    }

    private void onResendClicked(View view) {
        // The last four characters of the number, e.g. "5512345678" gives "5678". A number of four
        // or fewer characters is sent whole, and a missing one as the empty string.
        String suffix = phone == null ? "" : phone.length() > 4 ? phone.substring(phone.length() - 4) : phone;
        // The reply's message is shown through showError whatever the reply says, and a failure
        // takes the same path as a failed purchase.
        compositeDisposable.add(presenter.j(phone, suffix)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> showError(sent.getMessage()), this::onFailed));
    }

    private void onConfirmClicked(View view) {
        // A field with no text counts as empty. trim removes only leading and trailing spaces, so
        // "12 34" still fails the check below.
        String typed = code.getText() == null ? "" : code.getText().toString().trim();
        // Only four to eight digits pass: "1234" and "12345678" pass, while "123", "123456789" and
        // "12a4" get the error under the field and send no request.
        if (!typed.matches("\\d{4,8}")) {
            codeLayout.setError(getString(R.string.tae_error_code_length));
            return;
        }
        // Clears an error left by an earlier attempt before this one starts.
        codeLayout.setError(null);
        // The button stays disabled while the request runs, so a second tap can't send it twice.
        // The error branch of onBought and onFailed turn it back on.
        confirm.setEnabled(false);
        loadingDialog.show();
        compositeDisposable.add(presenter.k(bundle, phone, recurrent, type, typed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBought, this::onFailed));
    }

    private void onBought(RechargeSuccessBean response) {
        loadingDialog.dismiss();
        // A reply with an error action is a refusal: the screen stays, its message goes under the
        // code field, and the user can type the code again.
        if (response.getErrorAction() != null) {
            confirm.setEnabled(true);
            codeLayout.setError(response.getMessage());
            return;
        }
        TaeSuccessData data = new TaeSuccessData();
        data.setAmount(bundle.getPhone());
        data.setServiceType(type);
        data.setPlanName(type);
        data.setPhone(phone);
        // Uses the server's operation date when there is one, else today's date formatted here as
        // two-digit day, two-digit month and four-digit year.
        data.setDate(response.getDateOperation() != null ? response.getDateOperation()
                : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        data.setTitle(response.getTicketRecharge());
        data.setNote(getString(recurrent ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge));
        Intent success = new Intent(this, TaeSuccessActivity.class);
        success.putExtra("successData", data);
        startActivity(success);
        // Finishing here means that going back from the success screen doesn't return to a code
        // that was already used.
        finish();
    }

    private void onFailed(Throwable error) {
        loadingDialog.dismiss();
        confirm.setEnabled(true);
        String message = null;
        // Only an HTTP error has a body to read, and its JSON "message" is shown in place of the
        // throwable's own text.
        if (error instanceof retrofit2.HttpException) {
            try {
                // A missing body also throws inside this block, is caught, and leaves message
                // null.
                message = new org.json.JSONObject(((retrofit2.HttpException) error).response()
                        .errorBody().string()).optString("message", null);
            } catch (Exception ignored) {
                // not a JSON body: the generic message below
            }
        }
        // String.valueOf accepts a throwable without a message instead of throwing here.
        showError(message != null ? message : String.valueOf(error.getMessage()));
    }
}
