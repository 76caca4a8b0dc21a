/*
 * Stand-in for the push SDK (not served): a received notification, its subject, message and the
 * campaign data of its payload.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

public final class NotificationDetails {

    /** The campaign data of a notification. */
    public static final class MceNotificationPayload {
        private final String attribution;
        private final String mailingId;

        MceNotificationPayload(String attribution, String mailingId) {
            this.attribution = attribution;
            this.mailingId = mailingId;
        }

        public String getAttribution() {
            return attribution;
        }

        public String getMailingId() {
            return mailingId;
        }
    }

    private final String subject;
    private final String message;
    private final MceNotificationPayload payload;

    public NotificationDetails(String subject, String message, String attribution, String mailingId) {
        this.subject = subject;
        this.message = message;
        this.payload = attribution == null && mailingId == null ? null : new MceNotificationPayload(attribution, mailingId);
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public MceNotificationPayload getMceNotificationPayload() {
        return payload;
    }
}
