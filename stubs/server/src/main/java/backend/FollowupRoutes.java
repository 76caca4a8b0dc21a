/*
 * Part of the backend stand-in (see BackendServer): installation follow-up (IFollowup, IApplex).
 * The seed followup.json holds the orders (folios) with their postal code, task status, appointments
 * and open slots, the technicians with their route, the installation phases in their order and the
 * complaints. The phase of a folio follows from its task status; rescheduling takes a free slot and
 * rating a technician adds to the technician's score.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class FollowupRoutes implements Routes {

    private static final String[] FOLIO_KEYS = {"folio", "order", "orden", "numOrden", "orderId", "folioNumber", "noOrden"};
    private static final String[] ZIP_KEYS = {"zipCode", "postalCode", "codigoPostal", "cp", "zip"};
    private static final String[] PHONE_KEYS = {"phone", "telefono", "telefonoInstalacion", "phoneNumber"};
    private static final String[] TOKEN_KEYS = {"token", "accessToken", "bookId", "book_id", "idBook"};
    private static final String[] DATE_PATTERNS = {"yyyyMMdd", "yyyy-MM-dd", "dd/MM/yyyy"};

    /** Access tokens handed out by get-access-token, with the folio each one is for. */
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        datesFromOffsets();
        server.post("home/applex/get-access-token", this::accessToken);
        server.post("home/applex/task-status", this::taskStatus);
        server.post("home/applex/technician-position", this::technicianPosition);
        server.post("home/applex/technician-profile", this::technicianProfile);
        server.post("home/due-date/position", this::homePosition);
        server.post("home/applex/is-technician-already-scored", this::isScored);
        server.post("home/applex/persist-technician-score", this::persistScore);
        server.post("home/applex/set-technician-score", this::setScore);
        server.post("home/due-date/availability", this::availability);
        server.post("home/due-date/rescheduled", this::reschedule);
        server.post("home/due-date/appointment-history", this::appointmentHistory);
        server.post("applex/technicianStatus", this::statusOrder);
        server.post("applex/queryComplaint", this::queryComplaint);
    }

    // ---- handlers -------------------------------------------------------------------------------

    /** Installation phase of a folio (+ postal code); an unknown folio is the HTTP 500 the screen shows. */
    private Object statusOrder(Request r) {
        JsonObject order = order(r);
        if (order == null) {
            JsonObject error = Replies.error("01", unknownFolio());
            error.addProperty("message", unknownFolio());
            return Reply.status(500, error);
        }
        String attention = attentionCode(order, first(r, ZIP_KEYS));
        if (attention != null) {
            JsonObject sheet = data().getAsJsonObject("attention").getAsJsonObject(attention);
            return phaseReply(attention, str(sheet, "description"), "IA", "Tu instalación requiere atención",
                    str(data(), "supportNumber"), "", false, sheet.getAsJsonArray("actions"));
        }
        JsonObject phase = phase(order);
        String id = str(phase, "id");
        JsonObject technician = technician(order);
        String number = "TW".equals(id) && technician != null && !str(technician, "phone").isEmpty()
                ? str(technician, "phone") : str(data(), "supportNumber");
        String url = "TW".equals(id) ? str(data(), "trackingUrl") + str(order, "folio") : "";
        return phaseReply("00", str(phase, "description"), id, str(phase, "title"), number, url,
                "OI".equals(id), phase.getAsJsonArray("actions"));
    }

    /** Appointment history of a folio and postal code: order, appointments and contact data. */
    private Object appointmentHistory(Request r) {
        JsonObject order = order(r);
        if (order == null) {
            return dueError("1001", unknownFolio());
        }
        JsonObject reply = dueError("00", "Consulta exitosa");
        String zip = first(r, ZIP_KEYS);
        if (zip != null && !zip.equals(str(order, "postalCode"))) {
            reply.add("datosRespuesta", code("01", "El folio no corresponde al código postal que ingresaste."));
        } else if (order.getAsJsonArray("appointments").isEmpty()) {
            reply.add("datosRespuesta", code("04", "Tu orden aún no tiene una fecha de atención."));
        } else {
            reply.add("datosRespuesta", responseData(order));
        }
        return reply;
    }

    /** Issues the follow-up token for an order (phone + folio); the later calls send it back. */
    private Object accessToken(Request r) {
        JsonObject order = order(r);
        if (order == null || !samePhone(order, r)) {
            return Replies.error("01", unknownFolio());
        }
        String token = "AT" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, str(order, "folio"));
        JsonObject reply = Replies.ok();
        reply.addProperty("accessToken", token);
        return reply;
    }

    /** Status of the technician task of an order. */
    private Object taskStatus(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkToken(order, r);
        if (error != null) {
            return error;
        }
        JsonObject task = new JsonObject();
        task.addProperty("status", str(order, "task"));
        task.addProperty("phase", str(phase(order), "id"));
        JsonObject reply = Replies.ok();
        reply.add("task", task);
        return reply;
    }

    /** Profile of the technician assigned to an order, with the average of the scores received. */
    private Object technicianProfile(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkToken(order, r);
        if (error != null) {
            return error;
        }
        JsonObject technician = technician(order);
        if (technician == null) {
            return Replies.error("03", "Aún no hay un técnico asignado a tu orden.");
        }
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"name", "affiliatedCompany", "phone", "photo"}) {
            profile.addProperty(key, str(technician, key));
        }
        profile.addProperty("score", score(technician));
        JsonObject reply = Replies.ok();
        reply.add("technician", profile);
        return reply;
    }

    /** Where the technician on the way is: the next point of the route, each call a step nearer. */
    private Object technicianPosition(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkToken(order, r);
        if (error != null) {
            return error;
        }
        JsonObject technician = technician(order);
        if (technician == null || !"TW".equals(str(phase(order), "id"))) {
            return Replies.error("03", "Tu técnico aún no va en camino.");
        }
        JsonArray route = technician.getAsJsonArray("route");
        int step = technician.get("step").getAsInt();
        JsonArray point = route.get(step).getAsJsonArray();
        technician.addProperty("step", Math.min(step + 1, route.size() - 1));
        JsonObject reply = Replies.ok();
        reply.addProperty("lat", point.get(0).getAsDouble());
        reply.addProperty("lng", point.get(1).getAsDouble());
        reply.addProperty("arrived", step == route.size() - 1);
        return reply;
    }

    /** Position of the order's home (folio + postal code). */
    private Object homePosition(Request r) {
        JsonObject order = order(r);
        if (order == null) {
            return dueError("1001", unknownFolio());
        }
        String zip = first(r, ZIP_KEYS);
        if (zip != null && !zip.equals(str(order, "postalCode"))) {
            return dueError("01", "El folio no corresponde al código postal.");
        }
        JsonObject home = order.getAsJsonObject("home");
        JsonObject reply = dueError("00", "");
        reply.addProperty("lat", home.get("lat").getAsDouble());
        reply.addProperty("lng", home.get("lng").getAsDouble());
        return reply;
    }

    /** Whether the technician of an order was already rated. */
    private Object isScored(Request r) {
        JsonObject order = order(r);
        if (order == null) {
            return Replies.error("01", unknownFolio());
        }
        boolean scored = rating(order) != null && rating(order).get("persisted").getAsBoolean();
        JsonObject reply = Replies.result("00", scored ? "Ya calificaste a tu técnico." : "Tu técnico aún no ha sido calificado.");
        reply.addProperty("scored", scored);
        return reply;
    }

    /** Takes the score (1 to 5) and comments for the technician of a finished installation. */
    private Object setScore(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkToken(order, r);
        if (error != null) {
            return error;
        }
        if (technician(order) == null || !"OI".equals(str(phase(order), "id"))) {
            return Replies.error("03", "Podrás calificar a tu técnico cuando termine la instalación.");
        }
        if (rating(order) != null && rating(order).get("persisted").getAsBoolean()) {
            return Replies.error("02", "Ya calificaste a este técnico.");
        }
        int score;
        try {
            score = Integer.parseInt(first(r, "score", "calificacion", "rating"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) {
            return Replies.error("04", "La calificación debe ser de 1 a 5 estrellas.");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("score", score);
        String comments = first(r, "comments", "comment", "comentarios");
        rating.addProperty("comments", comments == null ? "" : comments);
        rating.addProperty("persisted", false);
        order.add("rating", rating);
        return Replies.result("00", "Gracias por calificar a tu técnico.");
    }

    /** Records the score taken by set-technician-score in the technician's scores. */
    private Object persistScore(Request r) {
        JsonObject order = order(r);
        if (order == null) {
            return Replies.error("01", unknownFolio());
        }
        JsonObject rating = rating(order);
        if (rating == null) {
            return Replies.error("02", "No hay una calificación por registrar.");
        }
        if (!rating.get("persisted").getAsBoolean()) {
            technician(order).getAsJsonArray("ratings").add(rating.get("score").getAsInt());
            rating.addProperty("persisted", true);
        }
        return Replies.result("00", "Tu calificación quedó registrada.");
    }

    /** Days with a free slot to move an order's current appointment to. */
    private Object availability(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkAppointment(order, r);
        if (error != null) {
            return error;
        }
        JsonArray days = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("availability")) {
            JsonObject day = e.getAsJsonObject();
            if (firstFree(day) != null) {
                JsonObject out = new JsonObject();
                out.addProperty("date", str(day, "date"));
                out.add("hour", day.getAsJsonArray("hours").deepCopy());
                days.add(out);
            }
        }
        JsonObject reply = dueError("00", days.isEmpty() ? "Por ahora no hay fechas disponibles." : "");
        if (!days.isEmpty()) {
            JsonObject availability = new JsonObject();
            availability.add("day", days);
            JsonObject response = new JsonObject();
            response.add("availability", availability);
            JsonObject root = new JsonObject();
            root.add("response", response);
            reply.add("root", root);
        }
        return reply;
    }

    /** Moves the current appointment to a free slot (the day's first free one if none is named). */
    private Object reschedule(Request r) {
        JsonObject order = order(r);
        JsonObject error = checkAppointment(order, r);
        if (error != null) {
            return error;
        }
        String date = normalDate(first(r, "date", "fecha", "newDate", "appointmentDate", "selectedDate"));
        JsonObject day = date == null ? null : day(order, date);
        String wanted = first(r, "hour", "slot", "idHour", "horario", "turno");
        JsonObject slot = day == null ? null : wanted == null ? firstFree(day) : slot(day, wanted);
        if (slot == null || !slot.get("available").getAsBoolean()) {
            return dueError("03", "El horario elegido ya no está disponible. Elige otra fecha u horario.");
        }
        slot.addProperty("available", false);
        String bookId = "CT-" + (6000 + random.nextInt(4000));
        JsonArray appointments = new JsonArray();
        JsonObject cita = new JsonObject();
        cita.addProperty("idCita", bookId);
        cita.addProperty("estatusCita", "Registro");
        cita.addProperty("fecha", date);
        cita.addProperty("horario", str(slot, "hour"));
        appointments.add(cita);
        JsonArray old = order.getAsJsonArray("appointments");
        old.get(0).getAsJsonObject().addProperty("estatusCita", "Reprogramada");
        appointments.addAll(old);
        order.add("appointments", appointments);
        updateContact(order, r);
        JsonObject reply = dueError("00", "Tu cita quedó agendada para el " + date.substring(6) + "/" + date.substring(4, 6)
                + "/" + date.substring(0, 4) + " de " + str(slot, "hour") + ".");
        reply.addProperty("bookId", bookId);
        return reply;
    }

    /** A complaint by its folio, or the latest one of a phone line. */
    private Object queryComplaint(Request r) {
        String folio = first(r, "folio", "complaint", "complaintId", "idComplaint", "ticket");
        String phone = first(r, PHONE_KEYS);
        JsonObject found = null;
        for (JsonElement e : data().getAsJsonArray("complaints")) {
            JsonObject complaint = e.getAsJsonObject();
            if (folio != null ? folio.equalsIgnoreCase(str(complaint, "folio")) : str(complaint, "phone").equals(phone)) {
                found = complaint;
            }
        }
        if (found == null) {
            return folio != null || phone == null ? Replies.error("01", "No encontramos una queja con ese folio.")
                    : Replies.error("02", "No tienes quejas registradas en esta línea.");
        }
        JsonObject reply = Replies.result("00", str(found, "description"));
        reply.addProperty("folio", str(found, "folio"));
        reply.addProperty("status", str(found, "status"));
        return reply;
    }

    // ---- the data -------------------------------------------------------------------------------

    private JsonObject data() {
        return store.data("followup");
    }

    /** Open slots are seeded as days from today ("inDays"); they become dates when the server starts. */
    private void datesFromOffsets() {
        for (JsonElement o : data().getAsJsonArray("orders")) {
            for (JsonElement d : o.getAsJsonObject().getAsJsonArray("availability")) {
                JsonObject day = d.getAsJsonObject();
                if (day.has("inDays")) {
                    LocalDate date = LocalDate.now().plusDays(day.remove("inDays").getAsInt());
                    day.addProperty("date", date.format(DateTimeFormatter.BASIC_ISO_DATE));
                }
            }
        }
    }

    /** The order that the request's folio names; null for an unknown folio. */
    private JsonObject order(Request r) {
        String folio = first(r, FOLIO_KEYS);
        for (JsonElement e : data().getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "folio").equals(folio)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The phase (OR, TW, OI) that the order's task status is in. */
    private JsonObject phase(JsonObject order) {
        JsonArray phases = data().getAsJsonArray("phases");
        for (JsonElement e : phases) {
            for (JsonElement task : e.getAsJsonObject().getAsJsonArray("tasks")) {
                if (task.getAsString().equalsIgnoreCase(str(order, "task"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return phases.get(0).getAsJsonObject();
    }

    /** Why a lookup needs attention: "01" wrong postal code, "04" no appointment, "02" appointment at risk. */
    private static String attentionCode(JsonObject order, String zip) {
        if (zip != null && !zip.equals(str(order, "postalCode"))) {
            return "01";
        }
        JsonArray appointments = order.getAsJsonArray("appointments");
        if (appointments.isEmpty()) {
            return "04";
        }
        String status = str(appointments.get(0).getAsJsonObject(), "estatusCita");
        return status.equalsIgnoreCase("Peligro") || status.equalsIgnoreCase("Demanda") ? "02" : null;
    }

    private JsonObject technician(JsonObject order) {
        for (JsonElement e : data().getAsJsonArray("technicians")) {
            if (str(e.getAsJsonObject(), "id").equals(str(order, "technician"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The average of a technician's scores, e.g. "4.8". */
    private static String score(JsonObject technician) {
        JsonArray ratings = technician.getAsJsonArray("ratings");
        double sum = 0;
        for (JsonElement e : ratings) {
            sum += e.getAsDouble();
        }
        return String.format(Locale.US, "%.1f", ratings.isEmpty() ? 0 : sum / ratings.size());
    }

    private static JsonObject rating(JsonObject order) {
        return order.has("rating") ? order.getAsJsonObject("rating") : null;
    }

    /** An error for an unknown folio, another phone or a token not issued for this folio; null if fine. */
    private JsonObject checkToken(JsonObject order, Request r) {
        if (order == null || !samePhone(order, r)) {
            return Replies.error("01", unknownFolio());
        }
        String token = first(r, TOKEN_KEYS);
        if (token == null || !str(order, "folio").equals(tokens.get(token))) {
            return Replies.error("02", "Tu consulta de seguimiento expiró. Ingresa tu folio de nuevo.");
        }
        return null;
    }

    /** An error when the order is unknown, the appointment named is not its current one, or it is installed. */
    private JsonObject checkAppointment(JsonObject order, Request r) {
        if (order == null || !samePhone(order, r)) {
            return dueError("1001", unknownFolio());
        }
        JsonArray appointments = order.getAsJsonArray("appointments");
        String idCita = first(r, "idCita", "appointmentId", "idAppointment");
        if (appointments.isEmpty() || idCita != null && !idCita.equals(str(appointments.get(0).getAsJsonObject(), "idCita"))) {
            return dueError("02", "La cita no corresponde a tu folio.");
        }
        if ("OI".equals(str(phase(order), "id"))) {
            return dueError("05", "Tu servicio ya está instalado; no es necesario reagendar.");
        }
        return null;
    }

    private static boolean samePhone(JsonObject order, Request r) {
        String phone = first(r, PHONE_KEYS);
        return phone == null || phone.equals(str(order, "phone"));
    }

    private static JsonObject day(JsonObject order, String date) {
        for (JsonElement e : order.getAsJsonArray("availability")) {
            if (str(e.getAsJsonObject(), "date").equals(date)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject firstFree(JsonObject day) {
        for (JsonElement e : day.getAsJsonArray("hours")) {
            if (e.getAsJsonObject().get("available").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The slot of a day named by its id ("M") or its hours ("09:00 - 13:00"). */
    private static JsonObject slot(JsonObject day, String wanted) {
        for (JsonElement e : day.getAsJsonArray("hours")) {
            JsonObject slot = e.getAsJsonObject();
            if (wanted.equalsIgnoreCase(str(slot, "id")) || wanted.replace(" ", "").equals(str(slot, "hour").replace(" ", ""))) {
                return slot;
            }
        }
        return null;
    }

    /** A date as yyyyMMdd, from any of the app's patterns or epoch milliseconds; null if unreadable. */
    private static String normalDate(String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyyMMdd", Locale.US);
        if (value.matches("\\d{11,}")) {
            return out.format(new java.util.Date(Long.parseLong(value)));
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return out.format(format.parse(value.trim()));
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** Contact data sent along with a reschedule replaces the order's. */
    private static void updateContact(JsonObject order, Request r) {
        JsonObject contact = order.getAsJsonObject("contact");
        String[][] fields = {
                {"nombreContacto", "contactName", "nombreContacto"},
                {"telefonoContacto", "contactPhone", "telefonoContacto"},
                {"celularTitular", "cellPhone", "celularTitular"},
                {"correoTitular", "email", "correoTitular"}};
        for (String[] field : fields) {
            String value = first(r, field[1], field[2]);
            if (value != null) {
                contact.addProperty(field[0], value);
            }
        }
    }

    // ---- reply shapes ---------------------------------------------------------------------------

    /** An ApplexStatusModel: the current phase of an installation. */
    private static JsonObject phaseReply(String code, String description, String id, String title, String number,
                                         String urlFollow, boolean completed, JsonArray actions) {
        JsonObject reply = Replies.result(code, description);
        reply.addProperty("id", id);
        reply.addProperty("title", title);
        reply.addProperty("number", number);
        reply.addProperty("urlFollow", urlFollow);
        reply.addProperty("currentStatus", true);
        reply.addProperty("completed", completed);
        reply.add("actions", actions.deepCopy());
        return reply;
    }

    /** The "error" block that the home/due-date/ replies carry, alone. */
    private static JsonObject dueError(String code, String userDescription) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("userDescription", userDescription);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return reply;
    }

    private static JsonObject code(String codigo, String desc) {
        JsonObject data = new JsonObject();
        data.addProperty("codigo", codigo);
        data.addProperty("desc", desc);
        return data;
    }

    /** The DatosRespuesta of an order: its data, appointments (current first) and contact. */
    private static JsonObject responseData(JsonObject order) {
        JsonObject data = code("00", "Consulta exitosa");
        data.addProperty("orden", str(order, "folio"));
        data.addProperty("telefonoInstalacion", str(order, "phone"));
        data.addProperty("libreria", str(order, "library"));
        data.addProperty("nombreInstalacion", str(order, "name"));
        data.addProperty("codigoPostal", str(order, "postalCode"));
        JsonArray citas = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("appointments")) {
            JsonObject cita = e.getAsJsonObject().deepCopy();
            cita.addProperty("tipoInstalacion", str(order, "installationType"));
            cita.addProperty("numOrden", str(order, "folio"));
            citas.add(cita);
        }
        JsonObject consultaCitas = new JsonObject();
        consultaCitas.add("cita", citas);
        data.add("consultaCitas", consultaCitas);
        data.add("consultaCuc", order.getAsJsonObject("contact").deepCopy());
        return data;
    }

    private static String unknownFolio() {
        return "No encontramos el folio que ingresaste. Verifícalo e intenta de nuevo.";
    }

    /** The first of the keys present in the request, in clear; null when none is. */
    private static String first(Request r, String... keys) {
        for (String key : keys) {
            String value = r.plain(key);
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
