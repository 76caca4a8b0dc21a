/*
 * Shows an entertainment error screen driven by the errorMessage and errorCode intent extras.
 * onCreate displays the message and picks a secondary text from the code's prefix: "50" selects
 * entertainment_error_should, "01" selects entertainment_maxima_velocity, and any other or missing
 * code selects upsell_error_response. bindListeners connects the toolbar, the section control and
 * a throttled button whose click first calls onBackPressed and then openPaymentIfNeeded, which
 * moves to NewPaymentActivity only for "50" codes.
 */
package com.brisarix.telmex.ui.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.microsoft.clarity.gd.i;
import com.microsoft.clarity.kd.e0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class EntertainmentErrorActivity extends BaseActivity {
    private e0 binding;
    private String errorCode;
    private UpsellPresenter2 upsellPresenter;

    private void onNavigationClick(Object obj) throws Exception {
        onBackPressed();
    }

    private void onSectionClick(View view) {
        openSection("app_entertainment");
    }

    private void closeOnButtonClick(Object obj) throws Exception {
        onBackPressed();
    }

    private void openPaymentOnButtonClick(Object obj) throws Exception {
        openPaymentIfNeeded();
    }

    /**
     * Acts only for codes starting with "50": "502" opens NewPaymentActivity and finishes this
     * screen, while "01x" or a null code leaves it untouched.
     */
    public void openPaymentIfNeeded() {
        String str = this.errorCode;
        if (str != null && str.startsWith("50")) {
            startActivity(new Intent(this, NewPaymentActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        e0 viewBinding = e0.c(getLayoutInflater());
        this.binding = viewBinding;
        setContentView(viewBinding.g());
        this.upsellPresenter = new UpsellPresenter2(new i(this, false));
        // Without the extra, errorCode stays null, which the prefix checks treat as neither "50"
        // nor "01".
        if (getIntent().hasExtra("errorCode")) {
            this.errorCode = getIntent().getStringExtra("errorCode");
        }
        this.binding.f.setText(getIntent().getStringExtra("errorMessage"));
        String str = this.errorCode;
        if (str != null && str.startsWith("50")) {
            this.binding.g.setText(getString(R.string.entertainment_error_should));
        } else {
            String str2 = this.errorCode;
            // Reached only when the code does not start with "50"; null or any prefix other than
            // "01" falls to the generic upsell text.
            if (str2 == null || !str2.startsWith("01")) {
                this.binding.g.setText(getString(R.string.upsell_error_response));
            } else {
                this.binding.g.setText(getString(R.string.entertainment_maxima_velocity));
            }
        }
        setSupportActionBar(this.binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.title_activity_entertainment);
    }

    @Override // com.brisarix.telmex.ui.base.BaseActivity
    protected void bindListeners() {
        // Toolbar events are throttled to the first per second before going back.
        this.disposables.add(com.microsoft.clarity.ck.a.b(this.binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> onNavigationClick(obj)));
        this.binding.e.setOnClickListener(view -> onSectionClick(view));
        // doOnNext runs closeOnButtonClick, which calls onBackPressed, before the subscriber runs
        // openPaymentOnButtonClick, so each accepted click triggers both in that order;
        // throttleFirst drops further clicks for one second.
        this.disposables.add(RxView.clicks(this.binding.d).throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(obj -> closeOnButtonClick(obj))
                .subscribe(obj -> openPaymentOnButtonClick(obj)));
    }
}
