/*
 * Part of the backend stand-in (see BackendServer): what goes back for one request.
 */
package backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

public final class Reply {

    final int status;
    final String contentType;
    final byte[] body;
    /** The "Location" header, when the reply names a resource it created. */
    String location;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An HTTP error status with a JSON body (Retrofit turns it into an HttpException). */
    public static Reply status(int status, JsonElement json) {
        return json(status, json);
    }

    /** A 200 HTML page. */
    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A status with no body (e.g. 204). */
    public static Reply empty(int status) {
        return new Reply(status, "text/plain", new byte[0]);
    }

    /** 201 Created with no body, the new resource in the "Location" header. */
    public static Reply created(String location) {
        Reply reply = empty(201);
        reply.location = location;
        return reply;
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }
}
