/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served): the modules' settings, read from each
 * module's file in the app's assets once the app enables the core (a setting that is missing
 * reads as false or 0), and the queue of captured data: data waits while the device is offline
 * and is posted (handed to the sent list, the capture service being outside) while connected.
 */
package com.ibm.eo;

import android.content.Context;

import com.tl.uic.TealeafEOLifecycleObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class EOCore {

    private static final Properties SETTINGS = new Properties();
    private static final List<Object> WAITING = new ArrayList<>();
    private static final List<Object> SENT = new ArrayList<>();

    protected EOCore() {
    }

    /** Reads the settings of the capture module from the app's assets. */
    public static synchronized void enable(Context context) {
        SETTINGS.clear();
        try (InputStream in = context.getAssets().open(TealeafEOLifecycleObject.getInstance().getConfigFile())) {
            SETTINGS.load(in);
        } catch (IOException e) {
            SETTINGS.clear();
        }
    }

    public static synchronized boolean getConfigItemBoolean(String key, TealeafEOLifecycleObject module) {
        return Boolean.parseBoolean(SETTINGS.getProperty(key, "false").trim());
    }

    public static synchronized int getConfigItemInt(String key, TealeafEOLifecycleObject module) {
        try {
            return Integer.parseInt(SETTINGS.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Queues captured data; it is posted at once while connected. */
    public static synchronized void post(Object data) {
        WAITING.add(data);
        n();
    }

    /** The network changed: posts what waits if the device is connected. */
    public static synchronized void n() {
        if (com.microsoft.clarity.sb.c.isConnected()) {
            SENT.addAll(WAITING);
            WAITING.clear();
        }
    }

    /** What was posted, oldest first. */
    public static synchronized List<Object> sent() {
        return new ArrayList<>(SENT);
    }
}
