/*
 * Serves every route registered by Accounts, Catalogue and Commerce from one loopback HttpServer,
 * with seed.json loaded into memory at start. Each request is parsed into a Req. Paths under /v2/
 * go to PubNubChannel, and the rest are matched in registration order by dispatch. A GET that
 * matches no route and lies outside the API prefixes is answered as an image. An ApiError thrown
 * by a handler becomes its status and JSON body, and any other exception becomes a 500.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test stand-in for the app's outside servers: the main API (/fe/...), the Firebase functions
 * (/apis-web...), the bookings functions, the geo-IP service, the image bucket and Remote Config.
 * The app rewrites scheme, host and port of every request to this server and keeps the path, so
 * all of them share one path space. State is kept in memory and loaded from seed.json.
 */
public class StubServer {

    static final String API = "/apis-webApiv3/api/v1/";
    static final String PAY = "/apis-webPay/api/v1/";
    static final String USERS = "/apis-webUser/api/v1/";

    /** A 1x1 PNG served for any image key nobody uploaded. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** Keys of a stored user that never go out in the Customer JSON. */
    private static final String[] PRIVATE_USER_KEYS = {"password", "purchases", "notifications", "appointments", "responses"};

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    /** A body with its own content type, for non-JSON answers. */
    static class Raw {
        final String contentType;
        final byte[] bytes;
        /** A wait between the headers and the body, as a slow network gives. */
        long pauseMillis;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error answer in the shape the app parses: {code, message, extra, internal_error}. */
    static class ApiError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            body.addProperty("code", code);
            body.addProperty("message", message);
        }

        ApiError extra(String key, boolean value) {
            JsonObject extra = new JsonObject();
            extra.addProperty(key, value);
            body.add("extra", extra);
            return this;
        }

