package com.microsoft.clarity.resource;

/**
 * Request-state wrapper of the follow-up and upsell screens (a "Resource"): a request is loading,
 * finished with data, or failed with a message. Screens read the public fields.
 *
 * @param <T> the type of the data of a success
 */
public class Resource<T> {

    /** The request is running. */
    public final boolean isLoading;
    /** The request finished with {@link #data}. */
    public final boolean isSuccess;
    /** Data of a success, null otherwise. */
    public final T data;
    /** Message of a failure (the server's text or the throwable's message), null otherwise. */
    public final String message;
    /** What made the request fail, when a throwable did. */
    public final Throwable error;

    private Resource(boolean isLoading, boolean isSuccess, T data, String message, Throwable error) {
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    /** Loading state. */
    public static <T> Resource<T> loading() {
        return new Resource<>(true, false, null, null, null);
    }

    /** Success carrying data. */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(false, true, data, null, null);
    }

    /** Failure carrying the server's message. */
    public static <T> Resource<T> error(String message) {
        return new Resource<>(false, false, null, message, null);
    }

    /** Failure from a throwable: its message becomes {@link #message}. */
    public static <T> Resource<T> error(Throwable throwable) {
        return failure(throwable);
    }

    /** Failure from a throwable that carries no server message. */
    public static <T> Resource<T> failure(Throwable throwable) {
        return new Resource<>(false, false, null, throwable == null ? null : throwable.getMessage(), throwable);
    }
}
