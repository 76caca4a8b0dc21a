package com.microsoft.clarity.hf;

/**
 * Presenter of the report-data screen (shortened name): hands the screen the user's name and
 * Telmex number read by {@link d}.
 */
public class e {

    private final d data;

    public e(d data) {
        this.data = data;
    }

    /** The user's name. */
    public String g() {
        return data.userName();
    }

    /** The Telmex line number. */
    public String h() {
        return data.telmexNumber();
    }
}
