/*
 * Shows a screen where the user gives a rating and a comment for a finished service, then sends
 * both through RateTechnicianPresenter. onCreate builds the views, the presenter and the heading
 * text. initBindings needs both of these; it wires the toolbar, the assistance menu item and the
 * send button as throttled RxJava streams and copies the session strings from the intent into the
 * presenter. A send click passes validateRating and then sendRatingRequest. handleRatingResponse
 * turns the resulting items into the progress dialog, a message or a move to
 * RateTechnicianConfirmationActivity.
 */
package com.brisarix.telmex.ui.followup.ratetechnician;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.i2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.t;
import com.telmex.mitelmex.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class RateTechnicianActivity extends BaseActivity {

    private i2 binding;

    /**
     * Holds the session strings used by sendRating, so setSessionData must run before the first
     * send click.
     */
    private RateTechnicianPresenter presenter;

    /**
     * Set to true in onCreate once binding and presenter exist; initBindings copies the intent's
     * session extras into the presenter only while it is true.
     */
    private boolean shouldLoadData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = i2.c(getLayoutInflater());

        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.txt_finished_report));
        setupTitleFont();

        Window window = this.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        presenter = new RateTechnicianPresenter(new t(this));

        // buildEvaluateMessage colours and bolds the installation type from the intent inside the
        // evaluation text.
        binding.h.setText(presenter.buildEvaluateMessage(getIntent().
                getStringExtra("KEY_INSTALLATION_TYPE"), this));

        shouldLoadData = true;

        // Starts at zero, the value validateRating rejects, so nothing is sent until the user
        // picks a rating.
        binding.f.setRating(0);
    }

    public void setupTitleFont() {
        TextView textAction = getToolbarTitle(binding.b_3);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        textAction.setTypeface(typeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void initBindings() {

        final RateTechnicianActivity activity = this;

        // throttleFirst passes only the first event in each one-second window, e.g. two taps 300
        // ms apart close the screen once; the streams below use the same window.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)

                .throttleFirst(1, SECONDS)
                .subscribe(o -> activity.closeActivity(o)));

        disposables.add(com.microsoft.clarity.ck.a.a(binding.b_3)
                .throttleFirst(1, SECONDS)
                .filter(RateTechnicianActivity::isAssistanceItem)
                .subscribe(item -> activity.onAssistanceClicked(item)));

        // flatMap turns each click that passes validation into one send request, and the
        // subscriber receives that request's items rather than the click.
        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, SECONDS)
                .filter(o -> activity.validateRating(o))
                .flatMap(o -> activity.sendRatingRequest(o))
                .subscribe(resource -> activity.handleRatingResponse(resource), e-> activity.handleRatingError(e)));

        if (shouldLoadData) {
            // getStringExtra yields null for a missing extra, and that null is stored and later
            // passed into the request.
            presenter.setSessionData(getIntent().getStringExtra("TAG_TOKEN"),
                    getIntent().getStringExtra("TAG_PHONE"),
                    getIntent().getStringExtra("TAG_ORDER"),
                    getIntent().getStringExtra("TAG_LIBRARY"));
        }

    }

    private void closeActivity(Object o) throws Exception {
        finish();
    }

    private static boolean isAssistanceItem(MenuItem item) throws Exception {
        return item.getItemId() == R.id.action_assistance;
    }

    private void onAssistanceClicked(MenuItem item) throws Exception {
        // Spaces are removed from the title, so "Rate service" is logged as "Rateservice", and the
        // same string is passed to p.a.
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.a());
        openAssistance("app_home");
    }


    // Validar

    private boolean validateRating(Object o) throws Exception {
        // The rating is checked first, so when both fields are empty only the rating message is
        // shown.
        if (binding.f.getRating() == 0) {
            showMessage(getString(R.string.rate_service_no_rate));
            return false;
        }

        // Because of trim(), a comment made only of spaces counts as empty.
        if (binding.g.getText().toString().trim().equals("")) {
            showMessage(getString(R.string.rate_service_no_comments));
            return false;
        }
        return true;
    }


    // Enviar datos

    private io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> sendRatingRequest(Object o) throws Exception {

        // The result is wrapped with sj.a::g and any error with sj.a::c, so a failure arrives as
        // an item and does not end the click stream. startWith puts sj.a.f() ahead of the result,
        // and observeOn delivers everything on the main thread.
        io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> objetoBaseBean =
                presenter.sendRating(binding.f.getRating(), binding.g.getText().toString())
                        .map(com.microsoft.clarity.sj.a::g)
                        .onErrorReturn(com.microsoft.clarity.sj.a::c)
                        .startWith(com.microsoft.clarity.sj.a.f())
                        .observeOn(AndroidSchedulers.mainThread());

        return objetoBaseBean;
    }

    private void handleRatingResponse(com.microsoft.clarity.sj.a resource) throws Exception {

        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();

            if (resource.c) {
                // Validar datos

                if (((BaseBean) resource.f).getCode().equals("00")) {
                    Intent intent = new Intent(RateTechnicianActivity.this, RateTechnicianConfirmationActivity.class);
                    startActivity(intent);
                } else {
                    showMessage(((BaseBean) resource.f).getDescription());
                }
            } else {
                showMessage("");
            }

        }

    }



    /**
     * Receives errors that onErrorReturn did not map, such as exceptions thrown in validateRating
     * or handleRatingResponse; after this the click subscription has ended.
     */
    private void handleRatingError(Throwable e) throws Exception {
        showMessage("");
    }

}
