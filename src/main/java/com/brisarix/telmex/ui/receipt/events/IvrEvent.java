/*
 * Pairs an active flag with a data payload. Instances come only from the static factory, and the
 * fields stay public and mutable.
 */
package com.brisarix.telmex.ui.receipt.events;

public class IvrEvent<T> {

    public boolean isActive;
    public T data;

    private IvrEvent(boolean isActive, T data) {
        this.isActive = isActive;
        this.data = data;
    }

    public static <T> IvrEvent<T> getIvrEvent(boolean isActive, T data) {
        return new IvrEvent<>(isActive, data);
    }
}
