/*
 * Shows a summary of the chosen bundle recharge, built from the "phone", "bundle" and "recurrent"
 * intent extras, then runs presenter.j with the phone and its last four characters before moving
 * on to BundlesConfirmationCode2FaActivity. populateViews fills the views and wires the buttons.
 * The confirm button logs analytics and calls requestConfirmation, whose result stream drives the
 * loading dialog and then opens either the next screen or an error. Cancel returns to TaeActivity
 * and back pops this screen.
 */
package com.brisarix.telmex.ui.tae.bundles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.brisarix.telmex.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.microsoft.clarity.kd.r2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.xi.k0;
import com.microsoft.clarity.yb.o1;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

@Instrumented
public class BundlesConfirmDataActivity extends BaseActivity {
    private k0 presenter;
    private r2 binding;
    /**
     * Last four characters of phone, or all of it when it has four or fewer; set in
     * requestConfirmation.
     */
    private String phoneSuffix;
    /**
     * Read in populateViews and used again in requestConfirmation and for the next screen, so
     * populateViews must run before a confirmation is requested.
     */
    private String phone;
    private BundleData bundle;
    /**
     * Recurrence choice from the intent, shown in binding.w and forwarded unchanged to the next
     * screen.
     */
    private boolean recurrent;
    /** The confirmation request; unlike compositeDisposable it is not cleared on pause. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = r2.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.tae_label_tab_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.presenter = new k0(new o1(this));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending confirmation here stops a late result from showing a dialog or
        // starting an activity from a destroyed screen.
        requests.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.f.r();
    }

    @Override
    protected void populateViews() {
        // Today's date as day/month/year, formatted with the device locale.
        binding.m.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        binding.t.setText(this.presenter.i());

        phone = getIntent().getStringExtra("phone");
        binding.v.setText(phone);

        // The bundle must be present, since the next line and the switch dereference it without a
        // check.
        this.bundle = getIntent().getParcelableExtra("bundle");
        binding.u.setText(getString(R.string.template_currency, this.bundle.getPhone()));

        // Needs a non-null type, because Java throws NullPointerException when it switches on
        // null. A type with no case here leaves the name view without text.
        switch (this.bundle.getType()) {
            case INTENET:
                binding.l.setText(getString(R.string.tae_bundle_name_template, getString(R.string.tae_bundle_internet_name, "").trim()));
                break;
            case UNLIMITED:
                binding.l.setText(getString(R.string.tae_bundle_name_template, getString(R.string.tae_bundle_unlimited_name, "").trim()));
                break;
            case PERIOD_INTERNET:
                // Drops as many leading characters of the product code as the type key has: with a
                // three-character key, "XYZ15" gives "15". A code shorter than the key makes
                // substring throw.
                binding.l.setText(getString(R.string.tae_bundle_name_template, getString(R.string.tae_bundle_period_internet_name, this.bundle.getProductCode().substring(this.bundle.getType().getKey().length()))));
                break;
        }

        recurrent = getIntent().getBooleanExtra("recurrent", false);
        binding.w.setText(recurrent ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge);

        // Support and confirm use plain listeners. Cancel and back below react only to the first
        // tap in each one-second window, and their subscriptions are held in compositeDisposable.
        binding.f.setOnClickListener(v -> BundlesConfirmDataActivity.this.onSupportClick(v));
        binding.d.setOnClickListener(v -> BundlesConfirmDataActivity.this.onConfirmClick(v));

        this.compositeDisposable.add(RxView.clicks(binding.e)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> BundlesConfirmDataActivity.this.onCancelClick(o)));

        this.compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> BundlesConfirmDataActivity.this.onBackClick(o)));
    }

    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    private void onSupportClick(View v) {
        // The title with spaces removed serves as the event's screen name, e.g. "Mi Recarga"
        // becomes "MiRecarga".
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.a());
        openAssistance("app_tae");
    }

    private void onConfirmClick(View v) {
        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_tae_confirmar_datos");
        logEvent("TAE_Confirma_PAQ", "TAE_B_Confirma_PAQ", "button_press");

        p.a("TAE_Confirma_PAQ", "TAE_B_Confirma_PAQ", "button_press", presenter.a());

        requestConfirmation();
    }

    private void onCancelClick(Object o) throws Exception {
        logAnalyticsEvent("select_content", "TAE", "TAE", "TAE", "button_press", "btn_tae_cancelar_datos");
        logEvent("TAE_Confirma_PAQ", "TAE_B_Cancela_PAQ", "button_press");

        p.a("TAE_Confirma_PAQ", "TAE_B_Cancela_PAQ", "button_press", presenter.a());

        Intent tae = new Intent(BundlesConfirmDataActivity.this, TaeActivity.class);
        // CLEAR_TOP returns to an existing TaeActivity in the task and closes the screens above it
        // instead of stacking a new copy.
        tae.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(tae);
        finish();
    }

    @SuppressLint("CheckResult")
    public void requestConfirmation() {
        // "5512345678" gives "5678"; a phone of four or fewer characters is sent whole. A null
        // phone would throw here.
        if (phone.length() > 4) {
            phoneSuffix = phone.substring(phone.length() - 4);
        } else {
            phoneSuffix = phone;
        }
        // Successes go through sj.a.g and onErrorReturn turns failures into items too, so
        // handleError runs only if that mapping itself throws, for example on an error body that
        // is not JSON or lacks "message". startWith puts the sj.a.f() item first, and results are
        // handled on the main thread because they touch the dialog and start activities.
        requests.add(presenter.j(phone, phoneSuffix)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(e -> {
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        // Only a 500 reply has its body parsed, and its "message" goes to sj.a.a;
                        // every other failure goes to sj.a.c with the exception itself.
                        if (httpException.code() == 500) {
                            String response = httpException.response().errorBody().string();
                            JSONObject error = new JSONObject(response);
                            return com.microsoft.clarity.sj.a.a(error.getString("message"));
                        }
                    }
                    return com.microsoft.clarity.sj.a.c(e);
                })
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResult, this::handleError));
    }

    /**
     * An item with b set only shows the loading dialog. Any other item dismisses it first, then
     * branches on c.
     */
    private void handleResult(com.microsoft.clarity.sj.a objectResource) throws Exception {
        if (objectResource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            if (objectResource.c) {
                Intent confirm = new Intent(BundlesConfirmDataActivity.this, BundlesConfirmationCode2FaActivity.class);
                confirm.putExtra("phone", phone);
                // The bundle goes on as a Gson JSON string rather than a Parcelable, and "type"
                // carries the name text built in populateViews.
                confirm.putExtra("bundle", GsonInstrumentation.toJson(new Gson(), bundle));
                confirm.putExtra("type", binding.l.getText().toString());
                confirm.putExtra("recurrent", recurrent);
                startActivity(confirm);
                // Finishing keeps this screen out of the back stack once the code screen is open.
                finish();
            } else {
                showError(objectResource.e);
            }
        }
    }

    /**
     * Reached only when the error mapping throws; dismissing keeps the dialog from staying on
     * screen with no result.
     */
    private void handleError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        Timber.e(e, "loadEvents: loadEventsError");
    }

}
