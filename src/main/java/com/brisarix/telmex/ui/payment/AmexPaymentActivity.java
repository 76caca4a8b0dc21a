/*
 * Collects a card payment form, validates it while the user types, and submits it through
 * AmexPaymentPresenter. setupListeners wires the screen. Nine text streams feed
 * presenter.allFieldsValid to enable the pay button. The expiration field is auto-formatted to
 * MM/YY by pairing a before-change length with the after-change text, and focus loss on the card
 * and CVV fields shows length errors. A throttled pay click builds a PaymentRequest from the
 * fields and runs the payment, and onPaymentResult shows progress, tracks the outcome and finishes
 * with RESULT_OK. PaymentRequest holds the form values and PayAmexEvent exposes them under another
 * set of getter names.
 */
package com.brisarix.telmex.ui.payment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewBeforeTextChangeEvent;
import com.microsoft.clarity.kd.f;
import androidx.core.util.Pair;
import com.microsoft.clarity.qh.j2;
import io.reactivex.Observable;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class AmexPaymentActivity extends BaseActivity {

    private f binding;
    private AmexPaymentPresenter presenter;
    /**
     * Length of the expiration text just before the latest edit; formatExpirationInput compares it
     * with the new length to tell typing from deleting.
     */
    private int expirationLength;
    /**
     * Taken from the "amount" extra and passed unchanged into every PaymentRequest.
     */
    private String amount;
    /**
     * From the "IsPaymentOtherLine" extra; picks the title and the analytics label sent when a
     * payment starts.
     */
    private boolean isOtherLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f.c(getLayoutInflater());
        setContentView(binding.g());
        amount = getIntent().getExtras().getString("amount");
        presenter = new com.brisarix.telmex.ui.payment.AmexPaymentPresenter(new com.microsoft.clarity.yb.a(AmexPaymentActivity.this));
        trackScreen("PagarConTarjetaAMEX");
        setSupportActionBar(binding.v);

         isOtherLine = getIntent().getBooleanExtra("IsPaymentOtherLine",false);
        if (getSupportActionBar() != null) {
            setTitle(isOtherLine ? R.string.title_pay_other_line : R.string.title_payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupFonts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    protected void setupListeners() {
        // One flag per field, in the order allFieldsValid receives them; their combination decides
        // whether paying is allowed.
        List<Observable<Boolean>> streamsValid = new ArrayList<>();
        streamsValid.add(RxTextView.textChanges( binding.l).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges(binding.i).map(presenter::isCardNumberInvalid));
        streamsValid.add(RxTextView.textChanges(binding.k).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges(binding.j).map(presenter::isCvvInvalid));
        streamsValid.add(RxTextView.textChanges( binding.g).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges( binding.f).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges( binding.h).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges( binding.e).map(TextUtils::isEmpty));
        streamsValid.add(RxTextView.textChanges(binding.d).map(TextUtils::isEmpty));

        // Before-change events record the old length so the after-change handler can compare the
        // new text against it.
        disposables.add(RxTextView.beforeTextChangeEvents(binding.k).map(AmexPaymentActivity::getInputLength)
                .subscribe(this::setExpirationLength));

        disposables.add(RxTextView.afterTextChangeEvents( binding.k).map(this::buildExpirationPair)
                .subscribe(this::formatExpirationInput));

        // skipInitialValue ignores the focus state reported on subscribe, and the inverted filter
        // keeps only focus loss, so the length check runs when the user leaves the card field.
        disposables.add(RxView.focusChanges( binding.i).skipInitialValue()
                .filter( b -> invertBooleanValue(b))
                .map(this::checkCardLength)
                .filter(AmexPaymentActivity::isCardLengthInvalid)
                .subscribe(this::showCardLengthError));

        // Both gaining and losing focus update the hint, since the choice depends on focus and on
        // whether text is present.
        disposables.add(RxView.focusChanges( binding.k).skipInitialValue()
                .map(this::buildExpirationInput)
                .subscribe(this::updateExpirationHint));

        disposables.add(RxView.focusChanges( binding.j).skipInitialValue()
                .filter( b -> invertBoolean(b))
                .map(this::checkCvvLength)
                .filter(AmexPaymentActivity::isCvvLengthInvalid)
                .subscribe(this::showCvvLengthError));

        // combineLatest emits only once each of the nine streams has emitted, and textChanges
        // emits the current text on subscribe, so the button state is set right away and again
        // after every edit.
        disposables.add(Observable.combineLatest(streamsValid, presenter::allFieldsValid)
                .subscribe(this::updateSubmitState));

        disposables.add(com.microsoft.clarity.ck.a.a(binding.v)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(AmexPaymentActivity::isAssistanceItem)
                .subscribe(this::onAssistanceSelected));

        // Repeat taps are throttled to one per second, and taps are dropped when canSubmitPayment
        // fails. The fields are snapshotted into a request, and flatMap runs the payment.
        disposables.add(RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canSubmitPayment)
                .map(this::buildPaymentRequest)
                .flatMap(this::submitPayment)
                .subscribe(this::onPaymentResult));

        disposables.add(presenter.getErrorMessages()
                .subscribe(this::showErrorDialog));

        // The state id sent in buildPaymentData is the selected position plus one.
        binding.b_3.setAdapter(new j2(this, Arrays.asList(getResources().getStringArray(R.array.states))));
    }

    private static boolean isCardLengthInvalid(Boolean b) throws Exception {
        return b;
    }

    private void showCardLengthError(Boolean b) throws Exception {
        createErrorDialog(R.string.amex_error_card_length).show();
    }

    /**
     * Pairs the focus flag with the current expiration length for updateExpirationHint.
     */
    private Pair buildExpirationInput(Boolean b) throws Exception {
        return new Pair<>(b, binding.k.getText().toString().length());
    }

    private Boolean checkCvvLength(Boolean b) throws Exception {
        // Fewer than 4 characters counts as too short; for example, "123" shows the CVV error once
        // focus leaves the field.
        return binding.j.getText().toString().length() < 4;
    }

    private static boolean isCvvLengthInvalid(Boolean b) throws Exception {
        return b;
    }

    private void showCvvLengthError(Boolean b) throws Exception {
        createErrorDialog(R.string.amex_error_cvv_length).show();
    }

    // Dims the overlay and enables the pay button once every field is valid
    private void updateSubmitState(Boolean isValid) throws Exception {
        binding.x.animate().alpha(isValid ? 0.0F : 0.5F).setDuration(300L).start();
        binding.c.setEnabled(isValid);
    }

    private static boolean invertBooleanValue(Boolean b) throws Exception {
        return !b;
    }

    private void updateExpirationHint(Pair hintPair) throws Exception {

        // The generic hint shows while the field is focused or holds text; only an empty,
        // unfocused field shows the format hint.
        if ((boolean)hintPair.first || (int)hintPair.second != 0) {
            binding.t.setHint(getString(R.string.amex_hint_expiration_date));
        } else {
            binding.t.setHint(getString(R.string.amex_hint_format_expiration_date));
        }
    }

    private static boolean isAssistanceItem(MenuItem item) throws Exception {
        return item.getItemId() == R.id.action_assistance;
    }

    private void onAssistanceSelected(MenuItem item) throws Exception {
        trackEvent(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press", presenter.getTrackingData());
        openAssistance("app_paga_recibo");
    }
    private void showErrorDialog(Integer resId) throws Exception {
        createErrorDialog(resId).show();
    }

    private PaymentRequest buildPaymentData() {
        String dateExpiration = binding.k.getText().toString();
        // Expects MM/YY text: for "07/27", month is "07", year is "27", and the request gets
        // "2707".
        String year = dateExpiration.substring(3);
        String month = dateExpiration.substring(0,2);
        // Argument order must match the constructor: binding.h lands in zipCode, binding.e in
        // phone and binding.d in city, and spinner position 0 sends state id "1".
        return new PaymentRequest(amount,
                binding.l.getText().toString(),
                binding.i.getText().toString(),
                year+month,
                binding.j.getText().toString(),
                binding.g.getText().toString(),
                binding.f.getText().toString(),
                binding.h.getText().toString(),
                binding.e.getText().toString(),
                binding.d.getText().toString(),
                Integer.toString(binding.b_3.getSelectedItemPosition() + 1));
    }

    private static Integer getInputLength(TextViewBeforeTextChangeEvent event) throws Exception {
        return event.text().toString().length();
    }

    private void setExpirationLength(Integer length) throws Exception {
        expirationLength = length;
    }

    private void formatExpirationInput(Pair dataInfoExpiration) throws Exception {
        // Switches on the new text length. Each setText fires the before and after events again,
        // so the handler re-enters with the corrected text; for example, typing "3" becomes "03"
        // here and then "03/" in case 2.
        switch ((int)dataInfoExpiration.first) {
            case 1:
                int firstMonthDigit = Integer.valueOf((String) dataInfoExpiration.second);

                // Only 2 to 9 get a leading zero, since no month has those as its tens digit; 0
                // and 1 wait for a second digit.
                if (firstMonthDigit > 1 && firstMonthDigit <= 9) {
                    StringBuilder builder = new StringBuilder((String) dataInfoExpiration.second);
                    builder.insert(0, "0");
                    binding.k.setText(builder.toString());
                }
                break;
            case 2:
                // Runs only when the text grew, so deleting from "03/" back to "03" does not
                // re-add the slash.
                if (expirationLength < ((String) dataInfoExpiration.second).length()) {
                    int numbersMonth = Integer.valueOf((String) dataInfoExpiration.second);

                    // An impossible month such as "13" or "00" loses its second digit, leaving "1"
                    // or "0"; a valid one gets the slash, so "11" becomes "11/".
                    if (numbersMonth == 0 || numbersMonth > 12) {
                        StringBuilder builder = new StringBuilder((String) dataInfoExpiration.second);
                        builder.deleteCharAt(1);
                        binding.k.setText(builder.toString());
                        binding.k.setSelection(builder.length());
                    } else {
                        StringBuilder builder = new StringBuilder((String) dataInfoExpiration.second);
                        builder.insert(2, "/");
                        binding.k.setText(builder.toString());
                        binding.k.setSelection(builder.length());
                    }
                }
                break;
            case 3:
                String middleSeparator = (String) dataInfoExpiration.second;

                // Three characters without a slash at index 2, e.g. "031" after deleting the slash
                // from "03/1", become "03/1" again.
                if (middleSeparator.charAt(2) != '/') {
                    StringBuilder builder = new StringBuilder(middleSeparator);
                    builder.insert(2, "/");
                    binding.k.setText(builder.toString());
                    binding.k.setSelection(builder.length());
                }
                break;
        }
    }

    private Boolean checkCardLength(Boolean b) throws Exception {
        // 15 characters are required; fewer shows the card length error when focus leaves the
        // field.
        return binding.i.getText().toString().length() < 15;
    }

    private static boolean invertBoolean(Boolean b) throws Exception {
        return !b;
    }

    private boolean canSubmitPayment(Object event) throws Exception {
        // Requires at least 4 expiration characters, such as "07/2", before buildPaymentData
        // splits the text; presenter.canPay() decides the rest.
        return presenter.canPay() && binding.k.getText().toString().length() > 3;
    }

    private PaymentRequest buildPaymentRequest(Object event) throws Exception {
        return buildPaymentData();
    }

    private io.reactivex.ObservableSource<? extends com.microsoft.clarity.sj.a> submitPayment(PaymentRequest paymentRequest) throws Exception {
        // onErrorReturn maps a failure into a result so the click stream stays subscribed for the
        // next tap, and the startWith item reaches onPaymentResult before the payment's own
        // result.
        return presenter.makePayment(paymentRequest)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(AmexPaymentActivity::mapPaymentError)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    private static com.microsoft.clarity.sj.a mapPaymentError(Throwable e) throws Exception {
        return com.microsoft.clarity.sj.a.a(e.getMessage());
    }

    private Pair buildExpirationPair(TextViewAfterTextChangeEvent event) throws Exception {
        return new Pair<>(binding.k.getText().toString().length(),
                binding.k.getText().toString());
    }

    private void onPaymentResult(com.microsoft.clarity.sj.a result) throws Exception {
        // b marks the item emitted before the request; it logs the payment start and shows
        // progress, and any later item dismisses the progress dialog.
        if (result.b) {

            if(isOtherLine) {
                trackEvent("PagarOtraLineaAmex", "PagoConTarjetaAmex", "button_press");
            }else {
                trackEvent("PagoConTarjetaAmex", "PagoConTarjetaAmex", "button_press");
            }
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
        // Every non-loading branch below ends with onPaymentFinished, RESULT_OK and finish, so the
        // caller gets RESULT_OK whatever the outcome.
        if (!result.b) {
            if (result.c) {
                // presenter.isSuccessCode decides success. Codes "8" and "9" are tracked as T501
                // server errors, and any other code logs the response description as a failure.
                String code = ((PaymentResponse) result.f).getCode();
                handleResponseCode(code);
                boolean isSuccessful = presenter.isSuccessCode(code);
                if (isSuccessful) {
                    trackEvent("PagoConTarjetaAmex", code, "service_response");
                    presenter.logPaymentEvent("amexPaymentSuccess");
                    onPaymentFinished();
                    setResult(RESULT_OK);
                    finish();
                }else {
                    switch (code) {
                        case "9":
                        case "8":
                            trackEvent("PagoConTarjetaAmex", "T501", "service_response");
                            presenter.logPaymentEvent("amexPaymentServerError");
                            onPaymentFinished();
                            setResult(RESULT_OK);
                            finish();
                            break;

                        default:

                            trackEvent("PagoConTarjetaAmex", code, "service_response");
                            presenter.logPaymentFailure("amexPaymentFailure", ((PaymentResponse) result.f).getDescription());
                            onPaymentFinished();
                            setResult(RESULT_OK);
                            finish();
                            break;
                    }
                }
            }else{
                // When c is false, no response is read, and the outcome is tracked and logged the
                // same way as codes "8" and "9".
                trackEvent("PagoConTarjetaAmex", "T501", "service_response");
                presenter.logPaymentEvent("amexPaymentServerError");
                onPaymentFinished();
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    public void setupFonts() {

        // Uses the light typeface for the toolbar title and the bold one for the form labels.
        Typeface tfLigth = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        Typeface tfBold = ResourcesCompat.getFont(this, R.font.roboto_bold);

        getToolbarTitle(binding.v).setTypeface(tfLigth);
        binding.u.setTypeface(tfBold);

        binding.r.setTypeface(tfBold);
        binding.t.setTypeface(tfBold);
        binding.s.setTypeface(tfBold);

        binding.p.setTypeface(tfBold);
        binding.o.setTypeface(tfBold);
        binding.q.setTypeface(tfBold);
        binding.n.setTypeface(tfBold);
        binding.m.setTypeface(tfBold);
    }


    /**
     * The positive button has no listener, so tapping it only closes the dialog; callers must call
     * show() on the result.
     */
    public AlertDialog createErrorDialog(int message) {
            return new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.b_accept, null)
                    .create();
         }


    /**
     * Final fields fix the form values at tap time, so edits made while a payment runs do not
     * change the request.
     */
    public static class PaymentRequest {
        private final String amount;
        private final String holderName;
        private final String cardNumber;
        private final String expirationDate;
        private final String cvv;
        private final String street;
        private final String exteriorNumber;
        private final String zipCode;
        private final String phone;
        private final String city;
        private final String stateId;

        public PaymentRequest(String amount, String holderName, String cardNumber, String expirationDate, String cvv, String street,String exteriorNumber,
                              String zipCode,String phone,String city,String stateId) {
            this.amount = amount;
            this.holderName = holderName;
            this.cardNumber = cardNumber;
            this.expirationDate = expirationDate;
            this.cvv = cvv;
            this.street = street;
            this.exteriorNumber = exteriorNumber;
            this.zipCode = zipCode;
            this.phone = phone;
            this.city = city;
            this.stateId = stateId;
        }

        public String getAmount() {
            return amount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCity() {
            return city;
        }

        public String getCvv() {
            return cvv;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getExteriorNumber() {
            return exteriorNumber;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getPhone() {
            return phone;
        }

        public String getStateId() {
            return stateId;
        }

        public String getStreet() {
            return street;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * The card form as the card payment repository sends it. The form's value that the request
     * carries as its phone is the neighbourhood field.
     */
    public static class PayAmexEvent {
        /**
         * Wraps a PaymentRequest and reads each value through it on demand instead of storing its
         * own copies.
         */
        private final PaymentRequest request;

        public PayAmexEvent(PaymentRequest request) {
            this.request = request;
        }

        public String getAmount() { return request.getAmount(); }

        public String getName() { return request.getHolderName(); }

        public String getCard() { return request.getCardNumber(); }

        public String getExpiration() { return request.getExpirationDate(); }

        public String getCvv() { return request.getCvv(); }

        public String getStreet() { return request.getStreet(); }

        public String getExtNum() { return request.getExteriorNumber(); }

        public String getNeighbour() { return request.getPhone(); }

        public String getZip() { return request.getZipCode(); }

        public String getCity() { return request.getCity(); }

        public String getState() { return request.getStateId(); }
    }
}
