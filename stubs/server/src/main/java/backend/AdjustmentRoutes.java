/*
 * Part of the backend stand-in (see BackendServer): the clarification (adjustments) request
 * ("adjustments/*"). adjustments.json holds the clarification types and payment places offered,
 * the document and file types accepted, the next folio and the clarifications filed. A line's
 * uploaded documents wait for its request; a request needs its amount, date and payment place, and
 * documents of known types that were uploaded. A line with a clarification in process may file no
 * other. Refusals are an HTTP 500 whose body has "code" and "message", as the form reads them.
 */
package backend;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.Refusal.http500;

final class AdjustmentRoutes implements Routes {

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("adjustments/getClarifications", http500(this::clarifications));
        server.post("adjustments/getClarificationTypes", http500(r -> keys(r, "clarificationTypes")));
        server.post("adjustments/getTypeCollections", http500(r -> keys(r, "paymentPlaces")));
        server.post("adjustments/uploadDocument", http500(this::upload));
        server.post("adjustments/generateClarification", http500(this::generate));
    }

    private JsonObject data() {
        return store.data("adjustments");
    }

    /** The request's line, one of the session account's. */
    private String line(Request r) throws Refusal {
        JsonObject account = store.openSession(r.text("id_session"));
        String phone = r.plain("phone");
        if (!Store.hasLine(account, phone)) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        return phone;
    }

    private JsonObject inProcess(String phone) {
        for (JsonElement e : data().getAsJsonArray("clarifications")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("status").getAsString().equals("process")) {
                return c;
            }
        }
        return null;
    }

    private JsonObject clarifications(Request r) throws Refusal {
        String phone = line(r);
        JsonObject open = inProcess(phone);
        JsonObject reply = Replies.result("00", "Consulta exitosa");
        reply.addProperty("phone", phone);
        reply.addProperty("folioClarification", open == null ? "" : open.get("folio").getAsString());
        JsonObject allows = new JsonObject();
        allows.addProperty("allowsClarification", open == null ? "S" : "N");
        reply.add("dataClarification", allows);
        return reply;
    }

    private JsonObject keys(Request r, String list) throws Refusal {
        line(r);
        JsonObject reply = Replies.result("00", "Consulta exitosa");
        reply.add("typeCollections", data().getAsJsonArray(list).deepCopy());
        return reply;
    }

    private static boolean has(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            String k = e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString();
            if (k.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** A field of a document, which the app sends encrypted, in clear. */
    private static String clear(String value) {
        try {
            return CifradoUtil.decrypt(value);
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The documents uploaded for [phone] and not yet sent with a request. */
    private JsonArray uploads(String phone) {
        JsonObject uploads = data().has("uploads") ? data().getAsJsonObject("uploads") : new JsonObject();
        data().add("uploads", uploads);
        if (!uploads.has(phone)) {
            uploads.add(phone, new JsonArray());
        }
        return uploads.getAsJsonArray(phone);
    }

    private JsonObject upload(Request r) throws Refusal {
        String phone = line(r);
        String type = r.text("idTypeDocument");
        String fileType = r.text("typeFile");
        if (blank(type) || !has(data().getAsJsonArray("documentTypes"), null, type)
                || blank(fileType) || !has(data().getAsJsonArray("fileTypes"), null, fileType)) {
            throw new Refusal("03", "Tipo de documento no reconocido: " + type + " (" + fileType + ").");
        }
        if (blank(r.text("document"))) {
            throw new Refusal("02", "El documento está vacío.");
        }
        uploads(phone).add(type.toUpperCase());
        return Replies.result("00", "Documento recibido");
    }

    private JsonObject generate(Request r) throws Refusal {
        String phone = line(r);
        if (inProcess(phone) != null) {
            throw new Refusal("01", "Ya tienes una solicitud de aclaración en proceso de atención.");
        }
        if (blank(r.text("amountPayment")) || blank(r.text("payDate"))) {
            throw new Refusal("02", "Faltan el monto o la fecha del pago.");
        }
        if (!has(data().getAsJsonArray("paymentPlaces"), "key", String.valueOf(r.text("idTypeCollection")))) {
            throw new Refusal("04", "El lugar de pago no existe.");
        }
        JsonArray documents = JsonParser.parseString(String.valueOf(r.text("infoDocuments"))).getAsJsonArray();
        JsonArray uploaded = uploads(phone);
        for (JsonElement e : documents) {
            String type = clear(e.getAsJsonObject().get("idTypeDocument").getAsString());
            if (!has(uploaded, null, type)) {
                throw new Refusal("07", "El documento " + type + " no fue recibido.");
            }
        }
        int next = data().get("nextFolio").getAsInt();
        data().addProperty("nextFolio", next + 1);
        JsonObject clarification = new JsonObject();
        clarification.addProperty("folio", "ACL" + next);
        clarification.addProperty("phone", phone);
        clarification.addProperty("status", "process");
        clarification.addProperty("amountPayment", r.text("amountPayment"));
        clarification.addProperty("payDate", r.text("payDate"));
        clarification.add("documents", documents);
        data().getAsJsonArray("clarifications").add(clarification);
        data().getAsJsonObject("uploads").add(phone, new JsonArray());
        JsonObject reply = Replies.result("00", "Aclaración registrada");
        reply.addProperty("phone", phone);
        reply.addProperty("folioClarification", "ACL" + next);
        return reply;
    }
}
