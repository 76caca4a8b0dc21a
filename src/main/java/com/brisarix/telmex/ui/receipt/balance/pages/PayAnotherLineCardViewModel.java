/*
 * View model for the pay-another-line card that passes balance lookups, and the storing of a
 * balance to pay, straight to the payment repository.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import androidx.annotation.NonNull;

import com.brisarix.telmex.data.PaymentRepository;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;

public class PayAnotherLineCardViewModel extends BaseViewModel<PaymentRepository> {

    public PayAnotherLineCardViewModel(PaymentRepository repository) {
        super(repository);
    }

    public Observable<BalanceBean> getBalance(@NonNull String phone) {
        return repository.getBalance(phone);
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        // A null bean is ignored, so nothing is stored.
        if (balanceBean != null)
            repository.createBalanceToPay(balanceBean);
    }

    public boolean isValidBalanceCode(String code) {
        // Only the exact code "00" counts as valid, and a null code throws.
        return code.equals("00");
    }
}
