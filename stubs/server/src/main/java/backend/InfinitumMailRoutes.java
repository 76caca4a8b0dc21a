/*
 * Part of the backend stand-in (see BackendServer): the Infinitum mail service ("infinitumMail/*").
 * Each line's mail accounts are kept in services.json under "infinitumMail", by line: address,
 * password, holder data and status ("active", "suspended" with a reason, or "completed" while being
 * set up). 2FA codes go to the holder's mobile or alternate mail (Store.lastCode and stdout) and are
 * kept by account until one is checked. Refusals are an HTTP 500 whose body has "code" and
 * "message", as the mail screens read them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static backend.Refusal.http500;

final class InfinitumMailRoutes implements Routes {

    static final String DOMAIN = "@netbrandmail.example";
    private static final int MAX_ACCOUNTS = 10;

    private final SecureRandom random = new SecureRandom();
    /** The 2FA code pending for each account address. */
    private final Map<String, String> pending = new HashMap<>();
    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("infinitumMail/getAccounts", http500(this::accounts));
        server.post("infinitumMail/getAccountData", http500(this::accountData));
        server.post("infinitumMail/userAvailability", http500(this::availability));
        server.post("infinitumMail/send2FA", http500(this::send2FA));
        server.post("infinitumMail/createAccount", http500(this::create));
        server.post("infinitumMail/updateAccount", http500(this::update));
        server.post("infinitumMail/deleteAccount", http500(this::delete));
        server.post("infinitumMail/validatePassword", http500(this::validatePassword));
        server.post("infinitumMail/updatePassword", http500(this::updatePassword));
        server.post("infinitumMail/recoverPassword", http500(this::recoverPassword));
    }

    /** The line's accounts by status. */
    private JsonObject accounts(Request r) throws Refusal {
        JsonArray actives = new JsonArray();
        JsonArray suspended = new JsonArray();
        JsonArray completed = new JsonArray();
        for (JsonElement e : lineAccounts(r)) {
            JsonObject account = e.getAsJsonObject();
            String address = text(account, "account");
            switch (text(account, "status")) {
                case "suspended" -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("account", address);
                    item.addProperty("reason", text(account, "reason"));
                    suspended.add(item);
                }
                case "completed" -> completed.add(address);
                default -> actives.add(address);
            }
        }
        JsonObject reply = Replies.result("00", "Cuentas de correo de la línea.");
        reply.add("actives", actives);
        reply.add("suspended", suspended);
        reply.add("completed", completed);
        return reply;
    }

    /** One account's holder data. */
    private JsonObject accountData(Request r) throws Refusal {
        JsonObject account = account(r);
        JsonObject reply = Replies.result("00", "Datos de la cuenta.");
        for (String key : new String[]{"name", "cellPhone", "alternativeMail"}) {
            reply.addProperty(key, text(account, key));
        }
        return reply;
    }

    /** "1" when nobody has the address; else "0" with free addresses built from it. */
    private JsonObject availability(Request r) throws Refusal {
        String user = user(r.plain("user"));
        if (!user.matches("[a-z0-9._-]{3,30}")) {
            throw new Refusal("03", "El usuario debe tener de 3 a 30 letras, números, puntos o guiones.");
        }
        JsonObject reply = Replies.result("00", "Disponibilidad del usuario.");
        JsonArray suggestions = new JsonArray();
        boolean free = owner(user + DOMAIN) == null;
        if (!free) {
            for (int n = 1; suggestions.size() < 3; n++) {
                if (owner(user + n + DOMAIN) == null) {
                    suggestions.add(user + n);
                }
            }
        }
        reply.addProperty("available", free ? "1" : "0");
        reply.add("suggestions", suggestions);
        return reply;
    }

    /**
     * Sends a code for an account of the line (or one being created) to the mobile, or to the
     * alternate mail when sendToEmail is "S".
     */
    private JsonObject send2FA(Request r) throws Refusal {
        String address = address(r.plain("account"));
        lineAccounts(r);
        boolean byMail = "S".equals(r.plain("sendToEmail"));
        String target = byMail ? nonEmpty(r.plain("alternativeMail"), "Indica el correo alterno.")
                : nonEmpty(r.plain("cellPhone"), "Indica el número celular.");
        String code = String.format("%04d", random.nextInt(10_000));
        pending.put(address, code);
        store.codeSent(byMail ? "MAIL-CORREO" : "MAIL-CEL", target, code);
        System.out.println((byMail ? "E-mail to " : "SMS to ") + target + ": " + code);
        JsonObject reply = Replies.result("00", "Te enviamos un código de verificación.");
        reply.addProperty("attemptsPassed", "0");
        return reply;
    }

    /** Adds the account to the line once its 2FA code is checked; a taken address is refused. */
    private JsonObject create(Request r) throws Refusal {
        JsonArray accounts = lineAccounts(r);
        String user = user(r.plain("user"));
        String address = user + DOMAIN;
        if (owner(address) != null) {
            throw new Refusal("10", "La cuenta " + address + " ya existe. Elige otro usuario.");
        }
        if (activeCount(accounts) >= MAX_ACCOUNTS) {
            throw new Refusal("11", "La línea ya tiene " + MAX_ACCOUNTS + " cuentas de correo.");
        }
        String password = nonEmpty(r.plain("password"), "Indica la contraseña.");
        checkCode(address, r.plain("code2FA"));
        JsonObject account = new JsonObject();
        account.addProperty("account", address);
        account.addProperty("password", password);
        for (String key : new String[]{"cellPhone", "alternativeMail", "secretQuestion", "secretAnswer", "birthDate"}) {
            account.addProperty(key, orEmpty(r.plain(key)));
        }
        account.addProperty("name", orEmpty(r.plain("name")));
        account.addProperty("status", "active");
        accounts.add(account);
        JsonObject reply = Replies.result("00", "Tu cuenta " + address + " fue creada.");
        reply.addProperty("account", address);
        return reply;
    }

    /** Stores the holder data once the 2FA code is checked; empty fields keep their value. */
    private JsonObject update(Request r) throws Refusal {
        JsonObject account = account(r);
        checkCode(text(account, "account"), r.plain("code2FA"));
        for (String key : new String[]{"name", "cellPhone", "alternativeMail", "secretQuestion", "secretAnswer"}) {
            String value = r.plain(key);
            if (value != null && !value.isBlank()) {
                account.addProperty(key, value.trim());
            }
        }
        return Replies.result("00", "Tus datos fueron actualizados.");
    }

    /** Removes the account from the line. */
    private JsonObject delete(Request r) throws Refusal {
        JsonObject account = account(r);
        lineAccounts(r).remove(account);
        pending.remove(text(account, "account"));
        return Replies.result("00", "La cuenta " + text(account, "account") + " fue eliminada.");
    }

    /** "00" when the password is the account's current one. */
    private JsonObject validatePassword(Request r) throws Refusal {
        JsonObject account = account(r);
        if (!text(account, "password").equals(r.plain("password"))) {
            throw new Refusal("20", "La contraseña actual es incorrecta.");
        }
        return Replies.result("00", "Contraseña correcta.");
    }

    /**
     * Sets the new password, proved by the current password (type "password", in "value") or by
     * a 2FA code; the old password no longer holds.
     */
    private JsonObject updatePassword(Request r) throws Refusal {
        JsonObject account = account(r);
        String code = r.plain("code2FA");
        if (code != null && !code.isBlank()) {
            checkCode(text(account, "account"), code);
        } else if (!text(account, "password").equals(r.plain("value"))) {
            throw new Refusal("20", "La contraseña actual es incorrecta.");
        }
        String password = nonEmpty(r.plain("newPassword"), "Indica la nueva contraseña.");
        if (password.equals(text(account, "password"))) {
            throw new Refusal("21", "La nueva contraseña debe ser distinta de la actual.");
        }
        account.addProperty("password", password);
        return Replies.result("00", "Tu contraseña fue actualizada.");
    }

    /** A new password, sent to the account's alternate mail. */
    private JsonObject recoverPassword(Request r) throws Refusal {
        JsonObject account = account(r);
        String alternate = text(account, "alternativeMail");
        if (alternate.isEmpty()) {
            throw new Refusal("30", "La cuenta no tiene un correo alterno. Llámanos para recuperarla.");
        }
        String password = "Tmx" + String.format("%06d", random.nextInt(1_000_000)) + "#";
        account.addProperty("password", password);
        store.codeSent("MAIL-PASSWORD", alternate, password);
        System.out.println("E-mail to " + alternate + ": " + password);
        return Replies.result("00", "Enviamos una contraseña nueva a " + alternate + ".");
    }

    // ---------------------------------------------------------------- helpers

    /** The accounts of the request's line, which must be a line of the session's account. */
    private JsonArray lineAccounts(Request r) throws Refusal {
        JsonObject user = store.openSession(r.text("id_session"));
        String phone = orEmpty(r.plain("phone"));
        if (!Store.hasLine(user, phone)) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        JsonObject mail = store.data("services").getAsJsonObject("infinitumMail");
        if (!mail.has(phone)) {
            mail.add(phone, new JsonArray());
        }
        return mail.getAsJsonArray(phone);
    }

    /** The request's account among its line's. */
    private JsonObject account(Request r) throws Refusal {
        String address = address(r.plain("account"));
        for (JsonElement e : lineAccounts(r)) {
            if (text(e.getAsJsonObject(), "account").equalsIgnoreCase(address)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("04", "La cuenta " + address + " no es de esta línea.");
    }

    /** The account with this address on any line; null when nobody has it. */
    private JsonObject owner(String address) {
        for (Map.Entry<String, JsonElement> line : store.data("services").getAsJsonObject("infinitumMail").entrySet()) {
            for (JsonElement e : line.getValue().getAsJsonArray()) {
                if (text(e.getAsJsonObject(), "account").equalsIgnoreCase(address)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void checkCode(String address, String code) throws Refusal {
        String expected = pending.get(address);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new Refusal("40", "El código de verificación no es válido.");
        }
        pending.remove(address);
    }

    private static int activeCount(JsonArray accounts) {
        int n = 0;
        for (JsonElement e : accounts) {
            if ("active".equals(text(e.getAsJsonObject(), "status"))) {
                n++;
            }
        }
        return n;
    }

    /** The address in lower case, with the domain added to a bare user. */
    private static String address(String account) throws Refusal {
        String value = nonEmpty(account, "Indica la cuenta de correo.").toLowerCase();
        return value.contains("@") ? value : value + DOMAIN;
    }

    /** The user part of an address, in lower case. */
    private static String user(String value) {
        String user = orEmpty(value).trim().toLowerCase();
        int at = user.indexOf('@');
        return at >= 0 ? user.substring(0, at) : user;
    }

    private static String nonEmpty(String value, String message) throws Refusal {
        if (value == null || value.isBlank()) {
            throw new Refusal("03", message);
        }
        return value.trim();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
