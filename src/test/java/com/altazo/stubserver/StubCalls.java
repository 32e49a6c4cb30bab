/*
 * Base class for the stub server tests. It starts a StubServer before a class's tests and stops it
 * after them, and it posts forms to the server's api/3.18 path. The helpers build on each other:
 * post encodes and sends a body and parses the JSON answer, call sends a plain form, and ok and
 * fails assert the valid flag or the error code. account and id use ok to make accounts and read
 * ids.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starts one replacement server per test class and posts forms to it the way the SDK does. */
public abstract class StubCalls {

    /**
     * As a static field, it is shared by all subclasses, and each class's BeforeClass replaces it
     * with a new server.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** POSTs "key=value" pairs to /api/3.18{path}; a "@name" pair sends the bytes of file as that multipart part. */
    protected static JsonObject post(String path, byte[] file, String... pairs) throws Exception {
        // baseUrl is joined without a separator, so it must end with a slash, which ProtocolTest
        // relies on too.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/3.18" + path).openConnection();
        c.setDoOutput(true);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (file == null) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (String p : pairs) {
                // Each pair is split at its first '=', so values may themselves contain '='. Every
                // pair needs one '='.
                int eq = p.indexOf('=');
                // Both the key and the value are URL-encoded, and "&" goes before every pair
                // except the first.
                body.write(((body.size() == 0 ? "" : "&") + URLEncoder.encode(p.substring(0, eq), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(p.substring(eq + 1), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
            // The file part is named "media" unless a pair beginning with "@" names it.
            String part = "media";
            for (String p : pairs) {
                // A pair beginning with "@" adds no field of its own. It only renames the file
                // part.
                String head = p.startsWith("@") ? null
                        : "Content-Disposition: form-data; name=\"" + p.substring(0, p.indexOf('=')) + "\"\r\n\r\n" + p.substring(p.indexOf('=') + 1);
                part = p.startsWith("@") ? p.substring(1) : part;
                if (head != null) {
                    body.write(("--b0undary\r\n" + head + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            // The file part always goes last, named f.png with type image/png, whatever the bytes
            // are.
            body.write(("--b0undary\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"f.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(file);
            body.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        // Refused calls also answer with HTTP 200 and carry their error in the JSON body, which
        // fails relies on.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    protected static JsonObject call(String path, String... pairs) throws Exception {
        return post(path, null, pairs);
    }

    /** A call that must answer valid. */
    protected static JsonObject ok(String path, String... pairs) throws Exception {
        JsonObject o = call(path, pairs);
        // The whole answer goes into the failure message.
        assertTrue(path + " answered " + o, o.get("valid").getAsBoolean());
        return o;
    }

    /** A call that must answer invalid with the given error code. */
    protected static void fails(String code, String path, String... pairs) throws Exception {
        JsonObject o = call(path, pairs);
        // An answer with no errorCode is compared as "valid", so an unexpected success fails with
        // a readable message.
        assertEquals(path + " answered " + o, code, o.has("errorCode") ? o.get("errorCode").getAsString() : "valid");
    }

    /** Makes an account and answers its id. */
    protected static long account(String email) throws Exception {
        // The password "secret" is the one AccountsTest logs in with.
        return ok("/account/create", "username=" + email, "password=secret", "emailAddress=" + email, "name=" + email,
                "appKey=neveralone-local").get("accountId").getAsLong();
    }

    protected static long id(JsonObject o, String field) {
        return o.get(field).getAsLong();
    }
}
