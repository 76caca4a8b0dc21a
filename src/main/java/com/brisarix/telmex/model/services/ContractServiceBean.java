/*
 * Carries every field of a service-contract reply as a String, each with a setter so the type
 * adapter can fill it key by key. Only four values have getters, and two of them go by other
 * names: getVoucherType returns type and getFolioRequest returns url. Each tag key is held in its
 * own field, apart from the value it sits beside.
 */
package com.brisarix.telmex.model.services;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of {kindSession}/service/contract, filled by ContractServiceBeanTypeAdapter. An error
 * reply ("error" and "response") is stored as code and description. Nothing in the app reads the
 * other fields back.
 */
public class ContractServiceBean extends BaseBean {

    /**
     * Read back through getVoucherType; it is held as a String, so compare it to "1" or "2" as
     * text, not as numbers.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The request folio number; getFolioRequest does not return it, because that getter returns
     * url.
     */
    @SerializedName("request_folio")
    @Expose
    private String requestFolio;

    @SerializedName("order_folio")
    @Expose
    private String orderFolio;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("header")
    @Expose
    private String header;

    /**
     * Date and time come as two separate strings and are not parsed or combined here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("service")
    @Expose
    private String service;

    /**
     * Kept as text; nothing here parses it as an amount.
     */
    @SerializedName("cost")
    @Expose
    private String cost;

    @SerializedName("notes")
    @Expose
    private String notes;

    /**
     * Returned by getFolioRequest; urlTag is a separate key and is not read back.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Tag fields are separate from the values they sit beside; setting phoneTag leaves phone
     * unchanged.
     */
    @SerializedName("phone_tag")
    @Expose
    private String phoneTag;

    @SerializedName("order_tag")
    @Expose
    private String orderTag;

    @SerializedName("date_tag")
    @Expose
    private String dateTag;

    @SerializedName("time_tag")
    @Expose
    private String timeTag;

    @SerializedName("service_tag")
    @Expose
    private String serviceTag;

    @SerializedName("url_tag")
    @Expose
    private String urlTag;

    @SerializedName("request_tag")
    @Expose
    private String requestTag;

    /** "1": the service was hired (its data and folio page follow); "2": a message only. */
    public String getVoucherType() {
        // Null when no type was set, which matches neither "1" nor "2".
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    /** The page of the request's folio. */
    public String getFolioRequest() {
        // Reads url, not requestFolio; the folio number set by setRequestFolio is a different
        // field.
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRequestFolio(String requestFolio) {
        this.requestFolio = requestFolio;
    }

    public void setOrderFolio(String orderFolio) {
        this.orderFolio = orderFolio;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the value that getFolioRequest returns.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPhoneTag(String phoneTag) {
        this.phoneTag = phoneTag;
    }

    public void setOrderTag(String orderTag) {
        this.orderTag = orderTag;
    }

    public void setDateTag(String dateTag) {
        this.dateTag = dateTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
