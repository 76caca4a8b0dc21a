package com.microsoft.clarity.exception;

/**
 * An error the app raises itself for a request it refuses or that the backend refused, carrying
 * the message to show the user.
 */
public class ResponseException extends Exception {

    public ResponseException(String message) {
        super(message);
    }
}
