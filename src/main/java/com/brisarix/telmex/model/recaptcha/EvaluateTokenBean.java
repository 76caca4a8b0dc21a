package com.brisarix.telmex.model.recaptcha;

/**
 * Reply of google/captchaEnterprise, the evaluation of a reCAPTCHA token. Only its arrival is
 * checked; nothing in the app reads a field of it.
 */
public class EvaluateTokenBean {
}
