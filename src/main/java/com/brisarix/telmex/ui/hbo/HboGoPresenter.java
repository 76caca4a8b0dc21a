/*
 * Presenter shared by the HBO screens. It supplies the email (lowercased) and phone, each passed
 * through f.c, and the Observable from a_4.o0() that the confirmation screen subscribes to.
 */
package com.brisarix.telmex.ui.hbo;

import com.brisarix.telmex.model.BaseBean;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.c1;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yd.c;

class HboGoPresenter extends c<c1> {

    public HboGoPresenter(c1 view) {
        super(view);
    }

    String getEmail(){
        return f.c(a_4.q().getEmail()).toLowerCase();
    }

    String getPhone(){
        return f.c(a_4.p().getPhone());
    }

    /**
     * No scheduler is applied here; the caller only adds observeOn for delivery.
     */
    public Observable<BaseBean> getData() {
        return a_4.o0();
    }
}
