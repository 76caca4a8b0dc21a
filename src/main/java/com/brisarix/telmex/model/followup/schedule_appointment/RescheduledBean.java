package com.brisarix.telmex.model.followup.schedule_appointment;

import com.brisarix.telmex.model.followup.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/due-date/rescheduled. Error code "00" means the appointment was moved, and the
 * book id names the new booking.
 */
public class RescheduledBean {

    @SerializedName("error")
    @Expose
    private ResponseError error;

    @SerializedName("bookId")
    @Expose
    private String bookId;

    public ResponseError getError() {
        return error;
    }

    public String getBookId() {
        return bookId;
    }
}
