package com.brisarix.telmex.model.followup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "error" block of the home/due-date/ replies (appointment history, availability,
 * reschedule): a result code ("00" means success) and a message meant for the user.
 */
public class ResponseError {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("userDescription")
    @Expose
    private String userDescription;

    public String getCode() {
        return code;
    }

    public String getUserDescription() {
        return userDescription;
    }
}
