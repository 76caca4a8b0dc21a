package com.microsoft.clarity.sj;

/**
 * The app's request-state wrapper (a "Resource"): one value says whether a request is idle, in
 * progress, finished with data or failed with a message.
 *
 * <p>Screens read the public fields: {@link #a} idle, {@link #b} loading, {@link #c} success,
 * {@link #d} error title, {@link #e} error message, {@link #f} data and {@link #g} error code.
 * A failed state has none of a, b, c set. The Kotlin view models also call the long names
 * (idle, inProgress, success, failure, failureWithCode); each equals one short factory.
 */
public class a<T> {

    /** Idle: nothing requested yet, or the last request's state has been reset. */
    public final boolean a;
    /** Loading: the request is running. */
    public final boolean b;
    /** Success: {@link #f} holds the response. */
    public final boolean c;
    /** Title of a failure; no factory here sets it, so readers fall back to their own. */
    public final String d;
    /** Message of a failure (the server's text, or the throwable's message). */
    public final String e;
    /** Data of a success. */
    public final T f;
    /** Code of a failure, when the server sent one. */
    public final String g;

    private a(boolean idle, boolean loading, boolean success, String title, String message,
              T data, String code) {
        this.a = idle;
        this.b = loading;
        this.c = success;
        this.d = title;
        this.e = message;
        this.f = data;
        this.g = code;
    }

    /** The fields under the names the Kotlin screens read (state.isLoading, state.data...). */
    public boolean isIdle() {
        return a;
    }

    public boolean isLoading() {
        return b;
    }

    public boolean isSuccess() {
        return c;
    }

    public T getData() {
        return f;
    }

    public String getErrorMessage() {
        return e;
    }

    /** The idle state under the names the mail screens skip it by (it was handled already). */
    public boolean getHandled() {
        return a;
    }

    public boolean getConsumed() {
        return a;
    }

    public boolean isIgnored() {
        return a;
    }

    public boolean getLoading() {
        return b;
    }

    public boolean getSuccess() {
        return c;
    }

    public String getMessage() {
        return e;
    }

    /** The failure's code under the name the Kotlin screens read it by (state.code). */
    public String getCode() {
        return g;
    }

    /** Failure carrying a message. */
    public static <T> a<T> a(String message) {
        return new a<>(false, false, false, null, message, null, null);
    }

    /** Failure from a throwable: its message becomes {@link #e}. */
    public static <T> a<T> c(Throwable throwable) {
        return new a<>(false, false, false, null,
                throwable == null ? null : throwable.getMessage(), null, null);
    }

    /** Failure carrying a message and the server's error code. */
    public static <T> a<T> d(String message, String code) {
        return new a<>(false, false, false, null, message, null, code);
    }

    /** Idle state (the value a state flow starts with and is reset to). */
    public static <T> a<T> e() {
        return new a<>(true, false, false, null, null, null, null);
    }

    /** Loading state. */
    public static <T> a<T> f() {
        return new a<>(false, true, false, null, null, null, null);
    }

    /**
     * Success carrying data. It returns the raw type: the Java screens map a typed stream with
     * {@code a::g} and then join error states from methods declared to return a raw {@code a};
     * with a raw element type those chains keep their type. Kotlin callers use
     * {@link #success(Object)}, which is typed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static a g(Object data) {
        return new a(false, false, true, null, null, data, null);
    }

    /** Same as {@link #e()}. */
    public static <T> a<T> idle() {
        return e();
    }

    /** Same as {@link #f()}. */
    public static <T> a<T> inProgress() {
        return f();
    }

    /** Success carrying data, typed (the raw {@link #g(Object)} for Kotlin callers). */
    public static <T> a<T> success(T data) {
        return new a<>(false, false, true, null, null, data, null);
    }

    /** Same as {@link #a(String)}. */
    public static <T> a<T> failure(String message) {
        return a(message);
    }

    /** Same as {@link #c(Throwable)}. */
    public static <T> a<T> failure(Throwable throwable) {
        return c(throwable);
    }

    /** Same as {@link #d(String, String)}. */
    public static <T> a<T> failureWithCode(String message, String code) {
        return d(message, code);
    }

    @Override
    public String toString() {
        return "a{idle=" + a + ", loading=" + b + ", success=" + c + ", title=" + d
                + ", message=" + e + ", data=" + f + ", code=" + g + "}";
    }
}
