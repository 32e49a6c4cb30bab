/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): the in-memory
 * store that every handler shares. Each table holds JSON rows under one id sequence; keys that start
 * with '_' are private to the server and never sent. Also the list paging, sorting and keyword
 * helpers, and the account and asset shapes that many answers embed.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    private final Map<String, LinkedHashMap<Long, JsonObject>> tables = new HashMap<>();
    /** Uploaded file bytes and their content types by blob id (an asset's own id), served back at the asset's URL. */
    final Map<Long, byte[]> blobs = new HashMap<>();
    final Map<Long, String> blobTypes = new HashMap<>();

    /** How one kind of object (ALBUM, NOTE, OFFER, ...) looks to a viewer, or null when it does not exist. */
    interface Viewer {
        JsonObject view(Long id, long viewer);
    }

    /** Views by ClassNameApiMap / favoritable type, used by likes, favorites and flags on any kind. */
    final Map<String, Viewer> viewers = new HashMap<>();
    /** The account each device last signed in. */
    final Map<String, Long> deviceAccounts = new HashMap<>();
    private long nextId = 1;
    private long lastTime;
    String baseUrl = "";

    long newId() {
        return nextId++;
    }

    /** Epoch milliseconds, strictly increasing so that created/updated order is total. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a new row, giving it the next id under idField (and the private _id/_created/_updated). */
    JsonObject insert(String table, String idField, JsonObject row) {
        long id = newId();
        long now = now();
        row.addProperty(idField, id);
        row.addProperty("_id", id);
        row.addProperty("_created", now);
        row.addProperty("_updated", now);
        table(table).put(id, row);
        return row;
    }

    JsonObject find(String table, Long id) {
        return id == null ? null : table(table).get(id);
    }

    JsonObject need(String table, Long id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw Req.error(Req.NOT_FOUND, what + " not found: " + id);
        }
        return row;
    }

    void remove(String table, long id) {
        table(table).remove(id);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table).values()) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    void touch(JsonObject row) {
        row.addProperty("_updated", now());
    }

    static long id(JsonObject row) {
        return row.get("_id").getAsLong();
    }

    // region JSON helpers

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            return;
        }
        o.add(key, json(v));
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object e : (Iterable<?>) v) {
                a.add(json(e));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** The row as sent: a copy without the private keys. */
    static JsonObject pub(JsonObject row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long l(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? null : e.getAsLong();
    }

    /** True when the row's number field equals v (false when absent). */
    static boolean is(JsonObject o, String key, long v) {
        Long x = l(o, key);
        return x != null && x == v;
    }

    static Double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? null : e.getAsDouble();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsLong());
            }
        }
        return out;
    }

    /** Copies the request params named in keys into the row, typed by their look (number, boolean, text). */
    static void copy(Req r, JsonObject row, String... keys) {
        for (String k : keys) {
            String v = r.str(k);
            if (v != null) {
                row.add(k, scalar(v));
            }
        }
    }

    static JsonPrimitive scalar(String v) {
        if ("true".equals(v) || "false".equals(v)) {
            return new JsonPrimitive(Boolean.parseBoolean(v));
        }
        // Digits with a leading zero (postal codes, phone numbers) stay text.
        if (v.matches("-?(0|[1-9]\\d{0,17})")) {
            return new JsonPrimitive(Long.parseLong(v));
        }
        if (v.matches("-?(0|[1-9]\\d*)\\.\\d+")) {
            return new JsonPrimitive(Double.parseDouble(v));
        }
        return new JsonPrimitive(v);
    }

    /** Comma-joined list param into a JSON array of numbers. */
    static void copyLongs(Req r, JsonObject row, String param, String field) {
        if (r.has(param)) {
            row.add(field, json(r.longs(param)));
        }
    }

    // endregion

    // region lists

    /** A list answer over the whole matched list: items of the requested page plus the counts. */
    static JsonObject page(List<JsonObject> all, Req r, int defLimit) {
        int start = Math.max(0, r.intv("start", 0));
        int limit = r.intv("limit", defLimit);
        int end = limit <= 0 ? all.size() : Math.min(all.size(), start + limit);
        JsonArray items = new JsonArray();
        for (int i = start; i < end; i++) {
            items.add(all.get(i));
        }
        return obj("valid", true, "items", items, "count", items.size(), "countTotal", all.size(),
                "start", start, "limit", limit, "hasMoreResults", end < all.size());
    }

    /** Sorts rows by a field (numbers numerically, text without case), nulls last. */
    static void sort(List<JsonObject> rows, String field, boolean descending) {
        Comparator<JsonObject> c = (a, b) -> compare(a.get(field), b.get(field));
        rows.sort(descending ? c.reversed() : c);
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull() || !a.isJsonPrimitive();
        boolean bn = b == null || b.isJsonNull() || !b.isJsonPrimitive();
        if (an || bn) {
            return an == bn ? 0 : an ? -1 : 1;
        }
        JsonPrimitive pa = a.getAsJsonPrimitive();
        JsonPrimitive pb = b.getAsJsonPrimitive();
        if (pa.isNumber() && pb.isNumber()) {
            return Double.compare(pa.getAsDouble(), pb.getAsDouble());
        }
        return pa.getAsString().compareToIgnoreCase(pb.getAsString());
    }

    /**
     * The row field a sortField value names: the value's last word (ALBUM_CREATED -> CREATED) looked up
     * in the handler's map, else the value itself when the row has such a field, else the fallback.
     */
    static String sortField(Req r, Map<String, String> names, String fallback) {
        String v = r.str("sortField");
        if (v == null) {
            return fallback;
        }
        if (names.containsKey(v)) {
            return names.get(v);
        }
        String last = v.substring(v.lastIndexOf('_') + 1);
        return names.getOrDefault(last, names.getOrDefault(v.toUpperCase(Locale.ROOT), v));
    }

    static Map<String, String> names(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** True when keyword is null or is contained (ignoring case) in one of the row's fields. */
    static boolean matches(JsonObject row, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = s(row, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in miles, or null when a coordinate is missing. */
    static Double miles(Double lat1, Double lon1, Double lat2, Double lon2) {
        if (lat1 == null || lon1 == null || lat2 == null || lon2 == null) {
            return null;
        }
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // endregion

    // region shapes shared by many answers

    /** Stores a notification for recipient (NotificationMessageResponse fields). */
    JsonObject notify(long recipient, Long sender, String event, String contentType, Long contentId, String contentName, String message) {
        long now = now();
        return insert("notification", "notificationMessageId", obj("_owner", recipient, "_sender", sender, "event", event,
                "actionCategory", contentType, "contentType", contentType, "contentId", contentId, "contentName", contentName,
                "notificationMessage", message, "conduit", "MOBILE_NOTIFICATION", "created", now, "hasRead", false, "read", false));
    }

    /** An asset as AssetResponse reads it (with its uploader), or null. */
    JsonObject asset(Long assetId) {
        JsonObject o = bareAsset(assetId);
        if (o != null) {
            o.add("uploader", accountShort(l(find("asset", assetId), "_owner")));
        }
        return o;
    }

    /** An asset without its uploader (as account shapes embed their avatar), or null. */
    JsonObject bareAsset(Long assetId) {
        JsonObject a = find("asset", assetId);
        if (a == null) {
            return null;
        }
        JsonObject o = pub(a);
        o.addProperty("griplyURL", s(a, "fullURL"));
        o.addProperty("likesCount", count("like", x -> "ASSET".equals(s(x, "likableType")) && assetId.equals(l(x, "likableId"))));
        return o;
    }

    long count(String table, Predicate<JsonObject> filter) {
        return rows(table, filter).size();
    }

    /** An account's display name: name, else first and last name, else the username. */
    static String display(JsonObject acc) {
        String name = s(acc, "name");
        if (name == null) {
            String first = s(acc, "firstName");
            String last = s(acc, "lastName");
            name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        }
        return name.isEmpty() ? s(acc, "username") : name;
    }

    /**
     * An account in the short shapes that answers embed (AccountShortResponse, AccountMiniResponse,
     * ProfileShortResponse and the connection and location rows read the same names), or null.
     */
    JsonObject accountShort(Long accountId) {
        JsonObject acc = find("account", accountId);
        if (acc == null) {
            return null;
        }
        JsonObject avatar = bareAsset(l(acc, "assetId"));
        JsonObject audience = find("audience", l(acc, "personalAudienceId"));
        return obj("accountId", accountId, "display", display(acc), "username", s(acc, "username"),
                "accountType", s(acc, "accountType"), "profileImage", avatar == null ? null : s(avatar, "fullURL"),
                "profileAvatar", avatar, "contactEmail", s(acc, "emailAddress"),
                "personalAudienceId", l(acc, "personalAudienceId"),
                "personalAudienceName", audience == null ? null : s(audience, "name"),
                "aboutUs", s(acc, "aboutUs"), "verifiedUser", b(acc, "verifiedUser"),
                "contentAdmin", b(acc, "contentAdmin"), "locationDisplay", s(acc, "locationDisplay"),
                "latitude", d(acc, "latitude"), "longitude", d(acc, "longitude"));
    }

    // endregion
}
