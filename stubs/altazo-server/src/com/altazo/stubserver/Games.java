/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): games and
 * engagement. Scores and tickets feed per-account rank totals, from which rankings, leaderboards and
 * achievement progress are computed; packs (quizzes with their levels), questions, missions (and the
 * ads found from them), games, nearby places and the analytics batches the app uploads.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.altazo.stubserver.Store.b;
import static com.altazo.stubserver.Store.d;
import static com.altazo.stubserver.Store.is;
import static com.altazo.stubserver.Store.l;
import static com.altazo.stubserver.Store.obj;
import static com.altazo.stubserver.Store.pub;
import static com.altazo.stubserver.Store.s;

final class Games {

    private final Store store;
    private final Content content;

    Games(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/analytics/usage/batch", this::analytics);
        routes.put("/analytics/usage/file", this::analytics);
        routes.put("/score/create", this::createScore);
        routes.put("/score/get", this::getScore);
        routes.put("/score/search", this::searchScores);
        routes.put("/ranking/search", r -> rankings(r, null, null));
        routes.put("/ranking/historical/search", r -> rankings(r, r.needLong("startDate"), r.needLong("endDate")));
        routes.put("/ticket/count", r -> obj("count", l(account(r), "ticketsAvailable")));
        routes.put("/ticket/save", this::saveTicket);
        routes.put("/achievement/progress/get", this::achievementProgress);
        routes.put("/location/search", this::searchLocations);
        routes.put("/mission/find", this::findMissions);
        routes.put("/ads/find", this::findMissions);

        Crud leaderboards = new Crud(store, "leaderboard", "leaderboardId");
        leaderboards.fields = new String[]{"title", "description", "rankType", "leaderboardMode", "rankMode", "sortField",
                "limitation", "metaData", "active", "iconAssetId", "bannerAssetId"};
        leaderboards.required = new String[]{"rankType"};
        leaderboards.wrapped = false;
        leaderboards.view = (row, viewer) -> {
            JsonObject o = pub(row);
            o.add("iconAsset", store.asset(l(row, "iconAssetId")));
            o.add("bannerAsset", store.asset(l(row, "bannerAssetId")));
            o.add("rankings", rankList(s(row, "rankType"), viewer, 0, l(row, "limitation") == null ? 20 : l(row, "limitation").intValue(), null, null));
            return o;
        };
        leaderboards.filter = (row, r) -> (r.longs("leaderboardIds").isEmpty() || r.longs("leaderboardIds").contains(Store.id(row)))
                && (r.strs("rankTypes").isEmpty() || r.strs("rankTypes").contains(s(row, "rankType")));
        leaderboards.fill = (r, row, caller) -> {
            for (String media : new String[]{"icon", "banner"}) {
                JsonObject asset = content.newAsset(r, media + "Media", caller);
                if (asset != null) {
                    row.addProperty(media + "AssetId", Store.id(asset));
                }
            }
        };
        leaderboards.routes(routes, "/leaderboard/create", "/leaderboard/get", "/leaderboard/update", "/leaderboard/delete",
                "/leaderboard/search");

        Crud packs = new Crud(store, "pack", "packId");
        packs.fields = new String[]{"name", "description", "packType", "metaData", "active", "startDate", "endDate",
                "packOrder", "points", "ticketCount", "ticketType", "sequenceType", "gameType"};
        packs.required = new String[]{"name"};
        packs.keywordFields = new String[]{"name", "description"};
        packs.sortNames = Store.names("CREATED", "created", "UPDATED", "updated", "NAME", "name", "ORDER", "packOrder");
        packs.fill = (r, row, caller) -> {
            if (r.has("levels")) {
                row.add("levels", levels(JsonParser.parseString(r.str("levels")), caller));
            }
        };
        packs.filter = (row, r) -> r.str("packType") == null || r.str("packType").equals(s(row, "packType"));
        packs.view = (row, viewer) -> {
            JsonObject o = pub(row);
            o.add("owner", store.accountShort(l(row, "_owner")));
            if (!o.has("levels")) {
                o.add("levels", obj("items", new JsonArray(), "count", 0, "hasMoreResults", false));
            }
            JsonObject best = store.first("score", x -> is(x, "packId", Store.id(row)) && is(x, "accountId", viewer));
            o.addProperty("completed", best != null);
            return o;
        };
        packs.routes(routes, "/pack/create", "/pack/get", null, null, "/pack/search");

        Crud questions = new Crud(store, "question", "questionId");
        questions.fields = new String[]{"question", "answers", "tags", "videoURL", "assetId", "active", "allocateTickets",
                "ticketCount", "ticketType", "metaData", "points"};
        questions.required = new String[]{"question", "answers"};
        questions.keywordFields = new String[]{"question", "tags"};
        questions.fill = (r, row, caller) -> {
            if (r.has("answers")) {
                try {
                    row.add("answers", JsonParser.parseString(r.str("answers")).getAsJsonArray());
                } catch (RuntimeException e) {
                    throw Req.error(Req.BAD_VALUE, "answers must be a JSON list");
                }
            }
        };
        questions.routes(routes, "/game/question/create", "/game/question/get", "/game/question/update",
                "/game/question/delete", "/game/question/search");

        Crud missions = new Crud(store, "mission", "missionId");
        missions.fields = new String[]{"title", "description", "subType", "startDate", "endDate", "active", "formatType",
                "offerId", "balance", "allocateTickets", "ticketCount", "ticketType", "points", "metaData"};
        missions.listFields = new String[]{"gameLevelIds", "creativeIds", "audienceIds"};
        missions.required = new String[]{"title"};
        missions.filter = (row, r) -> r.str("subType") == null || r.str("subType").equals(s(row, "subType"));
        // creatives: a JSON list of {name, description, action, type, suffix, imageAssetId}, shown as the mission's ads.
        missions.fill = (r, row, caller) -> {
            if (r.has("creatives")) {
                JsonArray creatives = new JsonArray();
                try {
                    for (JsonElement e : JsonParser.parseString(r.str("creatives")).getAsJsonArray()) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.addProperty("creativeId", store.newId());
                        creatives.add(c);
                    }
                } catch (RuntimeException e) {
                    throw Req.error(Req.BAD_VALUE, "creatives must be a JSON list of objects");
                }
                row.add("_creatives", creatives);
            }
        };
        missions.view = (row, viewer) -> {
            JsonObject o = pub(row);
            o.add("owner", store.accountShort(l(row, "_owner")));
            JsonArray creatives = new JsonArray();
            if (row.has("_creatives")) {
                for (JsonElement e : row.getAsJsonArray("_creatives")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    JsonObject image = store.asset(l(c, "imageAssetId"));
                    c.add("image", image == null ? new JsonObject() : image);
                    c.addProperty("active", true);
                    creatives.add(c);
                }
            }
            o.add("creatives", creatives);
            return o;
        };
        missions.routes(routes, "/mission/create", "/mission/get", "/mission/update", "/mission/delete", "/mission/search");
        this.missions = missions;

