package com.microsoft.clarity.domain;

import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.model.upsell.DirectDebitBean;
import com.brisarix.telmex.model.upsell.NetflixPromotionBean;
import com.brisarix.telmex.model.upsell.StreamingPromotionBean;
import com.brisarix.telmex.model.upsell.UnRegisterMoleculeHbo;
import com.brisarix.telmex.ui.upsell.OfferData;
import com.brisarix.telmex.ui.upsell.UpsellData;

import java.util.List;

import io.reactivex.Observable;

/**
 * What the upsell presenter ({@code UpsellPresenter2}) asks of its data source: the line's
 * current package, the offers for a choice of streaming services, the line's streaming
 * promotions and direct debit state, and the line's HBO Max molecule. The repository
 * {@code com.microsoft.clarity.gd.i} implements it.
 */
public interface UpsellInteractor {

    /** The line being served (its phone and activation type). */
    PhoneBean getServiceData();

    /** The signed-in user (name, e-mail, phone, mobile). */
    UserBean getUserData();

    /** The line's current package with its streaming services. */
    Observable<UpsellData> getUpsell();

    /** Same data as {@link #getUpsell()}, asked for when a screen opens for the first time. */
    Observable<UpsellData> getUpsellDefault();

    /** Same data as {@link #getUpsell()}, asked for by the entertainment screens' hire flow. */
    Observable<UpsellData> getRegisterUpsell();

    /**
     * The packages the line can move to, each with the chosen streaming services priced in.
     * netflixType is the Netflix plan chosen (NETFLIX_TYPE_ADS, _STANDARD or _PREMIUM; "" none).
     */
    Observable<List<OfferData>> getOffers(boolean formula, boolean amazon, boolean hbo, boolean netflix,
                                          boolean disney, boolean appleTv, boolean mvsHub, boolean starTv,
                                          String netflixType);

    /** The line's streaming promotions (Netflix bonus codes). */
    Observable<StreamingPromotionBean> getStreamingPromotion();

    /** Whether the line's bill is paid by direct debit (code "00"). */
    Observable<DirectDebitBean> getDirectDebit();

    /** Activates the Netflix promotion of the line's current package. */
    Observable<NetflixPromotionBean> getNetflixPromotion();

    /** The id of the line's HBO Max molecule. */
    Observable<ConsultMoleculeHbo> consultMoleculeHbo();

    /** Cancels the line's HBO Max; type is the cancellation reason. */
    Observable<UnRegisterMoleculeHbo> unregisterMoleculeHbo(String type);

    /** Whether the line can add Disney+ (known once the line's offers are loaded). */
    boolean hasDisney();

    /** Whether the line can add F1 TV Pro. */
    boolean hasFormula();

    /** Whether the line can add HBO Max. */
    boolean hasHbo();

    /** Whether the line can add MVS Hub. */
    boolean hasMvs();

    /** Whether the line can add Netflix. */
    boolean hasNetflix();

    /** Whether the line can add Star TV. */
    boolean hasStarTv();

    /** Whether the line can add Amazon Prime. */
    boolean hasAmazon();

    /** Whether a promotion the backend announces for the line is active (see gd.i). */
    boolean hasPromotion(String promotion);

    /** Whether the line is in the emergency (IVR) mode that closes the service screens. */
    boolean isEmergentResponseActive();

    /** Records which service screen sent the user to the emergency response screen. */
    void setEmergentResponseSource(String source);

    /** The streaming services the line has (streaming/getTenure). */
    Observable<com.brisarix.telmex.model.entertainment.EntertainmentsResponseBean> getEntertainmentServices();
}
