package com.microsoft.clarity.presenter;

import android.util.Patterns;

import com.brisarix.telmex.application.TelmexApp;

/**
 * Base presenter of the screens built on an interactor or repository: it keeps the object the
 * presenter works through, under every name the presenters read it by ({@code view},
 * {@code repository} and {@code service}), and the user's id that the screens attach to their
 * analytics events.
 *
 * @param <T> the presenter's interactor or repository
 */
public abstract class BasePresenter<T> {

    protected final T view;
    protected final T repository;
    protected final T service;

    protected BasePresenter(T view) {
        this.view = view;
        this.repository = view;
        this.service = view;
    }

    /**
     * True when a saved identifier is a user name, that is an e-mail address (the business
     * accounts' login), rather than a phone line.
     */
    protected boolean isUserName(String identifier) {
        return identifier != null && Patterns.EMAIL_ADDRESS.matcher(identifier).matches();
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
}
