package com.brisarix.telmex.ui.tae.recharge;

/** Host of the recharge steps: told of the number typed and of the amount picked. */
public interface OnNumberSetListener {

    void onNumberSet(String number);

    /** The amount step's views are bound (its number and amounts can now be set). */
    void onViewReady();

    void onRechargeAmountSelected(RechargeAmount amount, boolean recurrent);
}
