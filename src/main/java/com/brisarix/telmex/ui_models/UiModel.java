/*
 * Immutable state for a screen request, built through the static factories: in progress with no
 * data, success carrying data, or failure carrying a message. Fields are public and final, so
 * observers read them directly.
 */
package com.brisarix.telmex.ui_models;

import com.brisarix.telmex.data.server.TelmexException;

public class UiModel<T> {
    public final boolean inProgress;
    public final boolean success;
    public final String errorMessage;
    public final T data;

    protected UiModel(boolean inProgress, boolean success, String errorMessage, T data) {
        this.inProgress = inProgress;
        this.success = success;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public static <T> UiModel<T> inProgress() {
        return new UiModel<>(true, false, null, null);
    }

    public static <T> UiModel<T> success(T data) {
        return new UiModel<>(false, true, null, data);
    }

    public static <T> UiModel<T> failure(String errorMessage) {
        return new UiModel<>(false, false, errorMessage, null);
    }
    /**
     * Only a TelmexException's own message reaches the user; any other throwable shows the fixed
     * Spanish communication-error text instead.
     */
    public static <T> UiModel<T> failure(Throwable throwable){
        return throwable instanceof TelmexException
                ? failure(throwable.getMessage())
                : failure("¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde.");
    }
}
