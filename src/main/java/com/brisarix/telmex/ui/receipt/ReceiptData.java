package com.brisarix.telmex.ui.receipt;

import com.brisarix.telmex.model.sso.PhoneBean;

/**
 * The receipt of a line as the home shows it: the balance inquiry's data (ReceiptViewData) with
 * the line it belongs to.
 */
public final class ReceiptData implements BalanceData {

    private final ReceiptViewData data;
    private final PhoneBean phone;

    ReceiptData(ReceiptViewData data, PhoneBean phone) {
        this.data = data;
        this.phone = phone;
    }

    /** The total to pay as the server writes it, e.g. "$1,234.50". */
    public String getBalanceText() {
        return data.getAmount() == null ? "$0.00" : data.getAmount();
    }

    /** The balance inquiry's result code ("00" when it succeeded). */
    public String getStatusCode() {
        return data.getCode() == null ? "" : data.getCode();
    }

    /** The upsell page of the line. */
    public String getUpsellPath() {
        return data.getUpsellUrl();
    }

    /** The code the upsell page is opened with: the line. */
    public String getUpsellCode() {
        return phone.getPhone();
    }

    /** The holder of the line. */
    public String getUserId() {
        return data.getName();
    }

    public PhoneBean getPhoneInfo() {
        return phone;
    }

    /** The account is known by its line. */
    public String getAccountId() {
        return phone.getPhone();
    }

    boolean isIvrActive() {
        return data.isIvrActive();
    }

    @Override
    public String getName() {
        return data.getName();
    }

    @Override
    public PhoneBean getAccount() {
        return phone;
    }

    @Override
    public String getAmount() {
        return getBalanceText();
    }

    @Override
    public String getDate() {
        return data.getDate();
    }
}
