/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): content.
 * Albums (the app's content, posts, groups, chats, custom lists and live streams) with their members
 * (permissions), assets (uploads served back by URL), notes (comments and chat messages), likes,
 * favorites, flags, ratings, invites (shares) and short links.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.altazo.stubserver.Store.b;
import static com.altazo.stubserver.Store.d;
import static com.altazo.stubserver.Store.is;
import static com.altazo.stubserver.Store.l;
import static com.altazo.stubserver.Store.obj;
import static com.altazo.stubserver.Store.pub;
import static com.altazo.stubserver.Store.s;

final class Content {

    private static final String[] ALBUM_FIELDS = {"title", "description", "albumType", "albumTypeId", "startDate",
            "endDate", "latitude", "longitude", "locationDescription", "visibility", "cellPhone", "streetAddress",
            "streetAddress2", "city", "state", "postalCode", "fullAddress", "anonymous", "metaData", "approvalStatus",
            "linkedObjectType", "linkedObjectId", "orderAudiences", "includeAllAppUsersAsMembers",
            "includeAudiencesAsMembers", "audienceOperator", "active"};

    private static final Map<String, String> ALBUM_SORT = Store.names("ALBUM_ID", "albumId", "CREATED", "dateCreated",
            "UPDATED", "dateUpdated", "TITLE", "title", "DESCRIPTION", "description", "LIKES", "likeCount",
            "TRENDING", "likeCount", "DISLIKES", "dislikeCount", "NOTES", "commentsCount", "FLAGS", "flagCount",
            "DISTANCE", "distance", "ALBUM_START_DATE", "startDate", "ALBUM_END_DATE", "endDate", "ALBUM_TYPE", "albumType",
            "ALBUM_TYPE_ID", "albumTypeId", "SHARES", "sharedCount", "FAVORITES", "favoriteCount", "CLICKS", "clickedCount",
            "VIEWS", "viewedCount", "ALBUM_TOP_RATED", "ratingAverage", "RANDOM", "albumId");

    private final Store store;

    Content(Store store) {
        this.store = store;
        store.viewers.put("ALBUM", (id, viewer) -> {
            JsonObject a = store.find("album", id);
            return a == null || !canSee(a, viewer) ? null : album(a, viewer, 1, 0, 0, 0, 20);
        });
        store.viewers.put("NOTE", (id, viewer) -> {
            JsonObject n = store.find("note", id);
            return n == null ? null : note(n, viewer);
        });
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/asset/create", this::createAsset);
        routes.put("/asset/update", this::updateAsset);
        routes.put("/asset/get", r -> assetFull(ownAsset(r, false), r.needCaller()));
        routes.put("/asset/search", this::searchAssets);
        routes.put("/consumer/album/add", this::createAlbum);
        routes.put("/consumer/album/get", this::getAlbum);
        routes.put("/consumer/album/update", this::updateAlbum);
        routes.put("/consumer/album/remove", this::removeAlbum);
        routes.put("/album/search", r -> searchAlbums(r, false));
        routes.put("/consumer/album/distanceSearch", r -> searchAlbums(r, true));
        routes.put("/consumer/album/user/add", this::addAlbumMembers);
        routes.put("/consumer/album/user/remove", this::removeAlbumMembers);
        routes.put("/consumer/album/user/leave", r -> leave(r, r.needLong("albumId")));
        routes.put("/consumer/album/approve", this::approve);
        routes.put("/permissionable/approve", this::approve);
        routes.put("/consumer/album/notifications", this::albumNotifications);
        routes.put("/collection/customcount/update", this::customCount);
        routes.put("/collection/batch/update", this::batchUpdate);
        routes.put("/consumer/permissions/add", this::addPermissions);
        routes.put("/consumer/permissions/remove", this::removePermissions);
        routes.put("/consumer/permissions/leave", r -> leave(r, r.needLong("permissionableId")));
        routes.put("/permissions/search", this::searchPermissions);
        routes.put("/permissions/distancesearch", this::searchPermissions);
        routes.put("/note/create", this::createNote);
        routes.put("/note/get", r -> note(ownNote(r, false), r.needCaller()));
        routes.put("/note/update", this::updateNote);
        routes.put("/note/delete", this::deleteNote);
        routes.put("/note/search", this::searchNotes);
        routes.put("/like", r -> like(r, true));
        routes.put("/like/delete", r -> like(r, false));
        routes.put("/like/search", this::searchLikes);
        routes.put("/favorite/create", this::addFavorite);
        routes.put("/favorite/delete", this::removeFavorite);
        routes.put("/favorite/get", this::getFavorite);
        routes.put("/favorite/search", this::searchFavorites);
        routes.put("/flag/create", this::createFlag);
        routes.put("/flag/delete", this::deleteFlag);
        routes.put("/flag/get", this::getFlag);
        routes.put("/flag/threshold/get", r -> obj("count", FLAG_THRESHOLD));
        routes.put("/rating/create", this::createRating);
        routes.put("/rating/search", this::searchRatings);
        routes.put("/rating/index/search", this::searchRatingIndexes);
        routes.put("/invite/album", r -> invite(r, "albumId", "album"));
        routes.put("/invite/retailerLocation", r -> invite(r, "retailerLocationId", "retailerLocation"));
        routes.put("/invite/get", this::getInvite);
        routes.put("/griply/create", this::createShortLink);
    }

    // region assets

    /** Stores an upload (file part, text, or URL) named prefix ("media", "assetMedia", ...) under a new or given asset. */
    private boolean putMedia(Req r, String prefix, JsonObject asset, String urlField) {
        Req.Part part = r.files.get(prefix);
        byte[] bytes = null;
        String name = null;
        String type = null;
        if (part != null) {
            bytes = part.bytes;
            name = part.fileName;
            type = part.contentType;
        } else if (r.has(prefix + "String")) {
            bytes = r.str(prefix + "String").getBytes(StandardCharsets.UTF_8);
            name = r.str(prefix + "StringFileName");
            type = r.str(prefix + "StringContentType");
        }
        String url = r.str(prefix + "Url", r.str(prefix + "URL"));
        if (bytes == null && url == null) {
            return false;
        }
        if (bytes != null) {
            long blobId = "fullURL".equals(urlField) ? Store.id(asset) : store.newId();
            name = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
            store.blobs.put(blobId, bytes);
            store.blobTypes.put(blobId, type == null ? "application/octet-stream" : type);
            if ("fullURL".equals(urlField)) {
                asset.addProperty("fileName", name);
                asset.addProperty("contentType", store.blobTypes.get(blobId));
            }
            url = store.baseUrl + "files/" + blobId + "/" + name;
        }
        asset.addProperty(urlField, url);
        String media = mediaType(type != null ? type : url);
        asset.addProperty("fullURL".equals(urlField) ? "mediaType" : "attachedMediaType", media);
        if ("fullURL".equals(urlField)) {
            asset.addProperty("coverURL", url);
            asset.addProperty("thumbnailURL", url);
        }
        return true;
    }

    private static String mediaType(String typeOrUrl) {
        String t = typeOrUrl == null ? "" : typeOrUrl.toLowerCase();
        return t.startsWith("image") || t.matches(".*\\.(png|jpe?g|gif|webp)$") ? "IMAGE"
                : t.startsWith("video") || t.matches(".*\\.(mp4|mov|m3u8)$") ? "VIDEO" : "NULL";
    }

    /** Makes an asset from the request's upload fields under prefix, or returns null when there is none. */
    JsonObject newAsset(Req r, String prefix, long owner) {
        JsonObject asset = obj("_owner", owner, "active", true);
        store.insert("asset", "assetId", asset);
        if (!putMedia(r, prefix, asset, "fullURL")) {
            store.remove("asset", Store.id(asset));
            return null;
        }
        if ("media".equals(prefix) || "assetMedia".equals(prefix)) {
            putMedia(r, "media".equals(prefix) ? "attachedMedia" : "assetAttachedMedia", asset, "attachedAssetURL");
        }
        long now = store.now();
        asset.addProperty("created", now);
        asset.addProperty("updated", now);
        return asset;
    }

    private static final String[] ASSET_FIELDS = {"caption", "metaData", "locationDescription", "latitude", "longitude",
            "versionCode", "versionName"};

    private JsonObject createAsset(Req r) {
        long caller = r.needCaller();
        // Some callers name the upload's type and text mimeType and encodedImage.
        if (r.has("encodedImage") && !r.has("mediaString") && !r.has("mediaUrl")) {
            String v = r.str("encodedImage");
            r.params.put(v.startsWith("http") ? "mediaUrl" : "mediaString", v);
        }
        if (r.has("mimeType") && !r.has("mediaStringContentType")) {
            r.params.put("mediaStringContentType", r.str("mimeType"));
        }
        JsonObject asset = newAsset(r, "media", caller);
        if (asset == null) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: media (a file, mediaString or mediaUrl)");
        }
        Store.copy(r, asset, ASSET_FIELDS);
        if (r.has("searchTags")) {
            asset.addProperty("searchTags", String.join(",", r.strs("searchTags")));
        }
        if (!asset.has("caption")) {
            asset.addProperty("caption", s(asset, "fileName"));
        }
        JsonObject album = store.find("album", r.lng("albumId"));
        if (album != null) {
            addAssets(album, Collections.singletonList(Store.id(asset)));
        }
        return store.asset(Store.id(asset));
    }

    private JsonObject ownAsset(Req r, boolean mustOwn) {
        JsonObject asset = store.need("asset", r.needLong("assetId"), "Asset");
        if (mustOwn && !is(asset, "_owner", r.needCaller())) {
            throw Req.error(Req.NOT_ALLOWED, "Not your asset");
        }
        return asset;
    }

    private JsonObject updateAsset(Req r) {
        JsonObject asset = ownAsset(r, true);
        if (r.has("encodedImage")) {
            String v = r.str("encodedImage");
            r.params.put(v.startsWith("http") ? "mediaUrl" : "mediaString", v);
            if (r.has("mimeType")) {
                r.params.put("mediaStringContentType", r.str("mimeType"));
            }
        }
        putMedia(r, "media", asset, "fullURL");
        putMedia(r, "attachedMedia", asset, "attachedAssetURL");
        Store.copy(r, asset, ASSET_FIELDS);
        Store.copy(r, asset, "active");
        asset.addProperty("updated", store.now());
        return store.asset(Store.id(asset));
    }

    private JsonObject assetFull(JsonObject asset, long viewer) {
        long id = Store.id(asset);
        JsonObject o = store.asset(id);
        JsonArray comments = new JsonArray();
        for (JsonObject n : store.rows("note", n -> "ASSET".equals(s(n, "notableType")) && is(n, "notableId", id))) {
            comments.add(note(n, viewer));
        }
        o.add("comments", comments);
        o.addProperty("commentsCount", comments.size());
        o.addProperty("hasLiked", likedBy("ASSET", id, viewer));
        return o;
    }

    private JsonObject searchAssets(Req r) {
        long caller = r.needCaller();
        List<Long> ids = r.longs("assetIds");
        List<Long> albumIds = r.longs("albumIds");
        Set<Long> inAlbums = new LinkedHashSet<>();
        for (Long albumId : albumIds) {
            inAlbums.addAll(Store.longs(store.find("album", albumId), "_assets"));
        }
        String keyword = r.str("keyword", r.str("displayText"));
        boolean activeOnly = r.flag("activeOnly", false);
        boolean library = r.flag("searchMediaLibrary", false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.rows("asset", a -> (ids.isEmpty() || ids.contains(Store.id(a)))
                && (albumIds.isEmpty() || inAlbums.contains(Store.id(a))) && (!activeOnly || b(a, "active"))
                && (!library || is(a, "_owner", caller)) && Store.matches(a, keyword, "caption", "fileName", "searchTags"))) {
            found.add(store.asset(Store.id(a)));
        }
        Store.sort(found, Store.sortField(r, Store.names("CREATED", "created", "UPDATED", "updated", "ID", "assetId"), "created"),
                r.flag("descending", true));
        return Store.page(found, r, 20);
    }


    // endregion

    // region albums

    private static final String ALBUM = "ALBUM";

    private JsonObject permission(long albumId, long accountId) {
        return store.first("permission", p -> is(p, "permissionableId", albumId) && is(p, "_member", accountId));
    }

    private boolean isMember(JsonObject album, long accountId) {
        JsonObject p = permission(Store.id(album), accountId);
        if (p != null) {
            return !b(p, "pending");
        }
        if (b(album, "includeAllAppUsersAsMembers")) {
            return true;
        }
        if (b(album, "includeAudiencesAsMembers")) {
            List<Long> mine = Store.longs(store.find("account", accountId), "audienceIds");
            return Store.longs(album, "_audiences").stream().anyMatch(mine::contains);
        }
        return false;
    }

    private boolean isAdmin(JsonObject album, long accountId) {
        JsonObject p = permission(Store.id(album), accountId);
        return is(album, "ownerId", accountId) || p != null && b(p, "admin") && !b(p, "pending");
    }

    private boolean canSee(JsonObject album, long viewer) {
        return "PUBLIC".equals(s(album, "visibility")) || is(album, "ownerId", viewer) || isMember(album, viewer)
                || b(album.getAsJsonObject("publicPermissions"), "read");
    }

    private boolean canWrite(JsonObject album, long viewer) {
        JsonObject p = permission(Store.id(album), viewer);
        return isAdmin(album, viewer) || p != null && !b(p, "pending") && b(p.getAsJsonObject("permissions"), "write");
    }

    private JsonObject visibleAlbum(Req r, long viewer) {
        JsonObject album = store.need("album", r.needLong("albumId"), "Album");
        if (!canSee(album, viewer)) {
            throw Req.error(Req.NOT_ALLOWED, "This album is private");
        }
        return album;
    }

    private void addAssets(JsonObject album, List<Long> ids) {
        Set<Long> assets = new LinkedHashSet<>(Store.longs(album, "_assets"));
        assets.addAll(ids);
        album.add("_assets", Store.json(assets));
    }

    /** Applies create/update params to an album row. */
    private void fillAlbum(Req r, JsonObject album, long caller) {
        Store.copy(r, album, ALBUM_FIELDS);
        for (String list : new String[]{"tags", "subType"}) {
            if (r.has(list)) {
                album.addProperty(list, String.join(",", r.strs(list)));
            }
        }
        Long cover = r.lng("assetId") != null ? r.lng("assetId") : r.lng("coverAssetId");
        JsonObject uploaded = newAsset(r, "media", caller);
        if (uploaded != null) {
            cover = Store.id(uploaded);
        }
        if (cover != null) {
            album.addProperty("_cover", cover);
            if (r.flag("includeCoverInAssetList", false)) {
                addAssets(album, Collections.singletonList(cover));
            }
        }
        addAssets(album, r.longs("assetsToAdd"));
        if (r.has("assetsToRemove")) {
            List<Long> assets = Store.longs(album, "_assets");
            assets.removeAll(r.longs("assetsToRemove"));
            album.add("_assets", Store.json(assets));
        }
        JsonObject pp = album.has("publicPermissions") ? album.getAsJsonObject("publicPermissions") : new JsonObject();
        for (String p : new String[]{"read", "write", "delete", "add"}) {
            String key = "public" + Character.toUpperCase(p.charAt(0)) + p.substring(1);
            if (r.has(key)) {
                pp.addProperty(p, r.flag(key, false));
            }
        }
        album.add("publicPermissions", pp);
        Store.copyLongs(r, album, "audienceIds", "_audiences");
        Set<Long> audiences = new LinkedHashSet<>(Store.longs(album, "_audiences"));
        audiences.addAll(r.longs("audienceIdsToAdd"));
        audiences.removeAll(r.longs("audienceIdsToRemove"));
        album.add("_audiences", Store.json(audiences));
        Store.copyLongs(r, album, "categoryIds", "_categories");
        Store.copyLongs(r, album, "categoryFilterIds", "_categoryFilters");
        album.addProperty("dateUpdated", store.now());
    }

    /** Makes the seeded albums (the application's live stream), owned by the application's owner. */
    void seed(JsonObject seed) {
        long owner = l(store.first("application", a -> true), "_ownerId");
        for (JsonElement e : seed.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject album = obj("title", s(a, "title"), "albumType", s(a, "albumType"), "metaData",
                    a.get("metaData").toString(), "ownerId", owner, "_owner", owner, "active", true, "visibility", "PUBLIC",
                    "approvalStatus", "APPROVED", "customCount", 0, "clickedCount", 0, "sharedCount", 0,
                    "publicPermissions", obj("read", true, "write", false, "delete", false, "add", false));
            store.insert("album", "albumId", album);
            album.addProperty("dateCreated", l(album, "_created"));
            grant(album, owner, true, false, true, true, true, true);
        }
    }

    private JsonObject createAlbum(Req r) {
        long caller = r.needCaller();
        store.need("account", caller, "Account");
        JsonObject album = obj("title", r.need("title"), "ownerId", caller, "_owner", caller, "active", true,
                "visibility", "PRIVATE", "approvalStatus", "APPROVED", "customCount", 0, "clickedCount", 0, "sharedCount", 0);
        store.insert("album", "albumId", album);
        album.addProperty("dateCreated", l(album, "_created"));
        fillAlbum(r, album, caller);
        grant(album, caller, true, false, true, true, true, true);
        return album(album, caller, 0, 0, 0, 0, 0);
    }

    private JsonObject getAlbum(Req r) {
        long viewer = r.needCaller();
        JsonObject album = visibleAlbum(r, viewer);
        album.addProperty("viewedCount", l(album, "viewedCount") == null ? 1 : l(album, "viewedCount") + 1);
        return album(album, viewer, r.intv("assetPreviewSize", 50), r.intv("likePreviewSize", 20),
                r.intv("notePreviewSize", 20), r.intv("connectionPreviewSize", 20), r.intv("audiencePreviewSize", 20));
    }

    private JsonObject updateAlbum(Req r) {
        long caller = r.needCaller();
        JsonObject album = store.need("album", r.needLong("albumId"), "Album");
        if (!canWrite(album, caller)) {
            throw Req.error(Req.NOT_ALLOWED, "You cannot change this album");
        }
        fillAlbum(r, album, caller);
        store.touch(album);
        return album(album, caller, 0, 0, 0, 0, 0);
    }

    private JsonObject removeAlbum(Req r) {
        long caller = r.needCaller();
        JsonObject album = store.need("album", r.needLong("albumId"), "Album");
        if (!isAdmin(album, caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Only the album's owner or an admin can remove it");
        }
        long id = Store.id(album);
        store.remove("album", id);
        for (String t : new String[]{"permission", "note", "like", "favorite", "rating"}) {
            for (JsonObject x : store.rows(t, x -> is(x, "_target", id))) {
                store.remove(t, Store.id(x));
            }
        }
        return new JsonObject();
    }

    /** AlbumFullResponse of an album for a viewer, with previews of the given sizes. */
    JsonObject album(JsonObject row, long viewer, int assetPreview, int likePreview, int notePreview, int connectionPreview,
                     int audiencePreview) {
        long id = Store.id(row);
        JsonObject o = pub(row);
        o.add("owner", store.accountShort(l(row, "ownerId")));
        o.add("coverAsset", store.asset(l(row, "_cover")));
        List<Long> assetIds = Store.longs(row, "_assets");
        o.addProperty("assetCount", assetIds.size());
        JsonArray assets = new JsonArray();
        for (Long a : assetIds.subList(0, Math.min(assetIds.size(), Math.max(0, assetPreview)))) {
            JsonObject asset = store.asset(a);
            if (asset != null) {
                assets.add(asset);
            }
        }
        o.add("assets", assets);
        JsonArray audiences = new JsonArray();
        for (Long a : Store.longs(row, "_audiences")) {
            JsonObject aud = store.find("audience", a);
            if (aud != null && audiences.size() < audiencePreview) {
                audiences.add(pub(aud));
            }
        }
        o.add("audiences", audiences);
        JsonArray categories = new JsonArray();
        Store.longs(row, "_categories").forEach(c -> categories.add(obj("categoryId", c)));
        o.add("categories", categories);
        List<JsonObject> likes = store.rows("like", x -> ALBUM.equals(s(x, "likableType")) && is(x, "likableId", id));
        o.addProperty("likeCount", likes.size());
        o.addProperty("hasLiked", likes.stream().anyMatch(x -> is(x, "_owner", viewer)));
        o.addProperty("liked", b(o, "hasLiked"));
        JsonArray likePreviewItems = new JsonArray();
        likes.stream().limit(Math.max(0, likePreview)).forEach(x -> likePreviewItems.add(likeView(x)));
        o.add("likes", likePreviewItems);
        List<JsonObject> notes = store.rows("note", n -> ALBUM.equals(s(n, "notableType")) && is(n, "notableId", id) && b(n, "active"));
        o.addProperty("commentsCount", notes.size());
        JsonArray comments = new JsonArray();
        for (int i = notes.size() - 1; i >= 0 && comments.size() < notePreview; i--) {
            comments.add(note(notes.get(i), viewer));
        }
        o.add("comments", comments);
        JsonObject fav = favorite("ALBUM", id, viewer);
        o.addProperty("favorite", fav != null);
        o.addProperty("favoriteId", fav == null ? null : l(fav, "favoriteId"));
        o.addProperty("favoriteCount", store.count("favorite", f -> "ALBUM".equals(s(f, "favoritableType")) && is(f, "favoritableId", id)));
        o.addProperty("flagCount", store.count("flag", f -> ALBUM.equals(s(f, "flagableType")) && is(f, "flagableId", id)));
        List<JsonObject> members = store.rows("permission", p -> is(p, "permissionableId", id) && !b(p, "pending"));
        o.addProperty("userCount", members.size());
        JsonArray connections = new JsonArray();
        members.stream().limit(Math.max(0, connectionPreview)).forEach(p -> connections.add(connectionOf(l(p, "_member"))));
        o.add("connections", connections);
        JsonObject mine = permission(id, viewer);
        o.addProperty("albumAdmin", isAdmin(row, viewer));
        o.addProperty("albumMember", isMember(row, viewer));
        o.addProperty("pendingAlbumMember", mine != null && b(mine, "pending"));
        o.add("userPermissions", mine != null ? mine.getAsJsonObject("permissions").deepCopy()
                : row.getAsJsonObject("publicPermissions").deepCopy());
        Map<String, Object> rating = ratingIndex(ALBUM, id);
        o.add("overallRating", obj("value", rating.get("ratingAverage"), "ratingAverage", rating.get("ratingAverage"),
                "ratingCount", rating.get("ratingCount")));
        o.addProperty("ratingAverage", (Number) rating.get("ratingAverage"));
        o.addProperty("hasRatings", ((Number) rating.get("ratingCount")).longValue() > 0);
        JsonObject myRating = store.first("rating", x -> ALBUM.equals(s(x, "ratableType")) && is(x, "ratableId", id) && is(x, "_owner", viewer));
        o.add("userRating", myRating == null ? null : rating(myRating));
        Boolean notify = row.has("_notifications") && row.getAsJsonObject("_notifications").has(String.valueOf(viewer))
                ? row.getAsJsonObject("_notifications").get(String.valueOf(viewer)).getAsBoolean() : Boolean.TRUE;
        o.addProperty("notifications", notify);
        return o;
    }

    /** A member as ConnectionResponse reads it. */
    JsonObject connectionOf(Long accountId) {
        JsonObject a = store.accountShort(accountId);
        if (a == null) {
            return obj("connectionAccountId", accountId);
        }
        a.addProperty("connectionAccountId", accountId);
        a.addProperty("connectionAccountType", s(a, "accountType"));
        return a;
    }

    private JsonObject searchAlbums(Req r, boolean byDistance) {
        long viewer = r.needCaller();
        List<Long> ids = r.longs("albumIds");
        List<Long> exclude = r.longs("excludeAlbumIds");
        Long ownerId = r.lng("ownerId");
        String keyword = r.str("keyword");
        List<String> filters = r.strs("filter");
        List<String> types = r.strs("albumType");
        Long typeId = r.lng("albumTypeId");
        List<String> subTypes = r.strs("subType");
        boolean inactive = r.flag("includeInactive", false);
        List<Long> categories = r.longs("categoryIds");
        List<Long> categoryFilters = r.longs("categoryFilterIds");
        List<Long> audiences = r.longs("audienceIds");
        List<Long> excludeAudiences = r.longs("excludeAudienceIds");
        Long linkedId = r.lng("linkedObjectId");
        String linkedType = r.str("linkedObjectType");
        Long mediaId = r.lng("mediaId");
        boolean hideFlagged = r.flag("removeFlaggedContent", true);
        Double lat = r.dbl("latitude");
        Double lon = r.dbl("longitude");
        Double range = byDistance ? Double.valueOf(r.need("range")) : r.dbl("range");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.table("album").values()) {
            long id = Store.id(a);
            Double miles = Store.miles(lat, lon, d(a, "latitude"), d(a, "longitude"));
            List<Long> albumAudiences = Store.longs(a, "_audiences");
            boolean pass = canSee(a, viewer) && (ids.isEmpty() || ids.contains(id)) && !exclude.contains(id)
                    && (ownerId == null || is(a, "ownerId", ownerId)) && (inactive || b(a, "active"))
                    && Store.matches(a, keyword, "title", "description", "tags", "subType")
                    && ownership(a, filters, viewer)
                    && (types.isEmpty() || types.contains(s(a, "albumType")))
                    && (typeId == null || is(a, "albumTypeId", typeId))
                    && (subTypes.isEmpty() || anyIn(s(a, "subType"), subTypes))
                    && (categories.isEmpty() || Store.longs(a, "_categories").stream().anyMatch(categories::contains))
                    && (categoryFilters.isEmpty() || Store.longs(a, "_categoryFilters").stream().anyMatch(categoryFilters::contains))
                    && (audiences.isEmpty() || albumAudiences.stream().anyMatch(audiences::contains))
                    && albumAudiences.stream().noneMatch(excludeAudiences::contains)
                    && (linkedId == null || is(a, "linkedObjectId", linkedId) && (linkedType == null || linkedType.equals(s(a, "linkedObjectType"))))
                    && (mediaId == null || Store.longs(a, "_assets").contains(mediaId) || is(a, "_cover", mediaId))
                    && (!hideFlagged || store.first("flag", f -> ALBUM.equals(s(f, "flagableType")) && is(f, "flagableId", id) && is(f, "_owner", viewer)) == null)
                    && inWindow(r, a)
                    && (range == null || (byDistance ? miles != null && miles <= range : miles == null || miles <= range));
            if (pass) {
                JsonObject v = album(a, viewer, r.intv("assetPreviewSize", 0), r.intv("likePreviewSize", 0),
                        r.intv("notePreviewSize", 0), r.intv("connectionPreviewSize", 0), r.intv("audiencePreviewSize", 0));
                if (miles != null) {
                    v.addProperty("distance", miles);
                }
                found.add(v);
            }
        }
        String sort = Store.sortField(r, ALBUM_SORT, "dateCreated");
        if ("RANDOM".equals(r.str("sortField"))) {
            Collections.shuffle(found);
        } else {
            Store.sort(found, sort, r.flag("descending", !"distance".equals(sort)));
        }
        return Store.page(found, r, 20);
    }

    private static boolean anyIn(String commaList, List<String> wanted) {
        if (commaList == null) {
            return false;
        }
        for (String s : commaList.split(",")) {
            if (wanted.contains(s.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The Ownership filters (any of them may match); none means every album the viewer can see. */
    private boolean ownership(JsonObject a, List<String> filters, long viewer) {
        if (filters.isEmpty() || filters.contains("ALL")) {
            return true;
        }
        long id = Store.id(a);
        boolean mine = is(a, "ownerId", viewer);
        for (String f : filters) {
            if ("PUBLIC".equals(f) && "PUBLIC".equals(s(a, "visibility"))
                    || "MINE".equals(f) && mine
                    || "SHARED".equals(f) && !mine && isMember(a, viewer)
                    || "PRIVATE".equals(f) && "PRIVATE".equals(s(a, "visibility")) && (mine || isMember(a, viewer))
                    || "LIKED".equals(f) && likedBy(ALBUM, id, viewer)
                    || "FAVORITED".equals(f) && favorite("ALBUM", id, viewer) != null) {
                return true;
            }
        }
        return false;
    }

    /** The created/updated/started/ended since/before bounds. */
    private static boolean inWindow(Req r, JsonObject a) {
        return within(d(a, "dateUpdated"), r.lng("updatedSince"), r.lng("updatedBefore"))
                && within(d(a, "dateCreated"), r.lng("createdSince"), r.lng("createdBefore"))
                && within(d(a, "startDate"), r.lng("startedSince"), r.lng("startedBefore"))
                && within(d(a, "endDate"), r.lng("endedSince"), r.lng("endedBefore"));
    }

    static boolean within(Double v, Long since, Long before) {
        return (since == null || v != null && v >= since) && (before == null || v != null && v < before);
    }

    /** Adds or updates a member's permission row. */
    private void grant(JsonObject album, long member, boolean admin, boolean pending, boolean read, boolean write,
                       boolean delete, boolean add) {
        long albumId = Store.id(album);
        JsonObject p = permission(albumId, member);
        if (p == null) {
            p = obj("permissionableType", "ALBUM", "permissionableId", albumId, "_member", member, "_target", albumId,
                    "_owner", member);
            store.insert("permission", "userPermissionsId", p);
        }
        p.addProperty("admin", admin);
        p.addProperty("pending", pending);
        p.add("permissions", obj("read", read, "write", write, "delete", delete, "add", add));
    }

    /** Account ids from connectionAccountIds, connections or connectionIds (a connection id names its other account). */
    private List<Long> memberIds(Req r, long caller, String... keys) {
        Set<Long> out = new LinkedHashSet<>();
        for (String k : keys) {
            for (Long id : r.longs(k)) {
                JsonObject c = store.find("connection", id);
                out.add(c != null && is(c, "accountId", caller) ? l(c, "connectionAccountId") : id);
            }
        }
        return new ArrayList<>(out);
    }

    private JsonObject addMembers(Req r, JsonObject album, List<Long> members) {
        long caller = r.needCaller();
        boolean admin = isAdmin(album, caller);
        if (!admin && !(members.size() == 1 && members.get(0) == caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Only the album's owner or an admin can add members");
        }
        for (Long m : members) {
            store.need("account", m, "Account");
            boolean pending = r.flag("pending", false) || !admin && "PRIVATE".equals(s(album, "visibility"))
                    && !b(album.getAsJsonObject("publicPermissions"), "add");
            grant(album, m, admin && r.flag("admin", false), pending, r.flag("read", true), r.flag("write", false),
                    r.flag("delete", false), r.flag("add", false));
            if (m != caller && !pending) {
                store.notify(m, caller, "ADDED_TO_ALBUM", "ALBUM", Store.id(album), s(album, "title"),
                        "You were added to " + s(album, "title"));
            }
        }
        store.touch(album);
        return new JsonObject();
    }

    private JsonObject addAlbumMembers(Req r) {
        JsonObject album = store.need("album", r.needLong("albumId"), "Album");
        return addMembers(r, album, memberIds(r, r.needCaller(), "connections", "connectionAccountIds"));
    }

    private JsonObject addPermissions(Req r) {
        JsonObject album = store.need("album", r.needLong("permissionableId"), "Album");
        return addMembers(r, album, memberIds(r, r.needCaller(), "connectionAccountIds", "connectionIds", "accountIds"));
    }

    private JsonObject removeMembers(Req r, JsonObject album, List<Long> members) {
        long caller = r.needCaller();
        if (!isAdmin(album, caller) && !(members.size() == 1 && members.get(0) == caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Only the album's owner or an admin can remove members");
        }
        for (Long m : members) {
            JsonObject p = permission(Store.id(album), m);
            if (p != null && !is(album, "ownerId", m)) {
                store.remove("permission", Store.id(p));
            }
        }
        return new JsonObject();
    }

    private JsonObject removeAlbumMembers(Req r) {
        JsonObject album = store.need("album", r.needLong("albumId"), "Album");
        return removeMembers(r, album, memberIds(r, r.needCaller(), "connections", "connectionAccountIds"));
    }

    private JsonObject removePermissions(Req r) {
        JsonObject album = store.need("album", r.needLong("permissionableId"), "Album");
        return removeMembers(r, album, memberIds(r, r.needCaller(), "connectionAccountIds", "connectionIds", "accountIds"));
    }

    private JsonObject leave(Req r, long albumId) {
        long caller = r.needCaller();
        JsonObject album = store.need("album", albumId, "Album");
        JsonObject p = permission(albumId, caller);
        if (p == null) {
            throw Req.error(Req.NOT_FOUND, "Not a member of " + albumId);
        }
        if (is(album, "ownerId", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "The owner cannot leave; remove the album instead");
        }
        store.remove("permission", Store.id(p));
        return new JsonObject();
    }

    private JsonObject approve(Req r) {
        long caller = r.needCaller();
        JsonObject album = store.need("album", r.lng("albumId") != null ? r.lng("albumId") : r.needLong("permissionableId"), "Album");
        if (!isAdmin(album, caller) && !"EXECUTIVE".equals(s(store.find("account", caller), "accountType"))) {
            throw Req.error(Req.NOT_ALLOWED, "Only an admin can approve");
        }
        album.addProperty("approvalStatus", r.str("approvalStatus", "APPROVED"));
        Store.copy(r, album, "verified");
        return new JsonObject();
    }

    private JsonObject albumNotifications(Req r) {
        long caller = r.needCaller();
        JsonObject album = visibleAlbum(r, caller);
        if (!album.has("_notifications")) {
            album.add("_notifications", new JsonObject());
        }
        album.getAsJsonObject("_notifications").addProperty(String.valueOf(caller),
                r.flag("notifications", true) && !r.flag("blocked", false));
        return new JsonObject();
    }

    private JsonObject customCount(Req r) {
        JsonObject album = visibleAlbum(r, r.needCaller());
        album.addProperty("customCount", l(album, "customCount") + r.intv("increment", 1));
        return new JsonObject();
    }

    private JsonObject batchUpdate(Req r) {
        long caller = r.needCaller();
        List<String> types = r.strs("albumTypes");
        for (JsonObject a : store.rows("album", a -> is(a, "ownerId", caller) && (types.isEmpty() || types.contains(s(a, "albumType"))))) {
            Store.copy(r, a, "visibility");
            store.touch(a);
        }
        return new JsonObject();
    }

    private JsonObject searchPermissions(Req r) {
        long caller = r.needCaller();
        Long albumId = r.lng("permissionableId");
        Boolean pending = r.bool("pending");
        Boolean admin = r.bool("admin");
        List<Long> accounts = new ArrayList<>(r.longs("connectionAccountIds"));
        if (r.has("connectionAccountId")) {
            accounts.add(r.lng("connectionAccountId"));
        }
        if (albumId != null && !canSee(store.need("album", albumId, "Album"), caller)) {
            throw Req.error(Req.NOT_ALLOWED, "This album is private");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.rows("permission", p -> (albumId == null ? is(p, "_member", caller) : is(p, "permissionableId", albumId))
                && (pending == null || b(p, "pending") == pending) && (admin == null || b(p, "admin") == admin)
                && (accounts.isEmpty() || accounts.contains(l(p, "_member"))))) {
            JsonObject v = pub(p);
            v.add("connection", connectionOf(l(p, "_member")));
            v.addProperty("isAdmin", b(p, "admin"));
            v.addProperty("isPending", b(p, "pending"));
            v.addProperty("isBlocked", false);
            v.addProperty("blocked", false);
            found.add(v);
        }
        return Store.page(found, r, 20);
    }

    // endregion

    // region notes

    private JsonObject note(JsonObject row, long viewer) {
        long id = Store.id(row);
        JsonObject o = pub(row);
        o.add("owner", store.accountShort(l(row, "_owner")));
        JsonArray assets = new JsonArray();
        for (Long a : Store.longs(row, "_assets")) {
            JsonObject asset = store.asset(a);
            if (asset != null) {
                assets.add(asset);
            }
        }
        o.add("attachedAssets", assets);
        o.addProperty("likesCount", store.count("like", x -> "NOTE".equals(s(x, "likableType")) && is(x, "likableId", id)));
        o.addProperty("hasLiked", likedBy("NOTE", id, viewer));
        o.addProperty("flagCount", store.count("flag", f -> "NOTE".equals(s(f, "flagableType")) && is(f, "flagableId", id)));
        return o;
    }

    /** The album a note is on (when it is on one), checked for the caller. */
    private JsonObject notable(String type, long id, long caller, boolean write) {
        if (!ALBUM.equals(type)) {
            return null;
        }
        JsonObject album = store.need("album", id, "Album");
        if (!canSee(album, caller) || write && !canWrite(album, caller) && !isMember(album, caller)
                && !b(album.getAsJsonObject("publicPermissions"), "write") && !"PUBLIC".equals(s(album, "visibility"))) {
            throw Req.error(Req.NOT_ALLOWED, "You cannot comment here");
        }
        return album;
    }

    private JsonObject createNote(Req r) {
        long caller = r.needCaller();
        String type = r.need("notableType");
        long notableId = r.needLong("notableId");
        JsonObject album = notable(type, notableId, caller, true);
        long now = store.now();
        JsonObject n = obj("notableType", type, "notableId", notableId, "comment", r.need("comment"), "active", true,
                "createdDate", now, "updatedDate", now, "_owner", caller, "_target", notableId);
        Store.copy(r, n, "noteType", "metaData", "locationDescription", "latitude", "longitude");
        if (r.has("tags")) {
            n.addProperty("tags", String.join(",", r.strs("tags")));
        }
        store.insert("note", "noteId", n);
        List<Long> assets = new ArrayList<>(r.longs("assetIds"));
        JsonObject uploaded = newAsset(r, "assetMedia", caller);
        if (uploaded != null) {
            uploaded.addProperty("caption", r.str("assetCaption", s(uploaded, "fileName")));
            assets.add(Store.id(uploaded));
        }
        n.add("_assets", Store.json(assets));
        if (album != null) {
            album.addProperty("dateUpdated", store.now());
            store.touch(album);
            Long owner = l(album, "ownerId");
            if (owner != null && owner != caller) {
                store.notify(owner, caller, "COMMENT", ALBUM, notableId, s(album, "title"), r.str("comment"));
            }
        }
        for (Long receiver : r.longs("receiverAccountIds")) {
            store.notify(receiver, caller, "COMMENT", type, notableId, null, r.str("comment"));
        }
        return note(n, caller);
    }

    private JsonObject ownNote(Req r, boolean mustOwn) {
        long caller = r.needCaller();
        JsonObject n = store.need("note", r.needLong("noteId"), "Note");
        if (mustOwn && !is(n, "_owner", caller)) {
            JsonObject album = ALBUM.equals(s(n, "notableType")) ? store.find("album", l(n, "notableId")) : null;
            if (album == null || !isAdmin(album, caller)) {
                throw Req.error(Req.NOT_ALLOWED, "Not your note");
            }
        }
        return n;
    }

    private JsonObject updateNote(Req r) {
        JsonObject n = ownNote(r, true);
        Store.copy(r, n, "comment", "noteType", "metaData", "locationDescription", "active");
        if (r.has("tags")) {
            n.addProperty("tags", String.join(",", r.strs("tags")));
        }
        if (r.has("assetIds")) {
            n.add("_assets", Store.json(r.longs("assetIds")));
        }
        n.addProperty("updatedDate", store.now());
        return note(n, r.needCaller());
    }

    private JsonObject deleteNote(Req r) {
        JsonObject n = ownNote(r, true);
        store.remove("note", Store.id(n));
        return new JsonObject();
    }

    private JsonObject searchNotes(Req r) {
        long caller = r.needCaller();
        String type = r.need("notableType");
        long notableId = r.needLong("notableId");
        notable(type, notableId, caller, false);
        List<String> noteTypes = r.strs("noteTypes");
        String keyword = r.str("keyword");
        boolean inactive = r.flag("includeInactive", false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : store.rows("note", n -> type.equals(s(n, "notableType")) && is(n, "notableId", notableId)
                && (inactive || b(n, "active")) && (noteTypes.isEmpty() || noteTypes.contains(s(n, "noteType")))
                && Store.matches(n, keyword, "comment") && within(d(n, "updatedDate"), r.lng("updatedSince"), r.lng("updatedBefore")))) {
            found.add(note(n, caller));
        }
        Store.sort(found, Store.sortField(r, Store.names("ID", "noteId", "CREATED", "createdDate", "UPDATED", "updatedDate",
                "LIKES", "likesCount"), "noteId"), r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    // endregion

    // region likes, favorites, flags, ratings

    private boolean likedBy(String type, long id, long viewer) {
        return store.first("like", x -> type.equals(s(x, "likableType")) && is(x, "likableId", id) && is(x, "_owner", viewer)) != null;
    }

    private JsonObject likeView(JsonObject like) {
        JsonObject o = pub(like);
        o.add("owner", store.accountShort(l(like, "_owner")));
        o.add("account", o.get("owner"));
        return o;
    }

    /** Adds (or removes) the caller's like and answers the likable's counts (LikableResponse). */
    private JsonObject like(Req r, boolean add) {
        long caller = r.needCaller();
        String type = r.need("likableType");
        long id = r.needLong("likableId");
        JsonObject target = store.viewers.containsKey(type) ? store.viewers.get(type).view(id, caller) : null;
        if (target == null && store.viewers.containsKey(type)) {
            throw Req.error(Req.NOT_FOUND, type + " not found: " + id);
        }
        JsonObject existing = store.first("like", x -> type.equals(s(x, "likableType")) && is(x, "likableId", id) && is(x, "_owner", caller));
        if (add && existing == null) {
            long now = store.now();
            store.insert("like", "likeId", obj("likableType", type, "likableId", id, "like", r.flag("like", true),
                    "created", now, "updated", now, "_owner", caller, "_target", id));
            Long owner = ALBUM.equals(type) ? l(store.find("album", id), "ownerId") : "NOTE".equals(type) ? l(store.find("note", id), "_owner") : null;
            if (owner != null && owner != caller) {
                store.notify(owner, caller, "LIKE", type, id, s(target, "title"), "liked your " + type.toLowerCase());
            }
        } else if (!add && existing != null) {
            store.remove("like", Store.id(existing));
        } else if (!add) {
            throw Req.error(Req.NOT_FOUND, "No like to remove");
        }
        long count = store.count("like", x -> type.equals(s(x, "likableType")) && is(x, "likableId", id));
        return obj("likableType", type, "likableId", id, "likeCount", count, "likesCount", count, "hasLiked", add, "liked", add);
    }

    private JsonObject searchLikes(Req r) {
        String type = r.need("likableType");
        long id = r.needLong("likableId");
        List<Long> accounts = r.longs("connectionAccountIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : store.rows("like", x -> type.equals(s(x, "likableType")) && is(x, "likableId", id)
                && (accounts.isEmpty() || accounts.contains(l(x, "_owner"))) && within(d(x, "updated"), r.lng("updatedSince"), r.lng("updatedBefore")))) {
            found.add(likeView(x));
        }
        Store.sort(found, Store.sortField(r, Store.names("CREATED", "created", "UPDATED", "updated", "ID", "likeId"), "created"),
                r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    private JsonObject favorite(String type, long id, long viewer) {
        return store.first("favorite", f -> type.equals(s(f, "favoritableType")) && is(f, "favoritableId", id) && is(f, "_owner", viewer));
    }

    private JsonObject addFavorite(Req r) {
        long caller = r.needCaller();
        String type = r.need("favoritableType");
        long id = r.needLong("favoritableId");
        if (store.viewers.containsKey(type) && store.viewers.get(type).view(id, caller) == null) {
            throw Req.error(Req.NOT_FOUND, type + " not found: " + id);
        }
        JsonObject f = favorite(type, id, caller);
        if (f == null) {
            f = obj("favoritableType", type, "favoritableId", id, "_owner", caller, "_target", id, "created", store.now());
            store.insert("favorite", "favoriteId", f);
        }
        return obj("favoriteId", l(f, "favoriteId"));
    }

    private JsonObject removeFavorite(Req r) {
        long caller = r.needCaller();
        Long favoriteId = r.lng("favoriteId");
        JsonObject f = favoriteId != null ? store.find("favorite", favoriteId)
                : favorite(r.need("favoritableType"), r.needLong("favoritableId"), caller);
        if (f == null || !is(f, "_owner", caller)) {
            throw Req.error(Req.NOT_FOUND, "No such favorite");
        }
        store.remove("favorite", Store.id(f));
        return new JsonObject();
    }

    private JsonObject getFavorite(Req r) {
        JsonObject f = store.need("favorite", r.needLong("favoriteId"), "Favorite");
        return obj("favoriteId", l(f, "favoriteId"), "favoritableType", s(f, "favoritableType"), "favoritableId", l(f, "favoritableId"));
    }

    /** The caller's (or connectionAccountId's) favorites of one type, as the favorited objects. */
    private JsonObject searchFavorites(Req r) {
        long viewer = r.needCaller();
        long owner = r.lng("connectionAccountId") != null ? r.lng("connectionAccountId") : viewer;
        String type = r.need("favoritableType");
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : store.rows("favorite", f -> type.equals(s(f, "favoritableType")) && is(f, "_owner", owner))) {
            Store.Viewer v = store.viewers.get(type);
            JsonObject item = v == null ? pub(f) : v.view(l(f, "favoritableId"), viewer);
            if (item != null && Store.matches(item, keyword, "title", "name", "description")) {
                item.addProperty("favoriteId", l(f, "favoriteId"));
                item.addProperty("favorite", true);
                found.add(item);
            }
        }
        Store.sort(found, "favoriteId", r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    static final int FLAG_THRESHOLD = 5;

    private JsonObject findFlag(Req r, long caller) {
        String type = r.need("flagableType");
        long id = r.needLong("flagableId");
        return store.first("flag", f -> type.equals(s(f, "flagableType")) && is(f, "flagableId", id) && is(f, "_owner", caller));
    }

    private JsonObject createFlag(Req r) {
        long caller = r.needCaller();
        JsonObject f = findFlag(r, caller);
        if (f == null) {
            long now = store.now();
            f = obj("flagableType", r.need("flagableType"), "flagableId", r.needLong("flagableId"),
                    "flagDescription", r.str("flagDescription"), "createdDate", now, "updatedDate", now,
                    "_owner", caller, "_target", r.needLong("flagableId"));
            store.insert("flag", "flagId", f);
        }
        return pub(f);
    }

    private JsonObject deleteFlag(Req r) {
        JsonObject f = findFlag(r, r.needCaller());
        if (f == null) {
            throw Req.error(Req.NOT_FOUND, "Not flagged");
        }
        store.remove("flag", Store.id(f));
        return new JsonObject();
    }

    /** The caller's flag on the object; not found when the caller has not flagged it. */
    private JsonObject getFlag(Req r) {
        JsonObject f = findFlag(r, r.needCaller());
        if (f == null) {
            throw Req.error(Req.NOT_FOUND, "Not flagged");
        }
        return pub(f);
    }

    private JsonObject rating(JsonObject row) {
        JsonObject o = pub(row);
        o.add("owner", store.accountShort(l(row, "_owner")));
        return o;
    }

    private static String ratableType(Req r) {
        return r.str("ratableType", r.str("ratableClass"));
    }

    /** One rating per account and object: a second one replaces the first. */
    private JsonObject createRating(Req r) {
        long caller = r.needCaller();
        String type = ratableType(r);
        if (type == null) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: ratableType");
        }
        long id = r.needLong("ratableId");
        int value = r.intv("ratingValue", -1);
        if (value < 0 || value > 100) {
            throw Req.error(Req.BAD_VALUE, "ratingValue must be 0 to 100");
        }
        JsonObject row = store.first("rating", x -> type.equals(s(x, "ratableType")) && is(x, "ratableId", id) && is(x, "_owner", caller));
        if (row == null) {
            row = obj("ratableType", type, "ratableId", id, "_owner", caller, "_target", id, "createdDate", store.now());
            store.insert("rating", "ratingId", row);
        }
        row.addProperty("ratingValue", value);
        Store.copy(r, row, "display", "description", "locationDescription");
        row.addProperty("updatedDate", store.now());
        return obj("item", rating(row));
    }


    private JsonObject searchRatings(Req r) {
        String type = ratableType(r);
        Long id = r.lng("ratableId");
        Long owner = r.lng("ownerId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : store.rows("rating", x -> (type == null || type.equals(s(x, "ratableType")))
                && (id == null || is(x, "ratableId", id)) && (owner == null || is(x, "_owner", owner)))) {
            found.add(rating(x));
        }
        Store.sort(found, "ratingId", r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    private Map<String, Object> ratingIndex(String type, long id) {
        List<JsonObject> ratings = store.rows("rating", x -> type.equals(s(x, "ratableType")) && is(x, "ratableId", id));
        double avg = ratings.stream().mapToLong(x -> l(x, "ratingValue")).average().orElse(0);
        return Map.of("ratableType", type, "ratableId", id, "ratingAverage", (float) avg, "ratingCount", (long) ratings.size());
    }

    private JsonObject searchRatingIndexes(Req r) {
        String type = ratableType(r);
        if (type == null) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: ratableType");
        }
        Set<Long> ids = new LinkedHashSet<>(r.longs("ratableIds"));
        if (ids.isEmpty()) {
            store.rows("rating", x -> type.equals(s(x, "ratableType"))).forEach(x -> ids.add(l(x, "ratableId")));
        }
        List<JsonObject> found = new ArrayList<>();
        for (Long id : ids) {
            Map<String, Object> index = ratingIndex(type, id);
            if (((Number) index.get("ratingCount")).longValue() > 0) {
                JsonObject o = new JsonObject();
                index.forEach((k, v) -> Store.put(o, k, v));
                found.add(o);
            }
        }
        Store.sort(found, "ratingAverage", r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    // endregion

    // region invites and short links

    private JsonObject invite(Req r, String idParam, String table) {
        long caller = r.needCaller();
        long id = r.needLong(idParam);
        JsonObject target = store.need(table, id, table);
        if ("album".equals(table)) {
            if (!canSee(target, caller)) {
                throw Req.error(Req.NOT_ALLOWED, "This album is private");
            }
            target.addProperty("sharedCount", l(target, "sharedCount") + 1);
        }
        String token = Long.toHexString(store.newId() * 7919 + System.nanoTime() % 7919);
        JsonObject inv = obj(idParam, id, "token", token, "url", store.baseUrl + "invite/" + token, "_owner", caller,
                "inviteText", "Join me on " + s(store.first("application", a -> true), "appName"));
        store.insert("invite", "inviteId", inv);
        return pub(inv);
    }

    private JsonObject getInvite(Req r) {
        String token = r.need("token");
        JsonObject inv = store.first("invite", i -> token.equals(s(i, "token")));
        if (inv == null) {
            throw Req.error(Req.NOT_FOUND, "No invite " + token);
        }
        JsonObject o = pub(inv);
        o.add("inviter", store.accountShort(l(inv, "_owner")));
        return o;
    }

    /** Makes a short link; the link itself comes back in message, and GET of it redirects to the original. */
    private JsonObject createShortLink(Req r) {
        String original = r.need("original");
        JsonObject link = obj("original", original, "_owner", r.caller());
        store.insert("shortLink", "griplyId", link);
        String url = store.baseUrl + "g/" + Store.id(link);
        link.addProperty("url", url);
        return obj("message", url, "url", url, "original", original);
    }

    // endregion
}
