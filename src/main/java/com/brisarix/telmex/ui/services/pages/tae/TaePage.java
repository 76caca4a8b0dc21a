/*
 * Shows a service page of five text lines from a parcelled PageData and a button that opens
 * TaeActivity when the view model allows it. K0 reads PageData from the arguments that newInstance
 * sets, and O0 inflates the layout and builds the view model. initView then fills the text and
 * wires the button, relying on both earlier steps.
 */
package com.brisarix.telmex.ui.services.pages.tae;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.tae.TaeActivity;
import com.telmex.mitelmex.R;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import java.util.concurrent.TimeUnit;


import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;

public class TaePage extends BasePage {

    @BindView(R.id.tv_tae_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_tae_subtitle_2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_tae_subtitle_3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_tae_subtitle_4)
    TextView tvSubtitle4;
    @BindView(R.id.tv_tae_subtitle_5)
    TextView tvSubtitle5;
    @BindView(R.id.b_tae)
    Button bTae;

    private TaePageViewModel presenter;
    private PageData pageData;

    /**
     * Stores PageData under "pageData", the same key K0 reads back.
     */
    public static TaePage newInstance(PageData pageData) {
        TaePage taePage = new TaePage();
        Bundle arguments = new Bundle();
        arguments.putParcelable("pageData", pageData);
        taePage.setArguments(arguments);
        return taePage;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_tae, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Null until O0 runs, so initView and the click handling depend on the view existing
        // first.
        presenter = new TaePageViewModel(new AppContext(getActivity()));
        return view;
    }

    @Override
    protected void initView() {
        bindSubtitles(pageData);
        // No request is made: each tap that survives the one-second throttle goes straight to
        // handleTaeClick, so two taps half a second apart give one call.
        disposables.add(RxView.clicks(bTae)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(taeItem -> handleTaeClick(taeItem)));
    }

    private void bindSubtitles(PageData pageData) {
        tvSubtitle1.setText(pageData.getTitle());
        tvSubtitle2.setText(pageData.getSubtitle());
        tvSubtitle3.setText(pageData.getDescription1());
        tvSubtitle4.setText(pageData.getDescription2());
        tvSubtitle5.setText(pageData.getDescription3());
    }

    private void handleTaeClick(Object taeItem) throws Exception {
        // Rules are tried in order. Allowed users are tracked and sent to the screen, and blocked
        // secondary users get a message. Next comes the IVR check, and anything else shows the
        // view model's error text.
        if (presenter.canUseService()) {
            trackEvent("ServiciosAcme", "TAE", "button_press");
            Analytics.logEvent("ServiciosAcme", "TAE", "button_press", presenter.getTrackingLabel());
            openTae();
        } else if (presenter.isSecondaryBlocked()) {
            DialogUtils.showMessage(getContext(), presenter.getString(R.string.secondary_blocked_tae));
        } else if (presenter.requiresIvr()) {
            // The origin is recorded on the view model before the IVR web view opens.
            presenter.setIvrOrigin("ivrWebViewTae");
            openIvrWebView();
        } else {
            DialogUtils.showMessage(getContext(), presenter.getErrorMessage());
        }
    }

    private void openTae() {
        startActivity(new Intent(getActivity(), TaeActivity.class));
    }
}
