package com.microsoft.clarity.gj;

/** The members injector Hilt generates for {@link com.brisarix.telmex.ui.upsellBusiness.code2fa.UpsellBusiness2FaFragment} (shortened name): its component injects the screen. */
public interface b {

    void a(com.brisarix.telmex.ui.upsellBusiness.code2fa.UpsellBusiness2FaFragment fragment);
}
