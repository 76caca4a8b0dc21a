/*
 * Shows the Formula 1 hire error screen with the message passed in the "errorMessage" extra, which
 * FormulaOneActivity fills from its error item. The toolbar's back control and binding.d both go
 * back, with binding.d logging an event first. binding.e opens the assistance section.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.o0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class FormulaOneErrorActivity extends BaseActivity {

  private HireEntertainmentPresenter presenter;
  private o0 binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = o0.c(getLayoutInflater());
    setContentView(binding.g());
    presenter = new HireEntertainmentPresenter(new n(this));
    binding.f.setText(getIntent().getStringExtra("errorMessage"));

    setSupportActionBar(binding.b_3);

    if (getSupportActionBar() != null) {
      setTitle(com.telmex.mitelmex.R.string.f1_title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  protected void setupListeners() {

    // throttleFirst passes only the first toolbar event per second, so rapid taps cause a single
    // back navigation.
    disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(this::handleBackEvent));

    // doOnNext logs before the close handler runs, so each click that survives the one-second
    // throttle is tracked exactly once, and then the screen goes back.
    disposables.add(RxView.clicks(binding.d)
      .throttleFirst(1, TimeUnit.SECONDS)
      .doOnNext(this::trackRetryClick)
      .subscribe(this::handleCloseEvent));

    binding.e.setOnClickListener(this::onAssistanceClick);
  }

  private void handleBackEvent(Object onNext) throws Exception {
    onBackPressed();
  }

  private void trackRetryClick(Object o) throws Exception {
    trackEvent("Entre_Error_F1", "Error_F1", "button_press");
    p.a("Entre_Error_F1", "Error_F1", "button_press", presenter.getUserId());
  }

  /**
   * Same effect as the toolbar back, which returns to whatever screen lies below this one.
   */
  private void handleCloseEvent(Object onNext) throws Exception {
    onBackPressed();
  }

  /**
   * The label is the screen title with spaces stripped.
   */
  private void onAssistanceClick(View view) {
    trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
    openSection("app_entertainment");
  }
}
