package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.data.BaseRepository;

/**
 * Two things under one shortened name. Statically, {@link #c} reads a field that the backend
 * sends in its field encryption: the same reading as {@link com.microsoft.clarity.tj.f#b}, under
 * the name the presenters call. As an instance, it is the repository of the result screen
 * (EmergentResponsePresenter): the result the previous screen stored (its type and message),
 * whether the line has Infinitum (the IVR results then offer the IP activation) and the Infinitum
 * message the IVR texts carry.
 */
public class f extends BaseRepository {

    public f(Context context) {
        super(context);
    }

    /** The field in clear (a value that doesn't decrypt is taken as sent); null gives "". */
    public static String c(String value) {
        return com.microsoft.clarity.tj.f.b(value);
    }

    /** The type of the stored result ("recoverPasswordSuccess", "ivrSend"...). */
    public String s() {
        return getEmergentResponseKey();
    }

    /** The message of the stored result. */
    public String t() {
        return getEmergentResponseMessage();
    }

    /** The Infinitum message of the line, which the IVR results show. */
    public String u() {
        return getInfinitumMessage();
    }

    /** True when the line has Infinitum (the IVR results then show the IP activation). */
    public boolean L() {
        return isInfinitumActivated();
    }

    /** The result has been shown: it is removed, so it is not shown again. */
    public void f() {
        deleteEmergentResponse();
    }
}
