package com.brisarix.telmex.model.main;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of validations/paymentAgreement: whether the account has a payment agreement (promise of
 * payment), and if so its amount and end date.
 */
public class AgreementResponseBean {

    /**
     * "S" when there is an agreement, "N" when there is none.
     */
    @SerializedName("agreement")
    @Expose
    private String agreement;

    /**
     * Fecha límite del convenio, as yyyy-MM-dd.
     */
    @SerializedName("endDateAgreement")
    @Expose
    private String endDateAgreement;

    /**
     * Monto del convenio
     */
    @SerializedName("debtDue")
    @Expose
    private String debtDue;

    public String getAgreement() {
        return agreement;
    }

    public String getEndDateAgreement() {
        return endDateAgreement;
    }

    public String getDebtDue() {
        return debtDue;
    }
}
