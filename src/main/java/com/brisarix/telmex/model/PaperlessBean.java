/*
 * Holds paperless data for a phone line: the phone, date, offline flag and offline message are
 * mapped to JSON keys by Gson, and an AccessBean is kept alongside. The two offline getters fall
 * back to defaults chosen by whether the offline flag is set.
 */
package com.brisarix.telmex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brisarix.telmex.model.payments.AccessBean;

/**
 * Class with paperless information.
 */
public class PaperlessBean extends BaseBean {

    private AccessBean accessBean;

    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("offline")
    private String offline;
    @Expose
    @SerializedName("messageOffline")
    private String messageOffline;

    /**
     * Returns the stored AccessBean, which is null until setAccessBean is called.
     */
    public AccessBean getAccessBean() {
        try {
            return accessBean;
        } catch (NullPointerException e) {
            return new AccessBean();
        }
    }

    public String getDate() {
        try {
            return date;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getMessageOffline() {
        // Tests offline, not messageOffline. With offline null this returns "" whatever message is
        // stored. With offline set it returns messageOffline even if that is null.
        if (offline == null)
            return "";

        return messageOffline;
    }

    public String getOffline() {
        // Falls back to "0" when the flag was never set or was absent from the JSON.
        if (offline == null)
            return "0";

        return offline;
    }

    public String getPhone() {
        try {
            return phone;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public void setAccessBean(AccessBean accessBean) {
        this.accessBean = accessBean;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessageOffline(String messageOffline) {
        this.messageOffline = messageOffline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Leaves out offline and messageOffline, and prints the AccessBean through its own
        // toString.
        return "PaperlessBean{" +
                "code='" + getCode() + '\'' +
                ", description='" + getDescription() + '\'' +
                ", accessBean=" + accessBean +
                ", phone='" + phone + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
