/*
 * Part of the backend stand-in (see BackendServer): the streaming services a line has (its tenure),
 * linking a hired service to the user's account on it and recovering that account (the recovery
 * page is mailed). Seed: the "claro" and "entertainment" codes of each line in services.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Refusal.http500;

final class EntertainmentRoutes implements Routes {

    /** Service code of a line (services.json) → the plan id the app's catalog reads. */
    private static final Map<String, String> PLANS = new LinkedHashMap<>();
    /** The names a request may give a service by → its service code. */
    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        PLANS.put("CVD", "CVD");
        PLANS.put("HBO", "HBOMN");
        PLANS.put("DSN", "DISST");
        PLANS.put("AMZ", "AMABN");
        PLANS.put("F1", "F1001");
        NAMES.put("CLAROVIDEO", "CVD");
        NAMES.put("MAX", "HBO");
        NAMES.put("HBOMAX", "HBO");
        NAMES.put("DISNEY", "DSN");
        NAMES.put("AMAZON", "AMZ");
        NAMES.put("F1TVPRO", "F1");
        NAMES.put("NETFLIX", "NFX");
    }

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("streaming/getTenure", http500(this::tenure));
        server.post("streaming/linkStreaming", http500(this::link));
        server.post("streaming/recoverStreaming", http500(this::recover));
    }

    /** The streaming services the line has, with the account (virtual number, folio, mail) of each. */
    private JsonObject tenure(Request req) throws Refusal {
        String phone = phone(req);
        JsonArray products = new JsonArray();
        for (String code : owned(phone)) {
            JsonObject account = account(phone, code);
            JsonObject product = new JsonObject();
            product.addProperty("product", PLANS.getOrDefault(code, code));
            product.addProperty("state", "ACTIVE");
            product.addProperty("virtualNumber", account.get("virtualNumber").getAsString());
            product.addProperty("folioHiring", account.get("folioHiring").getAsString());
            if (account.has("mail")) {
                product.addProperty("mail", account.get("mail").getAsString());
            }
            products.add(product);
        }
        JsonObject reply = Replies.result("00", products.isEmpty() ? "Tu línea no tiene servicios de entretenimiento." : "OK");
        reply.addProperty("phone", phone);
        reply.add("products", products);
        return reply;
    }

    /** Links the hired service to the user's account (the mail given) and answers the page to finish it. */
    private JsonObject link(Request req) throws Refusal {
        String phone = phone(req);
        String code = hired(req, phone);
        String mail = mail(req, phone);
        JsonObject account = account(phone, code);
        account.addProperty("mail", mail);
        JsonObject reply = Replies.result("00", "Vincula tu cuenta con el correo " + mail + ".");
        reply.addProperty("urlLinking", "https://streaming.example/" + code.toLowerCase() + "/vincular?folio=" + account.get("folioHiring").getAsString());
        return reply;
    }

    /** Mails the page to recover the account on the hired service; refused for a service the line hasn't. */
    private JsonObject recover(Request req) throws Refusal {
        String phone = phone(req);
        String code = hired(req, phone);
        JsonObject account = account(phone, code);
        String mail = account.has("mail") ? account.get("mail").getAsString() : mail(req, phone);
        String url = "https://streaming.example/" + code.toLowerCase() + "/recuperar?folio=" + account.get("folioHiring").getAsString();
        System.out.println("E-mail to " + mail + ": recover your account at " + url);
        JsonObject reply = Replies.result("00", "Te enviamos a " + mail + " las instrucciones para recuperar tu cuenta.");
        reply.addProperty("urlRecovery", url);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The line of the request; its session must be open and own it. */
    private String phone(Request req) throws Refusal {
        JsonObject session = store.openSession(req.text("id_session"));
        String phone = req.plain("phone");
        if (phone == null || phone.isBlank()) {
            phone = session.getAsJsonArray("lines").get(0).getAsString();
        }
        if (!Store.hasLine(session, phone)) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        return phone;
    }

    private JsonObject line(String phone) {
        return store.data("services").getAsJsonObject("lines").getAsJsonObject(phone);
    }

    /** The service codes the line has: its Claro video products and its streaming services. */
    private Iterable<String> owned(String phone) {
        JsonObject line = line(phone);
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (String list : new String[]{"claro", "entertainment"}) {
            for (JsonElement e : line.getAsJsonArray(list)) {
                codes.add(e.getAsString());
            }
        }
        return codes;
    }

    /** The code of the service the request names ("streaming"), which the line must have. */
    private String hired(Request req, String phone) throws Refusal {
        String asked = req.plain("streaming");
        if (asked == null || asked.isBlank()) {
            throw new Refusal("31", "Indica el servicio de entretenimiento.");
        }
        String wanted = NAMES.getOrDefault(asked.toUpperCase().replaceAll("[^A-Z0-9]", ""), asked.toUpperCase());
        for (String code : owned(phone)) {
            if (code.startsWith(wanted) || PLANS.getOrDefault(code, code).equals(wanted)) {
                return code;
            }
        }
        throw new Refusal("30", "Tu línea " + phone + " no tiene contratado " + asked + ".");
    }

    private String mail(Request req, String phone) {
        String mail = req.plain("mail");
        return mail == null || mail.isBlank() ? store.owner(phone).get("email").getAsString() : mail;
    }

    /** The account kept for the service on the line, made on first use. */
    private JsonObject account(String phone, String code) {
        JsonObject line = line(phone);
        if (!line.has("streamingAccounts")) {
            line.add("streamingAccounts", new JsonObject());
        }
        JsonObject accounts = line.getAsJsonObject("streamingAccounts");
        if (!accounts.has(code)) {
            JsonObject account = new JsonObject();
            account.addProperty("virtualNumber", "VN" + phone.substring(6) + code);
            account.addProperty("folioHiring", "FH-" + phone.substring(6) + "-" + code);
            accounts.add(code, account);
        }
        return accounts.getAsJsonObject(code);
    }
}
