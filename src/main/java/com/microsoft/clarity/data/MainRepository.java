package com.microsoft.clarity.data;

/**
 * The main screen's interactor under the name the payment page builds it by: the same session,
 * menu and backend calls as {@link com.microsoft.clarity.main.MainInteractor}.
 */
public class MainRepository extends com.microsoft.clarity.main.MainInteractor {

    public MainRepository(android.content.Context context) {
        super(context);
    }
}
