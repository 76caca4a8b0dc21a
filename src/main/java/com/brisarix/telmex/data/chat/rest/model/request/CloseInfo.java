/*
 * Request body that Gson serializes with one integer under the JSON key "CloseType".
 */
package com.brisarix.telmex.data.chat.rest.model.request;

import com.google.gson.annotations.SerializedName;

public class CloseInfo {

    @SerializedName("CloseType")
    private int closeType;
}
