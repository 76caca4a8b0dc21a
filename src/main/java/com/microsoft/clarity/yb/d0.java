package com.microsoft.clarity.yb;

import android.content.Context;

import com.microsoft.clarity.main.MainInteractor;

/**
 * The main screen's interactor under the shortened name the screens build it by (the login, the
 * main screen and the web views hand it to MainPresenter): the open session, the side menu and the
 * main screen's backend calls, all as {@link MainInteractor} has them.
 */
public class d0 extends MainInteractor {

    public d0(Context context) {
        super(context);
    }
}
