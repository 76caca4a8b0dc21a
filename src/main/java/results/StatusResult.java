package results;

/**
 * Whether a feature of the home is available for the line (an option's availability code), with
 * what opening it needs (a URL, a code).
 *
 * @param <T> the type of the payload
 */
public final class StatusResult<T> {

    public final boolean enabled;
    public final T payload;

    private StatusResult(boolean enabled, T payload) {
        this.enabled = enabled;
        this.payload = payload;
    }

    public static <T> StatusResult<T> of(boolean enabled, T payload) {
        return new StatusResult<>(enabled, payload);
    }
}
