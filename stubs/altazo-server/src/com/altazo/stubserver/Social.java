/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): connections
 * between accounts (friend requests and their answers, follows, blocks) and notifications (the
 * server's own, made on social actions, and custom or batch ones), their counts and push tokens.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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

final class Social {

    private static final String[] FLAGS = {"isFriend", "isFriendRequested", "isFollowing", "isFollowingPending",
            "isBlocked", "isTrusted", "isContact"};

    private final Store store;
    private final Content content;

    Social(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/consumer/friend/request", this::requestFriend);
        routes.put("/consumer/friend/accept", this::acceptFriend);
        routes.put("/consumer/friend/reject", this::rejectFriend);
        routes.put("/consumer/friend/remove", this::removeFriend);
        routes.put("/consumer/follow/request", this::follow);
        routes.put("/consumer/follow/accept", r -> answerFollow(r, true));
        routes.put("/consumer/follow/reject", r -> answerFollow(r, false));
        routes.put("/consumer/follow/remove", this::unfollow);
        routes.put("/consumer/connection/add", this::addOrUpdate);
        routes.put("/consumer/connection/get", this::getConnections);
        routes.put("/consumer/connection/getRequested", r -> {
            r.params.put("filter", "PENDING");
            return getConnections(r);
        });
        routes.put("/connection/search", this::getConnections);
        routes.put("/account/block", this::block);
        routes.put("/notification/token", this::registerToken);
        routes.put("/notification/search", this::searchNotifications);
        routes.put("/notification/batch", this::batch);
        routes.put("/notification/custom", this::custom);
    }

    // region connections

    /** The connection row owner -> target, made (with its reverse) when absent. */
    JsonObject edge(long owner, long target) {
        if (owner == target) {
            throw Req.error(Req.BAD_VALUE, "An account cannot connect to itself");
        }
        store.need("account", target, "Account");
        JsonObject c = store.first("connection", x -> is(x, "accountId", owner) && is(x, "connectionAccountId", target));
        if (c == null) {
            c = obj("accountId", owner, "connectionAccountId", target, "_owner", owner);
            for (String f : FLAGS) {
                c.addProperty(f, false);
            }
            store.insert("connection", "connectionId", c);
            edge(target, owner);
        }
        return c;
    }

    private long other(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.lng(k);
            }
        }
        throw Req.error(Req.MISSING_PARAM, "Missing required parameter: " + keys[0]);
    }

    private void set(JsonObject c, String flag, boolean v) {
        c.addProperty(flag, v);
        store.touch(c);
    }

    private JsonObject requestFriend(Req r) {
        long me = r.needCaller();
        long them = other(r, "friendAccountId", "connectionAccountId");
        JsonObject mine = edge(me, them);
        JsonObject theirs = edge(them, me);
        if (b(theirs, "isBlocked")) {
            throw Req.error(Req.NOT_ALLOWED, "This account does not take requests from you");
        }
        if (b(mine, "isFriend")) {
            throw Req.error(Req.EXISTS, "Already friends");
        }
        if (b(theirs, "isFriendRequested")) {
            makeFriends(mine, theirs);
            store.notify(them, me, "FRIEND_ACCEPTED", "ACCOUNT", me, null, "accepted your friend request");
        } else {
            set(mine, "isFriendRequested", true);
            store.notify(them, me, "FRIEND_REQUEST", "ACCOUNT", me, null, r.str("notificationMessage", "sent you a friend request"));
        }
        return new JsonObject();
    }

    private void makeFriends(JsonObject a, JsonObject b) {
        for (JsonObject c : new JsonObject[]{a, b}) {
            set(c, "isFriend", true);
            set(c, "isFriendRequested", false);
        }
    }

    private JsonObject acceptFriend(Req r) {
        long me = r.needCaller();
        long them = other(r, "friendAccountId", "connectionAccountId");
        JsonObject theirs = edge(them, me);
        if (!b(theirs, "isFriendRequested")) {
            throw Req.error(Req.NOT_FOUND, "No friend request from " + them);
        }
        makeFriends(edge(me, them), theirs);
        store.notify(them, me, "FRIEND_ACCEPTED", "ACCOUNT", me, null, "accepted your friend request");
        return new JsonObject();
    }

    /** Turns down a request from them, or takes back one sent to them. */
    private JsonObject rejectFriend(Req r) {
        long me = r.needCaller();
        long them = other(r, "friendAccountId", "connectionAccountId");
        JsonObject mine = edge(me, them);
        JsonObject theirs = edge(them, me);
        if (!b(theirs, "isFriendRequested") && !b(mine, "isFriendRequested")) {
            throw Req.error(Req.NOT_FOUND, "No friend request between these accounts");
        }
        set(mine, "isFriendRequested", false);
        set(theirs, "isFriendRequested", false);
        return new JsonObject();
    }

    private JsonObject removeFriend(Req r) {
        long me = r.needCaller();
        long them = other(r, "friendAccountId", "connectionAccountId");
        JsonObject mine = edge(me, them);
        if (!b(mine, "isFriend")) {
            throw Req.error(Req.NOT_FOUND, "Not friends");
        }
        set(mine, "isFriend", false);
        set(edge(them, me), "isFriend", false);
        return new JsonObject();
    }

    private JsonObject follow(Req r) {
        long me = r.needCaller();
        long them = other(r, "connectionAccountId", "friendAccountId");
        JsonObject mine = edge(me, them);
        if (b(edge(them, me), "isBlocked")) {
            throw Req.error(Req.NOT_ALLOWED, "This account does not take follows from you");
        }
        if (!b(mine, "isFollowing")) {
            boolean approval = r.flag("approvalNeeded", true);
            set(mine, approval ? "isFollowingPending" : "isFollowing", true);
            store.notify(them, me, approval ? "FOLLOW_REQUEST" : "FOLLOW", "ACCOUNT", me, null,
                    approval ? "asked to follow you" : "started following you");
        }
        return new JsonObject();
    }

    /** The followed account (accountId) accepts or rejects connectionAccountId's follow request. */
    private JsonObject answerFollow(Req r, boolean accept) {
        long me = r.needCaller();
        long them = other(r, "connectionAccountId");
        JsonObject theirs = edge(them, me);
        if (!b(theirs, "isFollowingPending")) {
            throw Req.error(Req.NOT_FOUND, "No follow request from " + them);
        }
        set(theirs, "isFollowingPending", false);
        if (accept) {
            set(theirs, "isFollowing", true);
        }
        return new JsonObject();
    }

    private JsonObject unfollow(Req r) {
        long me = r.needCaller();
        JsonObject mine = edge(me, other(r, "connectionAccountId", "friendAccountId"));
        if (!b(mine, "isFollowing") && !b(mine, "isFollowingPending")) {
            throw Req.error(Req.NOT_FOUND, "Not following");
        }
        set(mine, "isFollowing", false);
        set(mine, "isFollowingPending", false);
        return new JsonObject();
    }

    private JsonObject addOrUpdate(Req r) {
        long me = r.needCaller();
        Long id = r.lng("connectionId");
        JsonObject mine = id != null && id != 0 ? store.need("connection", id, "Connection")
                : edge(me, other(r, "connectionAccountId"));
        if (!is(mine, "accountId", me)) {
            throw Req.error(Req.NOT_ALLOWED, "Not your connection");
        }
        for (String f : new String[]{"isTrusted", "isBlocked", "isFollowing", "isContact"}) {
            if (r.has(f)) {
                set(mine, f, r.flag(f, false));
            }
        }
        return obj("item", view(mine));
    }

    private JsonObject block(Req r) {
        long me = r.needCaller();
        long them = other(r, "accountIdBeingBlocked");
        boolean value = r.flag("blockFlagValue", true);
        JsonObject mine = edge(me, them);
        JsonObject theirs = edge(them, me);
        set(mine, "isBlocked", value);
        if (value) {
            for (JsonObject c : new JsonObject[]{mine, theirs}) {
                for (String f : new String[]{"isFriend", "isFriendRequested", "isFollowing", "isFollowingPending"}) {
                    set(c, f, false);
                }
            }
        }
        return new JsonObject();
    }

    /** ConnectionResponse: the other account with the owner's view of the relationship. */
    JsonObject view(JsonObject c) {
        long owner = l(c, "accountId");
        long target = l(c, "connectionAccountId");
        JsonObject o = content.connectionOf(target);
        JsonObject back = store.first("connection", x -> is(x, "accountId", target) && is(x, "connectionAccountId", owner));
        o.addProperty("connectionId", l(c, "connectionId"));
        for (String f : FLAGS) {
            o.addProperty(f, b(c, f));
        }
        o.addProperty("following", b(c, "isFollowing"));
        o.addProperty("isFollower", b(back, "isFollowing"));
        o.addProperty("isFollowerPending", b(back, "isFollowingPending"));
        o.addProperty("isFriendRequestPending", b(back, "isFriendRequested"));
        return o;
    }

    private JsonObject getConnections(Req r) {
        long me = r.needCaller();
        Long only = r.lng("connectionAccountId");
        List<String> filters = r.strs("filter");
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.rows("connection", x -> is(x, "accountId", me) && (only == null || is(x, "connectionAccountId", only)))) {
            JsonObject v = view(c);
            boolean any = false;
            for (String f : new String[]{"isFriend", "isFriendRequested", "isFollowing", "isFollowingPending", "isBlocked",
                    "isTrusted", "isContact", "isFollower", "isFollowerPending", "isFriendRequestPending"}) {
                any |= b(v, f);
            }
            boolean pass = (any || only != null) && Store.matches(v, keyword, "display", "username", "personalAudienceName")
                    && (!filters.contains("FRIENDS") || b(v, "isFriend"))
                    && (!filters.contains("FOLLOWING") || b(v, "isFollowing"))
                    && (!filters.contains("FOLLOWER") || b(v, "isFollower"))
                    && (!filters.contains("PENDING") || b(v, "isFriendRequestPending"));
            if (pass && (store.find("account", l(c, "connectionAccountId")) != null)
                    && b(store.find("account", l(c, "connectionAccountId")), "active")) {
                found.add(v);
            }
        }
        Store.sort(found, Store.sortField(r, Store.names("DISPLAY", "display", "CREATED", "connectionId"), "display"),
                r.flag("descending", false));
        JsonObject page = Store.page(found, r, 0);
        page.add("connections", page.get("items"));
        return page;
    }

    // endregion

    // region notifications

    private JsonObject registerToken(Req r) {
        long me = r.needCaller();
        String token = r.need("token");
        JsonObject row = store.first("pushToken", t -> token.equals(s(t, "token")));
        if (row == null) {
            row = obj("token", token);
            store.insert("pushToken", "pushTokenId", row);
        }
        row.addProperty("_owner", me);
        row.addProperty("deviceId", r.str("deviceId"));
        row.addProperty("pushType", r.need("pushType"));
        row.addProperty("environment", r.str("environment"));
        row.addProperty("active", r.flag("active", true));
        return new JsonObject();
    }

    private JsonObject notification(JsonObject n) {
        JsonObject o = pub(n);
        o.add("sender", store.accountShort(l(n, "_sender")));
        return o;
    }

    private JsonObject searchNotifications(Req r) {
        long me = r.needCaller();
        boolean sent = r.flag("returnSent", false);
        boolean read = r.flag("returnReadMessages", true);
        List<String> events = r.strs("eventType");
        List<Long> contentIds = r.longs("contentIds");
        List<String> contentTypes = r.strs("contentTypes");
        List<Long> parentIds = r.longs("parentIds");
        List<String> parentTypes = r.strs("parentTypes");
        String category = r.str("actionCategory");
        List<String> conduits = r.strs("conduits");
        String keyword = r.str("keyword");
        Long from = r.lng("fromDate");
        List<JsonObject> rows = store.rows("notification", n -> is(n, sent ? "_sender" : "_owner", me)
                && (read || !b(n, "hasRead")) && (events.isEmpty() || events.contains(s(n, "event")))
                && (contentIds.isEmpty() || contentIds.contains(l(n, "contentId")))
                && (contentTypes.isEmpty() || contentTypes.contains(s(n, "contentType")))
                && (parentIds.isEmpty() || parentIds.contains(l(n, "parentId")))
                && (parentTypes.isEmpty() || parentTypes.contains(s(n, "parentType")))
                && (category == null || category.equals(s(n, "actionCategory")))
                && (conduits.isEmpty() || conduits.contains(s(n, "conduit")))
                && Store.matches(n, keyword, "notificationMessage", "contentName")
                && Content.within(d(n, "created"), from, null));
        Store.sort(rows, "notificationMessageId", true);
        List<JsonObject> views = new ArrayList<>();
        rows.forEach(n -> views.add(notification(n)));
        JsonObject page = Store.page(views, r, 100);
        if (r.flag("markAsRead", true) && !sent) {
            page.getAsJsonArray("items").forEach(e -> {
                JsonObject n = store.find("notification", l(e.getAsJsonObject(), "notificationMessageId"));
                n.addProperty("hasRead", true);
                n.addProperty("read", true);
            });
        }
        return page;
    }

    private void send(long sender, Set<Long> recipients, Req r, String event) {
        recipients.remove(sender);
        for (Long to : recipients) {
            if (store.find("account", to) != null) {
                JsonObject n = store.notify(to, sender, event, r.str("contentType"), r.lng("contentId"), r.str("contentName"),
                        r.str("customMessage", r.str("subject")));
                Store.copy(r, n, "parentId", "parentType", "deepLinkURI", "conduit", "actionCategory");
            }
        }
    }

    /** Everyone connected to the account as a friend or follower. */
    private Set<Long> audienceOf(long me) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonObject c : store.rows("connection", x -> is(x, "connectionAccountId", me) && (b(x, "isFriend") || b(x, "isFollowing")))) {
            out.add(l(c, "accountId"));
        }
        return out;
    }

    /** To the members of permissionableId when given, else to the sender's friends and followers. */
    private JsonObject batch(Req r) {
        long me = r.needCaller();
        r.need("customMessage");
        Set<Long> to = new LinkedHashSet<>();
        Long album = r.lng("permissionableId");
        if (album != null) {
            store.need("album", album, "Album");
            store.rows("permission", p -> is(p, "permissionableId", album) && !b(p, "pending")).forEach(p -> to.add(l(p, "_member")));
        } else {
            to.addAll(audienceOf(me));
        }
        send(me, to, r, "CUSTOM");
        return obj("message", "Sent to " + to.size());
    }

    private JsonObject custom(Req r) {
        long me = r.needCaller();
        Set<Long> to = new LinkedHashSet<>(r.longs("receiverAccountIds"));
        if (r.flag("includeFriendGroup", false)) {
            store.rows("connection", x -> is(x, "accountId", me) && b(x, "isFriend")).forEach(c -> to.add(l(c, "connectionAccountId")));
        }
        send(me, to, r, r.str("eventType", "CUSTOM"));
        return obj("message", "Sent to " + to.size());
    }

    // endregion
}
