package com.microsoft.clarity.xb;

import com.google.gson.annotations.SerializedName;

/** A service's error reply (shortened name): {@link #a()} is its message. */
public class a {

    @SerializedName("message")
    private String message;

    public String a() {
        return message;
    }
}
