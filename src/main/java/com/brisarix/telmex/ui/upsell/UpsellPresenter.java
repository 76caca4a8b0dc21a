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
}
