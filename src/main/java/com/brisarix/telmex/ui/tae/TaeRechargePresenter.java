package com.brisarix.telmex.ui.tae;

import io.reactivex.Observable;
import com.microsoft.clarity.wi.k;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.o1;
import com.microsoft.clarity.yd.c;

public class TaeRechargePresenter extends c<o1> {

    public TaeRechargePresenter(o1 view) {
        super(view);
    }

    public String getUserEmail() {
        return f.c(a_4.q().getEmail());
    }

    Observable<k> observeRechargeData() {
        return ((o1) a_4).l0();
    }

    /**
     * Only an activation type equal to "C" after f.c sends the user to the emergent-response
     * screen.
     */
    public boolean isActivationTypeC() {
        return f.c(a_4.p().getActivationType()).equals("C");
    }

    /** Keeps the key of the message the emergent-response screen is opened for. */
    public void e(String responseKey) {
        a_4.e(responseKey);
    }

    /** The analytics id the TAE screens' events carry. */
    public String getTrackingData() {
        return a();
    }
}
