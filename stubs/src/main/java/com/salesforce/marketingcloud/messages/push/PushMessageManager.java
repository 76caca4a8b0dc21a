/*
 * Stand-in for the marketing-cloud push SDK, which is not served: it recognises the service's
 * pushes among the Firebase messages, puts each one in the in-memory inbox and keeps the device's
 * push token. Messages are read through their public getData() (a Map is taken as the data
 * itself), so the stand-in needs no Firebase classes to compile.
 */
package com.salesforce.marketingcloud.messages.push;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushMessageManager {

    /** The data key and value that mark a push sent by the marketing service. */
    private static final String SOURCE_KEY = "_sid";
    private static final String SOURCE = "SFMC";

    private final InboxMessageManager inbox;
    private String pushToken;

    public PushMessageManager(InboxMessageManager inbox) {
        this.inbox = inbox;
    }

    /** Whether a Firebase message was sent by the marketing service. */
    public static boolean isMarketingCloudPush(Object message) {
        return SOURCE.equals(dataOf(message).get(SOURCE_KEY));
    }

    /**
     * Takes a marketing push into the inbox, under its request id ("_r"), else its message id
     * ("_m"), with its title ("title", else the text "alert"), its page ("_od") and, as custom keys,
     * the data keys that don't start with "_". Returns false for any other message.
     */
    public boolean handleMessage(Object message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        Map<String, String> data = dataOf(message);
        String id = data.get("_r");
        if (id == null || id.isEmpty()) {
            id = data.get("_m");
        }
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
        }
        Map<String, String> custom = new HashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (!entry.getKey().startsWith("_") && !entry.getKey().equals("title") && !entry.getKey().equals("alert")) {
                custom.put(entry.getKey(), entry.getValue());
            }
        }
        String title = data.containsKey("title") ? data.get("title") : data.get("alert");
        inbox.add(new InboxMessage(id, new Date(), title, data.get("_od"), custom));
        return true;
    }

    public synchronized void setPushToken(String token) {
        this.pushToken = token;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> dataOf(Object message) {
        if (message instanceof Map) {
            return (Map<String, String>) message;
        }
        if (message == null) {
            return Collections.emptyMap();
        }
        try {
            Method getData = message.getClass().getMethod("getData");
            Object data = getData.invoke(message);
            return data instanceof Map ? (Map<String, String>) data : Collections.<String, String>emptyMap();
        } catch (ReflectiveOperationException e) {
            return Collections.emptyMap();
        }
    }
}
