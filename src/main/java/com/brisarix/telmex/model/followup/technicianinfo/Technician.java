package com.brisarix.telmex.model.followup.technicianinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The technician assigned to an order: name, company, phone, score (a decimal string such as
 * "4.7") and photo (Base64 image). Travels to the map screen as the "TAG_TECHNICIAN" extra.
 */
public class Technician implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("affiliatedCompany")
    @Expose
    private String affiliatedCompany;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("photo")
    @Expose
    private String photo;

    public Technician() {
    }

    public String getName() {
        return name;
    }

    public String getAffiliatedCompany() {
        return affiliatedCompany;
    }

    public String getPhone() {
        return phone;
    }

    public String getScore() {
        return score;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor.
        parcel.writeString(name);
        parcel.writeString(affiliatedCompany);
        parcel.writeString(phone);
        parcel.writeString(score);
        parcel.writeString(photo);
    }

    protected Technician(Parcel parcel) {
        name = parcel.readString();
        affiliatedCompany = parcel.readString();
        phone = parcel.readString();
        score = parcel.readString();
        photo = parcel.readString();
    }

    public static final Parcelable.Creator<Technician> CREATOR = new Parcelable.Creator<Technician>() {

        public Technician createFromParcel(Parcel parcel) {
            return new Technician(parcel);
        }

        public Technician[] newArray(int size) {
            return new Technician[size];
        }
    };

    /**
     * Logged by the technician screen. The photo is left out because it is a long Base64 text.
     */
    @Override
    public String toString() {
        return "Technician{" +
                "name='" + name + '\'' +
                ", affiliatedCompany='" + affiliatedCompany + '\'' +
                ", phone='" + phone + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
