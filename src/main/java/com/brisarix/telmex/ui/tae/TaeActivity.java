/*
 * Hosts the tabbed TAE recharge screen. onCreate inflates the layout, builds two presenters and
 * links the pager adapter to the tabs, restyling each tab's custom view whenever a page is
 * selected. initViews subscribes to the presenter's recharge stream on a new thread and hands each
 * value to handleRechargeState on the main thread. That method toggles the progress dialog and
 * pushes the loaded data into the pages at indices 0, 1 and 2. Amount choices arrive through z
 * and, with the recharge data, are kept in rechargePresenter and exposed through getRechargeData
 * and setRechargeData.
 */
package com.brisarix.telmex.ui.tae;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.brisarix.telmex.ui.tae.recharge.RechargePresenter;
import com.microsoft.clarity.kd.q2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.wi.k;
import com.microsoft.clarity.wi.l;
import com.microsoft.clarity.xi.x;
import com.microsoft.clarity.yb.o1;
import com.microsoft.clarity.zi.i;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaeActivity extends BaseActivity implements com.microsoft.clarity.zi.a {

    /**
     * Set in onCreate before the layout is shown; every view reference in this class goes through
     * it.
     */
    private q2 binding;
    /**
     * Its t results at indices 0, 1 and 2 are cast to x, i and e in handleRechargeState, so the
     * page order must stay in step with those casts.
     */
    private l pagerAdapter;
    /**
     * Supplies the recharge-data stream and the activation-type check.
     */
    private TaeRechargePresenter presenter;
    /**
     * Holds the chosen amount, the balance flag and the recharge data shared through z,
     * getRechargeData and setRechargeData.
     */
    private RechargePresenter rechargePresenter;

    @Override
    protected void initViews() {

        // Only the first back tap in each one-second window passes, so rapid taps call
        // onBackPressed once.
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));

        binding.d.setOnClickListener(this::onSupportClicked);

        // onErrorReturn turns a source error into a value carrying its message, so that error
        // reaches handleRechargeState instead of ending the stream in handleError. startWith makes
        // one value arrive before any data does.
        compositeDisposable.add(presenter.observeRechargeData()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(throwable -> com.microsoft.clarity.sj.a.a(throwable.getMessage()))
                .startWith(com.microsoft.clarity.sj.a.f())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRechargeState, this::handleError));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setContentView and before the later steps that read its
        // views.
        binding = q2.c(getLayoutInflater());
        setContentView(binding.g());

        presenter = new TaeRechargePresenter(new o1(this));
        rechargePresenter = new RechargePresenter(new o1(this));

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.tae_label_tab_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // For activation type "C" the screen is replaced by EmergentResponseActivity; there is no
        // return, so the rest of onCreate still runs on the finishing activity.
        if (presenter.isActivationTypeC()) {
            presenter.e("ivrWebViewUpsell");
            openEmergentResponse();
        }

        pagerAdapter = new l(getSupportFragmentManager(), this);
        binding.g.setAdapter(pagerAdapter);
        binding.e.setupWithViewPager(binding.g);
        // Keeps up to three pages on either side of the current one alive while off screen,
        // instead of destroying them.
        binding.g.setOffscreenPageLimit(3);

        // Tab 0 is styled as selected up front, because the listener below only fires on later
        // page changes.
        updateTabStyles(0);

        binding.g.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                updateTabStyles(i);
            }
        });
    }

    private void openEmergentResponse(){
        Intent intent = new Intent(this, EmergentResponseActivity.class);
        startActivity(intent);
        // finish removes this activity, so pressing back from the new screen does not return here.
        finish();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < binding.e.getTabCount(); i++) {
            TabLayout.Tab tab = binding.e.getTabAt(i);
            tab.setCustomView(null);
            // The selected flag is true only where the index matches; for example, selected 1 of
            // three tabs gives false, true, false.
            tab.setCustomView(pagerAdapter.u(i, TaeActivity.this, i == selected));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.d.r();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens, not only on the first
        // display.
        trackAnalyticsEvent("screen_view", "", "", "TAE", "", "");
    }

    private void onBackClicked(Object object) throws Exception {
        onBackPressed();
    }

    /**
     * The title with its spaces removed is used as the event name; for example, a title "Recarga
     * TAE" becomes "RecargaTAE".
     */
    private void onSupportClicked(View view) {
        // Tracker Clarity: Se agrega el evento boton de ayuda
        trackEvent(getTitle().toString().replaceAll(" ",""),"Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia","button_press", presenter.a());
        openAssistance("app_tae");
    }

    /**
     * The dialog is shown while b is set and dismissed otherwise. Only once b is clear does c
     * choose between filling the three pages from f, cast to k, and reporting e as an error.
     */
    private void handleRechargeState(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }

        if (!resource.b) {
            if (resource.c) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.tae_label_available_amount,
                        ((k)resource.f).c().a()));
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // Bold runs from the fixed offset 33 to the end of the formatted text, so any text
                // before that offset stays regular.
                stringBuilder.setSpan(boldSpan, 33, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.f.setText(stringBuilder);

                ((x) pagerAdapter.t(0)).S(((k)resource.f).a());
                ((i) pagerAdapter.t(1)).R(((k)resource.f).c().b());
                ((com.microsoft.clarity.yi.e) pagerAdapter.t(2)).Q(((k)resource.f).b());
            } else {
                // The error is shown and reported only while the activity is not finishing.
                if (!isFinishing()) {
                    showError(resource.e);
                    reportError(resource.e, true, "");
                }
            }
        }
    }

    /**
     * Source errors are already turned into values, so this runs for failures after that point,
     * such as an exception thrown inside handleRechargeState.
     */
    private void handleError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        throwable.getMessage();
        if (!isFinishing()) {
            showError(throwable.getMessage());
            reportError("", true, "");
        }
    }

    @Override
    public void y() {
    }

    @Override
    public void z(String amount, boolean isBalance) {
        rechargePresenter.setAmount(amount);
        rechargePresenter.setBalanceRecharge(isBalance);
        ((i) pagerAdapter.t(1)).Q(amount);
    }

    /**
     * Reads back the data held in rechargePresenter, which setRechargeData replaces.
     */
    public RechargeData getRechargeData() {
        return rechargePresenter.getRechargeData();
    }

    public void showFirstTab() {
        // Scrolls smoothly back to the first page; when the page changes, the page listener
        // restyles the tabs.
        binding.g.setCurrentItem(0, true);
    }

    public void setRechargeData(RechargeData rechargeData) {
        rechargePresenter.setRechargeData(rechargeData);
    }
}
