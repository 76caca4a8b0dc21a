/*
 * Part of the backend stand-in (see BackendServer): fiber-optic installation scheduling
 * ("fiberOptic/*"). fiberoptic.json holds, by line, the copper plant a line migrates from (or the
 * reason it can't), the day's installation times and the appointments made. One crew installs a
 * day: a day with an appointment is no longer free. Refusals are an HTTP 500 whose body has "code"
 * and "message", as the scheduler reads them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import static backend.Refusal.http500;

final class FiberOpticRoutes implements Routes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("fiberOptic/validateMigration", http500(this::validate));
        server.post("fiberOptic/generateOSMigration", http500(this::generate));
        server.post("fiberOptic/dueDateAvailability", http500(this::availability));
        server.post("fiberOptic/dueDateScheduling", http500(this::schedule));
        server.post("fiberOptic/dueDateRescheduling", http500(this::reschedule));
    }

    private JsonObject data() {
        return store.data("fiberoptic");
    }

    /** The session's account. */
    private JsonObject account(Request r) throws Refusal {
        return store.openSession(r.text("id_session"));
    }

    /** The request's line: one of the account's, with copper plant that can migrate to fiber. */
    private JsonObject line(Request r) throws Refusal {
        String phone = orEmpty(r.plain("phone"));
        if (!Store.hasLine(account(r), phone)) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        JsonObject line = data().getAsJsonObject("lines").getAsJsonObject(phone);
        if (line == null) {
            throw new Refusal("02", "Tu línea ya cuenta con fibra óptica o no tiene una migración pendiente.");
        }
        if (line.has("refusal")) {
            throw new Refusal("01", line.get("refusal").getAsString());
        }
        return line;
    }

    private JsonObject validate(Request r) throws Refusal {
        JsonObject account = account(r);
        JsonObject line = line(r);
        JsonObject reply = Replies.result("00", "La línea puede migrar a fibra óptica.");
        reply.addProperty("phone", r.plain("phone"));
        for (String key : new String[] {"library", "equipment", "cablePair"}) {
            reply.add(key, line.get(key));
        }
        reply.addProperty("name", orEmpty(text(account, "name")));
        reply.addProperty("lastName", orEmpty(text(account, "lastname")));
        return reply;
    }

    /** The line's migration order, made on the first request. */
    private JsonObject generate(Request r) throws Refusal {
        JsonObject line = line(r);
        if (!line.has("order")) {
            line.addProperty("order", String.format("OSM%07d", Math.abs(r.plain("phone").hashCode()) % 10_000_000));
        }
        JsonObject reply = Replies.result("00", "Orden de migración generada.");
        reply.addProperty("message", "Orden de migración generada.");
        reply.addProperty("phone", r.plain("phone"));
        reply.add("MigrationOrderFO", line.get("order"));
        return reply;
    }

    /** Each day from startDate (tomorrow at the earliest) to endDate but Sundays, with its free times. */
    private JsonObject availability(Request r) throws Refusal {
        JsonObject line = line(r);
        if (!line.has("order") || !line.get("order").getAsString().equals(r.plain("migrationOrder"))) {
            throw new Refusal("03", "La orden de migración no corresponde a tu línea.");
        }
        LocalDate from = date(r.plain("startDate"));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (from.isBefore(tomorrow)) {
            from = tomorrow;
        }
        JsonArray days = new JsonArray();
        for (LocalDate day = from; !day.isAfter(date(r.plain("endDate"))); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            boolean free = appointmentOn(day.format(DATE)) == null;
            JsonArray times = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("times")) {
                JsonObject time = e.getAsJsonObject().deepCopy();
                time.addProperty("availability", free ? "1" : "0");
                times.add(time);
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", day.format(DATE));
            item.addProperty("availability", String.valueOf(free ? times.size() : 0));
            item.add("times", times);
            days.add(item);
        }
        JsonObject reply = Replies.result("00", "Días disponibles.");
        reply.addProperty("message", "Días disponibles.");
        JsonObject availability = new JsonObject();
        availability.add("days", days);
        reply.add("availability", availability);
        return reply;
    }

    /**
     * Takes the chosen day for the line. A line that has an installation scheduled already gets
     * code "15" with that installation's order and reservation, to reschedule it.
     */
    private JsonObject schedule(Request r) throws Refusal {
        JsonObject line = line(r);
        String phone = r.plain("phone");
        JsonObject current = appointmentOf(phone);
        if (current != null) {
            return scheduled("15", "Tu línea ya tiene una instalación agendada.", current);
        }
        if (!line.has("order")) {
            throw new Refusal("03", "Tu línea no tiene una orden de migración.");
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("phone", phone);
        appointment.add("orderId", line.get("order"));
        appointment.addProperty("reservation", String.format("RSV%05d", data().getAsJsonArray("appointments").size() + 1));
        book(appointment, r, r.plain("scheduledDate"));
        data().getAsJsonArray("appointments").add(appointment);
        return scheduled("00", "Instalación agendada.", appointment);
    }

    /** Moves the line's installation (by its order) to the chosen day. */
    private JsonObject reschedule(Request r) throws Refusal {
        line(r);
        JsonObject appointment = appointmentOf(r.plain("phone"));
        if (appointment == null || !appointment.get("orderId").getAsString().equals(r.plain("orderId"))) {
            throw new Refusal("04", "No encontramos la instalación que quieres reagendar.");
        }
        book(appointment, r, r.plain("dueDate"));
        return scheduled("00", "Instalación reagendada.", appointment);
    }

    /** Sets the appointment's day, time and contact, when the day is a free one and the time the day's. */
    private void book(JsonObject appointment, Request r, String day) throws Refusal {
        LocalDate date = date(day);
        JsonObject other = appointmentOn(day);
        if (date.isBefore(LocalDate.now().plusDays(1)) || date.getDayOfWeek() == DayOfWeek.SUNDAY
                || (other != null && other != appointment)) {
            throw new Refusal("06", "El día " + day + " ya no está disponible, elige otro.");
        }
        String idTime = r.plain("intTime");
        boolean known = false;
        for (JsonElement e : data().getAsJsonArray("times")) {
            known |= e.getAsJsonObject().get("idTime").getAsString().equals(idTime);
        }
        if (!known || orEmpty(r.plain("phoneContact")).length() != 10 || orEmpty(r.plain("emailContact")).isEmpty()) {
            throw new Refusal("07", "Completa el horario y los datos de contacto.");
        }
        appointment.addProperty("date", day);
        appointment.addProperty("idTime", idTime);
        appointment.addProperty("contactName", r.plain("nombreCliente"));
        appointment.addProperty("contactPhone", r.plain("phoneContact"));
        appointment.addProperty("contactEmail", r.plain("emailContact"));
    }

    private static JsonObject scheduled(String code, String message, JsonObject appointment) {
        JsonObject reply = Replies.result(code, message);
        reply.addProperty("message", message);
        reply.add("idGuide", appointment.get("orderId"));
        reply.add("idReservation", appointment.get("reservation"));
        return reply;
    }

    private JsonObject appointmentOn(String day) {
        return find("date", day);
    }

    private JsonObject appointmentOf(String phone) {
        return find("phone", phone);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : data().getAsJsonArray("appointments")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate date(String text) throws Refusal {
        try {
            return LocalDate.parse(orEmpty(text), DATE);
        } catch (DateTimeParseException e) {
            throw new Refusal("08", "Fecha no válida: " + text);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
