package com.microsoft.clarity.nh;

import com.brisarix.telmex.model.ondemand.ConsultEventBean;
import com.brisarix.telmex.model.ondemand.HireEventBean;
import com.brisarix.telmex.model.ondemand.OfferEventBean;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.j0;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the Infinitum on-demand screens: the booked events, the offers,
 * booking one, and the session checks the screens make before and while they track.
 */
public class j extends c<j0> {

    public j(j0 repository) {
        super(repository);
    }

    /** The user id the analytics events carry. */
    public String a() {
        return getTrackingId();
    }

    /** Keeps the key of the message the emergent-response screen is opened for. */
    public void e(String responseKey) {
        a_4.e(responseKey);
    }

    /** The events the line has booked. */
    public Observable<ConsultEventBean> g() {
        return a_4.g();
    }

    /** Books the product for the given days (dates as dd/MM/yyyy). */
    public Observable<HireEventBean> i(String product, String startDate, String endDate, String days) {
        return a_4.i(product, startDate, endDate, days);
    }

    /** True for a business session: the screens track their "_Neg" labels then. */
    public boolean j() {
        return a_4.j();
    }

    /** The offers the line can book. */
    public Observable<OfferEventBean> k() {
        return a_4.k();
    }

    /**
     * True when the line's activation type is "C": the screen then sends the user to the
     * emergent-response screen instead of loading.
     */
    public boolean l() {
        return f.c(a_4.p().getActivationType()).equals("C");
    }
}
