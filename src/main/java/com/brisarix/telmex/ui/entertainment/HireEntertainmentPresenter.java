/*
 * Gives the hire screens session values and account calls from a_4, plus a fixed web page and its
 * questions page for each streaming service. Every method except the URL getters reads a_4 or
 * getTrackingId again on each call, so results follow the model's state at call time. The only
 * state the class holds itself is the SERVICES_PAGE constant.
 */
package com.brisarix.telmex.ui.entertainment;

import com.brisarix.telmex.model.entertainments.HireFormulaOneBean;
import com.brisarix.telmex.model.sso.Code2FaBean;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.n;
import com.microsoft.clarity.yd.c;

public class HireEntertainmentPresenter extends c<n> {
    public HireEntertainmentPresenter(n model) {
        super(model);
    }

    /**
     * getPhone2 and getPhoneNumber return the same expression, a_4.p().getPhone() passed through
     * f.c, so changing one alone makes them differ.
     */
    public String getMobilePhone2() {
        return f.c(a_4.q().getMobilePhone());
    }

    public String getPhone2() {
        return f.c(a_4.p().getPhone());
    }

    public Observable<HireFormulaOneBean> fetchHireFormulaOne(String phone) {
        return a_4.w0(phone);
    }

    /**
     * Returns a_4.J() as is, so it may be null. getHireFlag instead treats null as false.
     */
    public Boolean isSubscribed() {
        return a_4.J();
    }

    public Observable<Code2FaBean> fetchCode2Fa(String phone) {
        return a_4.x0(phone);
    }

    /**
     * Compares with "C" exactly and case-sensitively, so "c" gives false.
     */
    public boolean isActivationTypeC() {
        return f.c(a_4.p().getActivationType()).equals("C");
    }

    public String getSessionToken() {
        return a_4.e0();
    }

    public String getClientId() {
        return a_4.f0();
    }

    public String getOrderId() {
        return a_4.g0();
    }

    String getCustomerKey() {
        return a_4.h0();
    }

    public String getAccountId() {
        return a_4.i0();
    }

    public String getContractId() {
        return a_4.j0();
    }

    public String getServiceId() {
        return a_4.k0();
    }

    String getUserToken() {
        return a_4.l0();
    }

    public String getSubscriptionId() {
        return a_4.m0();
    }

    String getLineId() {
        return a_4.n0();
    }

    public String getCustomerId() {
        return a_4.o0();
    }

    String getCustomerName() {
        return a_4.p0();
    }

    String getCustomerRut() {
        return a_4.q0();
    }

    String getDocumentNumber() {
        return a_4.r0();
    }

    public String getPlanCode() {
        return a_4.s0();
    }

    String getPromoCode() {
        return a_4.t0();
    }

    String getOfferCode() {
        return a_4.u0();
    }

    public String getOfferId() {
        return a_4.v0();
    }

    /**
     * getEmail2 and getEmail return the same expression, a_4.q().getEmail() passed through f.c.
     */
    public String getEmail2() {
        return f.c(a_4.q().getEmail());
    }

    public String getPhoneNumber() {
        return f.c(a_4.p().getPhone());
    }

    /** The analytics user id of the session. */
    public String getUserId() {
        // getUserId, getTrackingData and getTrackingContext all return getTrackingId(), so they
        // always give the same value.
        return getTrackingId();
    }

    /** The analytics user id, as the 2FA screens pass it. */
    public String getTrackingData() {
        return getTrackingId();
    }

    /** The analytics user id, as the success screens pass it. */
    public String getTrackingContext() {
        return getTrackingId();
    }

    /** True for a business session ("N_" in the hire tags), false for a residential one ("R_"). */
    public boolean getHireFlag() {
        // Boolean.TRUE.equals turns a null from a_4.J() into false instead of throwing during
        // unboxing.
        return Boolean.TRUE.equals(a_4.J());
    }

    /** The segment of the line in the hire tags: "INF" with Infinitum, "LIN" without. */
    public String getTrackingSegment() {
        // Reads isInfinitumActivated on each call, so the segment follows the line's current
        // state.
        return a_4.isInfinitumActivated() ? "INF" : "LIN";
    }

    /** The signed-in user's e-mail in clear. */
    public String getEmail() {
        return f.c(a_4.q().getEmail());
    }

    /** Keeps the action the next result screen is shown for (e.g. "ivrWebViewUpsell"). */
    public void registerAction(String action) {
        // The action is passed with null as the second argument of setEmergentResponse.
        a_4.setEmergentResponse(action, null);
    }

    /** The provider's page of each streaming service, and its questions page under /faq. */
    private static final String SERVICES_PAGE = "https://app.provider.example/web/";

    public String getPrimeVideoUrl() {
        // Each getter appends a fixed path to SERVICES_PAGE, and its FAQ twin adds /faq to the
        // same path. If a path moves, both getters of that service have to change together.
        return SERVICES_PAGE + "prime-video";
    }

    public String getPrimeVideoFaqUrl() {
        return SERVICES_PAGE + "prime-video/faq";
    }

    public String getMaxUrl() {
        return SERVICES_PAGE + "max";
    }

    public String getMaxFaqUrl() {
        return SERVICES_PAGE + "max/faq";
    }

    public String getNetflixUrl() {
        return SERVICES_PAGE + "netflix";
    }

    public String getNetflixFaqUrl() {
        return SERVICES_PAGE + "netflix/faq";
    }

    public String getDisneyUrl() {
        return SERVICES_PAGE + "disney";
    }

    public String getDisneyFaqUrl() {
        return SERVICES_PAGE + "disney/faq";
    }

    public String getClaroVideoUrl() {
        return SERVICES_PAGE + "claro-video";
    }

    public String getClaroVideoFaqUrl() {
        return SERVICES_PAGE + "claro-video/faq";
    }

    public String getAppleTvUrl() {
        return SERVICES_PAGE + "apple-tv";
    }

    public String getAppleTvFaqUrl() {
        return SERVICES_PAGE + "apple-tv/faq";
    }

    public String getF1Url() {
        return SERVICES_PAGE + "f1-tv-pro";
    }

    public String getF1FaqUrl() {
        return SERVICES_PAGE + "f1-tv-pro/faq";
    }

    public String getMvsHubUrl() {
        return SERVICES_PAGE + "mvs-hub";
    }

    public String getMvsHubFaqUrl() {
        return SERVICES_PAGE + "mvs-hub/faq";
    }

    public String getStarTvUrl() {
        return SERVICES_PAGE + "star-tv";
    }

    public String getStarTvFaqUrl() {
        return SERVICES_PAGE + "star-tv/faq";
    }
}
