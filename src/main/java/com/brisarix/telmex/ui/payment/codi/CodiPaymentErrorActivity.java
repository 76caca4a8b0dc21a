/*
 * Shows why a CODI payment failed, using the "errorMessage" extra that CodiPaymentActivity fills
 * from the failed result, and offers support and done actions. Done logs analytics with business
 * or residential labels chosen by the presenter, then goes back.
 */
package com.brisarix.telmex.ui.payment.codi;

import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.v;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.l0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;

/**
 * Activity to show a CODI payment error result details.
 */
public class CodiPaymentErrorActivity extends BaseActivity {

  private CodiPaymentPresenter presenter;
  private v binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = v.c(getLayoutInflater());
    setContentView(binding.g());
    setSupportActionBar(binding.b_3);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    setTitle(getString(R.string.codi_title_payment_codi));
    applyRobotoFont();
    // Created after the font is applied; only onDoneClicked reads it, to choose analytics labels.
    presenter = new CodiPaymentPresenter(new l0(this));
  }

  @Override
  protected void setUpListeners() {
    // throttleFirst passes one toolbar click per second, so a burst of taps triggers a single
    // onBackPressed.
    disposables.add(
        com.microsoft.clarity.ck.a.b(binding.b_3)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onBackClicked)
    );
    binding.e.setOnClickListener(this::onSupportClicked);
    // The "errorMessage" key must match the one CodiPaymentActivity writes from the failed
    // result's e field.
    binding.g.setText(getIntent().getStringExtra("errorMessage"));
    binding.d.setOnClickListener(this::onDoneClicked);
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
            "button_press", "btn_no_llego_notificaicon");
    // Business accounts log under the "Neg" labels and others under "Res"; both branches send the
    // same labels through trackEvent and p.a before going back.
    if (presenter.isBusinessAccount()){
      trackEvent("Pago_CODI_ Neg", "Pago_Error_Neg", "button_press");
      p.a("Pago_CODI_ Neg", "Pago_Error_Neg", "button_press", presenter.a());
    } else {
      trackEvent("Pago_CODI_Res", "Pago_Error_Res", "button_press");
      p.a("Pago_CODI_Res", "Pago_Error_Res", "button_press", presenter.a());
    }
    onBackPressed();
  }

  /**
   * Apply Roboto Font Family to Toolbar title.
   */
  public void applyRobotoFont() {
    getToolbarTitle(binding.b_3).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
  }
}
