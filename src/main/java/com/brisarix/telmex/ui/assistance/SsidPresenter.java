package com.brisarix.telmex.ui.assistance;

import com.microsoft.clarity.yd.c;

import data.SsidRepository;

/**
 * Presenter of the modem's Wi-Fi (SSID) help offered from the assistance sheet: the SSID page of
 * the session, and the analytics user id.
 */
public class SsidPresenter extends c<SsidRepository> {

    public SsidPresenter(SsidRepository repository) {
        super(repository);
    }

    /** The page where the user changes the modem's Wi-Fi name and password. */
    public String getSsidUrl() {
        return a_4.getSsidUrl();
    }

    /** The user id the analytics events carry. */
    public String a() {
        return getTrackingId();
    }
}
