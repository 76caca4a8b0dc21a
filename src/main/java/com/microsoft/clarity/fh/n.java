package com.microsoft.clarity.fh;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sign-up e-mail code screen's "no recibí el código" sheet (shortened name): like {@link m}
 * but it only offers "RESEND_CODE".
 */
public class n extends m {

    /** Only for the fragment manager's re-creation; a re-created sheet just closes. */
    public n() {
        this(null);
    }

    public n(@Nullable Function1<? super String, Unit> onOption) {
        super(onOption);
    }

    @Override
    protected boolean offersSupportCall() {
        return false;
    }
}
