/*
 * Checked exception that carries only a message and no cause.
 */
package com.brisarix.telmex.data.server;

public class TelmexException extends Exception {
    public TelmexException(String message) {
        super(message);
    }
}
