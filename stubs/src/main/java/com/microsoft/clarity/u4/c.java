/*
 * Stand-in for the Facebook SDK, which is not served: FacebookCallback under its shortened name,
 * the callback that receives the outcome of a Facebook login.
 */
package com.microsoft.clarity.u4;

public interface c<T> {

    /** The login succeeded. */
    void onSuccess(T result);

    /** The user closed the login without finishing it. */
    void onCancel();

    /** The login failed ({@code onError}). */
    void a(e error);
}
