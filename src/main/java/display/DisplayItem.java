package display;

/** What the services list shows of the upsell: whether it is open and the line's upsell state. */
public final class DisplayItem {

    public final boolean upsellEnabled;
    public final String upsellState;

    private DisplayItem(boolean upsellEnabled, String upsellState) {
        this.upsellEnabled = upsellEnabled;
        this.upsellState = upsellState;
    }

    public static DisplayItem create(boolean upsellEnabled, String upsellState) {
        return new DisplayItem(upsellEnabled, upsellState);
    }
}
