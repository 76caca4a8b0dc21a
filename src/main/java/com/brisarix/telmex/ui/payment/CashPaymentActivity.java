/*
 * Hosts CashPaymentFragment, built with the "amount" extra when the intent carries one. Through G
 * it takes a Toolbar and makes it the action bar with the cash payment title and up arrow. G also
 * sends binding.b_3 taps to assistance and navigates up on toolbar clicks. w does nothing, and
 * setupListeners is empty because the wiring happens in G.
 */
package com.brisarix.telmex.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.h;
import com.microsoft.clarity.lg.d;
import com.microsoft.clarity.lg.i;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.app.NavUtils;

public class CashPaymentActivity extends BaseActivity implements  i, d {

  private h binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = h.c(getLayoutInflater());
    setContentView(binding.g());
    showFragment(getIntent().hasExtra("amount")?
            CashPaymentFragment.newInstanceWithAmount(getIntent().getStringExtra("amount")):CashPaymentFragment.newInstance());
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.b_3.r();
  }

  @Override public void w() {
    // nothing to do
  }

  @Override public void G(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      setTitle(R.string.title_cash_payment);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    binding.b_3.setOnClickListener(this::onHelpClicked);
    // throttleFirst keeps one toolbar click per second, so a double tap navigates up once;
    // navigateUpFromSameTask returns to the parent activity declared for this screen.
    disposables.add(com.microsoft.clarity.ck.a.b(toolbar)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(this::onBackClicked));
  }

  private void onHelpClicked(View view) {
      trackEvent(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press");
      openAssistance("app_pago_efectivo");
  }

  private void onBackClicked(Object event) throws Exception {
    NavUtils.navigateUpFromSameTask(this);
  }

  @Override
  protected void setupListeners() {
  }
}
