package com.microsoft.clarity.state;

/**
 * The state of a request as the password-only login reads it: loading ({@link #isLoading}),
 * finished with data ({@link #isSuccess}, {@link #data}) or failed with a message
 * ({@link #message}).
 *
 * @param <T> the data of a success
 */
public class Resource<T> {

    public final boolean isLoading;
    public final boolean isSuccess;
    public final T data;
    public final String message;

    private Resource(boolean isLoading, boolean isSuccess, T data, String message) {
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(true, false, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(false, true, data, null);
    }

    /** A failure with the message to show. */
    public static <T> Resource<T> fromMessage(String message) {
        return new Resource<>(false, false, null, message);
    }

    /** A failure from an error: its message is shown. */
    public static <T> Resource<T> fromError(Throwable error) {
        return new Resource<>(false, false, null, error == null ? null : error.getMessage());
    }
}
