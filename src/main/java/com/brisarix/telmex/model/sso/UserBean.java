package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.brisarix.telmex.model.BusinessBean;

import java.util.List;

/**
 * Reply of sso/profile: the profile of the logged-in user. Distinct from
 * {@link com.brisarix.telmex.model.UserBean}.
 */
public class UserBean {

    /**
     * "1" marks a business account; any other value, or null, is not business.
     */
    @SerializedName("isBusiness")
    @Expose
    private String isBusiness;

    /**
     * Nombre del usuario
     */
    @SerializedName("name")
    @Expose
    private String name;

    /** The last names, as the older screens' user keeps them. */
    @SerializedName("lastname")
    @Expose
    private String lastName;

    @SerializedName("surname")
    @Expose
    private String surname;

    /**
     * Email del usuario
     */
    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Número telefónico
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Número celular
     */
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;

    /** The account's RFC, its tax data on record; empty when there is none. */
    @SerializedName("rfc")
    @Expose
    private String rfc;

    /**
     * The account's lines (a business account: the lines of all its businesses).
     */
    @SerializedName("lines")
    @Expose
    private List<String> lines;

    /**
     * A business account's businesses, each with its lines.
     */
    @SerializedName("businessBeen")
    @Expose
    private List<BusinessBean> businesses;

    public String getIsBusiness() {
        return isBusiness;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRfc() {
        return rfc;
    }

    public List<String> getLines() {
        return lines;
    }

    public List<BusinessBean> getBusinesses() {
        return businesses;
    }
}