        ApiError internalError(String stringResourceName) {
            body.addProperty("internal_error", stringResourceName);
            return this;
        }
    }

    /** One request: path groups, query, form or JSON body, and the bearer token. */
    static class Req {
        Matcher path;
        Map<String, String> query;
        Map<String, String> form = new HashMap<>();
        JsonObject json;
        byte[] body;
        String bearer;
        String remoteHost;

        String group(int i) {
            return path.group(i);
        }

        /** A form field, or else a query parameter. */
        String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }
    }

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, JsonObject> calls = new HashMap<>();
    final Map<String, JsonObject> transactions = new HashMap<>();
    final PubNubChannel pubnub = new PubNubChannel();
    private int nextId = 1000;
    private boolean published;

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(int port) throws Exception {
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Accounts.register(this);
        Catalogue.register(this);
        Commerce.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    /** The live data (seed.json as loaded), for a test that changes what the server answers. */
    public JsonObject state() {
        return db;
    }

    /** Whether the PubNub client with this uuid has subscribed, so that it gets what is published next. */
    public boolean pubNubListening(String uuid) {
        return pubnub.listening(uuid);
    }

    /** A started call, by adviceId: what the app sent about it (keep-alives, end, rating). */
    public JsonObject call(String adviceId) {
        return calls.get(adviceId);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(server.url());
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private void handle(HttpExchange exchange) {
        try {
            Req r = new Req();
            r.body = exchange.getRequestBody().readAllBytes();
            r.query = decode(exchange.getRequestURI().getRawQuery());
            r.remoteHost = exchange.getRemoteAddress().getAddress().getHostAddress();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(r.body, StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                r.form = decode(body);
            } else if (contentType.contains("json") && !body.isEmpty()) {
                r.json = JsonParser.parseString(body).getAsJsonObject();
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && authorization.startsWith("Bearer ")) {
                r.bearer = authorization.substring("Bearer ".length());
            }

            Object answer;
            try {
                String path = exchange.getRequestURI().getPath();
                answer = path.startsWith("/v2/") ? pubnub.answer(path, r.query) : dispatch(exchange.getRequestMethod(), path, r);
            } catch (ApiError e) {
                send(exchange, e.status, "application/json; charset=utf-8", e.body.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes, ((Raw) answer).pauseMillis);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiError error = new ApiError(500, "INTERNAL", String.valueOf(e));
            try {
                send(exchange, 500, "application/json; charset=utf-8", error.body.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized Object dispatch(String method, String path, Req r) throws Exception {
        if (!published) {
            // Firestore is filled on the first request, once the app (and its main thread) runs
            published = true;
            Catalogue.publishAll(this);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(method)) {
                    r.path = m;
                    return route.handler.handle(r);
                }
            }
        }
        if (!pathKnown && method.equals("GET") && !path.startsWith("/fe/") && !path.startsWith("/apis-")) {
            return image(path.substring(1));
        }
        throw new ApiError(pathKnown ? 405 : 404, "NOT_FOUND", method + " " + path + " is not served");
    }

    /** The bytes uploaded under a bucket key (also asked for under the thumbnails folder), else the placeholder. */
    private Raw image(String key) {
        byte[] bytes = files.get(key);
        if (bytes == null && key.startsWith("400x400/")) {
            bytes = files.get(key.substring("400x400/".length()));
        }
        return new Raw("image/png", bytes != null ? bytes : PLACEHOLDER_PNG);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws Exception {
        send(exchange, status, contentType, bytes, 0);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes, long pauseMillis) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (pauseMillis > 0) {
            exchange.getResponseBody().flush();
            Thread.sleep(pauseMillis);
        }
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // Shared helpers for the route classes

    int nextId() {
        return ++nextId;
    }

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        return ok;
    }

    /** The first object of the array whose key, read as text, equals value; null if none. */
    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject found(JsonObject o, String what) {
        if (o == null) {
            throw new ApiError(404, "NOT_FOUND", what + " not found");
        }
        return o;
    }

    JsonObject userById(String id) {
        return find(list("users"), "id", id);
    }

    /** The user of a main-API request ("Bearer <accessToken>"); 401 otherwise. */
    JsonObject user(Req r) {
        JsonObject user = r.bearer == null ? null : userById(tokens.get(r.bearer));
        if (user == null) {
            throw new ApiError(401, "UNAUTHORIZED", "You are not logged in");
        }
        return user;
    }

    /** The user of a Firebase-API request ("Bearer it.<userId>"), or null when no token came. */
    JsonObject optionalFirebaseUser(Req r) {
        return r.bearer == null ? null : firebaseUser(r);
    }

    /** The user of a Firebase-API request ("Bearer it.<userId>"); 401 otherwise. */
    JsonObject firebaseUser(Req r) {
        JsonObject user = r.bearer != null && r.bearer.startsWith("it.") ? userById(r.bearer.substring(3)) : null;
        if (user == null) {
            throw new ApiError(401, "UNAUTHORIZED", "Invalid Firebase ID token");
        }
        return user;
    }

    /** Starts a session for the user and answers with its Customer JSON. */
    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return customer(user, token);
    }

    /** The Customer JSON of a stored user. */
    JsonObject customer(JsonObject user, String accessToken) {
        JsonObject c = user.deepCopy();
        for (String key : PRIVATE_USER_KEYS) {
            c.remove(key);
        }
        JsonObject gender = find(list("genders"), "name", user.get("gender").getAsString());
        c.addProperty("genderLabel", gender != null ? gender.get("label").getAsString() : "");
        c.addProperty("mustShowQuestions", user.getAsJsonArray("responses").size() < list("questions").size());
        c.addProperty("accessToken", accessToken);
        c.addProperty("firebaseCustomToken", "ct." + user.get("id").getAsString());
        return c;
    }

    int coins(JsonObject user) {
        return user.get("coins").getAsInt();
    }

    void addCoins(JsonObject user, int coins) {
        user.addProperty("coins", coins(user) + coins);
    }
}
