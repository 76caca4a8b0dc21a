/*
 * Screen with two link buttons and a toolbar back action, built on an r0 layout binding. onCreate
 * inflates the binding, creates the presenter, sets up the toolbar and applies the title font.
 * subscribeClicks wires three click streams, each throttled to one accepted tap per second. The
 * HBO GO button runs both tracking calls and then opens its URL, while the FAQ button opens its
 * URL without tracking; both use the same Chrome-first launch.
 */
package com.brisarix.telmex.ui.hbo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.r0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class HboGoActiveActivity extends BaseActivity {

    private HboGoPresenter presenter;
    private r0 binding;

    /**
     * The ignored parameter and throws clause let this method serve as an RxJava Consumer.
     * Tracking runs before the launch, so it is recorded even when no app can open the URL.
     */
    private void openHboGo(Object ignored) throws Exception {
        trackEvent("HBO_Activo", "HBO_Activo_IRHBOGO", "button_press");
        p.a("HBO_Activo", "HBO_Activo_IRHBOGO", "button_press", presenter.a());
        String url = getString(R.string.service_url_hbo_go);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK starts the viewing app in a task of its own instead of on top of this one.
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchBrowser.setPackage("com.android.chrome");
        // Prefer Chrome, fall back to any app that can open the link
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the system pick any matching app. If none exists, this
            // second call is not caught and its exception leaves the method.
            launchBrowser.setPackage(null);
            startActivity(launchBrowser);
        }
    }

    private void openFaqs(Object ignored) throws Exception {
        String url = getString(R.string.service_url_hbo_go_faqs);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchBrowser.setPackage("com.android.chrome");
        // Prefer Chrome, fall back to any app that can open the link
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            launchBrowser.setPackage(null);
            startActivity(launchBrowser);
        }
    }

    private void goBack(Object ignored) throws Exception {
        onBackPressed();
    }

    public void setupFont() {
        // getToolbarTitle is inherited, and it reads binding.b_3, so binding must already be set.
        TextView titleToolbar = getToolbarTitle(binding.b_3);
        titleToolbar.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before setupFont runs below, since setupFont reads its
        // toolbar.
        binding = r0.c(getLayoutInflater());
        setContentView(binding.g());
        presenter = new HboGoPresenter(new c1(this));
        setSupportActionBar(binding.b_3);
        // getSupportActionBar() can return null here. The two flags are set only when it doesn't.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getString(R.string.app_name));
        setupFont();
    }

    @Override
    protected void subscribeClicks() {
        // throttleFirst passes the first click and drops any others for one second, so a double
        // tap opens the page once.
        disposables.add(RxView.clicks(binding.e).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openHboGo));

        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openFaqs));

        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::goBack));
    }
}
