/*
 * Stand-in for the Facebook SDK, which is not served: CallbackManager under its shortened name. It
 * routes the activity results of a Facebook login (a(...), onActivityResult) to the callback the
 * login manager registered for that request; {@link #a_2} is its factory.
 */
package com.microsoft.clarity.u4;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class a {

    /** CallbackManager.Factory: {@code a_2.a()} makes a new manager. */
    public static final Factory a_2 = new Factory();

    /** The request code of the Facebook login activity. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    /** Handles the result of one request code; returns whether it took it. */
    public interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static final class Factory {
        private Factory() {
        }

        public a a() {
            return new a();
        }
    }

    private final Map<Integer, ResultHandler> handlers = new HashMap<>();

    /** Registers the handler of a request code (the login manager does it for its login). */
    public void register(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** onActivityResult: hands the result to the handler of its request code, if any. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        return handler != null && handler.onActivityResult(resultCode, data);
    }
}
