package com.brisarix.telmex.model.claro;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.payments.AccessBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a Claro Pay payment: the access section and the payment result.
 */
public class ClaroPaymentBean {

    @Expose
    @SerializedName("access")
    private AccessBean access;

    @Expose
    @SerializedName("response")
    private Response response;

    public AccessBean getAccess() {
        return access;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Payment result. Its code tells success from pending ("T12", "T19") and failure ("T93").
     */
    public static class Response extends BaseBean {

        @Expose
        @SerializedName("paymentCode")
        private String paymentCode;

        @Expose
        @SerializedName("auth")
        private String auth;

        @Expose
        @SerializedName("descriptionPayment")
        private String descriptionPayment;

        public String getPaymentCode() {
            return paymentCode;
        }

        public String getAuth() {
            return auth;
        }

        public String getDescriptionPayment() {
            return descriptionPayment;
        }
    }
}
