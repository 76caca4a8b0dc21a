/*
 * Shows a document inside a web view by appending the intent's "urltoshow" value to a fixed
 * hosted-viewer prefix and loading the result. The web view runs JavaScript but cannot read local
 * files. onCreate builds the layout, installs a WebViewClient and starts the load. A progress
 * dialog shown before loading is dismissed when a page finishes. A failed main-page load swaps the
 * web view for binding.d, and onResume logs a GA4 screen view chosen by the
 * "section_to_register_ga4" extra.
 */
package com.brisarix.telmex.ui.termsofservice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.microsoft.clarity.ck.a;
import com.microsoft.clarity.kd.g3;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.d0;
import com.microsoft.clarity.yd.c;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.app.NavUtils;

public class PdfWebViewActivity extends BaseActivity {

    private g3 binding;
    /**
     * Holds only the viewer prefix until onCreate appends the target address once; from then on it
     * is the full address passed to loadUrl.
     */
    private String viewerUrl = "https://docs.google.com/gview?embedded=true&url=";

    private MainPresenter analyticsHelper;

    @Override
    protected void setupListeners() {
        // throttleFirst keeps only the first event in each one-second window, so several events
        // within a second lead to a single up-navigation.
        disposables.add(
                a.b(binding.c)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onBackClicked)
        );
        binding.b_3.setOnClickListener(this::onAssistanceClicked);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g3.c(getLayoutInflater());
        setContentView(binding.g());

        if (getIntent() != null) {
            viewerUrl += getIntent().getStringExtra("urltoshow");
            Timber.d(viewerUrl);
        }

        setSupportActionBar(binding.c);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The dialog is shown before loadUrl starts so that the first onPageFinished can close it;
        // nothing else hides it.
        progressDialog.show();
        binding.e.getSettings().setAllowFileAccess(false);
        binding.e.getSettings().setJavaScriptEnabled(true);
        binding.e.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                binding.d.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored. Only a
                // main-frame failure hides the web view and makes binding.d visible in its place.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.setVisibility(View.GONE);
                if (binding.d != null) {
                    binding.d.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.e.loadUrl(viewerUrl);

        applyLightFont();
        // onAssistanceClicked reads analyticsHelper.a(), so that handler depends on onCreate
        // having reached this line.
        analyticsHelper = new MainPresenter(new d0(this));
    }

    private void onBackClicked(final Object ignored) throws Exception {
        NavUtils.navigateUpFromSameTask(this);
    }

    private void onAssistanceClicked(final View v) {
        // The event category is the title with every space removed, so a title "Recibo digital" is
        // logged as "Recibodigital". The same three values go to logEvent and, with
        // analyticsHelper.a(), to p.a.
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", analyticsHelper.a());
        openAssistance("app_home");
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.b_3.r();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // GA V4
        if (getIntent() != null) {
            String section = getIntent().getStringExtra("section_to_register_ga4");
            // A missing or blank section logs nothing. Only the exact values PAPERLESS and
            // PAPERLESS_FROM_HOME map to a screen name, and any other value is skipped. Because
            // this runs in onResume, the screen view is logged again each time the activity comes
            // back to the front.
            if (section != null && !section.trim().isEmpty()) {
                if (section.equals("PAPERLESS")) {
                    logGa4Event("screen_view", "", "", "Recibo digital_pdf_tyc", "","");
                } else if (section.equals("PAPERLESS_FROM_HOME")) {
                    logGa4Event("screen_view", "", "", "inicio_recibo_digital_pdf_tyc", "","");
                }
            } else {
                Log.d("onResume", "Section nula o vacía, no se registra evento GA4");
            }
        }
    }

    public void applyLightFont() {
        getToolbarTitle(binding.c).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }
}
