package com.brisarix.telmex.model.mcafee;

/**
 * Thrown when the financial validation refuses a McAfee contract. The code identifies the reason
 * (e.g. 2003) and messageToShow is the text for the user.
 */
public class McAfeeFinancialValidationsException extends Exception {

    private final int code;
    private final String messageToShow;

    public McAfeeFinancialValidationsException(int code, String messageToShow) {
        super(messageToShow);
        this.code = code;
        this.messageToShow = messageToShow;
    }

    public int getCode() {
        return code;
    }

    public String getMessageToShow() {
        return messageToShow;
    }
}
