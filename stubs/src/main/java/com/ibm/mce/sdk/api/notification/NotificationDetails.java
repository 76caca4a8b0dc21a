/*
 * Stand-in for the push SDK (not served): what a notification shows, its subject and message.
 */
package com.ibm.mce.sdk.api.notification;

public final class NotificationDetails {

    private final String subject;
    private final String message;

    public NotificationDetails(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }
}
