/*
 * Part of the backend stand-in (see BackendServer): the receipt's direct debit ("directDebit/*").
 * A line's card on file is kept on its services entry ("directDebitCard"). The card is left on the
 * gateway's page: getUrl hands out a one-use page for the session's line, whose form sends the card
 * to directDebit/register. The card goes back to the app as its token, encrypted like the other
 * protected fields. Refusals are an HTTP 500 whose body has "code" and "message".
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Refusal.http500;

final class DirectDebitRoutes implements Routes {

    private static final String CARD = "directDebitCard";

    private Store store;
    private BackendServer server;
    /** The pages handed out and not used yet: their reference and the line they are for. */
    private final Map<String, String> pages = new HashMap<>();

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        this.server = server;
        server.post("directDebit/getUrl", http500(this::url));
        server.post("directDebit/get", http500(this::card));
        server.post("directDebit/cancel", http500(this::cancel));
        server.get("/directDebit/page", this::page);
        server.get("/directDebit/register", this::registerCard);
    }

    /** The services entry of the session's line. */
    private JsonObject line(Request r) throws Refusal {
        JsonObject account = store.openSession(r.text("id_session"));
        String phone = r.plain("phone");
        JsonObject line = Store.hasLine(account, phone) ? lineOf(phone) : null;
        if (line == null) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        return line;
    }

    private JsonObject lineOf(String phone) {
        return phone == null ? null : store.data("services").getAsJsonObject("lines").getAsJsonObject(phone);
    }

    private JsonObject url(Request r) throws Refusal {
        line(r);
        String reference = UUID.randomUUID().toString();
        pages.put(reference, r.plain("phone"));
        JsonObject reply = Replies.result("00", "Captura la tarjeta a la que se cargará tu recibo.");
        reply.addProperty("direcDebitUrl", Replies.encrypt(server.url() + "/directDebit/page?ref=" + reference));
        return reply;
    }

    private JsonObject card(Request r) throws Refusal {
        JsonObject line = line(r);
        boolean onFile = line.has(CARD);
        JsonObject reply = Replies.result("00", onFile ? "Tu recibo está domiciliado." : "Tu recibo no está domiciliado.");
        reply.addProperty("token", onFile ? Replies.encrypt(line.get(CARD).getAsString()) : "");
        return reply;
    }

    private JsonObject cancel(Request r) throws Refusal {
        JsonObject line = line(r);
        if (!line.has(CARD) || !line.get(CARD).getAsString().equals(r.plain("token"))) {
            throw new Refusal("41", "Tu recibo no está domiciliado a esa tarjeta.");
        }
        line.remove(CARD);
        JsonObject reply = Replies.result("00", "Cancelamos el cargo automático de tu recibo.");
        reply.addProperty("token", "");
        return reply;
    }

    /** The gateway's page: the card form of a reference handed out, else a notice. */
    private Reply page(Request r) {
        String reference = query(r, "ref");
        if (!pages.containsKey(reference)) {
            return html("<p>La liga ya no es válida. Solicita una nueva desde la app.</p>");
        }
        return html("<h2>Domiciliación</h2><form method=\"get\" action=\"/directDebit/register\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + reference + "\">"
                + "<label>Número de tarjeta <input name=\"card\" inputmode=\"numeric\" maxlength=\"16\"></label>"
                + "<button>Domiciliar</button></form>");
    }

    /** The form's submission: a 15 or 16 digit card is kept on the reference's line. */
    private Reply registerCard(Request r) {
        String reference = query(r, "ref");
        String card = query(r, "card").replace(" ", "");
        String phone = pages.get(reference);
        if (phone == null) {
            return html("<p>La liga ya no es válida. Solicita una nueva desde la app.</p>");
        }
        if (!card.matches("\\d{15,16}")) {
            return html("<p>El número de tarjeta debe tener 15 o 16 dígitos.</p>");
        }
        pages.remove(reference);
        lineOf(phone).addProperty(CARD, card);
        return html("<p>Tu recibo quedó domiciliado a la tarjeta con terminación " + card.substring(card.length() - 4) + ".</p>");
    }

    private static String query(Request r, String name) {
        String query = r.query() == null ? "" : r.query();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static Reply html(String body) {
        return Reply.html("<html><body style='font-family:sans-serif'>" + body + "</body></html>");
    }
}
