/*
 * Stand-in for the reCAPTCHA Enterprise client, which is not served: the client that issues the
 * tokens the backend then evaluates.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    /** A token for one action; the task fails when none can be issued within the timeout. */
    Task<String> executeTask(RecaptchaAction action, long timeoutMillis);
}
