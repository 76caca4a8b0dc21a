package com.microsoft.clarity.gi;

import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean;
import com.brisarix.telmex.model.sso.BaseBean;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.u;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the password recovery: it cleans the typed e-mail ({@link #j}),
 * has the reCAPTCHA token checked ({@link #g}) before the recovery is asked for ({@link #h}),
 * gives the text of the failed-check alert ({@link #i()}) and records how the recovery ended
 * ({@link #e}, {@link #f}).
 */
public class t extends c<u> {

    private static final String CATEGORY = "Recuperar_Contraseña";

    public t(u repository) {
        super(repository);
    }

    /** Checks a reCAPTCHA token issued for an action of a site key. */
    public Observable<EvaluateTokenBean> g(String token, String siteKey, String action) {
        return a_4.evaluateToken(token, siteKey, action);
    }

    /** Asks for the recovery of the account of an e-mail. */
    public Observable<BaseBean> h(String email) {
        return a_4.recoverPassword(j(email));
    }

    /** The text of the alert shown when the reCAPTCHA check fails. */
    public String i() {
        return a_4.getRecaptchaWarning();
    }

    /** The e-mail as typed, without the blanks around it. */
    public String j(String text) {
        return text == null ? "" : text.trim();
    }

    /** Records that the recovery ended as {@code event} (e.g. "recoverPasswordSuccess"). */
    public void e(String event) {
        p.a(CATEGORY, event, "response", getTrackingId());
    }

    /** Records that the recovery ended as {@code event}, with the message shown. */
    public void f(String event, String message) {
        p.a(CATEGORY, event + ": " + (message == null ? "" : message), "response", getTrackingId());
    }
}
