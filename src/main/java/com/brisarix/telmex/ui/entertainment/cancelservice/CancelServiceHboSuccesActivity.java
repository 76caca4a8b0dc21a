/*
 * Shows the folio of a completed cancellation, taken from the "folio" extra that
 * CancelSendComentsHboActivity sets, and offers to reactivate the service in a browser. The
 * reactivation handler logs the event, builds a view intent from the presenter's getContractId
 * string and tries Chrome first. The presenter supplies only tracking data and that string.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.HireEntertainmentPresenter;
import com.microsoft.clarity.kd.p;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class CancelServiceHboSuccesActivity extends BaseActivity {

    private p binding;

    private HireEntertainmentPresenter helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = p.c(getLayoutInflater());
        setContentView(binding.g());
        helper = new HireEntertainmentPresenter(new n(this));

        String folio = getIntent().getStringExtra("folio");
        // A missing extra gives null, which TextView shows as empty text.
        binding.n.setText(folio);

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_cancel_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void setupListeners() {
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onThrottledBack));

        binding.e.setOnClickListener(this::onAssistanceClick);
        binding.d.setOnClickListener(this::onReactivateClick);
    }

    private void onThrottledBack(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View v) {
        sendAnalyticsEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_entertainment");
    }

    private void onReactivateClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Reactivar_HboMax", "button_press");
        com.microsoft.clarity.tj.p.a("Cancelar_Servicio_HboMax", "Reactivar_HboMax", "button_press", helper.getTrackingData());

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helper.getContractId()));
        // NEW_TASK lets the browser open in a task of its own rather than on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Prefer Chrome, fall back to any browser
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }
}
