package com.microsoft.clarity.hj;

/** The members injector Hilt generates for {@link com.brisarix.telmex.ui.upsellBusiness.confirmation.UpsellBusinessConfirmationFragment} (shortened name): its component injects the screen. */
public interface e {

    void a(com.brisarix.telmex.ui.upsellBusiness.confirmation.UpsellBusinessConfirmationFragment fragment);
}
