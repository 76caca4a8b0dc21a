/*
 * Lets the user choose how to pay a line's balance: it fills in the amount, then sends each
 * payment button to its own screen. onCreate reads the intent flags and builds the presenter.
 * initBindings fills the amount from a fetched balance for another line, from intent extras, or
 * from presenter streams. Every payment button passes the current amount text through
 * presenter.shouldEnablePaymentButton before acting. A presenter token stream opens
 * PaymentWebViewActivity with the gateway URL and id. The card-entry screen is started for a
 * result, so a successful payment there also closes this one.
 */
package com.brisarix.telmex.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.payment.codi.CodiPaymentActivity;
import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.microsoft.clarity.analytics.EventTracker;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.data.PaymentRepository;
import com.microsoft.clarity.databinding.ActivityPaymentBinding;
import androidx.core.content.res.ResourcesCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;
import data.Resource;
import com.microsoft.clarity.widget.RxToolbar;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import com.jakewharton.rxbinding2.widget.RxTextView;
import androidx.core.app.NavUtils;

public class PaymentActivity extends BaseActivity {
    private ActivityPaymentBinding binding;
    private BalancePaymentPresenter presenter;
    private boolean isOtherLine;
    /**
     * The same code is passed to startActivityForResult in openAmexPayment and matched in
     * onActivityResult.
     */
    private final int requestCode = 1312;
    /**
     * Read from the intent and cleared after its single automatic click at the end of
     * initBindings.
     */
    private boolean openPaymentPlaces = false;

