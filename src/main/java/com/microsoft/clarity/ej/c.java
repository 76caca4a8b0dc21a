package com.microsoft.clarity.ej;

/** The members injector Hilt generates for {@link com.brisarix.telmex.ui.upsellBusiness.UpsellBusinessActivity} (shortened name): its component injects the screen. */
public interface c {

    void a(com.brisarix.telmex.ui.upsellBusiness.UpsellBusinessActivity activity);
}
