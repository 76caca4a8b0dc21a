package com.brisarix.telmex.model.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the business upsell price list: an entertainment service code, its price and the
 * package (service) code the price applies to.
 */
public class PriceItemBean {

    @SerializedName("entretainment")
    @Expose
    private Value entretainment;

    @SerializedName("price")
    @Expose
    private Value price;

    @SerializedName("codeService")
    @Expose
    private Value codeService;

    /**
     * The entertainment service code, e.g. "NFX10".
     */
    public Value getEntretainment() {
        return entretainment;
    }

    public Value getPrice() {
        return price;
    }

    public Value getCodeService() {
        return codeService;
    }

    /**
     * Holder of one text value of a price entry.
     */
    public static class Value {

        @SerializedName("value")
        @Expose
        private String value;

        /**
         * The text value, null when missing.
         */
        public String a() {
            return value;
        }
    }
}
