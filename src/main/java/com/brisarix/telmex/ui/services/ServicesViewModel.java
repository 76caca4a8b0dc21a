/*
 * Builds what the services screen shows: the list of service pages, the rows of the services menu,
 * the store credit page and the links each service opens. Each page and row comes from resource
 * strings, picked by the session kind or the current user, with links filled in from session data.
 * The lists are built through Rx observables: getServicesPages stores what it emits in pages,
 * which getPageIndex then searches, and getCreditPage stores the loaded credit, which canSeeOrders
 * and getOrders then read. Publish subjects carry menu clicks and McAfee validations from the view
 * to their subscribers.
 */
package com.brisarix.telmex.ui.services;

import com.brisarix.telmex.R;
import com.brisarix.telmex.application.IResourceProvider;
import com.brisarix.telmex.data.ServicesRepository;
import com.brisarix.telmex.data.ShopRepository;
import com.brisarix.telmex.ui.services.pages.credit.CreditPageData;
import com.brisarix.telmex.utils.AppContext;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.model.sso.ContractServiceBean;
import com.brisarix.telmex.model.sso.ValidateServiceBean;
import com.brisarix.telmex.ui.services.pages.ServicePage;
import com.brisarix.telmex.ui.services.pages.ServicePageViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServicesViewModel extends ServicePageViewModel {

    /**
     * Source of every title, legend and link template; resource ids are passed in as both the
     * lookup key and the page or row type.
     */
    private IResourceProvider resourceProvider;
    /**
     * Stays true until the first call of getServicesPages, which clears it at call time, before
     * anything is emitted, so a failed load still counts as fetched.
     */
    private boolean firstFetch = true;
    /**
     * Set only by the AppContext constructor; the other constructor leaves it null, and
     * loadCreditInfo and getCreditPage need it.
     */
    private ShopRepository shopRepository;
    /**
     * Immutable and empty until getServicesPages emits, so getPageIndex returns -1 before that.
     */
    private List<ServicePage> pages = Collections.emptyList();
    /**
     * Null until getCreditPage emits or setCreditInfo is called; canSeeOrders and getOrders treat
     * null as no permission and no orders.
     */
    private CreditPageData.CreditInfo creditInfo;
    private String creditStatus;
    /**
     * Publish subjects deliver a click only to observers subscribed when it is pushed; earlier
     * clicks are not replayed.
     */
    private final Subject<SingleServiceItem> ssidClicks = PublishSubject.create();
    private final Subject<SingleServiceItem> upsellHomeClicks = PublishSubject.create();
    private final Subject<SingleServiceItem> onDemandClicks = PublishSubject.create();
    private final Subject<SingleServiceItem> entertainmentClicks = PublishSubject.create();
    private final Subject<SingleServiceItem> infinitumMailClicks = PublishSubject.create();
    private final Subject<SingleServiceItem> microsoft365Clicks = PublishSubject.create();
    /**
     * Also a publish subject: a validation pushed before the list subscribes through
     * getValidatedServices is lost.
     */
    private final Subject<ValidateServiceBean> validatedServices = PublishSubject.create();

    /**
     * Leaves shopRepository null, so this instance cannot load credit.
     */
    public ServicesViewModel(ServicesRepository servicesRepository, IResourceProvider resourceProvider) {
        super(servicesRepository);
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds both repositories from the same Android context.
     */
    public ServicesViewModel(AppContext context, IResourceProvider resourceProvider) {
        this(new ServicesRepository(context.getContext()), resourceProvider);
        this.shopRepository = new ShopRepository(context.getContext());
    }

    public boolean shouldLoadPages() {
        return isFirstFetch();
    }

    /**
     * The position of a page among the loaded ones, or -1: a push tag names Claro video (CV),
     * Infinitum mail (IM) or McAfee (MF), else the page is named by its title.
     */
    public int getPageIndex(String service) {
        // A push tag may carry an "N_" prefix; "N_CV" becomes "CV", while the title comparison
        // below still uses the full input.
        String tag = service.startsWith("N_") ? service.substring(2) : service;
        // Any other tag gives 0, so only the title can match; for "N_CV" the loop stops at the
        // page whose id is the Claro video string, and for a title it stops at the first page with
        // that exact title. A null service throws at startsWith.
        int pageId = tag.equals("CV") ? R.string.service_claro_video : tag.equals("IM")
                ? R.string.service_infinitum_mail : tag.equals("MF") ? R.string.service_intel_security : 0;
        for (int position = 0; position < pages.size(); position++) {
            ServicePage page = pages.get(position);
            if (page.getPageId() == pageId || service.equals(page.getPageTitle())) return position;
        }
        return -1;
    }

    /** The line's store credit and its orders; the holder may follow them, a secondary user not. */
    public Observable<CreditPageData.CreditInfo> loadCreditInfo() {
        // The role is compared without case; a null role counts as the holder, because
        // equalsIgnoreCase(null) is false.
        boolean secondary = "secundario".equalsIgnoreCase(repository.getCurrentUser().getRol());
        // A secondary user gets an empty permission list, so canSeeOrders later returns false; the
        // holder gets a one-element immutable list.
        List<String> permissions = secondary ? new ArrayList<>() : Collections.singletonList(CreditPageData.ORDERS_PERMISSION);
        // An orders failure becomes an empty list, so the credit still arrives; a credit failure
        // ends the whole stream. zip pairs one credit with one orders list.
        return Observable.zip(shopRepository.getCredit(), shopRepository.getTrackingOrders().onErrorReturnItem(new ArrayList<>()),
                (credit, orders) -> new CreditPageData.CreditInfo(credit.getAvailable(),
                        new CreditPageData.Data(orders, permissions, secondary, false)));
    }

    public CreditPageData.CreditInfo getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(CreditPageData.CreditInfo creditInfo) {
        this.creditInfo = creditInfo;
    }

    public Observable<List<ServicePage>> getServicesPages() {
        // Cleared at call time rather than on subscription, so shouldLoadPages turns false even if
        // the stream is never subscribed.
        firstFetch = false;

        // getHomePages runs now, when the call is made, because Observable.just takes an already
        // built list.
        if(repository.getCurrentUser().isHome())
            return Observable.zip(
                    Observable.just(getHomePages()),
                    repository.validateClaroVideo(),
                    (servicePages, isClaroVideoActive) -> {
                        // index 2 is the Claro Video page in the home list
                        if(isClaroVideoActive)
                            servicePages.remove(2);

                        // Each call builds a new list, so this removal changes no list held
                        // elsewhere.
                        return servicePages;
                    }
            ).doOnNext(loaded -> pages = loaded).observeOn(AndroidSchedulers.mainThread());

        // The business path has no observeOn, so it emits on the subscribing thread, unlike the
        // home path, which switches to the main thread.
        return Observable.just(getBusinessPages()).doOnNext(loaded -> pages = loaded);
    }

    /**
     * The services list of the session: for home lines more speed with entertainment, air time,
     * the modem, McAfee, Infinitum mail, Microsoft 365, speed on demand, communication and the
     * store credit; for business lines more speed with entertainment, air time, the modem, McAfee
     * (the antivirus dialog), communication, Microsoft 365 and the store credit. A row's value is
     * the page it opens.
     */
    public Observable<List<ServiceItem>> getServiceItems() {
        // fromCallable defers all lookups to subscription and runs them on the subscribing thread;
        // an exception becomes an error event.
        return Observable.fromCallable(() -> {
            boolean home = repository.getCurrentUser().isHome();
            ServicePage.PageData upsell = getInfinitumUpsellData();
            List<ServiceItem> items = new ArrayList<>();
            // The double row pairs the upsell and entertainment entries; both open the upsell
            // link, and the banner follows the line kind.
            items.add(new DoubleServiceItem(row(R.string.service_upsell_home, upsell.getLegend(), 0, upsell.getUrl()),
                    row(R.string.service_entertainment, resourceProvider.getString(R.string.service_entertainment_description), 0, upsell.getUrl()),
                    home ? R.drawable.banner_upsell_h : R.drawable.banner_upsell_n));
            // getTaeData is built twice here, once for the legend and once for the link, and the
            // same happens for SSID, McAfee and mail below.
            items.add(row(R.string.service_tae, getTaeData().getLegend(), home ? R.drawable.banner_tae_h : R.drawable.banner_tae_n, getTaeData().getUrl()));
            items.add(row(R.string.service_ssid, getSsidData().getLegend(), home ? R.drawable.banner_ssid_h : R.drawable.banner_ssid_n, getSsidData().getUrl()));
            // The same slot uses a different type per kind, so a home row and a business row with
            // this content carry different resource ids.
            items.add(row(home ? R.string.service_mcafee : R.string.service_intel_security, getIntelSecurityData().getLegend(), R.drawable.banner_intel_security, getIntelSecurityData().getUrl()));
            // Home lines get nine rows, counting the double row as one; business lines get seven.
            if (home) {
                items.add(row(R.string.service_infinitum_mail, getInfinitumMailData().getLegend(), R.drawable.banner_mail_h, getInfinitumMailData().getUrl()));
            }
            // Rows from here on carry an empty value, so the link comes from elsewhere, such as
            // the click subjects or URL getters.
            items.add(row(R.string.service_microsoft_365, resourceProvider.getString(R.string.service_microsoft_365_description), R.drawable.menu_icon_services, ""));
            if (home) {
                items.add(row(R.string.service_bajo_demanda, resourceProvider.getString(R.string.service_bajo_demanda_description), R.drawable.menu_icon_services, ""));
            }
            items.add(row(R.string.service_communication, resourceProvider.getString(R.string.service_communication_description), R.drawable.menu_icon_services, ""));
            items.add(row(R.string.service_credit, resourceProvider.getString(R.string.service_credit_description), R.drawable.menu_icon_services, ""));
            return items;
        });
    }

    /**
     * The type is also the title's string id, so a row's title is always the resource named by its
     * type.
     */
    private SingleServiceItem row(int type, String description, int imageRes, String value) {
        return new SingleServiceItem(type, resourceProvider.getString(type), description, imageRes, value);
    }

    /** The store credit of the line with the code its query answered; its orders are kept for the orders button. */
    public Observable<CreditPageData.Page> getCreditPage() {
        // The info is stored before mapping, so canSeeOrders and getOrders see it once this emits.
        return loadCreditInfo().doOnNext(this::setCreditInfo)
                .map(info -> new CreditPageData.Page(info.amount, info.amount == null ? "" : "00", info.data));
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    /** The holder of the line follows its store orders; a secondary user does not. */
    public boolean canSeeOrders() {
        // Before any credit load this is false; after a load it is true only for a non-secondary
        // user.
        return creditInfo != null && creditInfo.data.permissions.contains(CreditPageData.ORDERS_PERMISSION);
    }

    public List<OrderBean> getOrders() {
        // With no info this returns a new empty list; otherwise it returns the list held in
        // creditInfo, so changing it changes the stored orders.
        return creditInfo == null ? new ArrayList<>() : creditInfo.data.orders;
    }

    public Observable<ValidateServiceBean> validateService() {
        return repository.validateMcAfee();
    }

    public Observable<ContractServiceBean> contractService(ValidateServiceBean validation) {
        return repository.hireMcAfee(validation);
    }

    /** Hands a line that may sign on to McAfee to the list's hire stream. */
    public void setValidatedService(ValidateServiceBean validation) {
        // Subscribers of getValidatedServices receive this value synchronously on the calling
        // thread.
        validatedServices.onNext(validation);
    }

    public Observable<ValidateServiceBean> getValidatedServices() {
        return validatedServices;
    }

    public Observable<String> getSsidUrl() {
        // Lazy: the link is built on subscription, so it uses the session values current at that
        // moment.
        return Observable.fromCallable(() -> getSsidData().getUrl());
    }

    public String getAudioConferenceUrl() {
        // The current phone fills the placeholder of the link template.
        return resourceProvider.getString(R.string.service_url_audio_conference, repository.getCurrentPhone());
    }

    public String getVideoCallUrl() {
        return resourceProvider.getString(R.string.service_url_video_conference, repository.getCurrentPhone());
    }

    public String getClaroShopUrl() {
        return resourceProvider.getString(R.string.claro_shop_url);
    }

    /**
     * Returned as Subject so the view can push clicks with onNext and other code can subscribe to
     * the same instance.
     */
    public Subject<SingleServiceItem> getSsidClicks() { return ssidClicks; }
    public Subject<SingleServiceItem> getUpsellHomeClicks() { return upsellHomeClicks; }
    public Subject<SingleServiceItem> getOnDemandClicks() { return onDemandClicks; }
    public Subject<SingleServiceItem> getEntertainmentClicks() { return entertainmentClicks; }
    public Subject<SingleServiceItem> getInfinitumMailClicks() { return infinitumMailClicks; }
    public Subject<SingleServiceItem> getMicrosoft365Clicks() { return microsoft365Clicks; }

    /** The services the holder may use: neither a secondary user, nor an IVR activation, nor a line without Infinitum. */
    public boolean canUseTae() { return canUseService(); }
    /**
     * These checks all delegate to the same base check, so they are all true together or all false
     * together.
     */
    public boolean canCustomizeSsid() { return canUseService(); }
    public boolean canUseInfinitumMail() { return canUseService(); }
    public boolean canUseMcAfee() { return canUseService(); }
    public boolean canUseAudioConference() { return canUseService(); }
    public boolean canUseVideoCall() { return canUseService(); }
    public boolean isUpsellEnabled() { return canUseService(); }

    /** "job" while a technician job of the line is under way (none is reported to the app), else whether the upsell is open. */
    public String getUpsellState() {
        // Since hasUpsellJobInSection returns false, the result is "enabled" when isUpsellEnabled
        // is true and "disabled" otherwise; "job" is never returned.
        return hasUpsellJobInSection() ? "job" : isUpsellEnabled() ? "enabled" : "disabled";
    }

    public boolean hasUpsellJobInSection() {
        return false;
    }

    public boolean isBusiness() {
        // Reads the user's isHome flag, while the page builders below compare getSessionKind with
        // "home"; the two sources are separate.
        return !repository.getCurrentUser().isHome();
    }

    /**
     * Public names mapped onto base class members so the view keeps one API.
     */
    public boolean shouldShowIvr() { return requiresIvr(); }
    public void setIvrSection(String section) { setIvrOrigin(section); }
    public String getNotAllowedMessage() { return getErrorMessage(); }
    public String getAnalyticsId() { return getTrackingLabel(); }

    public boolean isFirstFetch() {
        return firstFetch;
    }

    private List<ServicePage> getHomePages() {
        // The order sets the indexes: upsell 0, TAE 1, Claro video 2, SSID 3, McAfee 4, mail 5;
        // getServicesPages removes index 2.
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
        // Business lines get three pages, with no Claro video, McAfee or mail page, so
        // getPageIndex finds no match for "CV", "IM" or "MF" there.
        List<ServicePage> businessPages = new ArrayList<>();

        businessPages.add(new ServicePage(R.string.service_upsell_business, resourceProvider.getString(R.string.service_upsell_business), R.drawable.banner_upsell_n, getInfinitumUpsellData()));
        businessPages.add(new ServicePage(R.string.service_tae, resourceProvider.getString(R.string.service_tae), R.drawable.banner_tae_n, getTaeData()));
        businessPages.add(new ServicePage(R.string.service_ssid, resourceProvider.getString(R.string.service_ssid), R.drawable.banner_ssid_n, getSsidData()));

        return businessPages;
    }

    private ServicePage.PageData getClaroVideoData() {
        // A null kind throws at equals; any kind other than "home" gets the business texts.
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_1_home) : resourceProvider.getString(R.string.claro_video_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_2_home) : resourceProvider.getString(R.string.claro_video_subtitle_2_business);
        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_3_home) : resourceProvider.getString(R.string.claro_video_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_4_home) : resourceProvider.getString(R.string.claro_video_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_5_home) : resourceProvider.getString(R.string.claro_video_subtitle_5_business);
        // The business variant has one element fewer, and elements five and six are empty for both
        // kinds.
        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.claro_video_subtitle_6_home) : resourceProvider.getString(R.string.empty_string);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        // The link is the same for both kinds.
        String url = resourceProvider.getString(R.string.claro_video_url);

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getInfinitumMailData() {
        // The mail texts do not depend on the session kind.
        String pageTitle = resourceProvider.getString(R.string.mail_title);
        String legend = resourceProvider.getString(R.string.mail_legend);
        String element1 = resourceProvider.getString(R.string.mail_element_1);
        String element2 = resourceProvider.getString(R.string.mail_element_2);
        String element3 = resourceProvider.getString(R.string.mail_element_3);
        String element4 = resourceProvider.getString(R.string.mail_element_4);
        String element5 = resourceProvider.getString(R.string.mail_element_5);
        String element6 = resourceProvider.getString(R.string.mail_element_6);

        // Values are joined as they are, with no escaping; a null name or surname becomes the text
        // "null" in the string.
        String params = "telefono=" +
                repository.getCurrentPhone() +
                "&canal=TMX&origen=H" +
                "&idSession=" +
                repository.getCurrentUser().getIdSession() +
                "&nombre=" +
                repository.getCurrentUser().getName() +
                "&paterno=" +
                repository.getCurrentUser().getLastName();
        // The whole query string is base64-encoded through the repository and placed in the link
        // template, which is used for both kinds.
        String url = resourceProvider.getString(R.string.service_url_infinitum_mail_home, repository.encodeBase64(params));

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }

    private ServicePage.PageData getIntelSecurityData() {
        // Both kinds get six text elements; only elements five and six are empty.
        String kind = repository.getSessionKind();
        String pageTitle = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_1_home) : resourceProvider.getString(R.string.intel_subtitle_1_business);
        String legend = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_2_home) : resourceProvider.getString(R.string.intel_subtitle_2_business);
        String element1 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_3_home) : resourceProvider.getString(R.string.intel_subtitle_3_business);
        String element2 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_4_home) : resourceProvider.getString(R.string.intel_subtitle_4_business);
        String element3 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_5_home) : resourceProvider.getString(R.string.intel_subtitle_5_business);
        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.intel_subtitle_6_home) : resourceProvider.getString(R.string.intel_subtitle_6_business);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        // The link is the same for both kinds.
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

        // Only the home link takes an argument, the session id; the business template is used as
        // it is.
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

        // Both the home and the business template take two arguments, filled below.
        int urlId = kind.equals("home") ? R.string.service_url_tae_home : R.string.service_url_tae_business;
        // Both the session username and the user password are base64-encoded by the repository
        // before being formatted into the link.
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

        // Upsell is the only page type here that gives six elements to both kinds.
        String element4 = kind.equals("home") ? resourceProvider.getString(R.string.upsell_subtitle_6_home) : resourceProvider.getString(R.string.upsell_subtitle_6_business);
        String element5 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);
        String element6 = kind.equals("home") ? resourceProvider.getString(R.string.empty_string) : resourceProvider.getString(R.string.empty_string);

        int urlId = kind.equals("home") ? R.string.service_url_upsell_home : R.string.service_url_upsell_business;
        // The phone and the user's email fill the template for either kind.
        String url = resourceProvider.getString(urlId, repository.getCurrentPhone(), repository.getCurrentUser().getEmail());

        return new ServicePage.PageData(pageTitle, legend, element1, element2, element3, element4, element5, element6, url);
    }
}
