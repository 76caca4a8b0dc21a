/*
 * Holds four contact strings for an order so that they can travel between screens. Gson fills them
 * by JSON key, and the setters let code build or adjust an instance by hand. writeToParcel and the
 * Parcel constructor move the four strings in one fixed order, and CREATOR is what Android calls
 * to rebuild the object.
 */
package com.brisarix.telmex.model.followup.historicoCitasModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact data of an order: the holder's phone, cell phone and e-mail, and the name of an extra
 * contact. The schedule screen also builds one by hand for the extra contact.
 */
public class ConsultaCuc implements Parcelable {

    @SerializedName("telefonoContacto")
    @Expose
    private String telefonoContacto;

    @SerializedName("celularTitular")
    @Expose
    private String celularTitular;

    @SerializedName("correoTitular")
    @Expose
    private String correoTitular;

    @SerializedName("nombreContacto")
    @Expose
    private String nombreContacto;

    /**
     * Every field starts null, so a hand-built instance carries only what its caller sets.
     */
    public ConsultaCuc() {
    }

    public String getTelefonoContacto() {
        return telefonoContacto;
    }

    public void setTelefonoContacto(String telefonoContacto) {
        this.telefonoContacto = telefonoContacto;
    }

    public String getCelularTitular() {
        return celularTitular;
    }

    public void setCelularTitular(String celularTitular) {
        this.celularTitular = celularTitular;
    }

    public String getCorreoTitular() {
        return correoTitular;
    }

    public void setCorreoTitular(String correoTitular) {
        this.correoTitular = correoTitular;
    }

    public String getNombreContacto() {
        return nombreContacto;
    }

    public void setNombreContacto(String nombreContacto) {
        this.nombreContacto = nombreContacto;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor.
        parcel.writeString(telefonoContacto);
        parcel.writeString(celularTitular);
        parcel.writeString(correoTitular);
        parcel.writeString(nombreContacto);
    }

    protected ConsultaCuc(Parcel parcel) {
        // Reads back phone, cell phone, e-mail, then name. All four are strings, so swapping two
        // lines here would not fail. It would silently put, for example, the e-mail into the cell
        // phone field.
        telefonoContacto = parcel.readString();
        celularTitular = parcel.readString();
        correoTitular = parcel.readString();
        nombreContacto = parcel.readString();
    }

    /**
     * Android finds this field by name to rebuild parceled objects, so it must stay public, static
     * and called CREATOR.
     */
    public static final Parcelable.Creator<ConsultaCuc> CREATOR = new Parcelable.Creator<ConsultaCuc>() {

        public ConsultaCuc createFromParcel(Parcel parcel) {
            return new ConsultaCuc(parcel);
        }

        public ConsultaCuc[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcel machinery to fill.
            return new ConsultaCuc[size];
        }
    };
}
