package com.brisarix.telmex.model.followup.historicoCitasModel;

import com.brisarix.telmex.model.followup.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/due-date/appointment-history for a folio and zip code. When the folio is not
 * found the response data is null and only the error block is filled.
 */
public class AppointmentHistoryBean {

    @SerializedName("datosRespuesta")
    @Expose
    private DatosRespuesta datosRespuesta;

    @SerializedName("error")
    @Expose
    private ResponseError error;

    public DatosRespuesta getDatosRespuesta() {
        return datosRespuesta;
    }

    public ResponseError getError() {
        return error;
    }
}
