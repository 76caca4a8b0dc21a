/*
 * Parcelable holder for the seven strings that describe a finished recharge. It is filled through
 * setters after the empty constructor, and TaeSuccessActivity reads it from the "successData"
 * extra. writeToParcel and the parcel constructor move the fields in one fixed order, and CREATOR
 * rebuilds an instance from that order.
 */
package com.brisarix.telmex.ui.tae;

import android.os.Parcel;
import android.os.Parcelable;

public class TaeSuccessData implements Parcelable {

    private String title;
    private String phone;
    private String date;
    private String planName;
    /**
     * Must be an empty string, not null, for a balance recharge, because TaeSuccessActivity calls
     * isEmpty on it to choose its title and tracking names.
     */
    private String serviceType;
    private String note;
    private String amount;

    public TaeSuccessData() {
    }

    public String getAmount() {
        return amount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        // Returns zero because only strings are written and no file descriptors.
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public String getPlanName() {
        return planName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * The order here must match the parcel constructor exactly; for example, writing phone after
     * date would make the receiver read the date into phone.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(phone);
        parcel.writeString(date);
        parcel.writeString(planName);
        parcel.writeString(serviceType);
        parcel.writeString(note);
        parcel.writeString(amount);
    }

    protected TaeSuccessData(Parcel parcel) {
        title = parcel.readString();
        phone = parcel.readString();
        date = parcel.readString();
        planName = parcel.readString();
        serviceType = parcel.readString();
        note = parcel.readString();
        amount = parcel.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel; newArray creates
     * arrays of the type.
     */
    public static final Parcelable.Creator<TaeSuccessData> CREATOR = new Parcelable.Creator<TaeSuccessData>() {

        public TaeSuccessData createFromParcel(Parcel parcel) {
            return new TaeSuccessData(parcel);
        }

        public TaeSuccessData[] newArray(int size) {
            return new TaeSuccessData[size];
        }
    };
}
