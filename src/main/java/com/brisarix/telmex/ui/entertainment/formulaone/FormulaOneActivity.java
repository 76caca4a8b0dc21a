/*
 * Runs the Formula 1 hire screen. The hire request starts on a click of binding.e, sends the
 * "currentPackage" intent extra to presenter.fetchCode2Fa, and turns the reply, or its failure,
 * into sj.a items. handleHireResult acts on those items. While an item's b flag is set, it shows a
 * loading dialog and logs the press. Once an item has b cleared, it opens either the 2FA
 * validation screen or the error screen and closes this one. The toolbar's back control and
 * binding.d (assistance) have their own handlers.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.n0;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.yb.n;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class FormulaOneActivity extends BaseActivity {

  private HireEntertainmentPresenter presenter;
  private n0 binding;

  /**
   * Read from the launching intent in setupListeners. It is sent with each hire request and passed
   * on to the validation screen.
   */
  private String currentPackage;
  private String errorCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = n0.c(getLayoutInflater());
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
    // throttleFirst keeps only the first toolbar event in each one-second window, so a burst of
    // taps triggers one back navigation.
    disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(this::handleBackEvent));

    binding.d.setOnClickListener(this::onAssistanceClick);

    // Assigned before the click subscription below, so requestHire sees it on the first click.
    // getStringExtra gives null if the extra was not passed.
    currentPackage = getIntent().getStringExtra("currentPackage");

    // Clicks are not throttled here, so each click starts its own request and flatMap merges their
    // items. Errors inside a request become items through onErrorReturn, so logInitError sees only
    // failures outside that chain.
    disposables.add(RxView.clicks(binding.e)
      .flatMap(this::requestHire)
      .subscribe(
        this::handleHireResult,
        FormulaOneActivity::logInitError
      ));
  }

  private void handleBackEvent(Object onNext) throws Exception {
    onBackPressed();
  }

  private ObservableSource<? extends com.microsoft.clarity.sj.a> requestHire(Object o) throws Exception {
    // startWith emits f() as soon as this is subscribed, ahead of the response. The response then
    // arrives on the main thread.
    return presenter.fetchCode2Fa(currentPackage)
      .map(com.microsoft.clarity.sj.a::g)
      .onErrorReturn(this::mapHireError)
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(com.microsoft.clarity.sj.a.f());
  }

  /**
   * b decides between busy and done: while it is set the dialog stays up, and the first item with
   * b cleared dismisses it and leaves the screen.
   */
  private void handleHireResult(com.microsoft.clarity.sj.a resource) throws Exception {
    if (resource.b) {
      trackEvent("Contrata_F1", "Btn_Contratar_F1", "button_press");
      com.microsoft.clarity.tj.p.a("Contrata_F1", "Btn_Contratar_F1", "button_press", presenter.getUserId());
      loadingDialog.show();
    } else {
      loadingDialog.dismiss();
    }

    if (!resource.b) {
      // c picks the next screen: set goes to 2FA validation with the same package, cleared goes to
      // the error screen showing message e.
      var intent = resource.c ?
        new Intent(this, FormulaValidation2FAActivity.class)
          .putExtra("currentPackage", currentPackage) :
        new Intent(this, FormulaOneErrorActivity.class)
          .putExtra("errorMessage", resource.e);
      startActivity(intent);
      finish();
    }
  }

  /**
   * A 500 response whose body parses as JSON with both keys gives a(message) and stores the code.
   * For example, a body of {"code":"X","message":"Y"} sets errorCode to "X" and returns a("Y"). A
   * missing key, a body that is not JSON, or any other status such as 404 falls through to
   * c(throwable).
   */
  private com.microsoft.clarity.sj.a mapHireError(Throwable throwable) throws Exception {
    // an HTTP 500 may carry a JSON body with the error code and message
    if (throwable instanceof HttpException exception && exception.code() == 500) {
      final var errorJsonString = exception.response().errorBody().string();
      try {
        JSONObject json = new JSONObject(errorJsonString);
        errorCode = json.getString("code");
        return com.microsoft.clarity.sj.a.a(json.getString("message"));
      } catch (JSONException e) {
        // not the expected JSON body; handled as any other failure below
      }
    }
    return com.microsoft.clarity.sj.a.c(throwable);
  }

  private void onAssistanceClick(View view) {
    // The event label is the title with its spaces removed, so a title "Formula 1" is logged as
    // "Formula1".
    trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
    openSection("app_entertainment");
  }

  /**
   * After this runs, the click subscription has ended, so later clicks on binding.e send no
   * request.
   */
  private static void logInitError(Throwable error) throws Exception {
    Timber.e(error, "initBindings: ");
  }
}
