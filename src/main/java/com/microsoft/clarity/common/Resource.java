package com.microsoft.clarity.common;

/**
 * State of a request as the follow-up screens render it: loading, a result ({@link #data}) or a
 * failure ({@link #message}).
 */
public class Resource<T> {

    public final boolean loading;
    public final boolean success;
    public final T data;
    public final String message;

    private Resource(boolean loading, boolean success, T data, String message) {
        this.loading = loading;
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> ofLoading() {
        return new Resource<>(true, false, null, null);
    }

    public static <T> Resource<T> ofData(T data) {
        return new Resource<>(false, true, data, null);
    }

    public static <T> Resource<T> ofErrorMessage(String message) {
        return new Resource<>(false, false, null, message);
    }

    public static <T> Resource<T> ofError(Throwable throwable) {
        return ofErrorMessage(throwable.getMessage());
    }
}
