/*
 * Shows the follow-up screen after a cancellation by call, with an assistance button and a button
 * that records the cancel-call event and then leaves. onCreate inflates the binding, builds the
 * presenter that is used only for tracking data, and sets up the toolbar. The overridden
 * setupListeners attaches the throttled toolbar back action and the two click handlers. Both exits
 * end in onBackPressed, so the screen keeps no state of its own.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.l;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class CancelConfirmationCallActivity extends BaseActivity {

    private l binding;
    private HireEntertainmentPresenter helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = l.c(getLayoutInflater());
        setContentView(binding.g());
        helper = new HireEntertainmentPresenter(new n(this));

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_cancel_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void setupListeners(){
        // throttleFirst passes the first item from the stream over binding.b_3 and drops any that
        // follow within one second, so a quick double tap calls onBackPressed once. The
        // subscription joins disposables.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst( 1L, TimeUnit.SECONDS )
                .subscribe(this::onThrottledBack));

        binding.e.setOnClickListener(this::onAssistanceClick);
        binding.d.setOnClickListener(this::onCancelCallClick);
    }

    private void onThrottledBack(Object o) throws Exception {
        onBackPressed();
    }



    private void onAssistanceClick(View v) {
        sendAnalyticsEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        // The other screens pass a fixed key here, but this one reads the key from the launching
        // intent. If that extra is absent, the fixed key is passed.
        String key = getIntent().getStringExtra("app_entertainment");
        openAssistance(key != null ? key : "app_entertainment");
    }



    private void onCancelCallClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Seguimiento_Cancelar_Llamada", "button_press");
        // The same three labels go to sendAnalyticsEvent and to p.a, and p.a also gets the
        // presenter's tracking data.
        p.a("Cancelar_Servicio_HboMax", "Seguimiento_Cancelar_Llamada", "button_press", helper.getTrackingData());
        onBackPressed();
    }
}
