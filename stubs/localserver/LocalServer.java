// Stand-in for the outside servers the app talks to (the report collectors and the SDK
// backend): a small HTTP server on 127.0.0.1:18321, the base URL of the manifest meta-data
// "q1_server_url". It records each request it receives and answers from its routes.
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q1.sdk.utils.Q1MetaUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LocalServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18321;
    /** The SDK backend's init config; by default a plain config that forbids nothing. */
    public static final String INIT_CONFIG = "/sdk/init/config";

    /** A request as received; a POST with X-HTTP-Method-Override is recorded under that method. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        /** Header names in any case, first value of each. */
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    /** What a route answers. */
    public static final class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Route {
        Reply answer(Request request);
    }

    private static LocalServer sRunning;

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        reset();
    }

    /** Starts the server, or returns the one running. */
    public static synchronized LocalServer start() {
        if (sRunning == null) {
            try {
                sRunning = new LocalServer();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot bind " + HOST + ":" + PORT, e);
            }
        }
        return sRunning;
    }

    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.server.stop(0);
            sRunning = null;
        }
    }

    /**
     * Forgets what was received and the routes set since; the report collectors under "/report/"
     * answer 200 {"code":0}, the init config the default one.
     */
    public synchronized void reset() {
        requests.clear();
        routes.clear();
        on("/report/", 200, "{\"code\":0}");
        backend(INIT_CONFIG, 0, "ok", "{\"simulatorLogin\":-1,\"simulatorRegister\":-1}", false);
    }

    /**
     * Serves an SDK backend route. A request whose sign checks (HMAC-SHA256 with the app key of the
     * manifest meta-data over the query values but "sign", in key order, and the JSON body) gets
     * the envelope {code, errorCode, message, result, data} with the data given (JSON), AES
     * encrypted with its pid's key when encrypt is set; any other request gets 403.
     */
    public void backend(String path, int code, String message, String data, boolean encrypt) {
        on(path, request -> {
            Map<String, String> query = new TreeMap<>();
            for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            String sign = sign(query, request.body);
            if (sign == null || !sign.equals(query.get("sign"))) {
                return new Reply(403, "{\"code\":403,\"message\":\"sign mismatch\"}");
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("errorCode", 0);
            envelope.addProperty("message", message);
            envelope.addProperty("result", "");
            envelope.add("data", JsonParser.parseString(data));
            String body = envelope.toString();
            return new Reply(200, encrypt ? encrypt(body, query.get("pid")) : body);
        });
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Null when there is no app key. */
    private static String sign(Map<String, String> query, String body) {
        String key = Q1MetaUtils.appKey();
        if (key.isEmpty()) {
            return null;
        }
        Map<String, String> signed = new TreeMap<>(query);
        signed.remove("sign");
        if (!body.isEmpty() && !body.equals("{}") && !body.equals("null")) {
            signed.put("body", body);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES/ECB of the text zero-padded to whole blocks, key the pid right-padded with '0' to 32
     * characters (or cut to 32), in Base64.
     */
    private static String encrypt(String text, String pid) {
        String key = ((pid == null ? "" : pid) + "00000000000000000000000000000000").substring(0, 32);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Routes the path and all below it; the longest matching route answers, others get 404. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public void on(String path, int status, String body) {
        on(path, request -> new Reply(status, body));
    }

    /** What was received so far, in order. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        Request request = new Request(override != null ? override : exchange.getRequestMethod(),
                exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                read(exchange.getRequestBody()));
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey(), header.getValue().get(0));
        }
        synchronized (this) {
            requests.add(request);
        }
        String match = null;
        for (String path : routes.keySet()) {
            if (request.path.startsWith(path) && (match == null || path.length() > match.length())) {
                match = path;
            }
        }
        Reply reply = match == null ? new Reply(404, "no route for " + request.path) : routes.get(match).answer(request);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
