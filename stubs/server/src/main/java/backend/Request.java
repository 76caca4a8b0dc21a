/*
 * Part of the backend stand-in (see BackendServer): one request's path values and JSON body.
 */
package backend;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Request {

    private final Map<String, String> pathValues;
    private final JsonObject body;
    private final String raw;
    private final String query;
    private final String authorization;

    Request(Map<String, String> pathValues, JsonObject body, String raw, String query, String authorization) {
        this.pathValues = pathValues;
        this.body = body;
        this.raw = raw;
        this.query = query;
        this.authorization = authorization;
    }

    /** A "{name}" segment of the path, e.g. path("kindSession"). */
    public String path(String name) {
        return pathValues.get(name);
    }

    public JsonObject body() {
        return body;
    }

    /** The body as sent (for a body that is not a JSON object, e.g. a JSON string). */
    public String raw() {
        return raw;
    }

    public String query() {
        return query;
    }

    public String authorization() {
        return authorization;
    }

    /** A text field of the body as sent; null when absent or JSON null. */
    public String text(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * A text field in clear: the app encrypts some fields with the protocol's field encryption,
     * so a value that decrypts is taken decrypted, any other as sent.
     */
    public String plain(String key) {
        String value = text(key);
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return CifradoUtil.decrypt(value);
        } catch (Exception notEncrypted) {
            return value;
        }
    }
}
