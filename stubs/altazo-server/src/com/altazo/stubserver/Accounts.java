/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): the
 * application and its app config (seeded), accounts (email and password, guests, phone sign-up and
 * log-in with a code the server makes and logs in place of an SMS), profiles and profile search,
 * audiences (handles, groups and interests), payment methods (stored; never charged) and the sign-in
 * providers, which refuse.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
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

final class Accounts {

    private static final String[] PROFILE_FIELDS = {"name", "prefixName", "firstName", "middleName", "lastName",
            "suffixName", "title", "aboutUs", "cellPhone", "homePhone", "businessPhone", "streetAddress", "streetAddress2",
            "city", "state", "zipcode", "country", "gender", "birthday", "hometown", "gameExperience", "appBlob",
            "appNickname", "latitude", "longitude", "verifiedUser", "contentAdmin", "locationDescription"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Phone number -> the last code made for it. */
    private final Map<String, String> codes = new HashMap<>();
    boolean log;

    Accounts(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/application/get", this::getApplication);
        routes.put("/appconfig/getbyversion", this::getAppConfig);
        routes.put("/account/create", this::create);
        routes.put("/account/get", this::login);
        routes.put("/consumer/login", this::login);
        routes.put("/account/profile/get", this::getProfile);
        routes.put("/account/profile/update", this::update);
        routes.put("/account/logout", this::logout);
        routes.put("/account/requestpasswordreset", this::passwordResetRequest);
        routes.put("/account/delete", this::delete);
        routes.put("/account/search", this::searchNearby);
        routes.put("/account/profile/search", this::searchProfiles);
        routes.put("/thirdparty/credential/create", this::createCredential);
        routes.put("/thirdparty/credential/get", this::getCredential);
        routes.put("/thirdparty/credential/mfa/send", this::sendCode);
        routes.put("/thirdparty/credential/search", this::searchCredentials);
        routes.put("/thirdparty/credential/update", this::updateCredential);
        routes.put("/thirdparty/credential/delete", this::deleteCredential);
        routes.put("/facebook/login", r -> refuse("Facebook"));
        routes.put("/twitter/login", r -> refuse("Twitter"));
        routes.put("/audience/create", this::createAudience);
        routes.put("/audience/update", this::updateAudience);
        routes.put("/audience/get", r -> obj("item", audience(store.need("audience", r.needLong("audienceId"), "Audience"))));
        routes.put("/audience/search", this::searchAudiences);
        routes.put("/audience/delete", this::deleteAudience);
        routes.put("/billing/create", this::createPaymentMethod);
        routes.put("/billing/update", this::updatePaymentMethod);
        routes.put("/billing/get", r -> paymentMethod(ownPaymentMethod(r)));
        routes.put("/billing/search", this::searchPaymentMethods);
        for (String p : new String[]{"/billing/purchase/cardonfile", "/billing/purchase/credit",
                "/billing/purchase/newcard", "/billing/purchase/bucks"}) {
            routes.put(p, r -> {
                throw Req.error(Req.NOT_ALLOWED, "Payment not taken: this server does not charge cards");
            });
        }
    }

    private static JsonObject refuse(String provider) {
        throw Req.error(Req.NOT_ALLOWED, provider + " sign-in is not available on this server");
    }

    // region application

    /**
     * Makes the seeded application's owner account, the application and its app configs ({baseUrl} in a
     * config is this server's own address).
     */
    void seed(JsonObject seed) {
        JsonObject app = seed.getAsJsonObject("application");
        JsonObject ownerSeed = app.getAsJsonObject("owner");
        JsonObject owner = newAccount(s(ownerSeed, "username"), s(ownerSeed, "password"), s(ownerSeed, "emailAddress"),
                s(ownerSeed, "name"), s(ownerSeed, "accountType"));
        JsonObject row = obj("appKey", s(app, "appKey"), "appName", s(app, "appName"), "title", s(app, "appName"),
                "_privateKey", s(app, "privateKey"), "_ownerId", Store.id(owner), "active", true);
        store.insert("application", "applicationId", row);
        for (JsonElement e : seed.getAsJsonArray("appConfigs")) {
            JsonObject c = e.getAsJsonObject();
            store.insert("appconfig", "configId", obj("appKey", s(app, "appKey"), "configVersion", s(c, "configVersion"),
                    "filterId", l(c, "filterId"), "configJson", c.get("config").toString().replace("{baseUrl}", store.baseUrl),
                    "active", true));
        }
    }

    String appKey() {
        return s(store.first("application", a -> true), "appKey");
    }

    private JsonObject getApplication(Req r) {
        Long id = r.lng("applicationId");
        String key = id == null ? r.need("appKey") : null;
        JsonObject app = store.first("application", a -> id != null ? id == Store.id(a) : key.equals(s(a, "appKey")));
        if (app == null) {
            throw Req.error(Req.NOT_FOUND, "Application not found");
        }
        JsonObject out = pub(app);
        JsonObject owner = store.accountShort(l(app, "_ownerId"));
        out.add("owner", owner);
        out.add("billable", obj("responsible", owner, "name", s(app, "appName")));
        return out;
    }

    /** The config of the requested version; with allowOlderVersions the newest not above it; with none the newest. */
    private JsonObject getAppConfig(Req r) {
        String key = r.need("appKey");
        String version = r.str("configVersion");
        boolean older = r.flag("allowOlderVersions", false);
        Long filter = r.lng("filterId");
        JsonObject best = null;
        for (JsonObject c : store.rows("appconfig", c -> key.equals(s(c, "appKey")) && b(c, "active")
                && (filter == null || l(c, "filterId") == null || filter.equals(l(c, "filterId"))))) {
            int cmp = version == null ? -1 : compareVersions(s(c, "configVersion"), version);
            if ((cmp == 0 || cmp < 0 && (older || version == null))
                    && (best == null || compareVersions(s(c, "configVersion"), s(best, "configVersion")) > 0)) {
                best = c;
            }
        }
        if (best == null) {
            throw Req.error(Req.NOT_FOUND, "No app config for " + key + (version == null ? "" : " version " + version));
        }
        return obj("item", pub(best));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // endregion

    // region accounts

    private JsonObject newAccount(String username, String password, String email, String name, String type) {
        JsonObject acc = obj("username", username, "emailAddress", email, "name", name,
                "accountType", type == null ? "MEMBER" : type, "active", true, "ticketsAvailable", 0, "points", 0,
                "audienceIds", new JsonArray(), "_password", password == null ? null : hash(password));
        store.insert("account", "accountId", acc);
        acc.addProperty("_owner", Store.id(acc));
        return acc;
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byLogin(String login) {
        return store.first("account", a -> login.equalsIgnoreCase(s(a, "username")) || login.equalsIgnoreCase(s(a, "emailAddress")));
    }

    private void requireFree(String login, Long self) {
        JsonObject other = byLogin(login);
        if (other != null && (self == null || Store.id(other) != self)) {
            throw Req.error(Req.EXISTS, "An account with that email or username already exists: " + login);
        }
    }

    private void signIn(Req r, JsonObject acc) {
        String device = r.str("deviceId");
        if (device != null) {
            store.deviceAccounts.put(device, Store.id(acc));
        }
    }

    private JsonObject create(Req r) {
        String username = r.need("username");
        String password = r.need("password");
        requireFree(username, null);
        if (r.has("emailAddress")) {
            requireFree(r.str("emailAddress"), null);
        }
        JsonObject acc = newAccount(username, password, r.str("emailAddress"), r.str("name"), r.str("role"));
        Store.copy(r, acc, PROFILE_FIELDS);
        Store.copy(r, acc, "assetId", "personalAudienceId");
        Store.copyLongs(r, acc, "audienceIdsToAdd", "audienceIds");
        Store.copyLongs(r, acc, "categoryIds", "categoryIds");
        signIn(r, acc);
        JsonObject out = profile(Store.id(acc), Store.id(acc));
        out.addProperty("accountId", Store.id(acc));
        out.addProperty("username", username);
        return out;
    }

    private JsonObject login(Req r) {
        String username = r.need("username");
        String password = r.need("password");
        JsonObject acc = byLogin(username);
        if (acc == null || !b(acc, "active") || !hash(password).equals(s(acc, "_password"))) {
            throw Req.error(Req.WRONG_CREDENTIALS, "Wrong username or password");
        }
        if (r.has("latitude") && r.has("longitude")) {
            Store.copy(r, acc, "latitude", "longitude");
        }
        signIn(r, acc);
        return profile(Store.id(acc), Store.id(acc));
    }

    JsonObject account(Long id) {
        JsonObject acc = store.need("account", id, "Account");
        if (!b(acc, "active")) {
            throw Req.error(Req.NOT_FOUND, "Account not found: " + id);
        }
        return acc;
    }

    private JsonObject getProfile(Req r) {
        long viewer = r.needCaller();
        Long target = r.lng("connectionAccountId");
        if (target == null && r.has("connectionAccountEmail")) {
            JsonObject acc = byLogin(r.str("connectionAccountEmail"));
            if (acc == null) {
                throw Req.error(Req.NOT_FOUND, "No account with that email");
            }
            target = Store.id(acc);
        }
        return profile(viewer, target == null ? viewer : target);
    }

    private JsonObject update(Req r) {
        JsonObject acc = account(r.needCaller());
        long id = Store.id(acc);
        if (r.has("emailAddress")) {
            requireFree(r.str("emailAddress"), id);
            acc.addProperty("emailAddress", r.str("emailAddress"));
            // A guest's generated username gives way to the real email.
            if ("GUEST".equals(s(acc, "accountType")) || isGuestUsername(s(acc, "username"))) {
                acc.addProperty("username", r.str("emailAddress"));
            }
        }
        if (r.has("nonGuestUsername")) {
            requireFree(r.str("nonGuestUsername"), id);
            acc.addProperty("username", r.str("nonGuestUsername"));
            if ("GUEST".equals(s(acc, "accountType"))) {
                acc.addProperty("accountType", "MEMBER");
            }
        }
        if (r.has("role")) {
            acc.addProperty("accountType", r.str("role"));
        }
        if (r.has("assetId")) {
            Long assetId = r.lng("assetId");
            acc.addProperty("assetId", assetId);
        }
        if (r.has("personalAudienceId")) {
            acc.addProperty("personalAudienceId", r.lng("personalAudienceId"));
        }
        Store.copy(r, acc, PROFILE_FIELDS);
        Store.copy(r, acc, "appEnablePush", "appEnableSMS", "appEnableEmail");
        Store.copyLongs(r, acc, "categoryIds", "categoryIds");
        Set<Long> audiences = new LinkedHashSet<>(Store.longs(acc, "audienceIds"));
        audiences.addAll(r.longs("audienceIdsToAdd"));
        audiences.removeAll(r.longs("audienceIdsToRemove"));
        acc.add("audienceIds", Store.json(audiences));
        store.touch(acc);
        // The same path answers the short form (ProfileInfoResponse), which reads the profile's fields at the top.
        JsonObject out = profile(id, id);
        out.getAsJsonObject("profileInfo").entrySet().forEach(e -> {
            if (!out.has(e.getKey()) && !"valid".equals(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        });
        return out;
    }

    static boolean isGuestUsername(String username) {
        return username != null && username.matches(
                "(?i)(guest[-_])?[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}(@.*)?");
    }

    private JsonObject logout(Req r) {
        long id = r.needCaller();
        store.deviceAccounts.values().removeIf(v -> v == id);
        return new JsonObject();
    }

    private JsonObject passwordResetRequest(Req r) {
        String email = r.need("email");
        JsonObject acc = byLogin(email);
        if (acc == null) {
            throw Req.error(Req.NOT_FOUND, "No account with that email");
        }
        String token = Long.toHexString(random.nextLong());
        acc.addProperty("_resetToken", token);
        if (log) {
            System.out.println("  password reset requested for " + email + " (token " + token + ")");
        }
        return new JsonObject();
    }

    private JsonObject delete(Req r) {
        JsonObject acc = account(r.needCaller());
        long id = Store.id(acc);
        acc.addProperty("active", false);
        acc.remove("_password");
        acc.addProperty("username", "deleted-" + id);
        acc.remove("emailAddress");
        store.deviceAccounts.values().removeIf(v -> v == id);
        for (JsonObject c : store.rows("connection", c -> is(c, "accountId", id) || is(c, "connectionAccountId", id))) {
            store.remove("connection", Store.id(c));
        }
        return new JsonObject();
    }

    /** ProfileResponse of target as viewer sees it. */
    JsonObject profile(long viewer, long target) {
        JsonObject acc = account(target);
        JsonObject avatar = store.bareAsset(l(acc, "assetId"));
        JsonObject personal = store.find("audience", l(acc, "personalAudienceId"));
        JsonObject info = obj("valid", b(acc, "verifiedUser"), "accountId", target, "display", Store.display(acc), "username", s(acc, "username"),
                "accountType", s(acc, "accountType"), "aboutUs", s(acc, "aboutUs"), "gender", s(acc, "gender"),
                "profileAvatar", avatar, "profileImage", avatar == null ? null : s(avatar, "fullURL"),
                "latitude", d(acc, "latitude"), "longitude", d(acc, "longitude"),
                "locationDisplay", s(acc, "locationDescription"), "verifiedUser", b(acc, "verifiedUser"),
                "personalAudienceId", l(acc, "personalAudienceId"),
                "personalAudienceName", personal == null ? null : s(personal, "name"),
                "contact", obj("firstName", s(acc, "firstName") != null ? s(acc, "firstName") : s(acc, "name"),
                        "lastName", s(acc, "lastName"), "contactInfo", obj("emailAddress", s(acc, "emailAddress"),
                                "cellPhone", s(acc, "cellPhone"), "homePhone", s(acc, "homePhone"))));
        JsonObject appInfo = obj("appBlob", s(acc, "appBlob"), "appNickname", s(acc, "appNickname"),
                "personalAudience", personal == null ? null : audience(personal),
                "ticketsAvailable", l(acc, "ticketsAvailable"), "points", l(acc, "points"),
                "enablePush", acc.has("appEnablePush") ? b(acc, "appEnablePush") : null,
                "enableSMS", acc.has("appEnableSMS") ? b(acc, "appEnableSMS") : null,
                "enableEmail", acc.has("appEnableEmail") ? b(acc, "appEnableEmail") : null,
                "verifiedUser", b(acc, "verifiedUser"), "contentAdmin", b(acc, "contentAdmin"));
        List<Long> audienceIds = Store.longs(acc, "audienceIds");
        JsonArray audiences = new JsonArray();
        for (Long a : audienceIds) {
            JsonObject row = store.find("audience", a);
            if (row != null) {
                audiences.add(audience(row));
            }
        }
        JsonObject mine = connection(viewer, target);
        JsonObject theirs = connection(target, viewer);
        long flags = store.count("flag", f -> "ACCOUNT".equals(s(f, "flagableType")) && is(f, "flagableId", target));
        StringBuilder ids = new StringBuilder();
        for (Long a : audienceIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(a);
        }
        return obj("profileInfo", info, "appInfo", appInfo, "audienceIds", ids.toString(), "audiences", audiences,
                "friendInfo", obj("friendCount", store.count("connection", c -> is(c, "accountId", target) && b(c, "isFriend")),
                        "followerCount", store.count("connection", c -> is(c, "connectionAccountId", target) && b(c, "isFollowing")),
                        "followingCount", store.count("connection", c -> is(c, "accountId", target) && b(c, "isFollowing"))),
                "isProfileOwner", viewer == target, "loginAccountId", viewer, "active", b(acc, "active"),
                "isFollowing", b(mine, "isFollowing"), "isFollowingPending", b(mine, "isFollowingPending"),
                "isFollower", b(theirs, "isFollowing"), "isFollowerPending", b(theirs, "isFollowingPending"),
                "isFriend", b(mine, "isFriend"), "isFriendRequested", b(mine, "isFriendRequested"),
                "isFriendRequestPending", b(theirs, "isFriendRequested"), "isBlocked", b(mine, "isBlocked"),
                "isTrusted", b(mine, "isTrusted"), "isContact", b(mine, "isContact"),
                "flagCount", flags, "isFlagged", store.count("flag", f -> "ACCOUNT".equals(s(f, "flagableType"))
                        && is(f, "flagableId", target) && is(f, "_owner", viewer)) > 0,
                "canViewProfileInfo", true, "canViewAppInfo", true, "canViewFriendInfo", true, "validated", true);
    }

    private JsonObject connection(long owner, long target) {
        return store.first("connection", c -> is(c, "accountId", owner) && is(c, "connectionAccountId", target));
    }

    /** /account/search: accounts near a point and/or by name and audiences, grouped by location. */
    private JsonObject searchNearby(Req r) {
        long caller = r.needCaller();
        List<JsonObject> found = filterAccounts(r, caller);
        Double lat = r.dbl("latitude");
        Double lon = r.dbl("longitude");
        double range = r.dbl("range") == null ? 10.0 : r.dbl("range");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject acc : found) {
            Double miles = Store.miles(lat, lon, d(acc, "latitude"), d(acc, "longitude"));
            if (miles == null || miles <= range) {
                JsonObject u = store.accountShort(Store.id(acc));
                u.addProperty("distance", miles == null ? Double.MAX_VALUE : miles);
                near.add(u);
            }
        }
        String sort = r.str("sortField");
        if ("DISTANCE".equals(sort)) {
            Store.sort(near, "distance", r.flag("descending", false));
        } else {
            Store.sort(near, sort == null ? "display" : Store.sortField(r, Store.names("DISPLAY", "display",
                    "NAME", "display", "CREATED", "accountId"), "display"), r.flag("descending", false));
        }
        JsonObject page = Store.page(near, r, 20);
        // Group the page's users by their location, as UserLocationSearchResponse reads them.
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : page.getAsJsonArray("items")) {
            JsonObject u = e.getAsJsonObject();
            u.remove("distance");
            String key = s(u, "latitude") + "," + s(u, "longitude");
            groups.computeIfAbsent(key, k -> obj("latitude", d(u, "latitude"), "longitude", d(u, "longitude"),
                    "items", new JsonArray())).getAsJsonArray("items").add(u);
        }
        page.add("UserLocations", Store.json(groups.values()));
        return page;
    }

    /** Active accounts other than the caller that pass keyword, roles, audiences and connection filters. */
    private List<JsonObject> filterAccounts(Req r, long caller) {
        String keyword = r.str("keyword");
        List<String> roles = r.strs("roles");
        List<Long> audienceIds = r.longs("audienceIds");
        boolean any = "OR".equals(r.str("audienceOperator"));
        List<String> filters = r.strs("filter");
        return store.rows("account", a -> {
            long id = Store.id(a);
            if (!b(a, "active") || id == caller || !Store.matches(a, keyword, "name", "firstName", "lastName", "username")
                    && !personalName(a).contains(keyword == null ? "" : keyword.toLowerCase())) {
                return false;
            }
            if (!roles.isEmpty() && !roles.contains(s(a, "accountType"))) {
                return false;
            }
            List<Long> has = Store.longs(a, "audienceIds");
            if (!audienceIds.isEmpty() && (any ? audienceIds.stream().noneMatch(has::contains) : !has.containsAll(audienceIds))) {
                return false;
            }
            JsonObject mine = connection(caller, id);
            JsonObject theirs = connection(id, caller);
            return (!filters.contains("FRIENDS") || b(mine, "isFriend"))
                    && (!filters.contains("FOLLOWING") || b(mine, "isFollowing"))
                    && (!filters.contains("FOLLOWER") || b(theirs, "isFollowing"))
                    && (!filters.contains("PENDING") || b(theirs, "isFriendRequested"));
        });
    }

    private String personalName(JsonObject acc) {
        String n = s(store.find("audience", l(acc, "personalAudienceId")), "name");
        return n == null ? "\u0000" : n.toLowerCase();
    }

    /** /account/profile/search: profiles by keyword, email or phone. */
    private JsonObject searchProfiles(Req r) {
        long caller = r.needCaller();
        String email = r.str("emailAddress");
        String phone = r.str("phoneNumber");
        boolean activeOnly = r.flag("activeOnly", false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject acc : filterAccounts(r, caller)) {
            if ((email == null || email.equalsIgnoreCase(s(acc, "emailAddress")))
                    && (phone == null || phone.equals(s(acc, "cellPhone"))) && (!activeOnly || b(acc, "active"))) {
                found.add(profile(caller, Store.id(acc)));
            }
        }
        return Store.page(found, r, 20);
    }

    // endregion

    // region phone (third-party credentials)

    String lastCode(String number) {
        return codes.get(number);
    }

    private boolean isPhone(JsonObject cred) {
        String uid = s(cred, "networkUID");
        return uid != null && uid.toUpperCase().startsWith("PHONE");
    }

    private void makeCode(JsonObject cred) {
        if (!isPhone(cred)) {
            return;
        }
        String code = String.format("%05d", random.nextInt(100_000));
        cred.addProperty("_code", code);
        codes.put(s(cred, "thirdPartyToken"), code);
        if (log) {
            System.out.println("  SMS code for " + s(cred, "thirdPartyToken") + ": " + code);
        }
    }

    private JsonObject credential(Req r) {
        Long id = r.lng("thirdPartyCredentialId");
        if (id != null) {
            return store.need("credential", id, "Credential");
        }
        String token = r.need("thirdPartyToken");
        String uid = r.str("networkUID");
        JsonObject cred = store.first("credential", c -> token.equals(s(c, "thirdPartyToken"))
                && (uid == null || uid.equals(s(c, "networkUID"))));
        if (cred == null) {
            throw Req.error(Req.NOT_FOUND, "No credential for " + token);
        }
        return cred;
    }

    private JsonObject credentialAnswer(JsonObject cred, Long viewer) {
        Long accountId = l(cred, "accountId");
        JsonObject out = accountId == null ? obj("profileInfo", obj("accountId", 0)) : profile(viewer == null ? accountId : viewer, accountId);
        JsonObject c = pub(cred);
        c.remove("thirdPartySecret");
        out.add("thirdPartyCredential", c);
        out.add("associatedAccounts", new JsonArray());
        return out;
    }

    /**
     * Sign-up or log-in with a third-party token (a phone number for PHONE networks). With signinOnlyMode
     * a number that no account holds answers 1063; otherwise the credential is made (or found again) and
     * a fresh code goes out.
     */
    private JsonObject createCredential(Req r) {
        String token = r.need("thirdPartyToken");
        String uid = r.need("networkUID");
        boolean signinOnly = r.flag("signinOnlyMode", r.flag("signinOnly", false));
        JsonObject cred = store.first("credential", c -> token.equals(s(c, "thirdPartyToken")) && uid.equals(s(c, "networkUID")));
        if (cred == null) {
            Long accountId = r.lng("accountId");
            if (accountId == null && uid.toUpperCase().startsWith("PHONE")) {
                JsonObject holder = store.first("account", a -> b(a, "active") && token.equals(s(a, "cellPhone")));
                accountId = holder == null ? null : Store.id(holder);
            }
            if (accountId == null && signinOnly) {
                throw Req.error(Req.NO_ACCOUNT_FOR_NUMBER, "No account for " + token);
            }
            cred = obj("thirdPartyId", r.str("thirdPartyId", token), "thirdPartyName", r.str("thirdPartyName"),
                    "thirdPartyToken", token, "networkUID", uid, "accountId", accountId,
                    "thirdPartyRefreshToken", r.str("thirdPartyRefreshToken"), "metaData", r.str("metaData"),
                    "_displayName", r.str("emailAddress", r.str("thirdPartyName")));
            store.insert("credential", "thirdPartyCredentialId", cred);
            cred.addProperty("_owner", accountId == null ? 0 : accountId);
        } else if (signinOnly && l(cred, "accountId") == null) {
            throw Req.error(Req.NO_ACCOUNT_FOR_NUMBER, "No account for " + token);
        }
        makeCode(cred);
        return credentialAnswer(cred, null);
    }

    /** Checks the code (thirdPartySecret) of a phone credential; signs in its account, made on first use. */
    private JsonObject getCredential(Req r) {
        JsonObject cred = credential(r);
        if (isPhone(cred)) {
            String code = s(cred, "_code");
            if (code == null || !code.equals(r.str("thirdPartySecret"))) {
                throw Req.error(Req.WRONG_CREDENTIALS, "Wrong or expired code");
            }
            cred.remove("_code");
        } else if (r.has("thirdPartySecret") && !r.str("thirdPartySecret").equals(s(cred, "thirdPartySecret"))) {
            throw Req.error(Req.WRONG_CREDENTIALS, "Wrong secret");
        }
        if (l(cred, "accountId") == null) {
            String number = s(cred, "thirdPartyToken");
            JsonObject acc = newAccount(number, null, null, s(cred, "_displayName"), "MEMBER");
            acc.addProperty("cellPhone", number);
            cred.addProperty("accountId", Store.id(acc));
            cred.addProperty("_owner", Store.id(acc));
        }
        JsonObject acc = account(l(cred, "accountId"));
        signIn(r, acc);
        return credentialAnswer(cred, null);
    }

    private JsonObject sendCode(Req r) {
        JsonObject cred = credential(r);
        makeCode(cred);
        return credentialAnswer(cred, null);
    }

    private JsonObject searchCredentials(Req r) {
        long caller = r.needCaller();
        String uid = r.str("networkUID");
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.rows("credential", c -> is(c, "_owner", caller)
                && (uid == null || uid.equals(s(c, "networkUID"))) && Store.matches(c, keyword, "thirdPartyName", "thirdPartyId"))) {
            found.add(pub(c));
        }
        Store.sort(found, "thirdPartyCredentialId", r.flag("descending", false));
        return Store.page(found, r, 20);
    }

    private JsonObject ownCredential(Req r) {
        String uid = r.need("networkUID");
        String tpId = r.need("thirdPartyId");
        JsonObject cred = store.first("credential", c -> uid.equals(s(c, "networkUID")) && tpId.equals(s(c, "thirdPartyId")));
        if (cred == null) {
            throw Req.error(Req.NOT_FOUND, "No credential " + uid + "/" + tpId);
        }
        Long caller = r.caller();
        if (caller != null && l(cred, "accountId") != null && !caller.equals(l(cred, "accountId"))) {
            throw Req.error(Req.NOT_ALLOWED, "Not your credential");
        }
        return cred;
    }

    private JsonObject updateCredential(Req r) {
        JsonObject cred = ownCredential(r);
        Store.copy(r, cred, "thirdPartyName", "thirdPartyToken", "thirdPartyRefreshToken", "metaData");
        return credentialAnswer(cred, null);
    }

    private JsonObject deleteCredential(Req r) {
        store.remove("credential", Store.id(ownCredential(r)));
        return new JsonObject();
    }

    // endregion

    // region audiences

    JsonObject audience(JsonObject row) {
        JsonObject o = pub(row);
        long id = Store.id(row);
        o.addProperty("accountCount", store.count("account", a -> b(a, "active") && Store.longs(a, "audienceIds").contains(id)));
        o.add("owner", store.accountShort(l(row, "ownerId")));
        return o;
    }

    private boolean nameTaken(String name, String type, Long self) {
        return store.first("audience", a -> name.equalsIgnoreCase(s(a, "name")) && (type == null || type.equals(s(a, "audienceType")))
                && (self == null || self != Store.id(a))) != null;
    }

    private static final String[] AUDIENCE_FIELDS = {"name", "description", "searchTags", "gender", "gameExperienceLevel",
            "associateDescription", "associateType", "associateId", "groupingId", "metaData", "visibility", "audienceType",
            "useOrder", "sendSuggestion", "active"};

    private JsonObject createAudience(Req r) {
        long caller = r.needCaller();
        String name = r.need("name");
        if (r.flag("uniqueName", false) && nameTaken(name, r.str("audienceType"), null)) {
            throw Req.error(Req.EXISTS, "That name is taken: " + name);
        }
        JsonObject row = obj("ownerId", caller, "active", true, "_owner", caller);
        Store.copy(r, row, AUDIENCE_FIELDS);
        row.addProperty("name", name);
        Store.copyLongs(r, row, "categoryIds", "categoryIds");
        store.insert("audience", "id", row);
        return obj("item", audience(row));
    }

    private JsonObject updateAudience(Req r) {
        long caller = r.needCaller();
        JsonObject row = store.need("audience", r.needLong("audienceId"), "Audience");
        if (l(row, "ownerId") != null && l(row, "ownerId") != caller) {
            throw Req.error(Req.NOT_ALLOWED, "Only the audience's owner can change it");
        }
        if (r.has("name") && r.flag("uniqueName", false) && nameTaken(r.str("name"), s(row, "audienceType"), Store.id(row))) {
            throw Req.error(Req.EXISTS, "That name is taken: " + r.str("name"));
        }
        Store.copy(r, row, AUDIENCE_FIELDS);
        store.touch(row);
        return obj("item", audience(row));
    }

    private JsonObject deleteAudience(Req r) {
        long caller = r.needCaller();
        JsonObject row = store.need("audience", r.needLong("audienceId"), "Audience");
        if (l(row, "ownerId") != null && l(row, "ownerId") != caller) {
            throw Req.error(Req.NOT_ALLOWED, "Only the audience's owner can delete it");
        }
        store.remove("audience", Store.id(row));
        return new JsonObject();
    }

    private JsonObject searchAudiences(Req r) {
        String keyword = r.str("keyword");
        boolean exact = r.flag("exactKeyword", false);
        boolean activeOnly = r.flag("activeOnly", false);
        List<String> types = new ArrayList<>(r.strs("audienceTypes"));
        if (r.has("audienceType")) {
            types.add(r.str("audienceType"));
        }
        List<String> fields = new ArrayList<>();
        for (String f : r.strs("keywordFields")) {
            fields.add(f.toLowerCase().replace("search_tags", "searchTags"));
        }
        String[] keywordFields = fields.isEmpty() ? new String[]{"name", "description", "searchTags"} : fields.toArray(new String[0]);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.rows("audience", a -> (!activeOnly || b(a, "active"))
                && (types.isEmpty() || types.contains(s(a, "audienceType"))))) {
            boolean hit = keyword == null;
            for (String f : keywordFields) {
                String v = s(a, f);
                hit |= v != null && (exact ? v.equalsIgnoreCase(keyword) : v.toLowerCase().contains(keyword.toLowerCase()));
            }
            if (hit) {
                found.add(audience(a));
            }
        }
        Store.sort(found, Store.sortField(r, Store.names("NAME", "name", "CREATED", "id", "ID", "id"), "name"),
                r.flag("descending", false));
        return Store.page(found, r, 20);
    }

    // endregion

    // region payment methods (kept, never charged)

    private static final String[] PAYMENT_FIELDS = {"accountName", "firstName", "lastName", "address", "city", "state",
            "postalCode", "country", "phone", "bankName", "metaData"};

    private JsonObject ownPaymentMethod(Req r) {
        long caller = r.needCaller();
        JsonObject pm = store.need("paymentMethod", r.needLong("paymentMethodId"), "Payment method");
        if (!is(pm, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Not your payment method");
        }
        return pm;
    }

    private void fillPaymentMethod(Req r, JsonObject pm, long owner) {
        Store.copy(r, pm, PAYMENT_FIELDS);
        String nickname = r.str("paymentMethodNickname", r.str("nickname"));
        if (nickname != null) {
            pm.addProperty("paymentMethodNickname", nickname);
        }
        String number = r.str("creditCardNumber");
        if (number != null) {
            String digits = number.replaceAll("\\D", "");
            pm.addProperty("creditCardNumber", "XXXX" + digits.substring(Math.max(0, digits.length() - 4)));
        }
        String exp = r.str("expirationDate", r.str("creditCardExpDate"));
        if (exp != null && exp.contains("-")) {
            pm.addProperty("creditCardExpirationYear", exp.substring(0, exp.indexOf('-')));
            pm.addProperty("creditCardExpirationMonth", exp.substring(exp.indexOf('-') + 1));
        }
        if (r.has("provider") || r.has("providerType")) {
            pm.addProperty("provider", r.str("provider", r.str("providerType")));
        }
        if (r.has("defaultPaymentMethod") && r.flag("defaultPaymentMethod", false)) {
            for (JsonObject other : store.rows("paymentMethod", o -> is(o, "_owner", owner))) {
                other.addProperty("isDefaultPaymentMethod", false);
            }
            pm.addProperty("isDefaultPaymentMethod", true);
        } else if (r.has("defaultPaymentMethod")) {
            pm.addProperty("isDefaultPaymentMethod", false);
        }
        store.touch(pm);
    }

    private JsonObject createPaymentMethod(Req r) {
        long caller = Store.id(account(r.needCaller()));
        JsonObject pm = obj("_owner", caller, "validated", false, "active", true, "paymentMethodType", "CREDITCARD");
        store.insert("paymentMethod", "paymentMethodId", pm);
        fillPaymentMethod(r, pm, caller);
        return paymentMethod(pm);
    }

    private JsonObject updatePaymentMethod(Req r) {
        JsonObject pm = ownPaymentMethod(r);
        fillPaymentMethod(r, pm, l(pm, "_owner"));
        return paymentMethod(pm);
    }

    private JsonObject paymentMethod(JsonObject pm) {
        JsonObject o = pub(pm);
        o.add("account", store.accountShort(l(pm, "_owner")));
        return o;
    }

    private JsonObject searchPaymentMethods(Req r) {
        long caller = r.needCaller();
        String keyword = r.str("keyword");
        String provider = r.str("provider");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pm : store.rows("paymentMethod", p -> is(p, "_owner", caller)
                && (provider == null || provider.equals(s(p, "provider")))
                && Store.matches(p, keyword, "paymentMethodNickname", "firstName", "lastName", "creditCardNumber"))) {
            JsonObject v = paymentMethod(pm);
            v.addProperty("_updated", l(pm, "_updated"));
            found.add(v);
        }
        Store.sort(found, Store.sortField(r, Store.names("CREATED", "paymentMethodId", "UPDATED", "_updated"), "_updated"),
                r.flag("descending", true));
        found.forEach(v -> v.remove("_updated"));
        return Store.page(found, r, 5);
    }

    // endregion
}
