/*
 * Shows a Claro Video service page whose text comes from a PageData argument, and opens the page's
 * URL in a PDF viewer when the seventh subtitle is tapped. newInstance stores the PageData,
 * onCreate reads it back, and onCreateView binds the views. onPageCreated then fills subtitles one
 * to six and wires the tap. Unlike the others, the seventh subtitle gets no text here and serves
 * as the tap target.
 */
package com.brisarix.telmex.ui.services.pages.clarovideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import com.brisarix.telmex.utils.AppContext;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;


public class ClaroVideoPage extends BasePage {

    @BindView(R.id.tv_claro_video_subtitle_1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_claro_video_subtitle_2) TextView tvSubtitle2;
    @BindView(R.id.tv_claro_video_subtitle_3) TextView tvSubtitle3;
    @BindView(R.id.tv_claro_video_subtitle_4) TextView tvSubtitle4;
    @BindView(R.id.tv_claro_video_subtitle_5) TextView tvSubtitle5;
    @BindView(R.id.tv_claro_video_subtitle_6) TextView tvSubtitle6;
    @BindView(R.id.tv_claro_video_subtitle_7) TextView tvSubtitle7;
    @BindView(R.id.b_claro_video) Button bClaroVideo;

    private PageData pageData;

    public static ClaroVideoPage newInstance(PageData pageData) {
        ClaroVideoPage fragment = new ClaroVideoPage();
        Bundle args = new Bundle();
        args.putParcelable("pageData", pageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the value newInstance stored under the "pageData" key.
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_claro_video, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The holder is created but not kept
        new ClaroVideoPageViewModel(new AppContext(getActivity()));
        return v;
    }

    /**
     * Runs only after the views are bound; subtitle seven is left as the layout defines it.
     */
    private void bindPageData(PageData pageData) {
        tvSubtitle1.setText(pageData.getSubtitle1());
        tvSubtitle2.setText(pageData.getSubtitle2());
        tvSubtitle3.setText(pageData.getSubtitle3());
        tvSubtitle4.setText(pageData.getSubtitle4());
        tvSubtitle5.setText(pageData.getSubtitle5());
        tvSubtitle6.setText(pageData.getSubtitle6());
    }

    @Override
    protected void onPageCreated() {
        bindPageData(pageData);
        ClaroVideoPage page = ClaroVideoPage.this;
        // The tap listens on a text view rather than on a button. throttleFirst keeps the first
        // tap and drops any others within the next second, so a quick double tap opens one viewer.
        disposables.add(RxView.clicks(tvSubtitle7)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(view -> page.getPageUrl(view))
                .subscribe(url -> page.openPdf(url))
        );
    }

    private String getPageUrl(Object view) throws Exception {
        return pageData.getUrl();
    }

    /**
     * Only the URL is passed to the viewer; no title or section extras are set.
     */
    private void openPdf(String url) {
        Intent i = new Intent(getActivity(), PdfWebViewActivity.class);
        i.putExtra("urltoshow", url);
        startActivity(i);
    }
}
