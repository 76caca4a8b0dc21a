/*
 * Shows the current address details with a button that leads to appointment scheduling. onCreate
 * builds the binding and the presenter, applies the light font to two labels and the toolbar
 * title, and colors the status bar. bindEvents then wires the toolbar and the continue button and
 * fills four labels from the presenter's getters. The presenter must therefore already be assigned
 * when bindEvents runs.
 */
package com.brisarix.telmex.ui.followup.addressChange;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.scheduleAppointment.ScheduleAppointmentActivity;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class AddressChangeActivity extends BaseActivity {

    private com.microsoft.clarity.kd.d binding;
    private com.microsoft.clarity.ff.e presenter;

    public void applyFont() {
        getToolbarTitle(binding.b_3)
                .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.microsoft.clarity.kd.d.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);
        presenter = new com.microsoft.clarity.ff.e(new com.microsoft.clarity.ff.d(this));
        // Only the typeface is set here; the text of i and h is written later in bindEvents.
        binding.i.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
        binding.h.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getResources().getString(R.string.txt_change_address));
        applyFont();

        // Both flag changes are required for the status bar color below to show.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    @Override
    protected void bindEvents() {
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClicked));
        // Each tap that passes the one-second throttle opens scheduling once; errors in the stream
        // are logged, not shown.
        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openScheduleAppointment, AddressChangeActivity::logNavigationError));

        binding.i.setText(presenter.h());
        binding.h.setText(presenter.i());
        // Labels h and f show the same value, both from presenter.i().
        binding.f.setText(presenter.i());
        binding.e.setText(presenter.g());
    }

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    /**
     * Finishing right after starting the next screen removes this one from the back stack, so
     * going back from scheduling does not return here.
     */
    private void openScheduleAppointment(Object o) throws Exception {
        startActivity(new Intent(this, ScheduleAppointmentActivity.class));
        finish();
    }

    private static void logNavigationError(Throwable error) throws Exception {
        Timber.e(error, "navigateToUpsellError: ");
    }
}
