/*
 * Part of the backend stand-in (see BackendServer): the network that the WiFi checker probes.
 * wifi.json's "network" switch says what it is: "open" (the connectivity check answers an empty
 * 204 and any page loads), "portal" (every page is the portal's landing page, with its WISPr
 * LoginURL and continue_url, until a login there opens the network) or "offline" (nothing
 * answers: 503).
 */
package backend;

import com.google.gson.JsonObject;


final class WifiRoutes implements Routes {

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.get("/generate_204", r -> page(Reply.empty(204)));
        server.get("/", r -> page(Reply.html("<html><body>Conectado a Internet</body></html>")));
        server.post("/wifi/login", this::login);
    }

    private JsonObject data() {
        return store.data("wifi");
    }

    private String network() {
        return data().get("network").getAsString();
    }

    /** What the network gives for a page: the page itself when open. */
    private Reply page(Reply open) {
        switch (network()) {
            case "open":
                return open;
            case "portal":
                return Reply.html("<html><body><!--<WISPAccessGatewayParam><Redirect><LoginURL>/wifi/login</LoginURL>"
                        + "<MessageType>100</MessageType><ResponseCode>0</ResponseCode></Redirect></WISPAccessGatewayParam>-->\n"
                        + "<form method=\"post\" action=\"/wifi/login\"><input type=\"hidden\" name=\"continue_url\" value=\""
                        + data().get("continueUrl").getAsString() + "\"><button>Navegar</button></form></body></html>");
            default:
                return Reply.empty(503);
        }
    }

    /** The portal's login: with a continue_url it opens the network (ResponseCode 50); else 100. */
    private Reply login(Request r) {
        if (!"portal".equals(network())) {
            return page(Reply.html(reply("255")));
        }
        String query = r.query();
        boolean asked = query != null && query.matches("(.*&)?continue_url=[^&]+.*");
        if (asked) {
            data().addProperty("network", "open");
        }
        return Reply.html(reply(asked ? "50" : "100"));
    }

    private static String reply(String responseCode) {
        return "<WISPAccessGatewayParam><AuthenticationReply><MessageType>120</MessageType><ResponseCode>"
                + responseCode + "</ResponseCode></AuthenticationReply></WISPAccessGatewayParam>";
    }
}
