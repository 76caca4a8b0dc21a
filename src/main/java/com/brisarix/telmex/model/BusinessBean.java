/*
 * Holds a company's name, its list of phone lines and its RFC, on top of what BaseBean holds.
 * Setters store the values as given and getters hand them back. validate checks that all three
 * values are filled in.
 */
package com.brisarix.telmex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean with the information related to business.
 */
public class BusinessBean extends BaseBean {

    /**
     * Nombre razón social empresa
     */
    private String businessName;

    /**
     * Lista de los números telefónicos que utiliza la empresa en caso de dar de alta más de uno.
     */
    private List<String> phoneLinesList;

    /**
     * RFC
     */
    private String rfc;

    /**
     * Returns the stored name as is, so an unset name comes back as null rather than the empty
     * string.
     */
    public String getBusinessName() {
        try {
            return businessName;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public List<String> getPhoneLinesList() {
        try {
            return phoneLinesList;
        } catch (NullPointerException e) {
            return new ArrayList<String>();
        }
    }

    public String getRfc() {
        try {
            return rfc;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setPhoneLinesList(List<String> phoneLinesList) {
        this.phoneLinesList = phoneLinesList;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    @Override
    public String toString() {
        return "BusinessBean{" +
                "businessName='" + businessName + '\'' +
                ", phoneLinesList=" + phoneLinesList +
                ", rfc='" + rfc + '\'' +
                '}';
    }

    public boolean validate() {
        // All three fields must be non-null, since isEmpty is called on each of them. The checks
        // short-circuit left to right, so an empty businessName returns false before
        // phoneLinesList or rfc is read.
        return !businessName.isEmpty() && !phoneLinesList.isEmpty() && !rfc.isEmpty();
    }
}
