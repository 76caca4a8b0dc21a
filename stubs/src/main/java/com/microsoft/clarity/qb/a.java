/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served; shortened name): the core's queue of captured data. Data waits
 * while the device is offline; on a network change (n) with the device connected, what waits is
 * posted (handed to the sent list, the capture service being outside).
 */
package com.microsoft.clarity.qb;

import java.util.ArrayList;
import java.util.List;

public final class a {

    private static final List<Object> WAITING = new ArrayList<>();
    private static final List<Object> SENT = new ArrayList<>();

    private a() {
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

    public static synchronized List<Object> sent() {
        return new ArrayList<>(SENT);
    }
}
