package com.microsoft.clarity.hi;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.claro.ClaroProductsBean;
import com.brisarix.telmex.model.sso.Code2FaBean;
import com.microsoft.clarity.yb.c1;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the Claro video screens (hire Claro video, its add-ons and the
 * 2FA validation of a hire): hands the requests on to the repository {@link c1}.
 */
public class w1 extends c<c1> {

    public w1(c1 repository) {
        super(repository);
    }

    /** The Claro video products of the line and the add-ons on offer. */
    public Observable<ClaroProductsBean> L() {
        return a_4.L();
    }

    /** Sends the 2FA code that confirms the hire of {@code productName}. */
    public Observable<Code2FaBean> v0(String productName) {
        return a_4.v0(productName);
    }

    /** Hires the product with the 2FA {@code code}. */
    public Observable<BaseBean> w0(String idPromotion, String productName, String code) {
        return a_4.w0(idPromotion, productName, code);
    }

    /** The signed-in user's e-mail in clear. */
    public String getEmail() {
        return com.microsoft.clarity.yb.f.c(a_4.q().getEmail());
    }

    /** The mobile phone of the signed-in user in clear. */
    public String getMobilePhone() {
        return com.microsoft.clarity.yb.f.c(a_4.q().getMobilePhone());
    }
}
