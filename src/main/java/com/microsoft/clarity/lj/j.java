package com.microsoft.clarity.lj;

/** The members injector Hilt generates for {@link com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferFragment} (shortened name): its component injects the screen. */
public interface j {

    void a(com.brisarix.telmex.ui.upsellBusiness.offers.UpsellBusinessOfferFragment fragment);
}
