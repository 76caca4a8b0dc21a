/*
 * Abstract parcelable base holding a recharge's phone and operator; it writes neither field to a
 * parcel, so subclasses must implement that themselves.
 */
package com.brisarix.telmex.ui.tae;

import android.os.Parcelable;

public abstract class TaeRechargeBaseData implements Parcelable {

    private String phone;
    private String operator;

    public String getPhone() {
        return phone;
    }

    public String getOperator() {
        return operator;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
