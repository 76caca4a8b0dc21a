/*
 * Offers three ways to start the cancellation: in the app, by chat or by call. Each handler sends
 * one analytics event and the same labels to p.a with the repository's tracking data. It then
 * opens CancelSendComentsHboActivity, opens assistance, or opens CancelServiceCallActivity. The
 * in-app and call routes finish this screen, so going back from them skips it, while chat leaves
 * it in place. onCreate only builds the binding, the repository and the toolbar, and
 * setupListeners wires the clicks and strikes through binding.D.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.microsoft.clarity.kd.o;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class CancelServiceHboMaxActivity extends BaseActivity {

    private o binding;
    private UpsellPresenter2 repository;
    private String folio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = o.c(getLayoutInflater());
        setContentView(binding.g());
        // The repository is used here only for getTrackingData.
        repository = new UpsellPresenter2(new com.microsoft.clarity.gd.i(this, false));

        setSupportActionBar(binding.b_3);
        if(getSupportActionBar()!=null){
            setTitle(R.string.title_activity_cancel_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void setupListeners(){
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onThrottledBack));

        binding.d.setOnClickListener(this::onAssistanceClick);
        // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through while keeping whatever paint
        // flags the text already had.
        binding.D.setPaintFlags(binding.D.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.g.setOnClickListener(this::onStartCancelClick);
        binding.f.setOnClickListener(this::onChatClick);
        binding.e.setOnClickListener(this::onCallClick);
    }

    private void onThrottledBack(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View v) {
        sendAnalyticsEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_entertainment");
    }

    private void onStartCancelClick(View v) {
        // The id is read from the launching intent only when the button is pressed and is passed
        // on under the same key. If the extra is absent, null is forwarded.
        folio = getIntent().getStringExtra(FragmentConsultEntertainment.ID_MOLECULE_KEY);
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Inicio_Cancelar_HboMax", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Inicio_Cancelar_HboMax", "button_press", repository.getTrackingData());

        Intent panel = new Intent(CancelServiceHboMaxActivity.this, CancelSendComentsHboActivity.class);
        panel.putExtra(FragmentConsultEntertainment.ID_MOLECULE_KEY, folio);
        startActivity(panel);
        finish();
    }


    private void onChatClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Inicio_Cancelar_Chat", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Inicio_Cancelar_Chat", "button_press", repository.getTrackingData());
        // Chat opens assistance under its own key and does not finish this screen.
        openAssistance("asistencia_hbomax");
    }

    private void onCallClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Inicio_Cancelar_Llamada", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Inicio_Cancelar_Llamada", "button_press",repository.getTrackingData());

        Intent panel = new Intent(CancelServiceHboMaxActivity.this, CancelServiceCallActivity.class);
        startActivity(panel);
        finish();
    }
}
