/*
 * Carries one recharge's details between screens as a Parcelable. To the phone and operator kept
 * by TaeRechargeBaseData it adds a second phone and operator, an amount, a reference, a
 * description and four flags. TaeRechargeActivity reads it from the RD intent extra through
 * CREATOR, which calls the Parcel constructor.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisarix.telmex.ui.tae.TaeRechargeBaseData;

public class RechargeData extends TaeRechargeBaseData {

    private String operator2;
    private String reference;
    private String description;

    // Phone 2
    private String phone2;
    private String amount;
    private boolean recurrent;
    private boolean confirmed;
    private boolean selected;
    private boolean enabled;

    /**
     * Creates an empty instance to be filled through setters, with all own strings null and all
     * flags false.
     */
    public RechargeData() { }

    public String getAmount() {
        return amount;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getDescription() {
        return description;
    }

    public String getOperator2() {
        return operator2;
    }

    public String getReference() {
        return reference;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setRecurrent(boolean recurrent) {
        this.recurrent = recurrent;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOperator2(String operator2) {
        this.operator2 = operator2;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base phone and operator first, then this class's strings and flags. The Parcel
     * constructor must read in exactly this order, or every later value shifts into the wrong
     * field. Each boolean is written as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPhone());
        dest.writeString(getOperator());
        dest.writeString(phone2);
        dest.writeString(amount);
        dest.writeString(operator2);
        dest.writeString(reference);
        dest.writeString(description);
        dest.writeByte((byte) (recurrent ? 1 : 0));
        dest.writeByte((byte) (confirmed ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field for field, and any nonzero byte reads as true.
     */
    protected RechargeData(Parcel in) {
        setPhone(in.readString());
        setOperator(in.readString());

        phone2 = in.readString();
        amount = in.readString();
        operator2 = in.readString();
        reference = in.readString();
        description = in.readString();

        recurrent = in.readByte() != 0;
        confirmed = in.readByte() != 0;
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    /**
     * Parcelable requires this creator so that getParcelableExtra can rebuild instances; newArray
     * only allocates the array.
     */
    public static final Parcelable.Creator<RechargeData> CREATOR = new Parcelable.Creator<RechargeData>() {
        @Override
        public RechargeData createFromParcel(Parcel in) {
            return new RechargeData(in);
        }

        @Override
        public RechargeData[] newArray(int size) {
            return new RechargeData[size];
        }
    };
}
