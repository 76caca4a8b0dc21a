/*
 * Shows a service page of up to seven text lines from a parcelled PageData and a button that opens
 * the PageData URL in a web view when the view model allows it. newInstance stores PageData in the
 * arguments, K0 reads it, and O0 inflates the layout and builds a ServicePageViewModel. initView
 * then fills the text and wires the button. Users who can't use the service and aren't blocked go
 * to the IVR web view.
 */
package com.brisarix.telmex.ui.services.pages.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.utils.DialogUtils;
import com.microsoft.clarity.analytics.Analytics;

import java.util.concurrent.TimeUnit;


import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;

public class InfinitumUpsellPage extends BasePage {

    @BindView(R.id.tv_upsell_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_upsell_subtitle_2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_upsell_subtitle_3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_upsell_subtitle_4)
    TextView tvSubtitle4;
    @BindView(R.id.tv_upsell_subtitle_5)
    TextView tvSubtitle5;
    @BindView(R.id.tv_upsell_subtitle_6)
    TextView tvSubtitle6;
    @BindView(R.id.tv_upsell_subtitle_7)
    TextView tvSubtitle7;
    @BindView(R.id.b_infinitum_upsell)
    Button bInfinitumUpsell;

    /**
     * Uses the shared service-page view model, created in O0.
     */
    private ServicePageViewModel presenter;
    private PageData pageData;

    public static InfinitumUpsellPage newInstance(PageData pageData) {
        InfinitumUpsellPage upsellHolder = new InfinitumUpsellPage();
        Bundle arguments = new Bundle();
        arguments.putParcelable("pageData", pageData);
        upsellHolder.setArguments(arguments);
        return upsellHolder;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_infinitum_upsell, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ServicePageViewModel(new AppContext(getActivity()));
        return view;
    }

    @Override
    protected void initView() {
        bindSubtitles(pageData);
        // Taps are throttled to one per second, and each tap that passes is mapped to the URL and
        // then checked.
        disposables.add(RxView.clicks(bInfinitumUpsell)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(upsellItem -> resolveUpsellUrl(upsellItem))
                .subscribe(upsellUrl -> handleUpsellUrl(upsellUrl)));
    }

    private void bindSubtitles(PageData pageData) {
        tvSubtitle1.setText(pageData.getTitle());
        tvSubtitle2.setText(pageData.getSubtitle());
        tvSubtitle3.setText(pageData.getDescription1());
        tvSubtitle4.setText(pageData.getDescription2());
        tvSubtitle5.setText(pageData.getDescription3());
        tvSubtitle6.setText(pageData.getDescription4());
        // An empty fifth description hides the seventh line with GONE, so it leaves no gap.
        // Otherwise the line shows the text. This step needs getDescription5 to return a non-null
        // value.
        if (pageData.getDescription5().isEmpty())
            tvSubtitle7.setVisibility(View.GONE);
        else tvSubtitle7.setText(pageData.getDescription5());
    }

    /**
     * The tap value is ignored, and the URL is read from pageData at tap time.
     */
    private String resolveUpsellUrl(Object upsellItem) throws Exception {
        return pageData.getUrl();
    }

    private void handleUpsellUrl(String upsellUrl) throws Exception {
        // There is no requiresIvr or error-message branch here, so anyone who is neither allowed
        // nor blocked falls through to the IVR web view.
        if (presenter.canUseService()) {
            trackEvent("ServiciosAcme", "UpSell", "button_press");
            Analytics.logEvent("ServiciosAcme", "UpSell", "button_press", presenter.getTrackingLabel());
            openWebView(upsellUrl);
        } else if (presenter.isSecondaryBlocked()) {
            DialogUtils.showMessage(getContext(), presenter.getString(R.string.secondary_blocked_upsell));
        } else {
            // The origin is recorded on the view model before the IVR web view opens.
            presenter.setIvrOrigin("ivrWebViewUpsell");
            openIvrWebView();
        }
    }

    /**
     * Sent as the "section" extra when the web view opens.
     */
    public String getSection() {
        return "app_upsell";
    }

    /**
     * Starts the web view activity with the URL, a fixed title and this page's section.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Acme");
        intent.putExtra("section", getSection());
        startActivity(intent);
    }
}
