package com.brisarix.telmex.model.paperless;

import com.brisarix.telmex.model.PaperlessBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of paperless/changeStatus and paperless/getStatus: a {@link PaperlessBean} whose code
 * tells the paperless status, with a message that is logged with the result.
 */
public class PaperlessStatusBean extends PaperlessBean {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
