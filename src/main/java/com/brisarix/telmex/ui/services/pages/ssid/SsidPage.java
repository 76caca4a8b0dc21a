/*
 * Shows a service page of six text lines from a parcelled PageData and a button that fetches a
 * link and opens it in a web view. newInstance stores PageData in the arguments, K0 reads it back,
 * and O0 inflates the layout, binds the views and builds the view model. initView then fills the
 * text and wires the button, so it relies on both earlier steps. A tap shows the loading dialog
 * and fetches the link, and handleResponse decides what to do with the reply.
 */
package com.brisarix.telmex.ui.services.pages.ssid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.telmex.mitelmex.R;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;


import com.brisarix.telmex.application.TelmexApp;

import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class SsidPage extends BasePage {

    @BindView(R.id.tv_ssid_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_ssid_subtitle_2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_ssid_subtitle_3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_ssid_subtitle_4)
    TextView tvSubtitle4;
    @BindView(R.id.tv_ssid_subtitle_5)
    TextView tvSubtitle5;
    @BindView(R.id.tv_ssid_subtitle_6)
    TextView tvSubtitle6;
    @BindView(R.id.b_ssid)
    Button bSsid;

    private SsidPageViewModel presenter;
    private PageData pageData;

    /**
     * Stores PageData under "pageData", the same key K0 reads back.
     */
    public static SsidPage newInstance(PageData pageData) {
        SsidPage ssidPage = new SsidPage();
        Bundle arguments = new Bundle();
        arguments.putParcelable("pageData", pageData);
        ssidPage.setArguments(arguments);
        return ssidPage;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_ssid, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created here, so it is null until the view exists.
        presenter = new SsidPageViewModel(new AppContext(getActivity()), (TelmexApp) getActivity().getApplication());
        return view;
    }

    @Override
    protected void initView() {
        bindSubtitles(pageData);
        // throttleFirst passes one tap and drops the others for one second: taps at 0, 400 and
        // 1200 ms let through the ones at 0 and 1200.
        disposables.add(RxView.clicks(bSsid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(ssidItem -> showLoading(ssidItem))
                .flatMap(ssidItem -> {
                    // Each tap that passes starts its own request, and flatMap merges their
                    // replies, so two taps can give two replies.
                    return fetchSsid(ssidItem);
                })
                .subscribe(ssid -> handleResponse(ssid)));
    }

    private void bindSubtitles(PageData pageData) {
        tvSubtitle1.setText(pageData.getTitle());
        tvSubtitle2.setText(pageData.getSubtitle());
        tvSubtitle3.setText(pageData.getDescription1());
        tvSubtitle4.setText(pageData.getDescription2());
        tvSubtitle5.setText(pageData.getDescription3());
        tvSubtitle6.setText(pageData.getDescription4());
    }

    private void showLoading(Object ssidItem) throws Exception {
        loadingDialog.show();
    }

    private ObservableSource<String> fetchSsid(Object ssidItem) throws Exception {
        // Replies move to the main thread because handleResponse updates the dialog and starts
        // activities.
        return presenter.getSsidUrl()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void handleResponse(String ssid) throws Exception {
        // Hidden first so the dialog closes on every reply.
        loadingDialog.hide();
        // An empty or null link is checked before any access rule, so a failed fetch shows the
        // generic error whatever the user's status.
        if (TextUtils.isEmpty(ssid)) {
            DialogUtils.showMessage(getActivity(), "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.");
        }else if (presenter.canUseService()) {
            trackEvent("ServiciosAcme", "SSID", "button_press");
            Analytics.logEvent("ServiciosAcme", "SSID", "button_press", presenter.getTrackingLabel());
            openWebView(ssid);
        } else if (presenter.isSecondaryBlocked()) {
            DialogUtils.showMessage(getContext(), presenter.getString(R.string.secondary_blocked_ssid));
        } else if (presenter.requiresIvr()) {
            // The origin is recorded on the view model before the IVR web view opens.
            presenter.setIvrOrigin("ivrWebViewSsid");
            openIvrWebView();
        } else {
            DialogUtils.showMessage(getContext(), presenter.getErrorMessage());
        }
    }

    /**
     * Sent as the "section" extra of the web view intent.
     */
    public String getSection() {
        return "app_personaliza_modem";
    }

    private void openWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Acme");
        intent.putExtra("section", getSection());
        startActivity(intent);
    }
}
