/*
 * Shows the result screen after a CODI payment request succeeds: it displays the amount from the
 * "amount" extra and offers done, support and retry actions. onCreate inflates the binding, sets
 * up the toolbar and styles the "notification not received" link, while setUpListeners, called by
 * the base activity, attaches the click handlers. The presenter is used only to choose business or
 * residential analytics labels when done is pressed.
 */
package com.brisarix.telmex.ui.payment.codi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.u;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.l0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Activity to show a CODI payment confirmation details.
 */
public class CodiPaymentConfirmationActivity extends BaseActivity {

  /**
   * Built in onCreate around an l0 view of this activity; only onDoneClicked reads it.
   */
  private CodiPaymentPresenter presenter;
  private u binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setContentView and before any toolbar or text access, since
    // every later step reads its views.
    binding = u.c(getLayoutInflater());
    setContentView(binding.g());
    presenter = new CodiPaymentPresenter(new l0(this));
    setSupportActionBar(binding.b_3);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    setTitle(R.string.codi_title_payment_codi);
    setUpNotificationText();
  }

  @Override
  protected void setUpListeners() {
    // throttleFirst lets through one toolbar click per second, so repeated taps cannot call
    // onBackPressed several times; the subscription is held in disposables with the base
    // activity's other subscriptions.
    disposables.add(
        com.microsoft.clarity.ck.a.b(binding.b_3)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onBackClicked)
    );
    binding.d.setOnClickListener(this::onSupportClicked);
    binding.c.setOnClickListener(this::onDoneClicked);
    binding.i.setOnClickListener(this::onRetryClicked);
    // The "amount" key matches the extra that CodiPaymentActivity puts before starting this
    // screen; the label reads as the month-payment text, a space, then that amount.
    binding.h.setText(getString(R.string.codi_month_payment) + " " + getIntent().getStringExtra("amount"));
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
   * Action to be performed when done button is clicked.
   */
  private void onDoneClicked(View view) {
    logAnalyticsEvent("select_content", "Realiza Pago con Codi",
            "Realiza Pago con Codi", "Realiza Pago con Codi",
            "button_press", "btn_codi_aceptar");
    // Business and residential accounts log under different category and action names; both
    // branches send the same labels to trackEvent and to p.a.
    if (presenter.isBusinessAccount()){
      trackEvent("Pago_CODI_ Neg", "Pago_exito_Neg", "button_press");
      p.a("Pago_CODI_ Neg", "Pago_exito_Neg", "button_press", presenter.a());
    } else {
      trackEvent("Pago_CODI_Res", "Pago_exito_Res", "button_press");
      p.a("Pago_CODI_Res", "Pago_exito_Res", "button_press", presenter.a());
    }
    onBackPressed();
  }

  /**
   * Action to be performed when the notification not received text is clicked.
   */
  private void onRetryClicked(View view) {
    // Finishing here removes the confirmation from the back stack, so leaving the new capture
    // screen does not return to it.
    startActivity(new Intent(this, CodiPaymentActivity.class));
    finish();
  }

  /**
   * Change notification not received text style.
   */
  public void setUpNotificationText() {
    getToolbarTitle(binding.b_3).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    // Both spans cover the whole string, from index 0 to its length, so the entire link is colored
    // and underlined; EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unstyled.
    SpannableStringBuilder textToUnderline =
        new SpannableStringBuilder(getString(R.string.codi_notification_not_received));
    textToUnderline.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.deep_sky_blue)),
        0,
        textToUnderline.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textToUnderline.setSpan(
        new UnderlineSpan(),
        0,
        textToUnderline.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.i.setText(textToUnderline);
  }
}
