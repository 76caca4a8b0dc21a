package com.brisarix.telmex.ui.upsell;

import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.model.upsell.DirectDebitBean;
import com.brisarix.telmex.model.upsell.NetflixPromotionBean;
import com.brisarix.telmex.model.upsell.StreamingPromotionBean;
import com.brisarix.telmex.model.upsell.UnRegisterMoleculeHbo;
import com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean;
import com.brisarix.telmex.model.entertainment.Product;
import com.microsoft.clarity.domain.UpsellInteractor;
import com.microsoft.clarity.entertainment.StreamingCatalog;
import com.microsoft.clarity.presenter.BasePresenter;
import io.reactivex.Observable;
import com.microsoft.clarity.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Presenter for the upsell screen; holds the selected upsell and offers and
 * delegates data requests to the {@link UpsellInteractor}.
 */
public class UpsellPresenter2 extends BasePresenter<UpsellInteractor> {

    private List<OfferData> offers;
    private UpsellData upsell;
    /**
     * Starts true and becomes false on the first fetchUpsellDefault call. It is cleared when the
     * request is built, whether or not it is ever subscribed to, and it is never reset.
     */
    private boolean initial = true;
    /**
     * Receives every value passed to setUpsell.
     */
    public Subject<UpsellData> upsellSubject= PublishSubject.create();

    /**
     * Builds a UpsellPresenter2 instance with a required {@link UpsellInteractor} instance.
     *
     * @param view The view instance.
     */
    public UpsellPresenter2(UpsellInteractor view) {
        super(view);
    }

    /**
     * A null folio becomes an empty string.
     */
    private static String folioOf(UnRegisterMoleculeHbo response) throws Exception {
        return TextUtil.orEmpty(response.getFolioContract());
    }

    public void setOffers(List<OfferData> offers) {
        this.offers = offers;
    }

    public void setUpsell(UpsellData upsell){
        this.upsell = upsell;
        // The field is assigned before emitting, so a subscriber that reads getUpsell sees the new
        // value.
        upsellSubject.onNext(upsell);
    }

    public boolean isActivationC() {
        // Only an exact "C" matches; a null activation type is treated as empty and gives false.
        return TextUtil.orEmpty(view.getServiceData().getActivationType()).equals("C");
    }

    public Observable<String> fetchFolio(String type) {
        return view.unregisterMoleculeHbo(type)
                .map(UpsellPresenter2::folioOf);
    }

    public Observable<NetflixPromotionBean> fetchNetflixPromotion() {
        return view.getNetflixPromotion();
    }

    public Observable<UpsellData> fetchUpsell() {
        return view.getUpsell();
    }

    public Observable<ConsultMoleculeHbo> fetchHboConsult() {
        return view.consultMoleculeHbo();
    }

    public Observable<UpsellData> fetchRegisterUpsell() {
        return view.getRegisterUpsell();
    }

    public Observable<DirectDebitBean> fetchDirectDebit() {
        return view.getDirectDebit();
    }

    /**
     * A null email becomes an empty string.
     */
    public String getEmail3() {
        return TextUtil.orEmpty(view.getUserData().getEmail());
    }

    Observable<List<OfferData>> fetchOffers(boolean newCommercialValue, boolean nineyNineExternalValue, boolean fmcValue, boolean naked50Value, boolean nineyNineInternalValue,
                                            boolean streamingValue, boolean streamingPromotionValue, boolean thirtyOnePromotionValue, String speed) {
        return view.getOffers(newCommercialValue, nineyNineExternalValue, fmcValue, naked50Value, nineyNineInternalValue, streamingValue, streamingPromotionValue, thirtyOnePromotionValue, speed);
    }

    public List<OfferData> getOffers() {
        // When no offers have been set, a new empty list is returned on each call, so additions to
        // it are not kept.
        return offers == null?new ArrayList<>():offers;
    }

    public Observable<UpsellData> fetchUpsellDefault() {
        initial = false;
        return view.getUpsellDefault();
    }

    public Observable<StreamingPromotionBean> fetchStreamingPromotion() {
        return view.getStreamingPromotion();
    }

    public UpsellData getUpsell() {
        return upsell;
    }

    public boolean isInitial() {
        return initial;
    }

    public boolean hasDisney() {
        return view.hasDisney();
    }

    public boolean hasFormula() {
        return view.hasFormula();
    }

    public boolean hasHbo() {
        return view.hasHbo();
    }

    public boolean hasMvs() {
        return view.hasMvs();
    }

    public boolean hasNetflix() {
        return view.hasNetflix();
    }

    public boolean hasStarTv() {
        return view.hasStarTv();
    }

    // ------------------------------------------------------------------ the upsell screen

    /** The current package the screen shows (null until loaded). */
    public UpsellData getUpsellData() {
        return upsell;
    }

