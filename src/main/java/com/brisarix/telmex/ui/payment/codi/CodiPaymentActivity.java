package com.brisarix.telmex.ui.payment.codi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.payment.ClaroPaymentActivity;
import com.microsoft.clarity.kd.t;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.l0;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;

/**
 * Activity to capture and submit CODI payments.
 */
public class CodiPaymentActivity extends BaseActivity {

  /**
   * TAG is taken from ClaroPaymentActivity, so any log tagged with it carries that class name
   * rather than this one.
   */
  private static final String TAG = ClaroPaymentActivity.class.getSimpleName();
  private CodiPaymentPresenter presenter;
  private t binding;
  private String errorCode;
  private io.reactivex.disposables.Disposable paymentRequest;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = t.c(getLayoutInflater());
    setContentView(binding.g());
    setSupportActionBar(binding.b_3);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    setTitle(R.string.codi_title_payment_codi);
    applyRobotoFont();
    presenter = new CodiPaymentPresenter(new l0(this));
    // The amount comes only from the launching intent's "amount" extra and is null when that extra
    // is absent; submitPayment later reads it back from the presenter.
    presenter.setAmount(getIntent().getStringExtra("amount"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    logAnalyticsEvent("screen_view", "", "",
            "Realiza Pago con Codi", "", "");
  }

  @Override
  protected void setUpListeners() {
    // throttleFirst keeps only the first back click in each one-second window, so rapid taps call
    // onBackPressed once; the subscription lives in disposables.
    disposables.add(
        com.microsoft.clarity.ck.a.b(binding.b_3)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onBackClicked)
    );
    binding.d.setOnClickListener(this::onSupportClicked);
    binding.c.setOnClickListener(this::onSendClicked);
  }


  /**
   * Action to be performed when back button is clicked.
   *
   * @param ignored ignored event.
   * @throws Exception exception handled.
   */
  private void onBackClicked(Object ignored) throws Exception {
    onBackPressed();
  }

  /**
   * Action to be performed when support button is clicked.
   */
  private void onSupportClicked(View view) {
    trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
    openAssistance("app_codi");
  }

  /**
   * Action to be performed when send button is clicked.
   */
  private void onSendClicked(View view) {
    logAnalyticsEvent("select_content", "Realiza Pago con Codi",
            "Realiza Pago con Codi", "Realiza Pago con Codi",
            "button_press", "btn_codi_enviar");

    // Business and residential accounts log different labels; the business ones contain a space
    // ("Pago_CODI_ Neg") and are sent exactly as written.
    if (presenter.isBusinessAccount()){
      trackEvent("Pago_CODI_ Neg", "Pago_Enviar_ Neg", "button_press");
      p.a("Pago_CODI_ Neg", "Pago_Enviar_ Neg", "button_press", presenter.a());
    } else {
      trackEvent("Pago_CODI_Res", "Pago_Enviar_Res", "button_press");
      p.a("Pago_CODI_Res", "Pago_Enviar_Res", "button_press", presenter.a());
    }
    // Analytics are logged before validation, so a send click is recorded even when the phone
    // check rejects it.
    submitPayment();
  }

  /**
   * Handle the payment request error and map it to a result.
   *
   * @param error Throwable to handle.
   * @return error result.
   * @throws Exception Unhandled error.
   */
  private com.microsoft.clarity.sj.a handleRequestError(Throwable error) throws Exception {
    // Only HTTP 500 bodies are parsed. The body must be JSON with string fields "code" and
    // "message"; a null body or a missing field throws here, and that error reaches
    // handlePaymentError instead of becoming a result.
    if (error instanceof HttpException) {
      retrofit2.HttpException httpError = (HttpException) error;
      if (httpError.code() == 500) {
        String body = Objects.requireNonNull(httpError.response().errorBody()).string();
        JSONObject jObjError = new JSONObject(body);
        errorCode = jObjError.getString("code");
        return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
      }
    }
    // Any other error, including non-500 HTTP statuses, is wrapped from the throwable without
    // reading the response body.
    return com.microsoft.clarity.sj.a.c(error);
  }

  /**
   * Handle the payment result.
   *
   * @param amount mount paid or to be paid.
   * @param resource  Payment resource result.
   * @throws Exception Unhandled error.
   */
  private void handleTransactionResult(String amount, com.microsoft.clarity.sj.a resource) throws Exception {
    // While resource.b is set, the loading dialog stays up. Any other result dismisses it and
    // replaces this screen, and finish() keeps back navigation from returning to the form.
    if (resource.b) {
      loadingDialog.show();
    } else {
      loadingDialog.dismiss();
      if (resource.c) {
        Intent intent = new Intent(this, CodiPaymentConfirmationActivity.class);
        // The confirmation screen shows this amount after its "codi_month_payment" label.
        intent.putExtra("amount", amount);
        startActivity(intent);
        finish();
      } else {
        Intent intent = new Intent(this, CodiPaymentErrorActivity.class);
        // resource.e becomes the text of the error screen's message view.
        intent.putExtra("errorMessage", resource.e);
        startActivity(intent);
        finish();
      }
    }
  }

  /**
   * Handle error while processing payment.
   *
   * @param e Throwable to handle.
   * @throws Exception Unhandled error.
   */
  private void handlePaymentError(Throwable e) throws Exception {
    // The dialog must be dismissed here too, or a stream error would leave it on screen.
    loadingDialog.dismiss();
    Timber.e(e, "loadOffer: loadOfferError");
    handleTransactionResult(null, com.microsoft.clarity.sj.a.c(e));
  }

  /**
   * Validate inputs and if they are valid make a payment request.
   */
  @SuppressLint("CheckResult")
  public void submitPayment() {
    // The phone needs at least 10 characters only while binding.k is visible; content is not
    // checked for digits. When the view is hidden, any text, even empty, is sent.
    if (binding.k.getVisibility() == View.VISIBLE
        && binding.j.getText().length() < 10) {
      showMessage(getString(R.string.upsell_error_phone));
      return;
    }
    // The amount is read once so that the same value is requested and then passed to the
    // confirmation screen.
    String amount = presenter.getAmount();
    String phone = binding.j.getText().toString();
    // onErrorReturn comes after map, so request failures arrive as a result rather than as an
    // error. The startWith item is emitted before the request's result, and observeOn sits after
    // it, so both go through the same scheduler.
    // Kept apart from disposables, which onPause clears: the payment is not sent again on
    // resume, so it is ended only in onDestroy.
    paymentRequest = presenter.requestPayment(phone, amount)
        .map(com.microsoft.clarity.sj.a::g)
        .onErrorReturn(this::handleRequestError)
        .startWith(com.microsoft.clarity.sj.a.f())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(paymentResult -> handleTransactionResult(amount, paymentResult),
            this::handlePaymentError);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (paymentRequest != null) {
      paymentRequest.dispose();
    }
  }

  /**
   * Apply Roboto Font Family to Toolbar title.
   */
  public void applyRobotoFont() {
    getToolbarTitle(binding.b_3).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
  }
}
