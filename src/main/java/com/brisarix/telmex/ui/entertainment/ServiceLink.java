package com.brisarix.telmex.ui.entertainment;

import com.microsoft.clarity.oe.i0;

/** An option of a service (the older adapters' name for {@link i0}): its service, option type and label. */
public class ServiceLink extends i0 {

    public ServiceLink(int serviceId, int optionType, String label) {
        super(serviceId, optionType, label);
    }

    public String getLabel() {
        return a();
    }

    public int getOptionType() {
        return b();
    }
}
