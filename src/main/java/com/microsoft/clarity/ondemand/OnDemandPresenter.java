package com.microsoft.clarity.ondemand;

import com.microsoft.clarity.data.OnDemandRepository;
import com.microsoft.clarity.nh.j;
import com.microsoft.clarity.yb.f;

/**
 * The on-demand presenter under the names the success and error screens call it by: whether the
 * session is a business one, the user id for analytics and the line the event was booked on.
 */
public class OnDemandPresenter extends j {

    public OnDemandPresenter(OnDemandRepository repository) {
        super(repository);
    }

    /** True for a business session (the "_Neg" labels). */
    public boolean isBusiness() {
        return j();
    }

    /** The user id the analytics events carry. */
    public String getTrackingInfo() {
        return a();
    }

    /** The phone line the on-demand event is for. */
    public String getLine() {
        return f.c(a_4.p().getPhone());
    }
}
