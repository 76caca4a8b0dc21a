/*
 * Confirmation step that shows the account email and phone and, on a confirm tap, requests
 * presenter.getData(). Each tap runs tracking and then flatMaps into loadStatus. loadStatus emits
 * f() first, then the data mapped by g, or a mapError result in place of a failure. handleResult
 * turns each emitted item into showing or hiding the loading dialog. It then opens
 * HboGoSuccessActivity or HboGoErrorActivity, passing e as the error text. A spanned terms line
 * opens the terms URL inside WebViewActivity.
 */
package com.brisarix.telmex.ui.hbo;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.microsoft.clarity.kd.u0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class HboGoConfirmationActivity extends BaseActivity {

    private u0 binding;
    HboGoPresenter presenter;

    /**
     * Opens the page inside the app rather than in an external browser. The extra keys must match
     * the ones WebViewActivity reads.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Portal");
        intent.putExtra("section", "app_hbo");
        startActivity(intent);
    }

    private void trackConfirm(Object ignored) throws Exception {
        trackEvent("HBO_Confirma", "HBO_Confirma", "button_press");
        p.a("HBO_Confirma", "HBO_Confirma", "button_press", presenter.a());
    }

    // A 500 response carries the message to show in its JSON body
    private static com.microsoft.clarity.sj.a mapError(Throwable t) throws Exception {
        // Any other status, or any throwable that is not an HttpException, goes straight to c(t).
        if (t instanceof HttpException) {
            HttpException exception = ((HttpException) t);
            if (exception.code() == 500) {
                // A body that is not JSON or has no "message" key is passed to c(t) like any other
                // error.
                try {
                    // A null response or null error body throws inside the try and is caught,
                    // ending in c(t). string() consumes the body, so it is read only once.
                    String errorBody = exception.response().errorBody().string();
                    JSONObject json = new JSONObject(errorBody);
                    String message = json.getString("message");
                    return com.microsoft.clarity.sj.a.a(message);
                } catch (Exception parseError) {
                    // handled below by c(t)
                }
            }
        }
        return com.microsoft.clarity.sj.a.c(t);
    }

    /**
     * onErrorReturn replaces a failure with one mapped item and completes, so no error reaches the
     * subscriber from here. startWith sits before observeOn, so f() is also delivered on the main
     * thread.
     */
    private io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> loadStatus(Object ignored) throws Exception {
        return presenter.getData()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(HboGoConfirmationActivity::mapError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * While b is true, the dialog is shown and no screen opens. An item with b false dismisses the
     * dialog, and c then picks the success screen or the error screen, which gets e as its
     * message.
     */
    private void handleResult(com.microsoft.clarity.sj.a result) throws Exception {
        if (result.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
        if (!result.b) {
            if (result.c) {
                startActivity(new Intent(this, HboGoSuccessActivity.class));
            } else {
                Intent intent = new Intent(this, HboGoErrorActivity.class);
                intent.putExtra("errorMessage", result.e);
                startActivity(intent);
            }
        }
    }

    /**
     * Only errors that escape loadStatus land here, such as an exception from trackConfirm or
     * handleResult. After one arrives, the confirm subscription ends and later taps do nothing.
     */
    private static void logError(Throwable error) throws Exception{
        Timber.e(error, "initBindings: ");
    }

    private void goBack(Object ignored) throws Exception {
        onBackPressed();
    }

    public void setupFont() {
        TextView titleToolbar = getToolbarTitle(binding.b_3);
        titleToolbar.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = u0.c(getLayoutInflater());
        setContentView(binding.g());
        presenter = new HboGoPresenter(new c1(this));
        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getString(R.string.app_name));
        setupFont();
    }

    @Override
    protected void subscribeClicks() {
        // getEmail already lowercases, so this second toLowerCase leaves the text unchanged.
        binding.g.setText(presenter.getEmail().toLowerCase());
        binding.r.setText(presenter.getPhone());

        // flatMap merges a fresh request per accepted tap. A second tap more than a second later
        // runs in parallel, and its dialog and navigation items interleave with the first's.
        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS).doOnNext(this::trackConfirm)
                .flatMap(this::loadStatus)
                .subscribe(this::handleResult, HboGoConfirmationActivity::logError));

        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::goBack));

        binding.w.setLinksClickable(true);
        // LinkMovementMethod is what makes the ClickableSpan below react to taps.
        binding.w.setMovementMethod(LinkMovementMethod.getInstance());
        // The resource text must be at least 25 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.hbo_terms_and_conditions));
        ClickableSpan spanOfWebView = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read from resources on each tap, not when the span is built.
                openWebView(getString(R.string.service_url_hbo_go_terms));
            }
        };
        // Text from index 25 to the end links to the terms page
        spannableString.setSpan(spanOfWebView, 25, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.w.setText(spannableString);
    }
}
