/*
 * Part of the backend stand-in (see BackendServer): the store locator (IMaps) and the promotions
 * (IPromo). The seed commerce.json holds the zones with their stores and Wi-Fi sites (coordinates,
 * address, opening hours), and the banners and notices per session kind and section, some of them
 * only for accounts with or without Infinitum.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CommerceRoutes implements Routes {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("telmex-zones/find", this::zones);
        server.post("stores/find", r -> nearest(r, "stores", "radio_store", 10, "No hay tiendas Telmex cerca de tu ubicación."));
        server.post("wifi-zones/find", r -> nearest(r, "wifiZones", "radio_wifi", 3, "No hay zonas WiFi cerca de tu ubicación."));
        server.post("{kindSession}/promo/banner", r -> banner(r, r.path("kindSession")));
        server.post("store/banner", r -> banner(r, null));
        server.post("{kindSession}/promo/notification", this::notification);
    }

    // ---- handlers -------------------------------------------------------------------------------

    /** Stores and Wi-Fi sites within their radius (km) of a point, nearest first, up to their limits (-1: all). */
    private Object zones(Request r) {
        double[] point = point(r);
        if (point == null) {
            JsonObject reply = Replies.error("01", "No pudimos leer tu ubicación.");
            reply.add("stores", new JsonArray());
            reply.add("wifiZones", new JsonArray());
            return reply;
        }
        JsonObject reply = Replies.ok();
        reply.add("stores", around(point, "stores", number(r, "radio_store", 10), (int) number(r, "limit_store", -1)));
        reply.add("wifiZones", around(point, "wifiZones", number(r, "radio_wifi", 3), (int) number(r, "limit_wifi", -1)));
        return reply;
    }

    /** The nearest store (or Wi-Fi site) within the radius of a point. */
    private Object nearest(Request r, String kind, String radiusKey, double radius, String none) {
        double[] point = point(r);
        if (point == null) {
            return Replies.error("01", "No pudimos leer tu ubicación.");
        }
        double km = number(r, radiusKey, number(r, "radius", radius));
        JsonArray found = around(point, kind, km, 1);
        if (found.isEmpty()) {
            return Replies.error("02", none);
        }
        JsonObject reply = found.get(0).getAsJsonObject();
        reply.addProperty("code", "00");
        reply.addProperty("description", "Operación exitosa");
        return reply;
    }

    /** The banner of a session kind and section for the account of the phone or e-mail sent. */
    private Object banner(Request r, String kindSession) {
        JsonObject account = account(r);
        String kind = kindSession != null ? kindSession : account != null ? str(account, "kind") : "home";
        JsonArray banners = store.data("commerce").getAsJsonObject("banners").getAsJsonArray(kind);
        JsonObject reply;
        if (banners == null) {
            reply = Replies.error("01", "Tipo de sesión no válido.");
        } else if (account == null && (r.plain("phone") != null || r.plain("email") != null)) {
            reply = Replies.error("02", "No encontramos una cuenta con esos datos.");
        } else {
            JsonObject banner = pick(banners, account, (int) number(r, "section", 1));
            if (banner != null) {
                reply = Replies.ok();
                reply.addProperty("image", str(banner, "image"));
                reply.addProperty("link", str(banner, "link"));
                return reply;
            }
            reply = Replies.error("03", "No hay promociones para esta sección.");
        }
        reply.addProperty("image", "");
        reply.addProperty("link", "");
        return reply;
    }

    /** The notice for the session's account (or the phone or e-mail sent), in the description. */
    private Object notification(Request r) {
        String idSession = r.text("id_session");
        JsonObject account = idSession != null ? store.session(idSession) : account(r);
        if (idSession != null && account == null) {
            return Replies.invalidSession();
        }
        JsonArray notices = store.data("commerce").getAsJsonObject("notifications").getAsJsonArray(r.path("kindSession"));
        if (notices == null) {
            return Replies.error("01", "Tipo de sesión no válido.");
        }
        JsonObject notice = pick(notices, account, 0);
        return notice == null ? Replies.error("03", "No tienes avisos nuevos.") : Replies.result("00", str(notice, "text"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** The sites of one kind ("stores" or "wifiZones") of every zone within km of the point, nearest first. */
    private JsonArray around(double[] point, String kind, double km, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement zone : store.data("commerce").getAsJsonArray("zones")) {
            for (JsonElement e : zone.getAsJsonObject().getAsJsonArray(kind)) {
                JsonObject site = e.getAsJsonObject();
                double distance = distanceKm(point[0], point[1], site.get("lat").getAsDouble(), site.get("lng").getAsDouble());
                if (distance <= km) {
                    JsonObject out = site.deepCopy();
                    out.addProperty("km", distance);
                    out.addProperty("distance", distance < 1 ? Math.round(distance * 1000) + " m"
                            : String.format(Locale.US, "%.1f km", distance));
                    found.add(out);
                }
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("km").getAsDouble()));
        JsonArray result = new JsonArray();
        for (JsonObject site : found) {
            if (limit >= 0 && result.size() >= limit) {
                break;
            }
            site.remove("km");
            result.add(site);
        }
        return result;
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    /** The request's lat and lng; null when missing or not numbers. */
    private static double[] point(Request r) {
        double lat = number(r, "lat", Double.NaN);
        double lng = number(r, "lng", Double.NaN);
        return Double.isNaN(lat) || Double.isNaN(lng) ? null : new double[]{lat, lng};
    }

    private static double number(Request r, String key, double fallback) {
        String value = r.plain(key);
        try {
            return value == null ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The account that the request's e-mail or phone names; null when none does. */
    private JsonObject account(Request r) {
        JsonObject account = store.account(r.plain("email"));
        return account != null ? account : store.account(r.plain("phone"));
    }

    /**
     * The first entry for the section (0: any) whose "infinitum" condition, if it has one, the
     * account meets (entries with a condition are skipped without an account).
     */
    private static JsonObject pick(JsonArray entries, JsonObject account, int section) {
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            boolean sectionOk = section == 0 || !entry.has("section") || entry.get("section").getAsInt() == section;
            boolean audienceOk = !entry.has("infinitum")
                    || account != null && str(entry, "infinitum").equals(str(account, "infinitum"));
            if (sectionOk && audienceOk) {
                return entry;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
