package com.microsoft.clarity.xi;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.tae.bundles.BundleData;
import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.o1;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the TAE bundle purchase screens: the address the purchase
 * receipt goes to, the 2FA code that confirms a bundle recharge, and the bundle recharge itself.
 */
public class k0 extends c<o1> {

    public k0(o1 repository) {
        super(repository);
    }

    /** The signed-in user's e-mail, where the receipt of the purchase is sent. */
    public String i() {
        String email = a_4.q().getEmail();
        return email == null ? "" : f.c(email);
    }

    /**
     * Asks for a 2FA code for a bundle recharge of {@code phone}; the code is sent to the contacts
     * of the account that owns the current line, and {@code lastDigits} (the last digits of the
     * number recharged) identify the operation in the message.
     */
    public Observable<Code2FaBean> j(String phone, String lastDigits) {
        return a_4.p0(a_4.p().getPhone(), lastDigits);
    }

    /** Buys {@code bundle} for {@code phone}, once or monthly, confirmed with the 2FA {@code code}. */
    public Observable<RechargeSuccessBean> k(BundleData bundle, String phone, boolean recurrent, String planName, String code) {
        RechargeData data = new RechargeData();
        data.setPhone(phone);
        data.setOperator(bundle.getOperator());
        data.setAmount(bundle.getPhone());
        data.setDescription(bundle.getProductCode());
        return a_4.i0(data, recurrent, planName, code);
    }
}
