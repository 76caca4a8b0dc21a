/*
 * Shows a page of up to six subtitle lines taken from PageData, with two throttled buttons that
 * open the video-call link or the cancel link in an in-app web view. newInstance stores the
 * PageData in the fragment arguments and K0 reads it back. O0 inflates and binds the views and
 * creates the presenter, and initViews then fills the text and wires the clicks, so initViews
 * depends on both earlier steps. The presenter's state decides whether the video-call button opens
 * the page, shows a blocked dialog or starts the IVR flow.
 */
package com.brisarix.telmex.ui.services.pages.videocall;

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
import com.brisarix.telmex.ui.services.pages.ssid.SsidPageViewModel;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;

public class VideoCallPage extends BasePage {

    @BindView(R.id.tv_video_call_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_video_call_subtitle_2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_video_call_subtitle_3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_video_call_subtitle_4)
    TextView tvSubtitle4;
    @BindView(R.id.tv_video_call_subtitle_5)
    TextView tvSubtitle5;
    @BindView(R.id.tv_video_call_subtitle_6)
    TextView tvSubtitle6;
    @BindView(R.id.v_video_call_divider_3)
    View vDivider;
    @BindView(R.id.b_video_call)
    Button bVideoCall;
    @BindView(R.id.b_cancel_video_call)
    Button bCancelVideoCall;

    private SsidPageViewModel presenter;
    private PageData pageData;

    public static VideoCallPage newInstance(PageData pageData) {

        final Bundle args = new Bundle();
        // The key must match the one read back in K0; if it differs, pageData is null and
        // bindSubtitles throws on its first getter.
        args.putParcelable("pageData", pageData);

        final VideoCallPage fragment = new VideoCallPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        pageData = getArguments().getParcelable
                ("pageData");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_page_videocall, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built each time the view is inflated, and its state picks the branch
        // taken in onVideoCallClicked.
        presenter = new SsidPageViewModel(new AppContext(getActivity()));
        return view;
    }

    @Override
    protected void initViews() {
        bindSubtitles(pageData);

        // throttleFirst passes the first click and drops the rest for one second, so taps at 0 ms
        // and 400 ms open one page, while a tap at 1200 ms opens another.
        disposables.add(RxView.clicks(bVideoCall)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::getVideoCallUrl)
                .subscribe(this::onVideoCallClicked));

        disposables.add(RxView.clicks(bCancelVideoCall)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::getCancelUrl)
                .subscribe(this::onCancelClicked));
    }

    private void bindSubtitles(PageData data) {
        tvSubtitle1.setText(data.getSubtitle1());
        tvSubtitle2.setText(data.getSubtitle2());
        tvSubtitle3.setText(data.getSubtitle3());
        tvSubtitle4.setText(data.getSubtitle4());
        tvSubtitle5.setText(data.getSubtitle5());
        // An empty sixth subtitle hides both the divider and its text view, so the page ends after
        // the fifth line with no trailing separator.
        if (data.getSubtitle6().isEmpty()) {
            vDivider.setVisibility(View.GONE);
            tvSubtitle6.setVisibility(View.GONE);
        } else {
            tvSubtitle6.setText(data.getSubtitle6());
        }
    }

    /**
     * The click value is ignored; the link is read from pageData when the click arrives.
     */
    private String getVideoCallUrl(final Object item) throws Exception {
        return pageData.getVideoCallLink();
    }

    private void onVideoCallClicked(final String url) throws Exception {
        // When available, the click is sent to both analytics calls and the link opens. When
        // blocked, only a dialog with the presenter's message appears. Otherwise the IVR flow is
        // started under this key and then launched, in that order.
        if (presenter.isAvailable()) {
            logEvent("ServiciosAcmetel", "Videoconferencia".toString(), "button_press");
            Analytics.track("ServiciosAcmetel", "Videoconferencia".toString(), "button_press", presenter.getTrackingLabel());
            openWebPage(url);
        } else if (presenter.isBlocked()) {
            DialogUtils.showDialog(getContext(), presenter.getString(R.string.secondary_blocked_video_call));
        } else {
            presenter.startIvr("ivrWebViewVideoCall");
            launchIvr();
        }
    }

    private String getCancelUrl(final Object item) throws Exception {
        return pageData.getCancelLink();
    }

    /**
     * Unlike the call button, this opens the cancel link after logging, with no availability or
     * block check.
     */
    private void onCancelClicked(final String url) throws Exception {
        logEvent("ServiciosAcmetel", "Videoconferencia".toString(), "button_press");
        Analytics.track("ServiciosAcmetel", "Videoconferencia".toString(), "button_press", presenter.getTrackingLabel());
        openWebPage(url);
    }

    /**
     * WebViewActivity gets the link, a fixed title and the section name from getSectionName as
     * extras under these keys.
     */
    private void openWebPage(final String url) {

        final Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", "Acmetel");
        intent.putExtra("section", getSectionName());
        startActivity(intent);
    }

    public String getSectionName() {
        return "app_videoconferencia_telmex";
    }

}