    @Override
    /**
     * RequestCode = codigo
     * Aceptado o cancelado = resultCode
     * Intent data = respuesta
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card-entry screen started with requestCode is handled here; RESULT_OK closes
        // this screen too, while cancel or any other result leaves it open so another method can
        // be chosen.
        if (requestCode == this.requestCode) {
            //si el pago fue aceptado
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * Creating of view method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPaymentPlaces = getIntent().getBooleanExtra("openPaymentPlaces",false);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new BalancePaymentPresenter(new PaymentRepository(this));
        trackScreen("PagarConTarjeta");
        setSupportActionBar(binding.toolbar);

        // Sets the title here and, in initBindings, whether the amount comes from the balance
        // fetched for the number in the "PhoneOtherLine" extra.
        isOtherLine = getIntent().getBooleanExtra("IsPaymentOtherLine", false);
        if (getSupportActionBar() != null) {
            setTitle(isOtherLine ? R.string.title_pay_other_line : R.string.title_payment_methods);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupPolicyText();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.helpView.r();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any payment screen logs the screen view again.
        logAnalyticsEvent("screen_view", "", "", "Pago con tarjeta", "", "");
    }

    /**
     * Method to set font of the toolbar title and style the policy text
     */
    public void setupPolicyText() {
        getToolbarTitle(binding.toolbar)
                .setTypeface(ResourcesCompat.getFont(
                        this,
                        R.font.roboto_ligth
                ));
        String policyText = getString(R.string.payment_policy);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(policyText);
        ForegroundColorSpan fcsBlack = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.azure));
        // Colour and underline run from index 24 to the end, so only the tail is styled as a link;
        // a 40-character text styles characters 24 to 39, and a text shorter than 24 makes setSpan
        // throw.
        spannableString.setSpan(fcsBlack, 24, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 24, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPaymentPolicy.setText(spannableString);
    }


    /**
     * Method to initialize the logic of the view
     */
    @Override
    protected void initBindings() {
        // Only the button's visibility changes; its click subscription further down is still
        // registered.
        if (!presenter.isPaymentAllowed()) {
            binding.btnClaroPay.setVisibility(View.GONE);
        }
        if (isOtherLine) {
            // The balance is wrapped in Resource values: loading first, then success or, via
            // onErrorReturn, an error value, so a failed fetch arrives as a result instead of
            // ending the stream with onError.
            disposables.add(
                    presenter
                            .fetchBalance(getIntent().getStringExtra("PhoneOtherLine"))
                            .subscribeOn(Schedulers.io())
                            .map(BalanceBean -> Resource.success(BalanceBean))
                            .onErrorReturn(e -> Resource.error(e))
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWith(Resource.loading())
                            .subscribe(
                                    result -> {
                                        // The dialog follows the loading flag: shown on the
                                        // initial loading value, dismissed on the final success or
                                        // error value.
                                        if (result.isLoading) {
                                            progressDialog.show();
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                        if (!result.isLoading) {
                                            if (result.isSuccess) {
                                                BalanceBean balance = (BalanceBean) result.data;
                                                binding.tvTotalToPay.setText(balance.getTotalToPay());
                                                // The editable amount is the shown total with every
                                                // "$" and space removed, e.g. "$ 389.00" becomes
                                                // "389.00".
                                                binding.etAmount.setText(balance.getTotalToPay().replace("$", "").replace(" ", ""));
                                                binding.tvPhone.setText(getIntent().getStringExtra("PhoneOtherLine"));
                                                presenter.savePayment(balance, getIntent().getStringExtra("PhoneOtherLine"));
                                            } else {
                                                showErrorDialog(result.errorMessage, true, "");
                                            }
                                        }
                                    },
                                    error -> showErrorDialog(error.getMessage(), true, "")
                            )
            );

        } else {
            // Putting the null check first keeps a missing origin from throwing; in this branch
            // the amount comes from extras and the field is disabled, and a missing "amount" extra
            // throws at replace.
            if (getIntent().getStringExtra("origin") != null && getIntent().getStringExtra("origin").equals("agreementAndQuitas")) {
                binding.tvTotalToPay.setText(getIntent().getStringExtra("amount"));
                binding.etAmount.setText(getIntent().getStringExtra("amount").replace("$", "").replace(" ", ""));
                binding.tvPhone.setText(getIntent().getStringExtra("phone"));
                binding.etAmount.setEnabled(false);
            } else {
                // Otherwise the total, the editable amount and the phone text follow whatever the
                // presenter's streams emit.
                disposables.add(presenter.getTotalAmount().subscribe(binding.tvTotalToPay::setText));
                disposables.add(presenter.getTotalAmountText().subscribe(binding.etAmount::setText));
                disposables.add(presenter.getConcept().subscribe(binding.tvPhone::setText));
            }
        }
        disposables.add(
                presenter
                        .getEnabledSubject()
                        .map(DisplayObject -> {
                            // The emitted value is ignored; the amount is read from the field at
                            // emission time, so the user's latest edit is what gets passed on.
                            return binding.etAmount.getText().toString();
                        })
                        .subscribe(string -> openAmexPayment(string))
        );
        disposables.add(
                presenter
                        .getPaymentSubject()
                        .map(DisplayObject -> {
                            return binding.etAmount.getText().toString();
                        })
                        .flatMap(string -> {
                            // One token request per emission of the payment subject; each inner
                            // stream emits loading first, then success or an error-with-message
                            // value, moved to the main thread for the handler.
                            return presenter
                                    .requestToken(string)
                                    .map(TokenResponse -> Resource.success(TokenResponse))
                                    .onErrorReturn(e -> Resource.errorWithMessage(e.getMessage()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .startWith(Resource.loading());
                        })
                        .subscribe(
                                result -> {
                                    if (result.isLoading) {
                                        progressDialog.show();
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                    // Only a finished, successful response is inspected; its code
                                    // goes to checkResponseCode and is then tested with
                                    // isAcceptedCode.
                                    if (!result.isLoading && result.isSuccess) {
                                        String status = ((TokenResponse) result.data).getCode();
                                        checkResponseCode(status);
                                        if (presenter.isAcceptedCode(status)) {
                                            // The gateway opens only when both URL and id are
                                            // present; an accepted code missing either leaves the
                                            // screen as it is with no message.
                                            if (((TokenResponse) result.data).getUrl() != null && ((TokenResponse) result.data).getId() != null) {
                                                openPaymentGateway(presenter.formatCurrency(((TokenResponse) result.data).getUrl()), presenter.formatCurrency(((TokenResponse) result.data).getId()));
                                            }
                                        } else {
                                            showErrorDialog(((TokenResponse) result.data).getDescription(), true, "");
                                        }
                                    }
                                },
                                error -> {
                                    Timber.e(error, "initBindings: ");
                                    showErrorDialog(error.getMessage(), true, "");
                                }
                        )
        );
        disposables.add(
                RxToolbar
                        .b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> NavUtils.navigateUpFromSameTask(PaymentActivity.this))
        );

        disposables.add(
                RxView
                        .clicks(binding.tvPaymentPolicy)
                        .filter(o -> {
                            logAnalyticsEvent("select_content", "Pago con tarjeta", "Pago con tarjeta","Pago con tarjeta","button_press","btn_politicas_de_pago");
                            return true;
                        })
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> openPaymentPolicy())
        );

        disposables.add(
                RxView.clicks(binding.btnCardPayment)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(o -> {
                            logAnalyticsEvent("select_content", "Pago con tarjeta", "Pago con tarjeta","Pago con tarjeta","button_press","btn_debito_o_credito");
                            boolean status = presenter.shouldEnablePaymentButton(binding.etAmount.getText().toString());
                            if (!status) {
                                showMessage(getString(R.string.payment_amount_error_2));
                            }
                            return status;
                        })
                        .subscribe(
                                o -> presenter.emitPaymentEnabled(),
                                error -> {
                                    Timber.e(error, "initBindings: ");
                                    showMessage(error.getMessage());
                                }
                        )
        );

        disposables.add(
                RxView.clicks(binding.btnPaymentPlaces)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(o -> {
                            logAnalyticsEvent("select_content", "Pago con tarjeta", "Pago con tarjeta","Pago con tarjeta","button_press","btn_lugares_de_pago");
                            boolean status = presenter.shouldEnablePaymentButton(binding.etAmount.getText().toString());
                            if (!status) {
                                showMessage(getString(R.string.payment_amount_error_2));
                            }
                            return status;
                        })
                        .subscribe(o -> openCashPayment(binding.etAmount.getText().toString()))
        );

        disposables.add(
                RxView.clicks(binding.btnClaroPay)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(o -> {
                            logAnalyticsEvent("select_content", "Pago con tarjeta", "Pago con tarjeta","Pago con tarjeta","button_press","btn_claro_pay");
                            boolean status = presenter.shouldEnablePaymentButton(binding.etAmount.getText().toString());
                            if (!status) {
                                showMessage(getString(R.string.payment_amount_error_2));
                            }
                            return status;
                        })
                        .subscribe(o -> openClaroPayment(binding.etAmount.getText().toString()))
        );

        disposables.add(
                RxView.clicks(binding.btnCodi)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(o -> {
                            logAnalyticsEvent("select_content", "Pago con tarjeta", "Pago con tarjeta","Pago con tarjeta","button_press","btn_codi");
                            boolean status = presenter.shouldEnablePaymentButton(binding.etAmount.getText().toString());
                            if (!status) {
                                showMessage(getString(R.string.payment_amount_error_2));
                            }
                            return status;
                        })
                        .subscribe(o -> openCodiPayment(binding.etAmount.getText().toString()))
        );

        RxTextView.textChanges(binding.etAmount);

        binding.helpView.setOnClickListener(this::onHelpClicked);

        // Clearing the flag before performClick limits the automatic open to once, even if
        // initBindings runs again. The simulated click still goes through the throttle and amount
        // check, so an invalid amount shows the error instead.
        if (openPaymentPlaces) {
            openPaymentPlaces = false;
            binding.btnPaymentPlaces.performClick();
        }

    }

    /**
     * Method to open the payment gateway
     */
    private void openPaymentGateway(String url, String id) {
        // The analytics category depends on whether another line is being paid.
        String common = isOtherLine ? "PagarOtraLinea" : "PagoConTarjeta";
        trackEvent(common, "PagoConTarjetaPasarela", "button_press");
        EventTracker.log(common, "PagoConTarjetaPasarela", "button_press", presenter.getTrackingId());
        Intent paymentWebView = new Intent(PaymentActivity.this, PaymentWebViewActivity.class);
        // PaymentWebViewActivity reads these extras: "urltoshow" is loaded in its WebView and
        // "IsPaymentOtherLine" picks its title. "root_activity" set to "PaymentActivity" turns on
        // its screen_view event.
        paymentWebView.putExtra("urltoshow", url);
        paymentWebView.putExtra("root_activity", "PaymentActivity");
        paymentWebView.putExtra("id", id);
        paymentWebView.putExtra("IsPaymentOtherLine", isOtherLine);
        startActivity(paymentWebView);
    }

    /**
     * Method to open the AMEX payment
     *
     * @param amount = amount to pay
     */
    private void openAmexPayment(String amount) {
        String common = isOtherLine ? "PagarOtraLinea" : "PagoConTarjeta";
        trackEvent(common, "PagoConTarjetaAmex", "button_press");
        Intent cashPaymentPlaces = new Intent(PaymentActivity.this, AmexPaymentActivity.class);
        cashPaymentPlaces.putExtra("amount", amount);
        cashPaymentPlaces.putExtra("IsPaymentOtherLine", isOtherLine);
        // Unlike the other payment screens, this one is started for a result, so onActivityResult
        // can close this screen after a successful payment.
        startActivityForResult(cashPaymentPlaces, requestCode);
    }

    /**
     * Method to open payment cash
     *
     * @param amount = amount to pay
     */
    private void openCashPayment(String amount) {
        //abre vista de pago por taquilla
        String common = isOtherLine ? "PagarOtraLinea" : "PagoConTarjeta";
        Intent cashPaymentPlaces = new Intent(PaymentActivity.this, CashPaymentActivity.class);
        cashPaymentPlaces.putExtra("amount", amount);
        startActivity(cashPaymentPlaces);
        trackEvent(common, "PagoEnEfectivo", "button_press");
        EventTracker.log(common, "PagoEnEfectivo", "button_press", presenter.getTrackingId());
    }

    /**
     * Method to open the payment page of CODI
     *
     * @param amount = amount to pay
     */
    private void openCodiPayment(String amount){
        //abre vista de pago de CODI
        Intent cashPaymentPlaces = new Intent(PaymentActivity.this, CodiPaymentActivity.class);

        cashPaymentPlaces.putExtra("amount", amount);
        startActivity(cashPaymentPlaces);
        // The event name depends on presenter.isOnline(), so the two cases are tracked separately.
        if(presenter.isOnline()){
            trackEvent("Pago", "Pago_CODI_Neg", "button_press");
            EventTracker.log("Pago", "Pago_CODI_Neg", "button_press", presenter.getTrackingId());
        } else {
            trackEvent("Pago", "Pago_CODI_Res", "button_press");
            EventTracker.log("Pago", "Pago_CODI_Res", "button_press", presenter.getTrackingId());
        }
    }

    /**
     * Method to open the Claro Pay payment
     *
     * @param amount = amount to pay
     */
    private void openClaroPayment(String amount) {
        //abre vista de pago por claro pay
        String common = isOtherLine ? "PagarOtraLinea" : "PagoConTarjeta";
        Intent cashPaymentPlaces = new Intent(PaymentActivity.this, ClaroPaymentActivity.class);
        cashPaymentPlaces.putExtra("amount", amount);
        startActivity(cashPaymentPlaces);
        trackEvent(common, "Claro_Pay_Seleccion", "button_press");
        EventTracker.log(common, "Claro_Pay_Seleccion", "button_press", presenter.getTrackingId());
    }

    /**
     * Method to open payment policy sheet
     */
    private void openPaymentPolicy() {
        Intent pdfWebView = new Intent(PaymentActivity.this, PdfWebViewActivity.class);
        pdfWebView.putExtra("urltoshow", "https://commerce.example/pagoenlinea/pdfs/politicas_de_pago.pdf");
        startActivity(pdfWebView);
    }

    /**
     * Method to redirect to the assistance view
     */
    private void onHelpClicked(View view) {
        // The title with every space removed becomes the event category, e.g. "Pagar otra linea"
        // gives "Pagarotralinea"; the same value goes to trackEvent and EventTracker.log.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        EventTracker.log(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getTrackingId());
        openAssistance("app_home");
    }
}
