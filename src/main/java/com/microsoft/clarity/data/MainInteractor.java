package com.microsoft.clarity.data;

/**
 * The main screen's interactor under the name the password-only login builds it by: the same
 * session, menu and backend calls as {@link com.microsoft.clarity.main.MainInteractor}.
 */
public class MainInteractor extends com.microsoft.clarity.main.MainInteractor {

    public MainInteractor(android.content.Context context) {
        super(context);
    }
}
