package com.brisarix.telmex.model.followup.schedule_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One hour slot of an available day. Serializable because the chosen slot travels as the
 * "TAG_SELECTED_HOUR" intent extra.
 */
public class CustomHour implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("available")
    @Expose
    private boolean available;

    public boolean isAvailable() {
        return available;
    }
}