    /** Keeps the loaded package and emits it on upsellSubject, which asks for the offers. */
    public void setUpsellData(UpsellData upsellData) {
        setUpsell(upsellData);
    }

    /**
     * Whether the current package is to be loaded: only the first time (the screen adds its
     * streaming items once) and only when a line is being served.
     */
    public boolean canLoadUpsellData() {
        return isInitial() && !TextUtil.orEmpty(view.getServiceData().getPhone()).isEmpty();
    }

    /** The current package: the default read the first time (which clears initial), a fresh read afterwards. */
    public Observable<UpsellData> loadUpsellData() {
        return isInitial() ? fetchUpsellDefault() : fetchUpsell();
    }

    /**
     * The offers for the chosen streaming services; netflixType is the Netflix plan chosen
     * (NETFLIX_TYPE_ADS, NETFLIX_TYPE_STANDARD, NETFLIX_TYPE_PREMIUM) or "" for none.
     */
    public Observable<List<OfferData>> requestOffers(boolean formula, boolean amazon, boolean hbo, boolean netflix,
                                                     boolean disney, boolean appleTv, boolean mvsHub, boolean starTv,
                                                     String netflixType) {
        return view.getOffers(formula, amazon, hbo, netflix, disney, appleTv, mvsHub, starTv, netflixType);
    }

    public Observable<StreamingPromotionBean> loadStreamingPromotions() {
        return fetchStreamingPromotion();
    }

    public Observable<DirectDebitBean> loadDirectDebit() {
        return fetchDirectDebit();
    }

    public Observable<NetflixPromotionBean> activateNetflixPromotion() {
        return fetchNetflixPromotion();
    }

    public boolean isEmergentResponseActive() {
        return view.isEmergentResponseActive();
    }

    public void setEmergentResponseSource(String source) {
        view.setEmergentResponseSource(source);
    }

    /** The Disney+ pop-up applies when the line can add Disney+. */
    public boolean shouldShowUpsellDialog() {
        return hasDisney();
    }

    /** Amazon Prime comes with a gift card. */
    public boolean isAmazonGiftCardPromo() {
        return view.hasAmazon() && view.hasPromotion("AMAZON_GIFT_CARD");
    }

    /** Amazon Prime is included only with this package. */
    public boolean isAmazonExclusivePromo() {
        return view.hasAmazon() && view.hasPromotion("AMAZON_EXCLUSIVE");
    }

    /** Amazon Prime is free for three months. */
    public boolean isAmazonThreeMonthsPromo() {
        return view.hasAmazon() && view.hasPromotion("AMAZON_THREE_MONTHS");
    }

    /** Amazon Prime is free for one month. */
    public boolean isAmazonOneMonthPromo() {
        return view.hasAmazon() && view.hasPromotion("AMAZON_ONE_MONTH");
    }

    /** Several streaming services can be combined with the package. */
    public boolean isComboPromo() {
        return view.hasPromotion("COMBO");
    }

    // ------------------------------------------------------------------ entertainment screens

    /** The id the analytics events carry for the user (same as getTrackingId). */
    public String a() {
        return getTrackingId();
    }

    public String getUserId() {
        return getTrackingId();
    }

    public String getTrackingData() {
        return getTrackingId();
    }

    /** The id of the line's HBO Max molecule. */
    public Observable<ConsultMoleculeHbo> consultMoleculeHbo() {
        return fetchHboConsult();
    }

    /** The streaming services the line has. */
    public Observable<EntertainmentsResponseBean> getEntertainmentServices() {
        return view.getEntertainmentServices();
    }

    /** The line's contracted streaming services as an UpsellData (its has* flags). */
    public Observable<UpsellData> getContractedServices() {
        return getEntertainmentServices().map(UpsellPresenter2::contracted);
    }

    private static UpsellData contracted(EntertainmentsResponseBean services) {
        List<String> keys = new ArrayList<>();
        String netflix = "";
        for (Product product : services.getProducts()) {
            String key = StreamingCatalog.INSTANCE.keyOf(product.getProduct());
            keys.add(key);
            if ("NETFLIX".equals(key)) {
                netflix = product.getProduct();
            }
        }
        UpsellData data = new UpsellData("", "", "", "", 0, 0, "0", false, keys.contains("F1TVPRO"),
                keys.contains("AMAZON"), keys.contains("MAX"), keys.contains("NETFLIX"), keys.contains("DISNEY"),
                false, keys.contains("APPLETV"), keys.contains("MVSHUB"), keys.contains("STARTV"), "", false, "");
        data.setClaroVideo(keys.contains("CLAROVIDEO"));
        // The plans with ads (NFX07) and standard (NFX10) allow two screens, the others four.
        data.setNetflixScreensDescription(netflix.isEmpty() ? "" : netflix.equals("NFX07") || netflix.equals("NFX10") ? "Hasta 2 dispositivos" : "Hasta 4 dispositivos");
        return data;
    }
}
