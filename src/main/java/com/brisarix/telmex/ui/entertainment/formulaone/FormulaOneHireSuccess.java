/*
 * Shows the Formula 1 hire confirmation. It fills in the user's phone number, a partly masked
 * e-mail from the presenter, and the folio from the "folio" intent extra, which is decoded and
 * shown in bold. The continue button logs the press. It then opens the presenter's account value
 * as a URI, trying Chrome first and any other handler after that, and closes this screen.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.p0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.tj.s;
import com.microsoft.clarity.yb.n;

import java.util.concurrent.TimeUnit;

public class FormulaOneHireSuccess extends BaseActivity {

  private HireEntertainmentPresenter presenter;
  private p0 binding;

  private String email, maskedEmail;
  /**
   * Working values for the e-mail mask; they are used only inside setupListeners.
   */
  private int atIndex, halfIndex;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = p0.c(getLayoutInflater());
    setContentView(binding.g());
    presenter = new HireEntertainmentPresenter(new n(this));
    setSupportActionBar(binding.b_3);

    if (getSupportActionBar() != null) {
      setTitle(com.telmex.mitelmex.R.string.f1_title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
  }

  @Override
  protected void setupListeners() {
    disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(this::handleBackEvent));

    binding.d.setOnClickListener(this::onAssistanceClick);

    binding.m.setText(presenter.getMobilePhone2());
    // hide the first half of the part before "@" behind asterisks
    maskedEmail = "";
    // indexOf gives -1 when there is no "@", and -1 / 2 is 0, so the whole address is shown.
    atIndex = (email = presenter.getEmail2()).indexOf("@");
    halfIndex = atIndex / 2;
    for (int i = 0; i < halfIndex; i++) {
      maskedEmail = maskedEmail + "*";
    }
    maskedEmail = maskedEmail + email.substring(halfIndex, email.length());
    binding.l.setText(maskedEmail);

    // If decoding fails, decodeValue gives "", so the folio text is still formatted and shown,
    // just with an empty value.
    Spannable wordSpan = new SpannableStringBuilder(
      getString(com.telmex.mitelmex.R.string.f1_success_folio, decodeValue(getIntent().getStringExtra("folio"))));
    // The span covers the whole text. The exclusive flags keep text later inserted at either edge
    // from being bolded.
    wordSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, wordSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.j.setText(wordSpan);

    binding.e.setOnClickListener(this::onContinueClick);
  }

  private void handleBackEvent(Object onNext) throws Exception {
    onBackPressed();
  }

  private void onAssistanceClick(View view) {
    trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
    openSection("app_entertainment");
  }

  private void onContinueClick(View view) {

    trackEvent("Confirma_F1", "Btn_Ir_F1", "button_press");
    p.a("Confirma_F1", "Btn_Ir_F1", "button_press", presenter.getUserId());

    // The account value from the presenter is parsed as the URI to open. NEW_TASK starts the
    // viewer in its own task.
    var browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.getAccountId()));
    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Restricting the intent to the Chrome package makes startActivity throw
    // ActivityNotFoundException when Chrome is absent, which sends control to the catch block.
    browserIntent.setPackage("com.android.chrome");
    try {
      startActivity(browserIntent);
      finish();
    } catch (ActivityNotFoundException e) {
      // Chrome is not installed, fall back to any browser
      browserIntent.setPackage(null);
      startActivity(browserIntent);
      // finish also runs on this fallback path, so this screen leaves the back stack either way.
      finish();
    }
  }

  /**
   * Wraps s.b so that any exception prints its stack trace and yields "" instead of stopping the
   * screen setup.
   */
  public final String decodeValue(String text) {
    try {
      return s.b(text);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
