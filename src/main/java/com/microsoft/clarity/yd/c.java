package com.microsoft.clarity.yd;

import android.text.TextUtils;

import com.brisarix.telmex.application.TelmexApp;

/**
 * Base presenter (shortened name) of the newer screens: it keeps the repository the presenter
 * reads and writes through ({@code a_4}, typed by the presenter's type argument) and the text
 * checks and clean-ups the presenters share.
 *
 * @param <T> the presenter's repository
 */
public abstract class c<T> {

    protected final T a_4;

    protected c(T repository) {
        this.a_4 = repository;
    }

    /**
     * The id the analytics events carry for the user: the signed-in user's name ("sessionUsername",
     * the phone line or e-mail the session was opened with), or "" when nobody is signed in.
     */
    public String getTrackingId() {
        String username = TelmexApp.sharedPreferencesManager == null
                ? null : TelmexApp.sharedPreferencesManager.getString("sessionUsername");
        return username == null ? "" : username;
    }

    /** The analytics user id, under the short name the screens call. */
    public String a() {
        return getTrackingId();
    }

    /** True for a non-empty text of digits only (a home account's phone number). */
    protected boolean b(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /** Drops the thousands separators: "1,234.50" gives "1234.50". */
    protected String c(String amount) {
        return amount.replace(",", "");
    }

    /** Drops the currency sign: "$1234.50" gives "1234.50". */
    protected String d(String amount) {
        return amount.replace("$", "");
    }
}
