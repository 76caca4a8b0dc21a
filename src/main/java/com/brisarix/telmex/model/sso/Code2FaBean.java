package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of tae/send2AFCode, the request of a two-factor code. Its message is shown when the code
 * could not be sent.
 */
public class Code2FaBean {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
