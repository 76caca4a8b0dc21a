package com.microsoft.clarity.lg;

import android.content.Context;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.ui.mainview.MainSectionFragment;
import com.telmex.mitelmex.R;

/**
 * The cash payment screen (shortened name), "Pago en efectivo": what the line owes, from the
 * balance inquiry, where it can be paid in cash, and a button to the locator's stores (menu
 * position 5 of the host). The payment reference belongs to the payments area's later issue.
 */
public class c extends MainSectionFragment {

    private com.brisarix.telmex.ui.receipt.ReceiptFragment.i host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof com.brisarix.telmex.ui.receipt.ReceiptFragment.i ? (com.brisarix.telmex.ui.receipt.ReceiptFragment.i) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    protected String sectionTitle() {
        return getString(R.string.action_cash_payment);
    }

    @Override
    protected void onSectionShown() {
        binding.heading.setText(R.string.cash_payment_heading);
        if (host != null) {
            showAction(getString(R.string.cash_payment_places), v -> host.N(5));
        }
        load(interactor.getBalance(), this::showBalance);
    }

    private void showBalance(BalanceBean balance) {
        if (isAccepted(balance)) {
            binding.message.setText(getString(R.string.cash_payment_message, balance.getTotalToPay()));
        }
    }
}
