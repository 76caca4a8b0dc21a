/*
 * Shows one service page built from a PageData carried in the fragment arguments and, on a button
 * press, opens that page's URL in WebViewActivity if the service helper reports the service as
 * available. newInstance stores the data under "pageData" and onCreate reads it back. onCreateView
 * binds the views and creates the helper, so both must exist before onPageReady fills the text and
 * wires the button. When the service is unavailable, canProceed shows a blocked or error message,
 * or starts the IVR flow, instead of opening the page.
 */
package com.brisarix.telmex.ui.services.pages.infinitummail;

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


import com.brisarix.telmex.utils.AppContext;

import logging.Logger2;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;

public class  InfinitumMailPage extends BasePage {

    @BindView(R.id.tv_service_title) TextView tvServiceTitle;
    @BindView(R.id.tv_service_legend) TextView tvServiceLegend;
    @BindView(R.id.tv_service_element_1) TextView tvServiceElement1;
    @BindView(R.id.tv_service_element_2) TextView tvServiceElement2;
    @BindView(R.id.tv_service_element_3) TextView tvServiceElement3;
    @BindView(R.id.tv_service_element_4) TextView tvServiceElement4;
    @BindView(R.id.tv_service_element_5) TextView tvServiceElement5;
    @BindView(R.id.tv_service_element_6) TextView tvServiceElement6;
    @BindView(R.id.b_service) Button bInfinitumMail;

    private PageData pageData;

    private ServicePageViewModel serviceHelper;

    private void openWebView(String url) {
        Intent intent = new Intent( getActivity(), WebViewActivity.class );
        intent.putExtra( "urltoshow", url );
        intent.putExtra( "title", "Acme" );
        intent.putExtra( "section", "app_infinitum_mail" );
        startActivity( intent );
    }

    /**
     * The data goes into the arguments rather than a constructor so that the fragment can be
     * recreated with it; onCreate reads the same "pageData" key.
     */
    public static InfinitumMailPage newInstance(PageData data){
        InfinitumMailPage page = new  InfinitumMailPage();
        Bundle args = new Bundle();
        args.putParcelable("pageData", data);
        page.setArguments(args);
        return page;
    }

    private void fillViews(PageData data) {
        tvServiceTitle.setText(data.getTitle());
        tvServiceLegend.setText(data.getLegend());
        tvServiceElement1.setText(data.getElement1());
        tvServiceElement2.setText(data.getElement2());
        tvServiceElement3.setText(data.getElement3());
        tvServiceElement4.setText(data.getElement4());
        tvServiceElement5.setText(data.getElement5());
        tvServiceElement6.setText(data.getElement6());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the page was created through newInstance, so that factory
        // is the required way to build it.
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_infinitum_mail, container, false);
        // Binding has to happen here, before onPageReady, which reads every bound view.
        unbinder = ButterKnife.bind(this, view);
        serviceHelper=new ServicePageViewModel(new AppContext(getContext()));

        return view;
    }

    @Override
    protected void onPageReady() {
        fillViews(pageData);
        // A click that passes canProceed is turned into the page URL and opened. An error reaches
        // handleError, which logs it, and this click stream then ends.
        disposables.add(RxView.clicks(bInfinitumMail)
                .filter(this::canProceed)
                .map(this::getServiceUrl)
                .subscribe(this::openWebView, InfinitumMailPage::handleError));
    }


    /**
     * Returns true only when the service is available. Otherwise it reacts in one way, checked in
     * this order: the blocked message, then IVR after logging "ivrInfinitumMail", else the
     * helper's generic error. The click is then dropped.
     */
    private boolean canProceed(Object o) throws Exception {
        if(!serviceHelper.isServiceAvailable()) {
            if(serviceHelper.isBlocked()) {
                DialogUtils.showMessage(getActivity(), serviceHelper.getBlockedMessage(R.string.secondary_blocked_infinitum_mail));
            } else if(serviceHelper.isIvrRequired()) {
                serviceHelper.logIvrEvent("ivrInfinitumMail");
                onIvrRequested();
            } else {
                DialogUtils.showMessage(getActivity(), serviceHelper.getErrorMessage());
            }

            return false;
        }

        return true;
    }

    /**
     * The click value is ignored; the URL always comes from pageData, so every click opens the
     * same address.
     */
    private String getServiceUrl(Object o) throws Exception {
        return pageData.getUrl();
    }


    private static void handleError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "");
    }

}
