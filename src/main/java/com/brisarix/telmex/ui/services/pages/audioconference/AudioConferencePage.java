/*
 * Shows an audio-conference service page with six subtitle texts and a button. On press, the
 * button opens the page's URL in a web view, warns a secondary user, or hands off to the IVR flow.
 * The PageData is stored as a Parcelable argument by newInstance and read back in onCreate.
 * onCreateView binds the views and builds the ServicePageViewModel, then onPageCreated fills the
 * texts and wires the button. Every access check goes through that view model, so it must exist
 * before a click arrives.
 */
package com.brisarix.telmex.ui.services.pages.audioconference;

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

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;


public class AudioConferencePage extends BasePage {

    @BindView(R.id.tv_audio_conference_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_audio_conference_subtitle_2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_audio_conference_subtitle_3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_audio_conference_subtitle_4)
    TextView tvSubtitle4;
    @BindView(R.id.tv_audio_conference_subtitle_5)
    TextView tvSubtitle5;
    /**
     * Hidden together with vDivider when the sixth subtitle is empty.
     */
    @BindView(R.id.tv_audio_conference_subtitle_6)
    TextView tvSubtitle6;
    @BindView(R.id.b_audio_conference)
    Button bAudioConference;
    @BindView(R.id.v_audio_conference_divider_3)
    View vDivider;

    /**
     * Built in onCreateView; it answers the access, secondary-user and IVR questions for each
     * button press.
     */
    private ServicePageViewModel presenter;

    private PageData pageData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the value newInstance stored under the same "pageData" key.
        pageData = getArguments().getParcelable("pageData");

    }

    public static AudioConferencePage newInstance(PageData pageData) {
        Bundle args = new Bundle();
        args.putParcelable("pageData", pageData);
        AudioConferencePage fragment = new AudioConferencePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_audioconference, container, false);
        unbinder = ButterKnife.bind(this, v);
        presenter = new ServicePageViewModel(new AppContext(getActivity()));
        return v;
    }

    /**
     * Writes into the bound views, so it must only run after onCreateView. An empty sixth subtitle
     * sets both that text and the divider to GONE, which removes them from the layout instead of
     * leaving blank space.
     */
    private void bindPageData(PageData pageData) {
        tvSubtitle1.setText(pageData.getSubtitle1());
        tvSubtitle2.setText(pageData.getSubtitle2());
        tvSubtitle3.setText(pageData.getSubtitle3());
        tvSubtitle4.setText(pageData.getSubtitle4());
        tvSubtitle5.setText(pageData.getSubtitle5());
        if(pageData.getSubtitle6().isEmpty()) {
            vDivider.setVisibility(View.GONE);
            tvSubtitle6.setVisibility(View.GONE);
        }
        else tvSubtitle6.setText(pageData.getSubtitle6());
    }

    @Override
    protected void onPageCreated() {
        bindPageData(pageData);
        AudioConferencePage page = AudioConferencePage.this;
        // throttleFirst passes the first tap and drops any other within one second of it: taps at
        // 0 ms, 400 ms and 1200 ms give two presses, at 0 and 1200. The URL is read from pageData
        // on each press.
        disposables.add(RxView.clicks(bAudioConference)
            .throttleFirst(1, TimeUnit.SECONDS)
            .map(view -> page.getPageUrl(view))
            .subscribe(url -> page.onAudioConferenceClicked(url))
        );
    }

    private String getPageUrl(Object view) throws Exception {
        return pageData.getUrl();
    }

    private void onAudioConferenceClicked(String url) throws Exception {
        // Three outcomes in priority order. Full access tracks the press in two analytics calls
        // and opens the URL; a secondary user only sees a blocking message; anyone else is sent to
        // IVR.
        if(presenter.canAccess()) {
            trackEvent("ServiciosTelmex", "Audioconferencia", "button_press");
            Analytics.track("ServiciosTelmex", "Audioconferencia", "button_press", presenter.getTrackingId());
            openWebView(url);
        }
        else if(presenter.isSecondaryUser()) DialogUtils.showMessage(getContext(), presenter.getString(R.string.secondary_blocked_audio_conference));
        else {
            // The target is set before openIvr so it is already in place when the IVR flow starts.
            presenter.setIvrTarget("ivrWebViewAudioConference");
            openIvr();
        }
    }

    private void openWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Telmex");
        intent.putExtra("section", getSectionName());
        startActivity(intent);
    }

    /**
     * Passed to WebViewActivity as the "section" extra.
     */
    public String getSectionName() {
        return "app_audioconferencia_telmex";
    }
}
