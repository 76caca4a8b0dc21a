package state;

/**
 * Paperless-billing status as the older paperless screen renders it: a status key
 * ("statusActivated", "statusDeactivated", "statusInProgress", "statusOffline", "statusNotPermitted"),
 * the label shown on the switch or the in-progress text, and whether the switch is on.
 */
public class PaperlessState {

    public static final String STATUS_ACTIVATED = "statusActivated";
    public static final String STATUS_DEACTIVATED = "statusDeactivated";
    public static final String STATUS_IN_PROGRESS = "statusInProgress";
    public static final String STATUS_OFFLINE = "statusOffline";
    public static final String STATUS_NOT_PERMITTED = "statusNotPermitted";

    private final String status;
    private final String label;
    private final boolean checked;

    public PaperlessState(String status, String label, boolean checked) {
        this.status = status;
        this.label = label;
        this.checked = checked;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }
}
