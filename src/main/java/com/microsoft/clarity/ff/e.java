package com.microsoft.clarity.ff;

/**
 * Presenter of the address-change screen (shortened name): hands the screen the user's data
 * read by {@link d}.
 */
public class e {

    private final d data;

    public e(d data) {
        this.data = data;
    }

    /** The user's e-mail. */
    public String g() {
        return data.email();
    }

    /** The user's name. */
    public String h() {
        return data.userName();
    }

    /** The Telmex line number. */
    public String i() {
        return data.telmexNumber();
    }
}
