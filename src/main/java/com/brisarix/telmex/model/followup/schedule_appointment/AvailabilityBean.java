package com.brisarix.telmex.model.followup.schedule_appointment;

import com.brisarix.telmex.model.followup.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/due-date/availability: the days open for rescheduling an appointment, under
 * root.response.availability.day. Error code "00" means success; a successful reply may still
 * have no root, which means there is no availability.
 */
public class AvailabilityBean {

    @SerializedName("error")
    @Expose
    private ResponseError error;

    @SerializedName("root")
    @Expose
    private Root root;

    public ResponseError getError() {
        return error;
    }

    public Root getRoot() {
        return root;
    }

    /**
     * The "root" block of the reply.
     */
    public static class Root {

        @SerializedName("response")
        @Expose
        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    /**
     * The "response" block inside root.
     */
    public static class Response {

        @SerializedName("availability")
        @Expose
        private Availability availability;

        public Availability getAvailability() {
            return availability;
        }
    }

    /**
     * The "availability" block: the list of days, in the server's order.
     */
    public static class Availability {

        @SerializedName("day")
        @Expose
        private List<Day> day;

        public List<Day> getDay() {
            return day;
        }
    }
}
