/*
 * Hosts the recharge flow as fragments in fl_container, sharing one RechargePresenter that holds
 * the RechargeData passed in the RD extra. bindListeners shows fragment u as the first back-stack
 * entry. z stores the chosen option in the presenter and pushes fragment g, and y leaves the flow.
 * The public getters expose the presenter and its state to other code.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.t2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.o1;
import com.microsoft.clarity.zi.g;
import com.microsoft.clarity.zi.u;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.app.NavUtils;

public class TaeRechargeActivity extends BaseActivity implements com.microsoft.clarity.zi.a {

    private t2 binding;
    private RechargePresenter presenter;

    /**
     * Every fragment is added with addToBackStack, so a count of 1 means only the first screen is
     * showing. Popping it would leave an empty container, so the activity finishes instead.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = t2.c(getLayoutInflater());
        setContentView(binding.g());

        presenter = new RechargePresenter(
                new o1(this));

        // The extra may be null if it is missing, and it is handed to the presenter unchanged.
        RechargeData rechargeData = getIntent().getParcelableExtra("RD");
        presenter.setRechargeData(rechargeData);

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.tae_label_tab_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.d.r();
    }

    @Override
    public void y() {
        NavUtils.navigateUpFromSameTask(this);
        trackEvent("TAE_Confirma_Saldo", "TAE_B_Cancela_Saldo", "button_press");
        p.a("TAE_Confirma_Saldo", "TAE_B_Cancela_Saldo", "button_press", presenter.getTrackingData());
    }

    /**
     * The option string is stored both as the option and as its value, together with the increase
     * flag, before g is shown. Because showFragment adds to the back stack, back returns to the
     * previous fragment.
     */
    @Override
    public void z(String option, boolean increase) {
        presenter.setOption(option);
        presenter.setIncrease(increase);
        presenter.setOptionValue(option);

        showFragment(new g());
    }

    @Override
    protected void bindListeners() {
        binding.d.setOnClickListener(this::onSupportClicked);
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));

        // The first fragment is shown from here, and onBackPressed counts it as the single base
        // entry.
        this.showFragment(new u());
    }

    private void onSupportClicked(View v)  {
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.getTrackingData());
        openAssistance("app_tae");
    }

    private void onBackClicked(Object event) throws Exception {
        onBackPressed();
    }

    public RechargeData getRechargeData() {
        return presenter.getRechargeData();
    }

    public boolean isRecurrent() {
        return presenter.isRecurrent();
    }

    public boolean isValid() {
        return presenter.isValid();
    }

    public RechargePresenter getPresenter() { return presenter; }

    // Fragments
    public void showFragment(Fragment f) {
        // replace swaps out the current fragment, and addToBackStack(null) keeps it restorable
        // with popBackStack, which onBackPressed relies on.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, f)
                .addToBackStack(null)
                .commit();
    }
}
