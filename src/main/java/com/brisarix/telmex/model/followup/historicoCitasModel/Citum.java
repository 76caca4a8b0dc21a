/*
 * Models one appointment so that it can cross Android component boundaries. Gson fills the five
 * string fields by JSON key. writeToParcel and the Parcel constructor then flatten them and
 * rebuild them in one fixed order. CREATOR is the entry point Android uses to rebuild an instance
 * from a Parcel.
 */
package com.brisarix.telmex.model.followup.historicoCitasModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One appointment of an order: its id, status (for example "Registro", "Atendida" or "Peligro"),
 * installation type and date, the date written as yyyyMMdd.
 */
public class Citum implements Parcelable {

    @SerializedName("idCita")
    @Expose
    private String idCita;

    @SerializedName("estatusCita")
    @Expose
    private String estatusCita;

    @SerializedName("tipoInstalacion")
    @Expose
    private String tipoInstalacion;

    @SerializedName("fecha")
    @Expose
    private String fecha;

    @SerializedName("numOrden")
    @Expose
    private String numOrden;

    /**
     * Every field starts null; outside Gson and parceling, only idCita and fecha can be set
     * afterwards.
     */
    public Citum() {
    }

    public String getIdCita() {
        return idCita;
    }

    public void setIdCita(String idCita) {
        this.idCita = idCita;
    }

    public String getEstatusCita() {
        return estatusCita;
    }

    public String getTipoInstalacion() {
        return tipoInstalacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNumOrden() {
        return numOrden;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor.
        parcel.writeString(idCita);
        parcel.writeString(estatusCita);
        parcel.writeString(tipoInstalacion);
        parcel.writeString(fecha);
        parcel.writeString(numOrden);
    }

    /**
     * Reads the five strings in writeToParcel's order. A null written by writeString comes back as
     * null, so absent fields survive the trip.
     */
    protected Citum(Parcel parcel) {
        idCita = parcel.readString();
        estatusCita = parcel.readString();
        tipoInstalacion = parcel.readString();
        fecha = parcel.readString();
        numOrden = parcel.readString();
    }

    /**
     * Android finds this field by name to rebuild parceled objects, so it must stay public, static
     * and called CREATOR.
     */
    public static final Parcelable.Creator<Citum> CREATOR = new Parcelable.Creator<Citum>() {

        public Citum createFromParcel(Parcel parcel) {
            return new Citum(parcel);
        }

        // Returns an array of nulls of the given size for the Parcel machinery to fill.
        public Citum[] newArray(int size) {
            return new Citum[size];
        }
    };
}
