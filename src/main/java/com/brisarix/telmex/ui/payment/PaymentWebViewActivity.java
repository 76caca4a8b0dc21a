/*
 * Shows the payment gateway page for the URL handed over in the launching intent, with a toolbar
 * whose up button navigates back. onCreate reads the extras, configures the WebView and starts
 * loading it, then creates the presenter. That presenter is used here only for the tracking id in
 * onHelpClicked. onResume logs a screen view only when the launching screen set "root_activity" to
 * "PaymentActivity".
 */
package com.brisarix.telmex.ui.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.data.MainRepository;
import com.microsoft.clarity.databinding.ActivityPaymentWebViewBinding;
import com.microsoft.clarity.presenter.BasePresenter;
import androidx.core.content.res.ResourcesCompat;
import com.microsoft.clarity.widget.RxToolbar;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.app.NavUtils;

public class PaymentWebViewActivity extends BaseActivity {

    private ActivityPaymentWebViewBinding binding;
    private String paymentUrl;
    private String paymentId;
    private boolean isOtherLine;

    private BasePresenter presenter;

    /**
     * Creating of view method
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        if (getIntent() != null) {
            // "urltoshow" and "id" are the values PaymentActivity.openPaymentGateway puts in the
            // intent.
            paymentUrl = getIntent().getStringExtra("urltoshow");
            paymentId = getIntent().getStringExtra("id");
            Timber.d(paymentUrl);
        }


        isOtherLine = getIntent().getBooleanExtra("IsPaymentOtherLine", false);
        if (getSupportActionBar() != null) {
            setTitle(isOtherLine ? R.string.title_pay_other_line : R.string.title_payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Local file access is turned off, while JavaScript and DOM storage are turned on for the
        // loaded page.
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.loadUrl(paymentUrl);
        setupTitleFont();
        // Built after loading starts; onHelpClicked reads its tracking id, so help clicks depend
        // on onCreate having finished.
        presenter = new MainPresenter(new MainRepository(this));
    }

    /**
     * Method to set font of the title toolbar
     */
    public void setupTitleFont() {
        getToolbarTitle(binding.toolbar)
                .setTypeface(ResourcesCompat.getFont(
                        this,
                        R.font.roboto_ligth
                ));
    }

    /**
     * Method to initialize the logic of the view
     */
    @Override
    protected void initBindings() {
        disposables.add(
                RxToolbar
                        .b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> {
                            NavUtils.navigateUpFromSameTask(PaymentWebViewActivity.this);
                        })
        );
        binding.helpView.setOnClickListener(this::onHelpClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            String rootActivity = getIntent().getStringExtra("root_activity");
            if (rootActivity!=null) {
                // A launch without this "root_activity" value logs no screen view.
                if (rootActivity.equals("PaymentActivity")) {
                    logAnalyticsEvent("screen_view", "", "", "Realiza pago con tarjeta", "", "");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.helpView.r();
    }

    /**
     * Method to redirect to the assistance view
     */
    private void onHelpClicked(View view) {
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        // Same title-based category as the help handler in PaymentActivity, with spaces stripped
        // from the current title.
        EventTracker.log(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getTrackingId());
        openAssistance("app_home");
    }
}
