/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server). Written from
 * the calls of the app's SDK (com.altazo.sdk): form and multipart POSTs under /api/<version>/...,
 * answered with JSON by the SDK response classes' field names. Data is kept in memory; the only seeded
 * data is the application, its app config, its live stream album and the files served under /assets/
 * (seed.json beside this folder's src). Uploaded files are served back at the asset's URL. Sign-in
 * providers refuse, and billing answers unpaid: only a test's own call (setPaid) can mark a payment
 * paid. Streaming.java stands in for the outside streaming service of live streams.
 */
package com.altazo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class StubServer {

    /** One endpoint: reads the request and answers the JSON body (valid=true is added when absent). */
    interface Handler {
        JsonObject handle(Req r);
    }

    private static final Pattern VERSION = Pattern.compile("^/\\d+(\\.\\d+)*(?=/)");
    private static final Pattern FILE = Pattern.compile("^/files/(\\d+)(/.*)?$");
    private static final Pattern SHORT_LINK = Pattern.compile("^/g/(\\d+)$");
    private static final Pattern ASSET = Pattern.compile("^/assets/([^/]+)$");

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Accounts accounts;
    private final Commerce commerce;
    private final Streaming streaming;
    private final Gson gson = new Gson();
    /** The seed's files (its "assets"), by name, served at /assets/NAME. */
    private final Map<String, byte[]> assets = new HashMap<>();
    private volatile boolean log;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new Accounts(store);
        Content content = new Content(store);
        commerce = new Commerce(store, content);
        accounts.register(routes);
        content.register(routes);
        new Social(store, content).register(routes);
        commerce.register(routes);
        new Games(store, content).register(routes);
        streaming = new Streaming(store);
        streaming.register(routes);
        JsonObject seed = loadSeed();
        accounts.seed(seed);
        content.seed(seed);
        seed.getAsJsonObject("assets").entrySet().forEach(e -> assets.put(e.getKey(),
                e.getValue().toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:PORT/}, the host the app's settings name. */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** For tests: the last code made for a phone number's sign-up or log-in (what an SMS would carry). */
    public String lastCode(String phoneNumber) {
        synchronized (store) {
            return accounts.lastCode(phoneNumber);
        }
    }

    /**
     * For tests only: marks an order (purchase order or wallet transaction) paid. No endpoint can do
     * this; billing answers unpaid.
     */
    public boolean setPaid(long orderId) {
        synchronized (store) {
            return commerce.setPaid(orderId);
        }
    }

    /** For tests: the active push tokens the server holds for an account (where it would push). */
    public List<String> pushTokens(long accountId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject t : store.rows("pushToken", t -> Store.is(t, "_owner", accountId) && Store.b(t, "active"))) {
                out.add(Store.s(t, "token"));
            }
            return out;
        }
    }

    /** For tests: the broadcasts the streaming service's stand-in holds. */
    public com.google.gson.JsonArray liveBroadcasts() {
        synchronized (store) {
            return streaming.broadcasts();
        }
    }

    /**
     * For tests only: an encoder's video reaches the streaming service's stand-in (the camera and RTMP
     * publishing are stand-ins that send none), so its streams report active.
     */
    public void receiveVideo() {
        synchronized (store) {
            streaming.receiveVideo();
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("altazo.port", 8765);
        StubServer s = start(port);
        s.log = true;
        s.accounts.log = true;
        System.out.println("Altazo stub server listening on " + s.baseUrl() + " (appKey "
                + s.accounts.appKey() + ")");
    }

    private static JsonObject loadSeed() {
        String prop = System.getProperty("altazo.seed");
        Path p = prop != null ? Paths.get(prop) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); p == null && dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/altazo-server/seed.json");
            if (Files.exists(candidate)) {
                p = candidate;
            }
        }
        if (p == null) {
            throw new IllegalStateException("stubs/altazo-server/seed.json not found (set -Daltazo.seed=FILE)");
        }
        try {
            return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed " + p, e);
        }
    }

    // region HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getPath();
            if (log) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            Matcher file = FILE.matcher(rawPath);
            if ("GET".equals(ex.getRequestMethod()) && file.matches()) {
                serveFile(ex, Long.parseLong(file.group(1)));
                return;
            }
            Matcher asset = ASSET.matcher(rawPath);
            if ("GET".equals(ex.getRequestMethod()) && asset.matches()) {
                byte[] bytes = assets.get(asset.group(1));
                respond(ex, bytes == null ? 404 : 200, "application/json; charset=utf-8", bytes == null ? new byte[0] : bytes);
                return;
            }
            Matcher link = SHORT_LINK.matcher(rawPath);
            if ("GET".equals(ex.getRequestMethod()) && link.matches()) {
                String original;
                synchronized (store) {
                    original = Store.s(store.find("shortLink", Long.parseLong(link.group(1))), "original");
                }
                if (original != null) {
                    ex.getResponseHeaders().set("Location", original);
                }
                respond(ex, original == null ? 404 : 302, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Req.Part> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
            byte[] body = readAll(gzip ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            params.putIfAbsent("appKey", params.get("gameType"));
            params.putIfAbsent("zipcode", params.get("zipCode"));
            if (rawPath.startsWith("/youtube/")) {
                params.put("_authorization", ex.getRequestHeaders().getFirst("Authorization"));
            }
            params.values().removeIf(v -> v == null);
            // Every answer here goes out with HTTP status 200, including those on the /youtube/
            // and /oauth2/ routes. Google's token endpoint and the YouTube Data API answer a
            // refused grant, a bad bearer token or a missing broadcast or stream with a 4xx status
            // instead. A client of this server never sees those statuses and can only tell failure
            // from the JSON.
            respond(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(dispatch(route(rawPath), params, files)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(ex, 200, "application/json; charset=utf-8", gson.toJson(Store.obj("valid", false,
                    "message", "Server error: " + e, "errorCode", Req.BAD_VALUE)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The route name of a request path: without /api/, one numeric version segment and a trailing /. */
    static String route(String path) {
        String p = path.startsWith("/api/") ? path.substring(4) : path;
        p = VERSION.matcher(p).replaceFirst("");
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private JsonObject dispatch(String route, Map<String, String> params, Map<String, Req.Part> files) {
        synchronized (store) {
            String device = params.get("deviceId");
            Req r = new Req(route, params, files, device == null ? null : store.deviceAccounts.get(device));
            Handler h = routes.get(route);
            try {
                if (h == null) {
                    throw Req.error(Req.UNKNOWN_ENDPOINT, "Unknown endpoint: " + route);
                }
                String appKey = r.str("appKey");
                if (appKey != null && store.first("application", a -> appKey.equals(Store.s(a, "appKey"))) == null) {
                    throw Req.error(Req.NOT_ALLOWED, "Unknown appKey: " + appKey);
                }
                JsonObject out = h.handle(r);
                markValid(out);
                return out;
            } catch (Req.ApiError e) {
                if (log) {
                    System.out.println("  -> " + e.code + " " + e.getMessage());
                }
                // A refusal from a YouTube route, such as bad credentials, an unknown id or a
                // refused transition, comes back in this backend's valid/message/errorCode shape.
                // The YouTube Data API would send its own error object under an "error" key
                // instead.
                return Store.obj("valid", false, "message", e.getMessage(), "errorCode", e.code);
            }
        }
    }

    /** Every response object the SDK reads extends its response base, whose valid flag a real answer sets. */
    private static void markValid(com.google.gson.JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            o.entrySet().forEach(x -> markValid(x.getValue()));
            if (!o.has("valid")) {
                o.addProperty("valid", true);
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(StubServer::markValid);
        }
    }

    private void serveFile(HttpExchange ex, long assetId) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            bytes = store.blobs.get(assetId);
            type = store.blobTypes.get(assetId);
        }
        if (bytes == null) {
            respond(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            respond(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A repeated key is a list: join it the way the SDK joins lists.
            params.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Req.Part> files) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            throw Req.error(Req.BAD_VALUE, "multipart body without a boundary");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length;
            if (partStart + 2 <= body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = header(headers, "name");
            String fileName = header(headers, "filename");
            Matcher ct = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
            if (fileName != null) {
                files.put(name, new Req.Part(fileName, ct.find() ? ct.group(1).trim() : "application/octet-stream", data));
            } else if (name != null) {
                params.merge(name, new String(data, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
            pos = next;
        }
    }

    private static String header(String headers, String attribute) {
        Matcher m = Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // endregion
}
