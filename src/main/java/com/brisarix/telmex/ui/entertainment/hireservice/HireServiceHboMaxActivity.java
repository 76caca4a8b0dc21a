/*
 * Shows a hire screen with a toolbar back control and an assistance button. Back events go through
 * a one-second throttle, so repeated taps call onBackPressed once.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.y0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class HireServiceHboMaxActivity extends BaseActivity {

    private y0 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = y0.c(getLayoutInflater());
        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void initEvents() {
        // The subscription is held in disposables rather than left unowned.
        disposables.add(com.microsoft.clarity.ck.a
                .b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::goBack));
        binding.e.setOnClickListener(this::onAssistanceClick);
    }

    private void goBack(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View view) {
        // The event id is the title with every space removed.
        String id = getTitle().toString().replaceAll(" ", "");
        logEvent(id, "Asistencia", "button_press");
        // The assistance bundle comes from the launching Intent's "app_entertainment" extra; if
        // that extra is absent, getStringExtra returns null and null is passed on.
        String bundle = getIntent().getStringExtra("app_entertainment");
        openAssistance(bundle);
    }
}
