package com.brisarix.telmex.data.chat.rest.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every chat server reply: the payload in data, or the reason of a failure in
 * errorMessage.
 *
 * @param <T> type of the payload
 */
public class ResponseWrapper<T> {

    @SerializedName("data")
    @Expose
    private T data;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
