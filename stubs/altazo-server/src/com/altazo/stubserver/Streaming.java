/*
 * Stand-in for the outside streaming service the app's live streams run on (the YouTube Data API's live
 * broadcasts and streams, and its OAuth token endpoint), written from the app's calls
 * (app_common/network/LiveStreamClient.kt; the app reaches it through its youtube_root_url setting): it
 * swaps the refresh token of a stored GOOGLE credential for an access token, and, for that token's
 * bearer, keeps the broadcasts and streams made, binds them and moves a broadcast through its states.
 * No video reaches it (the camera and RTMP publishing are stand-ins): a stream reports active only once
 * a test's own call (StubServer.receiveVideo) says that an encoder's video arrived.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.altazo.stubserver.Store.l;
import static com.altazo.stubserver.Store.obj;
import static com.altazo.stubserver.Store.s;

final class Streaming {

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Access token -> the account whose credential it was made from. */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, JsonObject> broadcasts = new LinkedHashMap<>();
    private final Map<String, JsonObject> streams = new LinkedHashMap<>();

    Streaming(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/oauth2/v4/token", this::token);
        // An insert carries the resource in its body; a list carries only ids.
        routes.put("/youtube/v3/liveBroadcasts", r -> r.has("snippet") ? insertBroadcast(r)
                : list(r, broadcasts, "youtube#liveBroadcastListResponse"));
        routes.put("/youtube/v3/liveStreams", r -> r.has("snippet") ? insertStream(r)
                : list(r, streams, "youtube#liveStreamListResponse"));
        routes.put("/youtube/v3/liveBroadcasts/bind", this::bind);
        routes.put("/youtube/v3/liveBroadcasts/transition", this::transition);
    }

    /** The broadcasts made so far. */
    JsonArray broadcasts() {
        JsonArray out = new JsonArray();
        broadcasts.values().forEach(b -> out.add(b.deepCopy()));
        return out;
    }

    /** An encoder's video reaches every stream made so far. */
    void receiveVideo() {
        streams.values().forEach(st -> st.getAsJsonObject("status").addProperty("streamStatus", "active"));
    }

    private JsonObject token(Req r) {
        String refresh = r.str("refresh_token");
        JsonObject cred = refresh == null ? null : store.first("credential", c -> "GOOGLE".equals(s(c, "networkUID"))
                && refresh.equals(decode(s(c, "thirdPartyRefreshToken"))));
        if (!"refresh_token".equals(r.str("grant_type")) || cred == null) {
            return obj("error", "invalid_grant");
        }
        String token = newId();
        tokens.put(token, l(cred, "accountId"));
        return obj("access_token", token, "expires_in", 3600, "token_type", "Bearer");
    }

    private static String decode(String stored) {
        try {
            return stored == null ? null : new String(Base64.getMimeDecoder().decode(stored));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void authorize(Req r) {
        String auth = r.str("_authorization");
        if (auth == null || !tokens.containsKey(auth.replaceFirst("^Bearer ", ""))) {
            throw Req.error(Req.NOT_ALLOWED, "Invalid credentials");
        }
    }

    private JsonObject insertBroadcast(Req r) {
        authorize(r);
        JsonObject b = obj("kind", "youtube#liveBroadcast", "id", newId());
        b.add("snippet", body(r, "snippet"));
        b.add("contentDetails", body(r, "contentDetails"));
        JsonObject status = body(r, "status");
        status.addProperty("lifeCycleStatus", "ready");
        b.add("status", status);
        broadcasts.put(s(b, "id"), b);
        return b.deepCopy();
    }

    private JsonObject insertStream(Req r) {
        authorize(r);
        JsonObject st = obj("kind", "youtube#liveStream", "id", newId());
        st.add("snippet", body(r, "snippet"));
        JsonObject cdn = body(r, "cdn");
        // The service names the ingestion point: its RTMP address on this machine and a stream key of its own.
        cdn.add("ingestionInfo", obj("ingestionAddress", "rtmp://" + URI.create(store.baseUrl).getHost() + "/live2",
                "streamName", newId()));
        st.add("cdn", cdn);
        st.add("status", obj("streamStatus", "ready"));
        streams.put(s(st, "id"), st);
        return st.deepCopy();
    }

    private JsonObject list(Req r, Map<String, JsonObject> items, String kind) {
        authorize(r);
        JsonArray found = new JsonArray();
        for (String id : r.strs("id")) {
            if (items.containsKey(id)) {
                found.add(items.get(id).deepCopy());
            }
        }
        return obj("kind", kind, "items", found);
    }

    private JsonObject bind(Req r) {
        authorize(r);
        JsonObject b = need(broadcasts, r.need("id"));
        String streamId = r.str("streamId");
        if (streamId != null) {
            need(streams, streamId);
        }
        JsonObject details = b.getAsJsonObject("contentDetails");
        details.remove("boundStreamId");
        if (streamId != null) {
            details.addProperty("boundStreamId", streamId);
        }
        return b.deepCopy();
    }

    /** Moves a broadcast to testing, live or complete; live needs its bound stream to be receiving video. */
    private JsonObject transition(Req r) {
        authorize(r);
        JsonObject b = need(broadcasts, r.need("id"));
        String to = r.need("broadcastStatus");
        JsonObject status = b.getAsJsonObject("status");
        if (to.equals(s(status, "lifeCycleStatus"))) {
            throw Req.error(Req.NOT_ALLOWED, "redundantTransition");
        }
        String bound = s(b.getAsJsonObject("contentDetails"), "boundStreamId");
        if (!"complete".equals(to) && (bound == null
                || !"active".equals(s(streams.get(bound).getAsJsonObject("status"), "streamStatus")))) {
            throw Req.error(Req.NOT_ALLOWED, "invalidTransition: the bound stream is not active");
        }
        status.addProperty("lifeCycleStatus", to);
        return b.deepCopy();
    }

    private static JsonObject need(Map<String, JsonObject> items, String id) {
        JsonObject o = items.get(id);
        if (o == null) {
            throw Req.error(Req.NOT_FOUND, "Not found: " + id);
        }
        return o;
    }

    /** A part of the request's JSON body (an empty object when absent). */
    private static JsonObject body(Req r, String key) {
        return r.has(key) ? JsonParser.parseString(r.str(key)).getAsJsonObject() : new JsonObject();
    }

    private String newId() {
        return Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
    }
}
