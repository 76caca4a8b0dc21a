package data;

/**
 * State of a request as the screens render it: loading, a result ({@link #data}) or a failure
 * ({@link #errorMessage}). Streams start with {@link #loading()}, map results with
 * {@link #success(Object)} and turn errors into {@link #error(Throwable)}.
 */
public class Resource<T> {

    public final boolean isLoading;
    public final boolean isSuccess;
    public final T data;
    public final String errorMessage;

    private Resource(boolean isLoading, boolean isSuccess, T data, String errorMessage) {
        this.isLoading = isLoading;
        this.isSuccess = isSuccess;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(true, false, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(false, true, data, null);
    }

    public static <T> Resource<T> failure(String message) {
        return new Resource<>(false, false, null, message);
    }

    public static <T> Resource<T> error(String message) {
        return failure(message);
    }

    public static <T> Resource<T> errorWithMessage(String message) {
        return failure(message);
    }

    public static <T> Resource<T> error(Throwable throwable) {
        return failure(throwable.getMessage());
    }
}
