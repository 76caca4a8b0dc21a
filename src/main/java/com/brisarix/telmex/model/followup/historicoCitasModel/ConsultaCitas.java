/*
 * Wraps the list of appointments for an order. It becomes Parcelable by handing each element to
 * Citum's own parceling through Citum.CREATOR.
 */
package com.brisarix.telmex.model.followup.historicoCitasModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The appointments of an order. The follow-up screens read only the first one.
 */
public class ConsultaCitas implements Parcelable {

    @SerializedName("cita")
    @Expose
    private List<Citum> cita;

    public ConsultaCitas() {
    }

    public List<Citum> getCita() {
        return cita;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the element count, then each Citum. A null list is written as a marker, and
        // createTypedArrayList turns that marker back into null.
        parcel.writeTypedList(cita);
    }

    protected ConsultaCitas(Parcel parcel) {
        // Must mirror writeTypedList above, using Citum.CREATOR to rebuild each element.
        cita = parcel.createTypedArrayList(Citum.CREATOR);
    }

    public static final Parcelable.Creator<ConsultaCitas> CREATOR = new Parcelable.Creator<ConsultaCitas>() {

        public ConsultaCitas createFromParcel(Parcel parcel) {
            return new ConsultaCitas(parcel);
        }

        public ConsultaCitas[] newArray(int size) {
            return new ConsultaCitas[size];
        }
    };
}
