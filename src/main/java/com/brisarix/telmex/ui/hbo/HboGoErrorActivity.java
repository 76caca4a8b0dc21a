/*
 * Error screen reached from the confirmation step. It shows the text passed in the errorMessage
 * extra and offers two ways back. The button first runs tracking through doOnNext and then goes
 * back, while the toolbar click goes back directly. Each stream accepts one tap per second.
 */
package com.brisarix.telmex.ui.hbo;

import android.os.Bundle;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.t0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class HboGoErrorActivity extends BaseActivity {

    private t0 binding;
    HboGoPresenter presenter;

    /**
     * Runs in doOnNext, so if it throws, the back step for that tap is skipped.
     */
    private void trackRetry(Object ignored) throws Exception{
        trackEvent("HBO_Error", "HBO_Error_Regresar", "button_press");
        p.a("HBO_Error", "HBO_Error_Regresar", "button_press", presenter.a());
    }
    private void goBackOnSubscribe(Object ignored) throws Exception {
        onBackPressed();
    }

    private void goBackOnButton(Object ignored) throws Exception {
        onBackPressed();

    }

    public void setupFont() {
        TextView titleToolbar = getToolbarTitle(binding.b_3);
        titleToolbar.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = t0.c(getLayoutInflater());
        setContentView(binding.g());
        presenter = new HboGoPresenter(new c1(this));
        // getStringExtra returns null when the extra is absent. The message is set before the
        // toolbar is configured.
        binding.g.setText(getIntent().getStringExtra("errorMessage"));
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

        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS).doOnNext(this::trackRetry)
                .subscribe(this::goBackOnSubscribe));

        // The toolbar path skips tracking, unlike the button above.
        disposables.add( com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1,TimeUnit.SECONDS).subscribe(this::goBackOnButton));
    }



}
