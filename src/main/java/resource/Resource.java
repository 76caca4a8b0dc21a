package resource;

/**
 * Request-state wrapper of the home and service screens: a request is loading, finished with
 * data, or failed with a message. Screens read the public fields.
 *
 * @param <T> the type of the data of a success
 */
public class Resource<T> {

    /** The request is running. */
    public final boolean loading;
    /** The request finished with {@link #data}. */
    public final boolean success;
    /** Data of a success, null otherwise. */
    public final T data;
    /** Message of a failure (the server's text or the throwable's message), null otherwise. */
    public final String message;

    private Resource(boolean loading, boolean success, T data, String message) {
        this.loading = loading;
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(true, false, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(false, true, data, null);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<>(false, false, null, message);
    }

    /** Failure from a throwable: its message becomes {@link #message}. */
    public static <T> Resource<T> error(Throwable throwable) {
        return error(throwable == null ? null : throwable.getMessage());
    }

    /** An error that carries the message to show (e.g. the one in a server's error body). */
    public static <T> Resource<T> errorWithMessage(String message) {
        return error(message);
    }
}
