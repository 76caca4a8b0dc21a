/*
 * Stand-in for the push SDK core (not served): the result of a call to the push server: whether
 * it succeeded, its error and its HTTP response.
 */
package com.ibm.mce.sdk.api;

import com.ibm.mce.sdk.util.HttpHelper;

public final class OperationResult {

    private final boolean success;
    private final String error;
    private final HttpHelper.Response httpResponse;

    public OperationResult(boolean success, String error, HttpHelper.Response httpResponse) {
        this.success = success;
        this.error = error;
        this.httpResponse = httpResponse;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public HttpHelper.Response getHttpResponse() {
        return httpResponse;
    }
}
