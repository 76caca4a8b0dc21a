/*
 * Contract for a balance page that takes a view model, shows receipt data and reports its
 * telephone.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import com.brisarix.telmex.ui.receipt.ReceiptViewData;
import com.brisarix.telmex.ui.receipt.ReceiptViewModel;

public interface BalancePage {

    void bindData(ReceiptViewData viewData);
    String getTelephone();
    void setViewModel(ReceiptViewModel viewModel);
}
