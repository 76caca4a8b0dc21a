package com.brisarix.telmex.ui.tae.recharge;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.microsoft.clarity.yb.f;

import io.reactivex.Observable;
import service.TaeService;

/**
 * Presenter of the recharge confirmation: the line that pays the recharge, and the 2FA code that
 * confirms it (sent to the contacts of the line's account; the last digits of the number recharged
 * name the operation in the message).
 */
public class ConfirmDataPresenter extends com.microsoft.clarity.yd.c<TaeService> {

    public ConfirmDataPresenter(TaeService service) {
        super(service);
    }

    public String getLinePhone() {
        return f.c(a_4.p().getPhone());
    }

    public Observable<Code2FaBean> confirmData(String phone, String lastDigits) {
        return a_4.p0(a_4.p().getPhone(), lastDigits);
    }
}
