package com.brisarix.telmex.data.chat.rest.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the token call: the authorization that the later chat calls send.
 */
public class Token {

    @SerializedName("authorizationToken")
    @Expose
    private String authorizationToken;

    public String getAuthorizationToken() {
        return authorizationToken;
    }
}
