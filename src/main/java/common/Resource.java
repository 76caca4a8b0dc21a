package common;

/**
 * Result of one request as the older paperless screen reads it: loading, finished with data
 * (isSuccessful), or failed with a message. Screens read the public fields.
 */
public class Resource<T> {

    public final boolean isLoading;
    public final boolean isSuccessful;
    public final T data;
    public final String message;

    private Resource(boolean isLoading, boolean isSuccessful, T data, String message) {
        this.isLoading = isLoading;
        this.isSuccessful = isSuccessful;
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
}
