package com.microsoft.clarity.jj;

/** The members injector Hilt generates for {@link com.brisarix.telmex.ui.upsellBusiness.detailOffer.UpsellBusinessDetailFragment} (shortened name): its component injects the screen. */
public interface g {

    void a(com.brisarix.telmex.ui.upsellBusiness.detailOffer.UpsellBusinessDetailFragment fragment);
}
