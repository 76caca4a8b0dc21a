package com.microsoft.clarity.sf;

/**
 * The payment offers of a line (shortened name) as the backend writes them: its payment agreement
 * ({@link a_2}) and its discount ({@link c}), each read from a JSON object by AgreementAdapter and
 * QuitaAdapter, which read anything else (an empty string or array) as none.
 */
public final class a {

    private a() {
    }

    /** A payment agreement (promise of payment). */
    public static final class a_2 {
    }

    /** A discount on the debt (quita). */
    public static final class c {
    }
}
