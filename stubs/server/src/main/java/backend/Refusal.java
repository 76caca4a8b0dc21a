/*
 * Part of the backend stand-in (see BackendServer): a refused request, answered as an HTTP 500
 * whose body has "code" and "message", as the newer screens read a refusal.
 */
package backend;

import com.google.gson.JsonObject;

final class Refusal extends Exception {

    final String code;

    Refusal(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A handler that may refuse. */
    interface Body {
        JsonObject handle(Request r) throws Refusal;
    }

    /** The handler, with each refusal as an HTTP 500. */
    static BackendServer.Handler http500(Body body) {
        return r -> {
            try {
                return body.handle(r);
            } catch (Refusal e) {
                JsonObject reply = Replies.error(e.code, e.getMessage());
                reply.addProperty("message", e.getMessage());
                return Reply.status(500, reply);
            }
        };
    }
}
