package com.brisarix.telmex.ui.tae.recharge;

/** Host of the recharge confirmation step: told when the user cancels it. */
public interface ConfirmDataListener {

    void onCancel();
}
