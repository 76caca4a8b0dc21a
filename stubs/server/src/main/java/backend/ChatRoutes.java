/*
 * Part of the backend stand-in (see BackendServer): the chat server of the native chat. A token
 * authorizes the calls that follow it; a session is created with the customer's data and given an
 * agent from chat.json's "agents" in turn; each message the customer sends is kept and answered by
 * the agent, who echoes it under the agent's name; the reply waits until the next status poll
 * collects it. Every envelope is {"data": …} or {"errorMessage": …}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class ChatRoutes implements Routes {

    /** The session states that the app reads: an agent attends it. */
    private static final int ATTENDED = 1;

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("token", r -> token());
        server.post("sessions", this::createSession);
        server.get("sessions/{sessionId}", r -> session(r, s -> data(info(s))));
        server.get("sessions/{sessionId}/status", r -> session(r, this::status));
        server.post("sessions/{sessionId}/messages", r -> session(r, s -> message(s, r.raw())));
        server.put("sessions/{sessionId}/writing", r -> session(r, s -> writing(s, true)));
        server.delete("sessions/{sessionId}/writing", r -> session(r, s -> writing(s, false)));
    }

    private JsonObject chat() {
        return store.data("chat");
    }

    private Object token() {
        String token = "Bearer " + UUID.randomUUID();
        chat().getAsJsonArray("tokens").add(token);
        JsonObject data = new JsonObject();
        data.addProperty("authorizationToken", token);
        return data(data);
    }

    private boolean authorized(Request r) {
        return r.authorization() != null
                && chat().getAsJsonArray("tokens").contains(new JsonPrimitive(r.authorization()));
    }

    private Object createSession(Request r) {
        if (!authorized(r)) {
            return Reply.status(401, error("No autorizado"));
        }
        String name = r.text("Name");
        if (name == null || name.trim().isEmpty()) {
            return Reply.status(400, error("Falta el nombre del cliente"));
        }
        JsonObject sessions = chat().getAsJsonObject("sessions");
        JsonArray agents = chat().getAsJsonArray("agents");
        JsonObject session = new JsonObject();
        session.addProperty("token", r.authorization());
        session.addProperty("name", name);
        session.addProperty("email", r.text("Email"));
        session.addProperty("phone", r.text("Phone"));
        session.addProperty("agent", agents.get(sessions.size() % agents.size()).getAsString());
        session.addProperty("state", ATTENDED);
        session.addProperty("writing", false);
        session.add("messages", new JsonArray());
        session.add("pending", new JsonArray());
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.add(id, session);
        return Reply.created("/sessions/" + id);
    }

    /** Runs a session call: the session must exist and belong to the caller's token. */
    private Object session(Request r, SessionCall call) {
        JsonObject session = chat().getAsJsonObject("sessions").getAsJsonObject(r.path("sessionId"));
        if (session == null) {
            return Reply.status(404, error("La sesión de chat no existe"));
        }
        if (!session.get("token").getAsString().equals(r.authorization())) {
            return Reply.status(401, error("No autorizado"));
        }
        return call.handle(session);
    }

    private interface SessionCall {
        Object handle(JsonObject session);
    }

    private static JsonObject info(JsonObject session) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "email", "phone", "agent"}) {
            info.add(key, session.get(key));
        }
        return info;
    }

    /** The state, the agent and the replies not collected yet, which this poll collects. */
    private Object status(JsonObject session) {
        JsonObject status = new JsonObject();
        status.addProperty("isTyping", 0);
        status.add("state", session.get("state"));
        status.add("agentNickName", session.get("agent"));
        status.add("text", session.get("pending"));
        session.add("pending", new JsonArray());
        return data(status);
    }

    /** Keeps the customer's message and the agent's answer to it, which the next poll collects. */
    private Object message(JsonObject session, String raw) {
        JsonElement body = raw.isEmpty() ? null : JsonParser.parseString(raw);
        String text = body != null && body.isJsonPrimitive() ? body.getAsString().trim() : "";
        if (text.isEmpty()) {
            return Reply.status(400, error("El mensaje está vacío"));
        }
        String answer = session.get("agent").getAsString() + ": recibí tu mensaje \"" + text + "\"";
        session.getAsJsonArray("messages").add(entry("customer", text));
        session.getAsJsonArray("messages").add(entry("agent", answer));
        session.getAsJsonArray("pending").add(answer);
        return data(new JsonObject());
    }

    private Object writing(JsonObject session, boolean writing) {
        session.addProperty("writing", writing);
        return data(new JsonObject());
    }

    private static JsonObject entry(String from, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("from", from);
        entry.addProperty("text", text);
        return entry;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorMessage", message);
        return reply;
    }
}
