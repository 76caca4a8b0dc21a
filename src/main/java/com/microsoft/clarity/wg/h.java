package com.microsoft.clarity.wg;

import com.microsoft.clarity.presenter.BasePresenter;
import com.microsoft.clarity.yb.b0;

/** The guest menu's presenter (shortened name): the id its analytics events carry. */
public class h extends BasePresenter<b0> {

    public h(b0 repository) {
        super(repository);
    }

    /** The analytics id: the signed-in user's name, "" for a guest. */
    public String a() {
        return getTrackingId();
    }
}
