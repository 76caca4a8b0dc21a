package com.brisarix.telmex.ui.entertainment;

import com.microsoft.clarity.oe.g;

/** A streaming service row (the older adapters' name for {@link g}): its service id and name. */
public class EntertainmentService extends g {

    public EntertainmentService(int serviceId, String name) {
        super(serviceId, name);
    }

    public int getServiceId() {
        return b();
    }

    public int getServiceType() {
        return b();
    }

    public String getName() {
        return a();
    }

    public String getLabel() {
        return a();
    }
}
