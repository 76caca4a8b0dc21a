package followup;

/**
 * A request that the logged-in follow-up shows: its folio, its status ("TERMINADO" once it is
 * closed), a description of where it stands, and whether its appointment can still be moved.
 */
public class FollowUpItem {

    private final String folio;
    private final String status;
    private final String description;
    private final boolean reschedulable;

    public FollowUpItem(String folio, String status, String description, boolean reschedulable) {
        this.folio = folio;
        this.status = status;
        this.description = description;
        this.reschedulable = reschedulable;
    }

    public String getFolio() {
        return folio;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public boolean isReschedulable() {
        return reschedulable;
    }
}
