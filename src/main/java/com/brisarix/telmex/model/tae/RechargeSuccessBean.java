package com.brisarix.telmex.model.tae;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a TAE (tiempo aire) recharge: when the operation went through and its ticket. The 2FA
 * screen also builds one from a refused recharge, with the server's message and what the screen
 * does next ({@link ErrorAction}); a bean with no error action is a recharge that went through.
 */
public class RechargeSuccessBean {

    /** What the 2FA screen does with a refused recharge. */
    public enum ErrorAction {
        /** The code was wrong: the user types it again on the same screen. */
        INVALID_CODE,
        /** Back to the number screen. */
        GO_NUMBER,
        /** Back to the main screen. */
        GO_HOME
    }

    @SerializedName("dateOperation")
    @Expose
    private String dateOperation;

    @SerializedName("ticketRecharge")
    @Expose
    private String ticketRecharge;

    @SerializedName("message")
    @Expose
    private String message;

    private ErrorAction errorAction;

    public String getDateOperation() {
        return dateOperation;
    }

    public String getTicketRecharge() {
        return ticketRecharge;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorAction getErrorAction() {
        return errorAction;
    }

    public void setErrorAction(ErrorAction errorAction) {
        this.errorAction = errorAction;
    }
}
