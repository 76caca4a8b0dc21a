/*
 * An immutable result holding a state string, an optional message and optional data. Instances
 * come only from the four factory methods, and each one fills just the fields its state uses.
 */
package com.brisarix.telmex.data.chat;

public class SessionState<T> {

    public static final String LOADING = "Loading";
    public static final String UNAUTHORIZED = "Unauthorized";
    public static final String SUCCESS = "Success";
    public static final String ERROR = "Error";

    /**
     * The annotation has no members and no retention or value list, so it marks which strings are
     * states but checks nothing.
     */
    public @interface State {

    }

    @State
    private final String state;
    private final String message;
    private final T data;

    private SessionState(@State String state,
                         String message,
                         T data)
    {
        this.state = state;
        this.message = message;
        this.data = data;
    }

    public static <T> SessionState<T> loading() {
        return new SessionState<>(LOADING, null, null);
    }

    // Unauthorized state with a fixed message.
    public static <T> SessionState<T> unauthorized() {
        // This is the only state whose message is fixed by this class rather than supplied by the
        // caller.
        final String msg = "No autorizado";
        return new SessionState<>(UNAUTHORIZED, msg, null);
    }

    /**
     * Creates a SUCCESS state holding data.
     */
    public static <T> SessionState<T> success(T data) {
        return new SessionState<>(SUCCESS, null, data);
    }

    // Error state with the given message.
    public static <T> SessionState<T> error(String message)
    {
        return new SessionState<>(ERROR, message, null);
    }

    @State
    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null in every state except success, and even there it holds whatever was passed in.
     */
    public T getData() {
        return data;
    }
}
