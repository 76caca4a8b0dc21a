/*
 * Stand-in for the provider's backend (it can't be had here): a small HTTP server on loopback that
 * answers every endpoint of the app's Retrofit interfaces from seed data (resources/backend/*.json),
 * which it keeps in memory and changes as requests come (logins open sessions, payments lower what
 * is owed...). Point the app at it with the system property telmex.backend=http://127.0.0.1:PORT.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Answers one endpoint: the reply's JSON, or a {@link Reply} for raw bytes or another status. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** The groups of endpoints, one per Retrofit interface family. */
    static final Routes[] ROUTES = {
            new AccountRoutes(), new BillingRoutes(), new ServiceRoutes(), new FollowupRoutes(), new CommerceRoutes(),
            new SignUpRoutes(), new InfinitumMailRoutes(), new EntertainmentRoutes(), new FiberOpticRoutes(),
            new AdjustmentRoutes(), new WifiRoutes(), new DirectDebitRoutes(), new ChatRoutes()
    };

    /** Version prefixes of the base URLs ("/api/", "/api/v1.1/", "/api/v2.3/"). */
    private static final Pattern PREFIX = Pattern.compile("^/api/(v[0-9.]+/)?");

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
        for (Routes group : ROUTES) {
            group.register(this, store);
        }
    }

    /** Registers a POST endpoint; "{name}" segments are read as path values. */
    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value that the app's telmex.backend property takes to reach this server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = PREFIX.matcher(exchange.getRequestURI().getPath()).replaceFirst("");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        Reply reply;
        try {
            reply = dispatch(exchange.getRequestMethod(), path, new String(bytes, StandardCharsets.UTF_8),
                    exchange.getRequestURI().getQuery(), exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Exception e) {
            reply = Reply.status(500, Replies.error("500", "Error interno: " + e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    Reply dispatch(String method, String path, String body, String query, String authorization) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                Map<String, String> values = new HashMap<>();
                for (int i = 0; i < route.names.size(); i++) {
                    values.put(route.names.get(i), m.group(i + 1));
                }
                JsonObject json = body.isEmpty() ? new JsonObject() : parse(body);
                Object result;
                synchronized (store) { // one request at a time changes the data
                    result = route.handler.handle(new Request(values, json, body, query, authorization));
                }
                return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
            }
        }
        return Reply.status(404, Replies.error("404", "Recurso no encontrado: " + path));
    }

    private static JsonObject parse(String body) {
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** Starts the server: {@code BackendServer [port]} (default 8080), until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = new BackendServer(Store.seed()).start(port);
        System.out.println("Backend stand-in on " + backend.url() + " (app setting: -Dtelmex.backend=" + backend.url() + ")");
        new CountDownLatch(1).await();
    }
}