        Crud games = new Crud(store, "game", "gameId");
        games.fields = new String[]{"title", "description", "metaData", "active"};
        games.listFields = new String[]{"packIds"};
        games.required = new String[]{"title"};
        games.routes(routes, "/game/create", "/game/get", "/game/update", "/game/delete", "/game/search");

        Crud achievements = new Crud(store, "achievement", "achievementId");
        achievements.fields = new String[]{"title", "description", "achievementType", "rankType", "metaData", "active"};
        achievements.required = new String[]{"title"};
        achievements.view = (row, viewer) -> {
            JsonObject o = pub(row);
            JsonArray tiers = new JsonArray();
            store.rows("achievementTier", t -> is(t, "achievementId", Store.id(row))).forEach(t -> tiers.add(pub(t)));
            o.add("tiers", tiers);
            return o;
        };
        achievements.routes(routes, "/achievement/create", "/achievement/get", null, null, null);

        Crud tiers = new Crud(store, "achievementTier", "achievementTierId");
        tiers.fields = new String[]{"achievementId", "title", "description", "goalCount", "goalRankType", "metaData", "active",
                "gameId", "gameLevelId", "missionId", "packId", "gameObjectId", "groupAlbumId"};
        tiers.required = new String[]{"achievementId", "goalCount"};
        tiers.fill = (r, row, caller) -> {
            JsonObject a = store.need("achievement", l(row, "achievementId"), "Achievement");
            if (!row.has("goalRankType")) {
                row.addProperty("goalRankType", s(a, "rankType") == null ? "POINTS" : s(a, "rankType"));
            }
        };
        tiers.filter = (row, r) -> {
            JsonObject a = store.find("achievement", l(row, "achievementId"));
            return (r.str("achievementType") == null || r.str("achievementType").equals(s(a, "achievementType")))
                    && (r.str("rankType") == null || r.str("rankType").equals(s(row, "goalRankType")));
        };
        tiers.sortNames = Store.names("GOAL", "goalCount", "CREATED", "created", "TITLE", "title");
        tiers.routes(routes, "/achievement/tier/create", null, null, null, "/achievement/tier/search");
    }

    private Crud missions;

    private JsonObject account(Req r) {
        JsonObject acc = store.need("account", r.needCaller(), "Account");
        if (!b(acc, "active")) {
            throw Req.error(Req.NOT_FOUND, "Account not found");
        }
        return acc;
    }

    /** Gives each level and game object an id, as GameLevelListResponse reads them. */
    private JsonObject levels(JsonElement given, long owner) {
        JsonArray items = given.isJsonArray() ? given.getAsJsonArray() : given.getAsJsonObject().getAsJsonArray("items");
        for (JsonElement e : items) {
            JsonObject level = e.getAsJsonObject();
            if (!level.has("gameLevelId")) {
                level.addProperty("gameLevelId", store.newId());
            }
            level.add("owner", store.accountShort(owner));
            JsonObject objects = level.has("gameObjects") ? level.getAsJsonObject("gameObjects") : obj("items", new JsonArray());
            for (JsonElement o : objects.getAsJsonArray("items")) {
                if (!o.getAsJsonObject().has("gameObjectId")) {
                    o.getAsJsonObject().addProperty("gameObjectId", store.newId());
                }
            }
            objects.addProperty("count", objects.getAsJsonArray("items").size());
            level.add("gameObjects", objects);
        }
        return obj("items", items, "count", items.size(), "hasMoreResults", false);
    }

    // region analytics

    /** Keeps the uploaded batch's items (the data param: an AnalyticListResponse as JSON, or a file). */
    private JsonObject analytics(Req r) {
        String data = r.str("data");
        Req.Part file = r.files.get("data");
        if (file != null) {
            data = new String(file.bytes, StandardCharsets.UTF_8);
        } else if (r.has("dataBytes")) {
            data = r.str("dataBytes");
        }
        if (data == null) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: data");
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(data);
        } catch (RuntimeException e) {
            throw Req.error(Req.BAD_VALUE, "data is not JSON");
        }
        JsonArray items = parsed.isJsonArray() ? parsed.getAsJsonArray()
                : parsed.getAsJsonObject().has("items") ? parsed.getAsJsonObject().getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject row = obj("_owner", r.caller(), "deviceId", r.str("deviceId"), "appVersion", r.str("appVersion"),
                    "device", r.str("device"), "deviceOS", r.str("deviceOS"), "data", e);
            store.insert("analytic", "analyticId", row);
        }
        return obj("count", items.size(), "itemCount", items.size(),
                "countTotal", store.table("analytic").size());
    }

    // endregion

    // region scores, tickets, ranks

    private static final String[] SCORE_OBJECTS = {"missionId", "gameId", "packId", "gameLevelId", "gameObjectId"};

    /** Adds value to the account's total for a rank type, stamped for historical searches. */
    private void addRank(long accountId, String rankType, long value) {
        store.insert("rankEntry", "rankEntryId", obj("accountId", accountId, "rankType", rankType, "value", value,
                "created", store.now()));
    }

    private boolean sameObject(JsonObject score, Req r) {
        for (String k : SCORE_OBJECTS) {
            if (r.has(k) ? !is(score, k, r.lng(k)) : score.has(k)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject scoreView(JsonObject row) {
        JsonObject o = pub(row);
        o.addProperty("accountDisplay", Store.display(store.find("account", l(row, "accountId"))));
        return o;
    }

    /** A score; with highest only the best per object counts (a lower one is kept out of the totals). */
    private JsonObject createScore(Req r) {
        JsonObject acc = account(r);
        long id = Store.id(acc);
        long points = r.needLong("points");
        boolean highest = r.flag("highest", false);
        JsonObject best = highest ? store.first("score", x -> is(x, "accountId", id) && sameObject(x, r)) : null;
        long gain = points;
        if (best != null) {
            gain = Math.max(0, points - l(best, "points"));
            if (gain == 0) {
                return obj("item", scoreView(best));
            }
            best.addProperty("points", points);
            Store.copy(r, best, "timeTaken");
        } else {
            best = obj("accountId", id, "points", points, "status", "COMPLETED", "ticketsEarned", 0, "created", store.now());
            Store.copy(r, best, SCORE_OBJECTS);
            Store.copy(r, best, "timeTaken");
            store.insert("score", "scoreId", best);
        }
        acc.addProperty("points", l(acc, "points") + gain);
        addRank(id, "POINTS", gain);
        return obj("item", scoreView(best));
    }

    private JsonObject getScore(Req r) {
        long id = Store.id(account(r));
        JsonObject best = null;
        for (JsonObject x : store.rows("score", x -> is(x, "accountId", id) && sameObject(x, r))) {
            if (best == null || l(x, "points") > l(best, "points")) {
                best = x;
            }
        }
        if (best == null) {
            throw Req.error(Req.NOT_FOUND, "No score yet");
        }
        return obj("item", scoreView(best));
    }

    private JsonObject searchScores(Req r) {
        long id = Store.id(account(r));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : store.rows("score", x -> is(x, "accountId", id))) {
            boolean pass = true;
            for (String k : SCORE_OBJECTS) {
                pass &= !r.has(k) || is(x, k, r.lng(k));
            }
            if (pass) {
                found.add(scoreView(x));
            }
        }
        JsonObject page = Store.page(found, r, 20);
        return obj("item", page);
    }

    /** Earns (or, for a spending action, uses) count tickets; answers the profile. */
    private JsonObject saveTicket(Req r) {
        JsonObject acc = account(r);
        String action = r.need("actionType").toUpperCase();
        r.need("ticketObjectType");
        long count = r.lng("count") == null ? 1 : r.lng("count");
        boolean spend = action.contains("USE") || action.contains("SPEND") || action.contains("REDEEM") || action.contains("REMOVE");
        long have = l(acc, "ticketsAvailable");
        if (spend && have < count) {
            throw Req.error(Req.NOT_ALLOWED, "Not enough tickets: " + have);
        }
        acc.addProperty("ticketsAvailable", have + (spend ? -count : count));
        if (!spend) {
            acc.addProperty("ticketsEarned", (l(acc, "ticketsEarned") == null ? 0 : l(acc, "ticketsEarned")) + count);
            addRank(Store.id(acc), "TICKETS", count);
        }
        store.insert("ticket", "ticketId", obj("_owner", Store.id(acc), "actionType", action, "count", count,
                "ticketObjectType", r.str("ticketObjectType"), "objectId", r.lng("objectId"), "created", store.now()));
        return accountsProfile(Store.id(acc));
    }

    private JsonObject accountsProfile(long id) {
        JsonObject acc = store.find("account", id);
        return obj("profileInfo", store.accountShort(id), "appInfo", obj("ticketsAvailable", l(acc, "ticketsAvailable"),
                "ticketsEarned", l(acc, "ticketsEarned"), "points", l(acc, "points")));
    }

    /** Totals per account for one rank type (between since and before when given). */
    private Map<Long, Long> totals(String rankType, Long since, Long before) {
        Map<Long, Long> totals = new HashMap<>();
        for (JsonObject e : store.rows("rankEntry", e -> rankType.equals(s(e, "rankType"))
                && Content.within(d(e, "created"), since, before))) {
            long account = l(e, "accountId");
            if (b(store.find("account", account), "active")) {
                totals.merge(account, l(e, "value"), Long::sum);
            }
        }
        return totals;
    }

    /** RankListResponse: accounts by total, best first, with the viewer's own rank. */
    private JsonObject rankList(String rankType, long viewer, int start, int limit, Long since, Long before) {
        return rankList(rankType, viewer, start, limit, since, before, null, null);
    }

    private JsonObject rankList(String rankType, long viewer, int start, int limit, Long since, Long before,
                                List<Long> within, String keyword) {
        Map<Long, Long> totals = totals(rankType, since, before);
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.removeIf(e -> within != null && !within.isEmpty() && !within.contains(e.getKey())
                || keyword != null && !Store.matches(store.find("account", e.getKey()), keyword, "name", "username"));
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray items = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < sorted.size(); i++) {
            Map.Entry<Long, Long> e = sorted.get(i);
            JsonObject rank = obj("owner", store.accountShort(e.getKey()), "rank", String.valueOf(i + 1), "rankType", rankType,
                    "scoreValue", e.getValue(), "updated", store.now());
            if (e.getKey() == viewer) {
                mine = rank;
            }
            if (i >= start && (limit <= 0 || items.size() < limit)) {
                items.add(rank);
            }
        }
        return obj("rankType", rankType, "leaderboardMode", "GLOBAL", "items", items, "count", items.size(),
                "hasMoreResults", limit > 0 && start + items.size() < sorted.size(), "start", start, "limit", limit,
                "userRank", mine);
    }

    private JsonObject rankings(Req r, Long since, Long before) {
        long viewer = r.needCaller();
        List<String> types = r.strs("rankTypes");
        if (types.isEmpty()) {
            types = List.of("POINTS");
        }
        JsonArray lists = new JsonArray();
        for (String t : types) {
            JsonObject list = rankList(t, viewer, r.intv("start", 0), r.intv("limit", 20), since, before,
                    r.longs("withinAccountIds"), r.str("keyword"));
            // returnUserRank: the viewer's own rank comes back in the list's items too, wherever it stands.
            JsonArray items = list.getAsJsonArray("items");
            if (r.flag("returnUserRank", false) && list.has("userRank") && !items.contains(list.get("userRank"))) {
                items.add(list.get("userRank"));
            }
            lists.add(list);
        }
        return obj("rankings", lists);
    }

    /** Progress of the caller (or connectionAccountId) on every achievement tier, from its rank totals. */
    private JsonObject achievementProgress(Req r) {
        long who = r.lng("connectionAccountId") != null ? r.lng("connectionAccountId") : r.needCaller();
        String type = r.str("achievementType");
        String rankType = r.str("rankType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : store.rows("achievementTier", t -> b(t, "active"))) {
            JsonObject a = store.find("achievement", l(t, "achievementId"));
            if (a == null || type != null && !type.equals(s(a, "achievementType"))
                    || rankType != null && !rankType.equals(s(t, "goalRankType"))) {
                continue;
            }
            long progress = totals(s(t, "goalRankType"), null, null).getOrDefault(who, 0L);
            long goal = l(t, "goalCount");
            if (progress == 0 && !r.flag("includeUndiscovered", true)) {
                continue;
            }
            found.add(obj("achievementId", l(a, "achievementId"), "achievementTitle", s(a, "title"),
                    "achievementType", s(a, "achievementType"), "achievementMetaData", s(a, "metaData"),
                    "achievementTierId", l(t, "achievementTierId"), "title", s(t, "title"), "description", s(t, "description"),
                    "tierMetaData", s(t, "metaData"), "rankType", s(t, "goalRankType"), "goalCount", goal,
                    "progressCount", Math.min(progress, goal), "accumulativeCount", progress, "completed", progress >= goal));
        }
        return Store.page(found, r, 0);
    }

    // endregion

    // region missions (ads) and places

    /** Active missions running now (the ads the app shows), optionally of given ids or a suffix/type. */
    private JsonObject findMissions(Req r) {
        long now = store.now();
        List<Long> ids = r.longs("missionIds");
        String type = r.str("type", r.str("suffix"));
        JsonArray found = new JsonArray();
        for (JsonObject m : store.rows("mission", m -> b(m, "active") && (ids.isEmpty() || ids.contains(Store.id(m)))
                && (type == null || type.equalsIgnoreCase(s(m, "subType")) || type.equalsIgnoreCase(s(m, "formatType")))
                && Content.within((double) now, null, l(m, "endDate")) && (l(m, "startDate") == null || l(m, "startDate") <= now))) {
            found.add(missions.view.of(m, r.caller() == null ? 0 : r.caller()));
        }
        int limit = r.intv("limit", 0);
        JsonArray page = new JsonArray();
        for (int i = r.intv("start", 0); i < found.size() && (limit <= 0 || page.size() < limit); i++) {
            page.add(found.get(i));
        }
        return obj("item", page, "type", "MISSION");
    }

    /** Places near a point (the retailer locations stored here), by keyword or zip code. */
    private JsonObject searchLocations(Req r) {
        r.needCaller();
        Double lat = r.dbl("latitude");
        Double lon = r.dbl("longitude");
        Double range = r.dbl("searchRange");
        String keyword = r.str("keyword", r.str("query"));
        String zip = r.str("zipCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject loc : store.rows("retailerLocation", x -> b(x, "active") && Store.matches(x, keyword, "name", "city")
                && (zip == null || zip.equals(s(x, "postalCode"))))) {
            Double miles = Store.miles(lat, lon, d(loc, "latitude"), d(loc, "longitude"));
            if (range == null || miles != null && miles <= range) {
                found.add(obj("name", s(loc, "name"), "latitude", d(loc, "latitude"), "longitude", d(loc, "longitude"),
                        "zip", s(loc, "postalCode"), "distance", miles == null ? Double.MAX_VALUE : miles,
                        "distanceMiles", miles == null ? null : String.format("%.1f", miles)));
            }
        }
        Store.sort(found, "distance", false);
        found.forEach(x -> x.remove("distance"));
        JsonObject page = Store.page(found, r, 20);
        page.add("locations", page.get("items"));
        return page;
    }

    // endregion
}
