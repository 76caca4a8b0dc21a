/*
 * Offer screen for HBO GO, built on an s0 layout binding and set up the same way as the other HBO
 * screens. The main button runs both tracking calls and then opens HboGoConfirmationActivity on
 * top of this screen. A second button tracks an FAQ event and opens the FAQ URL, trying Chrome
 * first and falling back to any app. The toolbar click goes back. Each click stream accepts at
 * most one tap per second.
 */
package com.brisarix.telmex.ui.hbo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.s0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class HboGoActivity extends BaseActivity {

    private s0 binding;
    private HboGoPresenter presenter;

    /**
     * This activity is not finished here, so going back from the confirmation screen returns to
     * this one.
     */
    private void openConfirmation(Object ignored) throws Exception {
        trackEvent("HBO_Oferta", "HBO_Oferta", "button_press");
        p.a("HBO_Oferta", "HBO_Oferta", "button_press", presenter.a());
        startActivity(new Intent(this, HboGoConfirmationActivity.class));
    }

    private void goBack(Object ignored) throws Exception {
        onBackPressed();
    }

    /**
     * Same launch as the other link buttons, but a separate FAQ tracking event runs first.
     */
    private void openFaqs(Object ignored) throws Exception {
        trackEvent("HBO_Oferta", "HBO_Oferta_FAQ", "button_press");
        p.a("HBO_Oferta", "HBO_Oferta_FAQ", "button_press", presenter.a());
        String url = getString(R.string.service_url_hbo_go_faqs);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchBrowser.setPackage("com.android.chrome");
        // Prefer Chrome, fall back to any app that can open the link
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            launchBrowser.setPackage(null);
            // If no app at all handles the URL, this call throws out of the method uncaught.
            startActivity(launchBrowser);
        }
    }

    public void setupFont() {
        TextView titleToolbar = getToolbarTitle(binding.b_3);
        titleToolbar.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = s0.c(getLayoutInflater());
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
        // Each stream keeps the first tap and ignores taps for the next second.
        disposables.add(RxView.clicks(binding.e).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openConfirmation));

        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1,TimeUnit.SECONDS).subscribe(this::goBack));

        disposables.add(RxView.clicks(binding.d).throttleFirst(1,TimeUnit.SECONDS).subscribe(this::openFaqs));
    }
}
