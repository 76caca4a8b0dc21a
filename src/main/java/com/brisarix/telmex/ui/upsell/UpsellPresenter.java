package com.brisarix.telmex.ui.upsell;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.upsell.BlockedServicesBean;
import com.brisarix.telmex.model.upsell.HireResponseBean;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yd.c;

/**
 * Holds the offer and upsell data for the upsell screens and passes requests on to a_4.
 */
public class UpsellPresenter extends c<com.microsoft.clarity.gd.i> {

    private OfferData offerData;
    private UpsellData upsellData;

    public UpsellPresenter(com.microsoft.clarity.gd.i view) {
        super(view);
        a_4.prefetchAgreement();
    }

    public String getAccountNumber() {
        return a_4.k0();
    }

    public String getAccountType() {
        return a_4.o0();
    }

    public String getServiceType() {
        return a_4.t0();
    }

    public String getEmail() {
        return f.c(a_4.q().getEmail());
    }

    public String getMobilePhone() {
        return f.c(a_4.q().getMobilePhone());
    }

    public String getPhone() {
        return f.c(a_4.p().getPhone());
    }

    public OfferData getOfferData() {
        return offerData;
    }

    public String getContactPhone() {
        return f.c(a_4.p().getPhone());
    }

    String getSessionToken() {
        return a_4.x0();
    }

    /**
     * Needs setOfferData and setUpsellData first, since it passes offerData and
     * upsellData.getExtraDescription(). It emits the service order from the hire response.
     */
    Observable<String> hireService(String code, boolean disneyPremiumSelected, String netflixFlag) {
        return a_4.z0(offerData, upsellData.getExtraDescription(), code, disneyPremiumSelected, netflixFlag)
                .map(UpsellPresenter::extractFolio);
    }

    /**
     * This service order is what the success screens receive as "folio".
     */
    private static String extractFolio(HireResponseBean hireResponseBean) throws Exception {
        return f.c(hireResponseBean.getServiceOrder());
    }

    public Boolean isEligible() {
        return a_4.J();
    }

    public boolean isNetflixEnabled(){
        return a_4.A0();
    }

    public boolean isDisneyEnabled(){
        return a_4.B0();
    }

    public boolean isFormulaEnabled(){
        return a_4.G0();
    }

    public Observable<Code2FaBean> requestCode(String cod){
        return a_4.P0(cod);
    }

    public void setOfferData(OfferData offerData) {
        this.offerData = offerData;
    }

    /**
     * Also hands the same data to a_4.
     */
    public void setUpsellData(UpsellData upsellData) {
        this.upsellData = upsellData;
        a_4.S0(upsellData);
    }

    public Observable<BlockedServicesBean> getBlockedServices(){
        return a_4.T0();
    }

    // ------------------------------------------------------------------ offer, success and error screens

    /** The id the analytics events carry for the user (same as getTrackingId). */
    public String a() {
        return getTrackingId();
    }

    public String getScreenName() {
        return getTrackingId();
    }

    public String getAnalyticsId() {
        return getTrackingId();
    }

    public String getTrackingInfo() {
        return getTrackingId();
    }

    /** The e-mail of the session's account. */
    public String getAccountEmail() {
        return a_4.getAccountEmail();
    }

    /** Whether the offer may carry the Amazon gift card. */
    public boolean isUpgradeEligible() {
        return Boolean.TRUE.equals(isEligible());
    }

    public boolean isGiftCardAvailable() {
        return Boolean.TRUE.equals(isEligible());
    }

    public String getTermsUrl() {
        return a_4.getTermsUrl();
    }

    /** Whether the line has a payment agreement (promise of payment) running. */
    public boolean isAgreementRequired() {
        com.brisarix.telmex.model.main.AgreementResponseBean agreement = a_4.getAgreement();
        String state = agreement == null ? "" : f.c(agreement.getAgreement()).trim();
        return state.equals("1") || state.equalsIgnoreCase("S");
    }

    /** End date (yyyy-MM-dd) of the payment agreement; "" when there is none. */
    public String getDueDate() {
        com.brisarix.telmex.model.main.AgreementResponseBean agreement = a_4.getAgreement();
        return agreement == null ? "" : f.c(agreement.getEndDateAgreement());
    }

    /** Amount of the payment agreement, e.g. "$350.50". */
    public String getDueAmount() {
        com.brisarix.telmex.model.main.AgreementResponseBean agreement = a_4.getAgreement();
        return com.microsoft.clarity.gd.j.money(com.microsoft.clarity.gd.j.amount(
                agreement == null ? "" : f.c(agreement.getDebtDue())));
    }

    /** Whether the line has an overdue balance (the previous balance was not paid). */
    public boolean isDebitAccountRequired() {
        return com.microsoft.clarity.gd.j.amount(a_4.getOverdueBalance()).signum() > 0;
    }

    /** The overdue balance, e.g. "$350.50". */
    public String getDebtAmount() {
        return com.microsoft.clarity.gd.j.money(com.microsoft.clarity.gd.j.amount(a_4.getOverdueBalance()));
    }

    /** Asks for the 2FA code that confirms the hire of the offer; the 2FA screen follows. */
    public Observable<Code2FaBean> submitOffer(String offerCode) {
        return requestCode(offerCode);
    }

    public Observable<BlockedServicesBean> fetchBlockedServices() {
        return getBlockedServices();
    }

    /** Whether the hire adds streaming to a package that had none ("N") rather than to one that had some ("R"). */
    public Boolean isNew() {
        UpsellData current = a_4.getSelectedUpsell();
        return current == null || !(current.isNetflix() || current.isAmazon() || current.isDisneyPlus()
                || current.isFormula() || current.isHbo() || current.isAppleTv() || current.isMvsHub() || current.isStarTv());
    }

    /** The code of the package last hired. */
    public String getPackageId() {
        return a_4.getLastPackage();
    }

    /** The line the hire was made for. */
    public String getPhoneNumber() {
        return getAccountNumber();
    }

    /** The account the streaming services are set up with: the user's e-mail. */
    public String getEntertainmentAccount() {
        return getEmail();
    }

    public String getConfigHighlight() {
        return getEmail();
    }

    /** Greeting of the Netflix success screen, with the user's name when known. */
    public String getHeaderText() {
        String name = a_4.getUserName();
        return name.isEmpty() ? "¡Felicidades!" : "¡Felicidades, " + name + "!";
    }
}
