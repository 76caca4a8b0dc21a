/*
 * Shows the technician assigned to a service order and lets the user call the technician, call
 * support, open assistance or open the route map. bindEvents subscribes to the presenter's
 * loadSubject and then passes the intent extras to setParams. Each loadSubject emission runs one
 * fetch, wrapped into loading, success or error Resource values and handled on the main thread. A
 * successful response with code "00" fills the views and stores the technician in the presenter.
 * openMaps and callTechnician then read the technician back from the presenter. Every click and
 * menu stream is throttled to one event per second, and each subscription goes into the base
 * class's disposables.
 */
package com.brisarix.telmex.ui.followup.infoTechnician;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brisarix.telmex.model.followup.technicianinfo.TechnicianInfoBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.mapsActivity.MapsActivity;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.databinding.InfoTechnicianBinding;
import com.microsoft.clarity.infotechnician.InfoTechnicianPresenter;
import com.microsoft.clarity.resource.Resource;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.utils.BitmapUtils;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

@Instrumented
public class InfoTechnicianActivity extends BaseActivity {

    private InfoTechnicianBinding binding;
    private InfoTechnicianPresenter presenter;
    /**
     * Set to true in onCreate and cleared only after a "00" response has been rendered. bindEvents
     * passes the intent extras to the presenter only while this is true.
     */
    private boolean shouldLoad;

