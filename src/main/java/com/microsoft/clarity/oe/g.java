package com.microsoft.clarity.oe;

/** A row (shortened name) of the entertainment pages: the service id (FragmentConsultEntertainment.SERVICE_*) and its detail text. */
public class g {
    private final int service;
    private final String detail;

    public g(int service, String detail) {
        this.service = service;
        this.detail = detail;
    }

    public int b() {
        return service;
    }

    public String a() {
        return detail;
    }
}
