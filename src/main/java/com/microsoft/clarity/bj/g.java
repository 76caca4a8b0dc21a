package com.microsoft.clarity.bj;

import com.brisarix.telmex.model.sso.AuthPagesBean;
import com.microsoft.clarity.yb.n0;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the sign-on for the web page screens (WebViewActivity,
 * WebViewWithButtonActivity): gets the tokens that open a portal page for the session, and the
 * analytics user id.
 */
public class g extends c<n0> {

    public g(n0 repository) {
        super(repository);
    }

    /** The user id the analytics events carry. */
    public String a() {
        return getTrackingId();
    }

    /** The token pair (OauthAccess, OauthRefresh) that opens a portal page. */
    public Observable<AuthPagesBean> g() {
        return a_4.getPageTokens();
    }
}
