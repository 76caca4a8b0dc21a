/*
 * Stand-in for the reCAPTCHA Enterprise client, which is not served. With no reCAPTCHA service to
 * reach, the client it hands out issues its tokens itself: each one names the site key and the
 * action and is unique ("standin.<site key>.<action>.<random id>"), and it is the backend's
 * evaluation (google/captchaEnterprise) that accepts or rejects it.
 */
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class Recaptcha {

    private Recaptcha() {
    }

    /** The client of a site key; the task completes at once. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey,
                                                           long timeoutMillis) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("A site key is required"));
        }
        RecaptchaTasksClient client = (action, timeout) -> Tasks.forResult(
                "standin." + siteKey + "." + action.getAction() + "." + UUID.randomUUID());
        return Tasks.forResult(client);
    }
}
