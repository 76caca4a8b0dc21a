/*
 * Success screen shown after a confirmed request. It fills in the email and phone from the
 * presenter, and its button runs both tracking calls and then opens the HBO GO URL, Chrome first
 * with a fallback. Back, whether from the system or the toolbar, runs the overridden
 * onBackPressed. That method starts MainActivity with CLEAR_TOP instead of just returning to the
 * confirmation screen.
 */
package com.brisarix.telmex.ui.hbo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.microsoft.clarity.kd.v0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class HboGoSuccessActivity extends BaseActivity {

    HboGoPresenter presenter;
    private v0 binding;

    /**
     * Same launch as the active screen, but with success-screen tracking labels.
     */
    private void openHboGo(Object ignored) throws Exception {
        trackEvent("HBO_Exito", "HBO_Exito_IRHBOGO", "button_press");
        p.a("HBO_Exito", "HBO_Exito_IRHBOGO", "button_press", presenter.a());
        String url = getString(R.string.service_url_hbo_go);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchBrowser.setPackage("com.android.chrome");
        // Prefer Chrome, fall back to any app that can open the link
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            // A second failure here is not caught and propagates out of the method.
            launchBrowser.setPackage(null);
            startActivity(launchBrowser);
        }
    }

    /**
     * The toolbar back goes through the override below, so it also ends on MainActivity.
     */
    private void goBack(Object ignored) throws Exception {
        onBackPressed();
    }

    public void setupFont() {
        TextView titleToolbar = getToolbarTitle(binding.b_3);
        titleToolbar.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first. MainActivity is then started with CLEAR_TOP, so if
        // it is already in the task, the screens above it are closed.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = v0.c(getLayoutInflater());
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
        // getEmail already returns lowercase text, so no extra conversion is needed here.
        binding.f.setText(presenter.getEmail());
        binding.h.setText(presenter.getPhone());

        // One tap per second is accepted; further taps within that window are dropped.
        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openHboGo));

        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1,TimeUnit.SECONDS).subscribe(this::goBack));
    }
}
