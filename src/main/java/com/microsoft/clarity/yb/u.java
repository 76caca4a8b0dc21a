package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean;
import com.brisarix.telmex.model.sso.BaseBean;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Repository (shortened name) of the password recovery: the reCAPTCHA token check
 * (google/captchaEnterprise) that must pass first, and the recovery request of the single sign-on
 * (sso/forgot), which sends the instructions to the account's e-mail.
 */
public class u extends b0 {

    public u(Context context) {
        super(context);
    }

    /** Evaluates a reCAPTCHA token issued for an action of a site key. */
    public Observable<EvaluateTokenBean> evaluateToken(String token, String siteKey, String action) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("siteKey", siteKey);
        body.addProperty("expectedAction", action);
        return sso.evaluateTokenRecaptcha(json(body)).subscribeOn(Schedulers.io());
    }

    /** Asks for the recovery of the account of an e-mail (sent encrypted). */
    public Observable<BaseBean> recoverPassword(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", encrypt(email.trim()));
        return sso.forgotPassword(json(body)).subscribeOn(Schedulers.io());
    }

    /** The text of the alert shown when the reCAPTCHA check fails. */
    public String getRecaptchaWarning() {
        return resources.getString(R.string.c2_recaptcha_warning);
    }
}