    /**
     * Reads binding.toolbar, so it can only run after the inflation in onCreate.
     */
    public void applyFont() {
        Typeface typefaceBold = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        getToolbarTitle(binding.toolbar).setTypeface(typefaceBold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InfoTechnicianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // bindEvents reads presenter.loadSubject, so it relies on the presenter having been
        // created here.
        presenter = new InfoTechnicianPresenter(new ApiService(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.txt_technical));
        applyFont();
        Window window = getWindow();
        // Clearing the translucent flag and enabling system-bar background drawing are both needed
        // for setStatusBarColor to have a visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        shouldLoad = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void bindEvents() {
        // Each item here finishes the activity; throttleFirst drops repeats within one second, so
        // a double tap calls finish only once.
        disposables.add(
                com.microsoft.clarity.ck.a.b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::closeScreen)
        );

        // The filter lets only items whose id is action_assistance reach onAssistanceClicked; any
        // other menu item is dropped.
        disposables.add(
                com.microsoft.clarity.ck.a.a(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(InfoTechnicianActivity::isAssistanceItem)
                        .subscribe(this::onAssistanceClicked)
        );

        disposables.add(
                RxView.clicks(binding.mapsButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(
                                this::openMaps,
                                InfoTechnicianActivity::logMapNavigationError
                        )
        );

        disposables.add(
                RxView.clicks(binding.callButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(
                                this::callTechnician,
                                InfoTechnicianActivity::logCallError
                        )
        );

        disposables.add(
                RxView.clicks(binding.supportButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(
                                this::callSupport,
                                InfoTechnicianActivity::logFlowError
                        )
        );

        // flatMap merges every fetch into this one subscriber. If loadSubject emits again while a
        // fetch is running, both fetches' Resources interleave. Fetch failures arrive as error
        // Resources, so showUnknownError only gets errors that escape that mapping, and after it
        // runs this subscription has ended.
        disposables.add(
                presenter.loadSubject
                        .flatMap(
                                this::loadTechnicianInfo
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::handleTechnicianInfo,
                                this::showUnknownError
                        )
        );

        // getStringExtra yields null for any key missing from the intent, and those nulls are
        // passed on unchanged.
        if (shouldLoad)
            presenter.setParams(
                    getIntent().getStringExtra("TAG_TOKEN"),
                    getIntent().getStringExtra("TAG_PHONE"),
                    getIntent().getStringExtra("TAG_ORDER"),
                    getIntent().getStringExtra("TAG_LIBRARY")
            );
    }

    /**
     * For each fetch this receives a loading Resource first, then one success or error Resource.
     * Loading shows the dialog and any other state dismisses it. A success with code "00" renders
     * the technician, a success with any other code shows the response's description, and an error
     * shows the Resource's message.
     */
    private void handleTechnicianInfo(Resource<TechnicianInfoBean> technician) throws Exception {
        if (technician.isLoading)
            loadingDialog.show();
        else {
            loadingDialog.dismiss();
            if (technician.isSuccess)
                if (technician.data.getCode().equals("00")) {
                    Log.d("TECHNICIAN", technician.data.getTechnician().toString());
                    // openMaps and callTechnician depend on this stored technician; until it is
                    // set, openMaps returns without navigating.
                    presenter.setTechnician(technician.data.getTechnician());

                    // A bad or missing photo is caught here so the remaining fields still render;
                    // the photo view keeps whatever image it already had.
                    try {
                        byte[] decodedString = Base64.decode(technician.data.getTechnician().getPhoto(), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactoryInstrumentation.decodeByteArray(decodedString, 0, decodedString.length);
                        binding.photo.setImageBitmap(BitmapUtils.toCircle(decodedByte));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The rating bar gets the whole part of the score, e.g. "4.7" parses to 4.7,
                    // floors to 4.0 and casts to 4, while scoreText shows the raw string "4.7".
                    binding.ratingBar.setRating((int) Math.floor(Double.parseDouble(technician.data.getTechnician().getScore())));
                    binding.scoreText.setText(technician.data.getTechnician().getScore());
                    binding.nameText.setText(StringUtils.formatName(technician.data.getTechnician().getName()));
                    binding.companyText.setText(technician.data.getTechnician().getAffiliatedCompany());
                    // An empty phone hides the phone row and disables the call button, so
                    // callTechnician cannot be triggered without a number.
                    if (technician.data.getTechnician().getPhone().length() == 0) {
                        binding.phoneContainer.setVisibility(View.GONE);
                        binding.phoneIcon.setVisibility(View.INVISIBLE);
                        binding.callButton.setEnabled(false);
                    }

                    shouldLoad = false;
                } else
                    showAlert(
                            technician.data.getDescription(),
                            Boolean.TRUE,
                            ""
                    );
            else
                showAlert(
                        technician.message,
                        Boolean.TRUE,
                        ""
                );
        }
    }

    private void showUnknownError(Throwable throwable) throws Exception {
        showAlert(getString(R.string.txt_unknown_error), Boolean.TRUE, "");
    }

    /**
     * Wraps one fetch: startWith puts a loading Resource first, then comes a success Resource with
     * the bean. If the fetch fails, onErrorReturn turns the error into an error Resource and
     * completes, so the outer loadSubject stream keeps running.
     */
    private ObservableSource<Resource<TechnicianInfoBean>> loadTechnicianInfo(Object o) throws Exception {
        return presenter.fetchTechnicianInfo()
                .map(Resource::success)
                .onErrorReturn(Resource::error)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(
                        Resource.loading()
                );
    }

    private void closeScreen(Object o) throws Exception {
        finish();
    }

    /**
     * The title with all spaces removed names the screen in both trackers, e.g. a title "Tecnico
     * asignado" becomes "Tecnicoasignado". The same three values go to both the base tracker and
     * EventTracker, and only EventTracker also gets the presenter's analytics data.
     */
    private void onAssistanceClicked(MenuItem menuItem) throws Exception {
        trackEvent(
                getTitle().toString().replaceAll(" ", ""),
                "Asistencia",
                "button_press"
        );

        EventTracker.logEvent(
                getTitle().toString().replaceAll(" ", ""),
                "Asistencia",
                "button_press",
                presenter.getAnalyticsData()
        );

        openAssistance("app_cliente_tecnico");
    }

    private static boolean isAssistanceItem(MenuItem menuItem) throws Exception {
        return menuItem.getItemId() == R.id.action_assistance;
    }

    /**
     * Forwards the five extras this screen was started with, including TAG_ZIP_CODE, which only
     * MapsActivity uses. It also adds the stored technician, which MapsActivity.bindTechnicianInfo
     * reads back with getParcelableExtra.
     */
    private void openMaps(Object object) throws Exception {
        if (presenter.getTechnician() == null)
            return;
        Intent intent = new Intent(InfoTechnicianActivity.this, MapsActivity.class);
        intent.putExtra("TAG_TOKEN", getIntent().getStringExtra("TAG_TOKEN"));
        intent.putExtra("TAG_PHONE", getIntent().getStringExtra("TAG_PHONE"));
        intent.putExtra("TAG_ORDER", getIntent().getStringExtra("TAG_ORDER"));
        intent.putExtra("TAG_LIBRARY", getIntent().getStringExtra("TAG_LIBRARY"));
        intent.putExtra("TAG_ZIP_CODE", getIntent().getStringExtra("TAG_ZIP_CODE"));
        intent.putExtra("TAG_TECHNICIAN", presenter.getTechnician());
        startActivity(intent);
    }

    private static void logMapNavigationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }

    /**
     * The number comes from the presenter rather than from the text shown on screen.
     */
    private void callTechnician(Object object) throws Exception {
        callPhone(presenter.getTechnicianPhone());
    }

    private static void logCallError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }

    private void callSupport(Object o) throws Exception {
        callPhone(getString(R.string.support_phone));
    }

    private static void logFlowError(Throwable throwable) throws Exception {
        Timber.e(throwable, "InfoTechnicianActivity: " + throwable.getMessage());
    }
}
