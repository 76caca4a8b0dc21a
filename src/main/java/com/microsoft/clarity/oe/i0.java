package com.microsoft.clarity.oe;

/** An option (shortened name) of a service's sheet: its action (FragmentConsultEntertainment.ACTION_*), service and label. */
public class i0 {
    private final int service;
    private final int action;
    private final String label;

    public i0(int service, int action, String label) {
        this.service = service;
        this.action = action;
        this.label = label;
    }

    public int b() {
        return action;
    }

    public int c() {
        return service;
    }

    public String a() {
        return label;
    }
}
