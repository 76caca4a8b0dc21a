/*
 * Carries the data for a request to cancel a service: the line, the applicant and how to reach
 * them, an invoice folio, the service and the cause. Every field is a plain string that is set
 * through its own setter and read back through a getter. There is no validation or derived value,
 * and toString prints all nine fields.
 */
package com.brisarix.telmex.model;

/**
 * Class with information for requests for cancellation of a service.
 */
public class CancelRequestBean extends BaseBean {

    /**
     * Número telefónico
     */
    private String phoneLineNumber;

    /**
     * Nombre del solicitante
     */
    private String applicantName;
    /**
     * Identificación del solicitante
     */
    private String identificationId;
    /**
     * Folio de la factura en caso de que aplique
     */
    private String folio;
    /**
     * Número de contacto del solicitante
     */
    private String contactNumber;
    /**
     * Correo electrónico del solicitante
     */
    private String email;
    /**
     * Tipo de servicio a dar de baja
     */
    private String serviceId;
    /**
     * ID de la causa
     */
    private String causeId;
    /**
     * Detalle de la causa
     */
    private String detail;

    /**
     * Returns the stored value, so an unset field comes back as null, not as the empty string. The
     * same holds for every getter below.
     */
    public String getApplicantName() {
        try {
            return applicantName;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getCauseId() {
        try {
            return causeId;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getContactNumber() {
        try {
            return contactNumber;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getDetail() {
        try {
            return detail;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getEmail() {
        try {
            return email;
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * The folio may stay unset when no invoice applies, and then this returns null.
     */
    public String getFolio() {
        try {
            return folio;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getIdentificationId() {
        try {
            return identificationId;
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * The phone line is kept as a string, so leading zeros or separators survive unchanged.
     */
    public String getPhoneLineNumber() {
        try {
            return phoneLineNumber;
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getServiceId() {
        try {
            return serviceId;
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Setters keep the argument as given, including null or empty strings. Nothing here trims
     * names or numbers or checks the format of the email.
     */
    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCauseId(String causeId) {
        this.causeId = causeId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }

    public void setPhoneLineNumber(String phoneLineNumber) {
        this.phoneLineNumber = phoneLineNumber;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public String toString() {
        // Prints the nine fields in declaration order, each value in single quotes, so a null
        // field shows as 'null'. Unlike PaperlessBean, ProfileBean and UserBean, it does not
        // include the inherited code and description.
        return "CancelRequestBean{" +
                "phoneLineNumber='" + phoneLineNumber + '\'' +
                ", applicantName='" + applicantName + '\'' +
                ", identificationId='" + identificationId + '\'' +
                ", folio='" + folio + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", email='" + email + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", causeId='" + causeId + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
