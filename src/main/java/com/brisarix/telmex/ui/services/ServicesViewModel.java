package com.brisarix.telmex.ui.services;

import com.brisarix.telmex.R;
import com.brisarix.telmex.application.IResourceProvider;
import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.ui.base.BaseViewModel;
import com.brisarix.telmex.ui.services.pages.ServicePage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ServicesViewModel extends BaseViewModel<ServicesRepository> {

    private IResourceProvider resourceProvider;
    private boolean firstFetch = true;

    public ServicesViewModel(ServicesRepository servicesRepository, IResourceProvider resourceProvider) {
        super(servicesRepository);
        this.resourceProvider = resourceProvider;
    }

    public Observable<List<ServicePage>> getServicesPages() {
        firstFetch = false;

        if(repository.getCurrentUser().isHome())
            return Observable.zip(
                    Observable.just(getHomePages()),
                    repository.validateClaroVideo(),
                    (servicePages, isClaroVideoActive) -> {
                        // index 2 is the Claro Video page in the home list
                        if(isClaroVideoActive)
                            servicePages.remove(2);

                        return servicePages;
                    }
            ).observeOn(AndroidSchedulers.mainThread());

        return Observable.just(getBusinessPages());
    }

    public boolean isFirstFetch() {
        return firstFetch;
    }

    private List<ServicePage> getHomePages() {
        List<ServicePage> homePages = new ArrayList<>();

        homePages.add(new ServicePage(R.string.service_upsell_home, resourceProvider.getString(R.string.service_upsell_home), R.drawable.banner_upsell_h, getInfinitumUpsellData()));
        homePages.add(new ServicePage(R.string.service_tae, resourceProvider.getString(R.string.service_tae), R.drawable.banner_tae_h, getTaeData()));
        homePages.add(new ServicePage(R.string.service_claro_video, resourceProvider.getString(R.string.service_claro_video), R.drawable.banner_claro_video, getClaroVideoData()));
        homePages.add(new ServicePage(R.string.service_ssid, resourceProvider.getString(R.string.service_ssid), R.drawable.banner_ssid_h, getSsidData()));
        homePages.add(new ServicePage(R.string.service_intel_security, resourceProvider.getString(R.string.service_intel_security), R.drawable.banner_intel_security, getIntelSecurityData()));
        homePages.add(new ServicePage(R.string.service_infinitum_mail, resourceProvider.getString(R.string.service_infinitum_mail), R.drawable.banner_mail_h, getInfinitumMailData()));

        return homePages;
    }

    private List<ServicePage> getBusinessPages() {
        List<ServicePage> businessPages = new ArrayList<>();

        businessPages.add(new ServicePage(R.string.service_upsell_business, resourceProvider.getString(R.string.service_upsell_business), R.drawable.banner_upsell_n, getInfinitumUpsellData()));
        businessPages.add(new ServicePage(R.string.service_tae, resourceProvider.getString(R.string.service_tae), R.drawable.banner_tae_n, getTaeData()));
        businessPages.add(new ServicePage(R.string.service_ssid, resourceProvider.getString(R.string.service_ssid), R.drawable.banner_ssid_n, getSsidData()));

        return businessPages;
    }

    private ServicePage.PageData getClaroVideoData() {
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_1_home) : resourceProvider.getString(R.string.claro_video_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_2_home) : resourceProvider.getString(R.string.claro_video_subtitle_2_business);
        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_3_home) : resourceProvider.getString(R.string.claro_video_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_4_home) : resourceProvider.getString(R.string.claro_video_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_5_home) : resourceProvider.getString(R.string.claro_video_subtitle_5_business);
        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_6_home) : resourceProvider.getString(R.string.empty_string);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String url = resourceProvider.getString(R.string.claro_video_url);

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getInfinitumMailData() {
        String pageTitle = resourceProvider.getString(R.string.mail_title);
        String legend = resourceProvider.getString(R.string.mail_legend);
        String element1 = resourceProvider.getString(R.string.mail_element_1);
        String element2 = resourceProvider.getString(R.string.mail_element_2);
        String element3 = resourceProvider.getString(R.string.mail_element_3);
        String element4 = resourceProvider.getString(R.string.mail_element_4);
        String element5 = resourceProvider.getString(R.string.mail_element_5);
        String element6 = resourceProvider.getString(R.string.mail_element_6);

        String params = "telefono=" +
                repository.getCurrentPhone() +
                "&canal=TMX&origen=H" +
                "&idSession=" +
                repository.getCurrentUser().getIdSession() +
                "&nombre=" +
                repository.getCurrentUser().getName() +
                "&paterno=" +
                repository.getCurrentUser().getLastName();
        String url = resourceProvider.getString(R.string.service_url_infinitum_mail_home, repository.encodeBase64(params));

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getIntelSecurityData() {
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_1_home) : resourceProvider.getString(R.string.intel_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_2_home) : resourceProvider.getString(R.string.intel_subtitle_2_business);
        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_3_home) : resourceProvider.getString(R.string.intel_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_4_home) : resourceProvider.getString(R.string.intel_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_5_home) : resourceProvider.getString(R.string.intel_subtitle_5_business);
        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_6_home) : resourceProvider.getString(R.string.intel_subtitle_6_business);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String url = resourceProvider.getString(R.string.intel_url);

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getSsidData() {
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.ssid_subtitle_1_home) : resourceProvider.getString(R.string.ssid_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.ssid_subtitle_2_home) : resourceProvider.getString(R.string.ssid_subtitle_2_business);

        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.ssid_subtitle_3_home) : resourceProvider.getString(R.string.ssid_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.ssid_subtitle_4_home) : resourceProvider.getString(R.string.ssid_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.ssid_subtitle_5_home) : resourceProvider.getString(R.string.ssid_subtitle_5_business);

        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);

        String url = kind.equals("home") ? resourceProvider.getString(R.string.service_url_ssid_home, repository.getSessionId()) : resourceProvider.getString(R.string.service_url_ssid_business);

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getTaeData() {
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.tae_subtitle_1_home) : resourceProvider.getString(R.string.tae_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.tae_subtitle_2_home) : resourceProvider.getString(R.string.tae_subtitle_2_business);

        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.tae_subtitle_3_home) : resourceProvider.getString(R.string.tae_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.tae_subtitle_4_home) : resourceProvider.getString(R.string.tae_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.tae_subtitle_5_home) : resourceProvider.getString(R.string.tae_subtitle_5_business);

        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);

        int urlId = kind.equals("home") ? R.string.service_url_tae_home : R.string.service_url_tae_business;
        String url = resourceProvider.getString(urlId, repository.encodeBase64(repository.getSessionUsername()), repository.encodeBase64(repository.getUserPassword()));

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getInfinitumUpsellData() {
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_1_home) : resourceProvider.getString(R.string.upsell_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_2_home) : resourceProvider.getString(R.string.upsell_subtitle_2_business);

        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_3_home) : resourceProvider.getString(R.string.upsell_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_4_home) : resourceProvider.getString(R.string.upsell_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_5_home) : resourceProvider.getString(R.string.upsell_subtitle_5_business);

        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_6_home) : resourceProvider.getString(R.string.upsell_subtitle_6_business);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);

        int urlId = kind.equals("home") ? R.string.service_url_upsell_home : R.string.service_url_upsell_business;
        String url = resourceProvider.getString(urlId, repository.getCurrentPhone(), repository.getCurrentUser().getEmail());

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }
}
