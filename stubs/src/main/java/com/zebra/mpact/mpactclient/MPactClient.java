/*
 * Stand-in for the Zebra MPact client (not served): the device's client id for the vendor's
 * location service, made once per install and kept in the app's preferences.
 */
package com.zebra.mpact.mpactclient;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MPactClient {

    private final SharedPreferences prefs;

    private MPactClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mpact", Context.MODE_PRIVATE);
    }

    public static MPactClient getInstanceForApplication(Context context) {
        return new MPactClient(context);
    }

    public synchronized String getClientID() {
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("clientId", id).apply();
        }
        return id;
    }
}
