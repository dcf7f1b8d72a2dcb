// Stand-in for the app's server (the backend behind the Retrofit interfaces in mvp/model/api2,
// paths under /api/mtcapp/...), which can't be had: a small HTTP server on 127.0.0.1 that answers
// those endpoints with the JSON the app's entities read, keeping what it is sent in memory
// (Store), seeded from seed.json beside this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes "METHOD path" to a handler. A handler returns the response's data (anything Gson can
 * write) and throws {@link Fail} for an answer with success=false.
 */
public class BackendServer {

    /** Result codes; the app compares codes as text and parses some as ints, so all are numeric. */
    public static final String OK = "200";
    public static final String BAD_REQUEST = "400";
    public static final String NOT_LOGGED_IN = "401";
    public static final String NOT_FOUND = "404";
    public static final String ERROR = "500";

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Request request);
    }

    /** A refusal: the reply says success=false with this code and message. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(BAD_REQUEST, msg);
        }
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private String baseUrl;

    /** A server seeded from the default seed.json (see {@link Store#loadDefault()}). */
    public BackendServer() {
        this(Store.loadDefault());
    }

    public BackendServer(Store store) {
        this.store = store;
        UserHandlers.register(this, store);
        CustomerInfoHandlers.register(this, store);
        CarServiceHandlers.register(this, store);
        HomeHandlers.register(this, store);
        VehicleHandlers.register(this, store);
        SelectCarHandlers.register(this, store);
        OrderHandlers.register(this, store);
        RepaymentHandlers.register(this, store);
        VehicleDetailHandlers.register(this, store);
        AppointmentHandlers.register(this, store);
        MineHandlers.register(this, store);
        HandOverHandlers.register(this, store);
        CertificateHandlers.register(this, store);
        SupplierHandlers.register(this, store);
        CarLifeHandlers.register(this, store);
        WebHandlers.register(this, store);
    }

    public Store store() {
        return store;
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + normalize(path), handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + normalize(path), handler);
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. http://127.0.0.1:41234 */
    public synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot open a port", e);
        }
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized String baseUrl() {
        return baseUrl;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int status = 200;
        String path = normalize(exchange.getRequestURI().getPath());
        String method = exchange.getRequestMethod();
        try {
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                status = 404;
                reply = fail(NOT_FOUND, "no such endpoint: " + method + " " + path);
            } else {
                Object data;
                synchronized (store) {
                    data = handler.handle(new Request(exchange));
                }
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                    System.out.println("backend: " + method + " " + path + " -> file");
                    return;
                }
                reply = new JsonObject();
                reply.addProperty("success", true);
                reply.addProperty("code", OK);
                reply.addProperty("msg", "成功");
                if (data != null) {
                    reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            }
        } catch (Fail f) {
            reply = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fail(ERROR, "服务器错误: " + e);
        }
        System.out.println("backend: " + method + " " + path + " -> " + reply.get("code").getAsString()
                + (reply.get("success").getAsBoolean() ? "" : " " + reply.get("msg").getAsString()));
        send(exchange, status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(UTF8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A reply that is a file (e.g. a generated PDF), not JSON: sent as is. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** "/api//mtcapp/x/" and "api/mtcapp/x" both become "/api/mtcapp/x". */
    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** One request: its query, form fields or JSON body, and the token it carries. */
    public static class Request {
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonElement json;
        /** The body as sent (a multipart upload's parts are read from it). */
        final byte[] raw;

        Request(HttpExchange exchange) throws IOException {
            for (String name : exchange.getRequestHeaders().keySet()) {
                headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            query = parseForm(exchange.getRequestURI().getRawQuery());
            raw = readAll(exchange.getRequestBody());
            String body = new String(raw, UTF8);
            String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
            JsonElement parsed = null;
            Map<String, String> fields = new HashMap<>();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields = parseForm(body);
            } else if (!body.trim().isEmpty() && !type.startsWith("multipart/")) {
                try {
                    parsed = new JsonParser().parse(body);
                } catch (RuntimeException e) {
                    throw new Fail("请求体不是合法的 JSON");
                }
            }
            form = fields;
            json = parsed;
        }

        /** The JSON body as an object (empty when the request had none). */
        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** A form field, else a query parameter, else a top-level field of the JSON body. */
        public String param(String name) {
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body().get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The parameter trimmed, or null when absent or empty. */
        public String text(String name) {
            String v = param(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        public String required(String name, String msgWhenMissing) {
            String v = text(name);
            if (v == null) {
                throw new Fail(msgWhenMissing);
            }
            return v;
        }

        public int integer(String name, int fallback) {
            String v = text(name);
            if (v == null) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + name + " 不是数字");
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The session token: header "token", else "Authorization: Bearer ...", else a token parameter. */
        public String token() {
            String t = header("token");
            if (t == null && header("Authorization") != null) {
                t = header("Authorization").replaceFirst("(?i)^bearer\\s+", "");
            }
            if (t == null) {
                t = param("token");
            }
            return t == null || t.trim().isEmpty() ? null : t.trim();
        }

        private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
            return map;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
