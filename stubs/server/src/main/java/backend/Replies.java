/*
 * Part of the backend stand-in (see BackendServer): the reply shapes that the app's beans and type
 * adapters read: "code" ("00" is success) and "description", plus the field encryption.
 */
package backend;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.JsonObject;

public final class Replies {

    private Replies() {
    }

    public static JsonObject ok() {
        return result("00", "Operación exitosa");
    }

    public static JsonObject result(String code, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("description", description);
        return reply;
    }

    public static JsonObject error(String code, String description) {
        return result(code, description);
    }

    /** The app's session check: "T65" marks a session that is unknown or closed. */
    public static JsonObject invalidSession() {
        return error("T65", "Tu sesión ha expirado, ingresa nuevamente.");
    }

    /** A field as the app's field encryption carries it. */
    public static String encrypt(String value) {
        try {
            return CifradoUtil.encrypt(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
