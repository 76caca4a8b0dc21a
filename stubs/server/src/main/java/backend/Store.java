/*
 * Part of the backend stand-in (see BackendServer): the seed data, kept in memory and changed by
 * the requests, the open sessions and the verification codes sent (lastCode). Each group of
 * endpoints keeps its data in its own seed file (resources/backend/<name>.json); accounts.json
 * holds the accounts that every group looks up.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {

    static final String[] SEEDS = {"accounts", "billing", "services", "followup", "commerce", "fiberoptic", "adjustments", "wifi", "chat"};

    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** The verification codes sent, by "medium|target" and by target alone (the last one sent there). */
    private final Map<String, String> sentCodes = new HashMap<>();

    /** A store with a fresh copy of every seed file. */
    public static Store seed() throws IOException {
        Store store = new Store();
        for (String name : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("/backend/" + name + ".json")) {
                if (in == null) {
                    throw new IOException("missing seed file backend/" + name + ".json");
                }
                store.data.put(name, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        return store;
    }

    /** The (mutable) content of one seed file. */
    public JsonObject data(String name) {
        return data.get(name);
    }

    public JsonArray accounts() {
        return data("accounts").getAsJsonArray("accounts");
    }

    /**
     * The account that a user name names: a home account by any of its phone lines, a business
     * account by its e-mail. Null when none does.
     */
    public JsonObject account(String username) {
        if (username == null) {
            return null;
        }
        for (JsonElement e : accounts()) {
            JsonObject account = e.getAsJsonObject();
            if (username.equalsIgnoreCase(account.get("email").getAsString())) {
                return account;
            }
            for (JsonElement line : account.getAsJsonArray("lines")) {
                if (username.equals(line.getAsString())) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The account that owns a phone line; null for an unknown number. */
    public JsonObject owner(String phone) {
        JsonObject account = account(phone);
        return account != null && hasLine(account, phone) ? account : null;
    }

    public static boolean hasLine(JsonObject account, String phone) {
        for (JsonElement line : account.getAsJsonArray("lines")) {
            if (line.getAsString().equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds an account: a titular of the kind ("home" or "business") with nothing contracted yet and
     * the phone as its one line (none when empty). The caller fills in the personal data.
     */
    public JsonObject addAccount(String kind, String email, String password, String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("kind", kind);
        account.addProperty("email", email == null ? "" : email);
        account.addProperty("password", password);
        for (String key : new String[]{"name", "lastname", "surname", "mobile", "company", "rfc", "message"}) {
            account.addProperty(key, "");
        }
        account.addProperty("rol", "titular");
        account.addProperty("activation", "A");
        account.addProperty("infinitum", "0");
        account.addProperty("paperless", false);
        JsonArray lines = new JsonArray();
        if (phone != null && !phone.isEmpty()) {
            lines.add(phone);
        }
        account.add("lines", lines);
        account.add("businesses", new JsonArray());
        accounts().add(account);
        return account;
    }

    /** Keeps a verification code sent by a medium (e.g. "REGISTRO-CEL") to a mobile, an e-mail or a line. */
    public synchronized void codeSent(String medium, String target, String code) {
        sentCodes.put(medium + "|" + target, code);
        sentCodes.put(target, code);
    }

    /** The last verification code sent to a mobile, an e-mail or a line (what the SMS, e-mail or call carried); null if none. */
    public synchronized String lastCode(String target) {
        return sentCodes.get(target);
    }

    /** The last verification code sent to the target by that medium; null if none. */
    public synchronized String lastCode(String medium, String target) {
        return sentCodes.get(medium + "|" + target);
    }

    /** Opens a session for the account and returns its id. */
    public String openSession(JsonObject account) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, account);
        return id;
    }

    /** The account of an open session; null for an unknown or closed one. */
    public JsonObject session(String idSession) {
        return idSession == null ? null : sessions.get(idSession);
    }

    /** The account of an open session; an unknown or closed one is refused as expired (T65). */
    JsonObject openSession(String idSession) throws Refusal {
        JsonObject account = session(idSession);
        if (account == null) {
            throw new Refusal("T65", "Tu sesión ha expirado, ingresa nuevamente.");
        }
        return account;
    }

    public void closeSession(String idSession) {
        sessions.remove(idSession);
    }
}
