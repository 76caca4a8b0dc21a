/*
 * Carries the full lookup result for an order: seven strings plus the nested appointments and
 * contact blocks. Gson builds it from JSON. To send it as an extra, writeToParcel writes the seven
 * strings and then both nested objects through writeParcelable, and the Parcel constructor reads
 * them back in the same order. ConsultaCitas and ConsultaCuc must therefore stay Parcelable.
 * setNombreInstalacion is the only setter, so the installation name is the one field callers can
 * change after parsing.
 */
package com.brisarix.telmex.model.followup.historicoCitasModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response data of the appointment history: the order, the installation it belongs to, its
 * appointments and the holder's contact data. Travels between the follow-up screens as an intent
 * extra.
 */
public class DatosRespuesta implements Parcelable {

    /**
     * Result code of the lookup: "00" found, "01" wrong folio, "04" no appointment date.
     */
    @SerializedName("codigo")
    @Expose
    private String codigo;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("orden")
    @Expose
    private String orden;

    @SerializedName("telefonoInstalacion")
    @Expose
    private String telefonoInstalacion;

    @SerializedName("libreria")
    @Expose
    private String libreria;

    @SerializedName("nombreInstalacion")
    @Expose
    private String nombreInstalacion;

    @SerializedName("codigoPostal")
    @Expose
    private String codigoPostal;

    /**
     * May be null when the reply lacks the key; writeParcelable and readParcelable carry a null
     * through unchanged.
     */
    @SerializedName("consultaCitas")
    @Expose
    private ConsultaCitas consultaCitas;

    @SerializedName("consultaCuc")
    @Expose
    private ConsultaCuc consultaCuc;

    /**
     * Leaves every field null; Gson fills it by key.
     */
    public DatosRespuesta() {
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDesc() {
        return desc;
    }

    public String getOrden() {
        return orden;
    }

    public String getTelefonoInstalacion() {
        return telefonoInstalacion;
    }

    public String getLibreria() {
        return libreria;
    }

    public String getNombreInstalacion() {
        return nombreInstalacion;
    }

    public void setNombreInstalacion(String nombreInstalacion) {
        this.nombreInstalacion = nombreInstalacion;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public ConsultaCitas getConsultaCitas() {
        return consultaCitas;
    }

    public ConsultaCuc getConsultaCuc() {
        return consultaCuc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor.
        parcel.writeString(codigo);
        parcel.writeString(desc);
        parcel.writeString(orden);
        parcel.writeString(telefonoInstalacion);
        parcel.writeString(libreria);
        parcel.writeString(nombreInstalacion);
        parcel.writeString(codigoPostal);
        // writeParcelable also records the object's class name, which readParcelable later uses to
        // find the matching CREATOR.
        parcel.writeParcelable(consultaCitas, flags);
        parcel.writeParcelable(consultaCuc, flags);
    }

    protected DatosRespuesta(Parcel parcel) {
        codigo = parcel.readString();
        desc = parcel.readString();
        orden = parcel.readString();
        telefonoInstalacion = parcel.readString();
        libreria = parcel.readString();
        nombreInstalacion = parcel.readString();
        codigoPostal = parcel.readString();
        // The class loader given must be able to load ConsultaCitas, since readParcelable resolves
        // the class name recorded by writeParcelable.
        consultaCitas = parcel.readParcelable(ConsultaCitas.class.getClassLoader());
        // Read last because consultaCuc was written last; changing the write order means changing
        // this order too.
        consultaCuc = parcel.readParcelable(ConsultaCuc.class.getClassLoader());
    }

    /**
     * Android finds this field by name when the object is read back from an intent extra, so it
     * must stay public, static and called CREATOR.
     */
    public static final Parcelable.Creator<DatosRespuesta> CREATOR = new Parcelable.Creator<DatosRespuesta>() {

        public DatosRespuesta createFromParcel(Parcel parcel) {
            return new DatosRespuesta(parcel);
        }

        public DatosRespuesta[] newArray(int size) {
            return new DatosRespuesta[size];
        }
    };
}
