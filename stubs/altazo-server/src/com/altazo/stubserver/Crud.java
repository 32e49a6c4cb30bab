/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): the generic
 * create/get/update/delete/search handlers that the simpler resources share (leaderboards, missions,
 * questions, games, packs, achievements, promo codes, retailer locations, offers and events). Each
 * resource names its table, id, fields, keyword fields and how one row looks to a viewer.
 */
package com.altazo.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import static com.altazo.stubserver.Store.b;
import static com.altazo.stubserver.Store.is;
import static com.altazo.stubserver.Store.obj;

final class Crud {

    /** How a row is answered to a viewer. */
    interface View {
        JsonObject of(JsonObject row, long viewer);
    }

    /** Extra work on create/update (files, lists, computed fields). */
    interface Fill {
        void apply(Req r, JsonObject row, long caller);
    }

    private final Store store;
    final String table;
    final String idField;
    String idParam;
    String[] fields = {};
    String[] required = {};
    String[] keywordFields = {"title", "name", "description"};
    /** Comma-joined list params kept as JSON number arrays under the same name. */
    String[] listFields = {};
    boolean wrapped = true;
    boolean ownerOnly = true;
    String sortDefault;
    Map<String, String> sortNames = Store.names();
    View view;
    Fill fill = (r, row, caller) -> { };
    BiPredicate<JsonObject, Req> filter = (row, r) -> true;
    String created = "created";
    String updated = "updated";

    Crud(Store store, String table, String idField) {
        this.store = store;
        this.table = table;
        this.idField = idField;
        this.idParam = idField;
        this.sortDefault = idField;
        this.view = (row, viewer) -> {
            JsonObject o = Store.pub(row);
            o.add("owner", store.accountShort(Store.l(row, "_owner")));
            return o;
        };
        store.viewers.putIfAbsent(table.toUpperCase(), (id, viewer) -> {
            JsonObject row = store.find(table, id);
            return row == null ? null : view.of(row, viewer);
        });
    }

    /** Registers the paths that are not null. */
    Crud routes(Map<String, StubServer.Handler> routes, String create, String get, String update, String delete, String search) {
        if (create != null) {
            routes.put(create, this::create);
        }
        if (get != null) {
            routes.put(get, r -> answer(need(r), r.needCaller()));
        }
        if (update != null) {
            routes.put(update, this::update);
        }
        if (delete != null) {
            routes.put(delete, this::delete);
        }
        if (search != null) {
            routes.put(search, this::search);
        }
        return this;
    }

    JsonObject answer(JsonObject row, long viewer) {
        JsonObject v = view.of(row, viewer);
        return wrapped ? obj("item", v) : v;
    }

    JsonObject need(Req r) {
        return store.need(table, r.needLong(idParam), table);
    }

    private void write(Req r, JsonObject row, long caller) {
        Store.copy(r, row, fields);
        for (String f : listFields) {
            Store.copyLongs(r, row, f, f);
        }
        fill.apply(r, row, caller);
        row.addProperty(updated, store.now());
        store.touch(row);
    }

    JsonObject create(Req r) {
        long caller = r.needCaller();
        for (String f : required) {
            r.need(f);
        }
        JsonObject row = obj("_owner", caller, "active", true, "ownerId", caller);
        store.insert(table, idField, row);
        row.addProperty(created, Store.l(row, "_created"));
        try {
            write(r, row, caller);
        } catch (Req.ApiError e) {
            store.remove(table, Store.id(row));
            throw e;
        }
        return answer(row, caller);
    }

    JsonObject update(Req r) {
        long caller = r.needCaller();
        JsonObject row = need(r);
        if (ownerOnly && !is(row, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Only the owner can change this " + table);
        }
        write(r, row, caller);
        return answer(row, caller);
    }

    JsonObject delete(Req r) {
        long caller = r.needCaller();
        JsonObject row = need(r);
        if (ownerOnly && !is(row, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Only the owner can delete this " + table);
        }
        store.remove(table, Store.id(row));
        return new JsonObject();
    }

    JsonObject search(Req r) {
        long caller = r.needCaller();
        String keyword = r.str("keyword");
        boolean activeOnly = r.flag("activeOnly", false) || r.has("includeInactive") && !r.flag("includeInactive", false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.rows(table, row -> (!activeOnly || b(row, "active"))
                && Store.matches(row, keyword, keywordFields) && filter.test(row, r))) {
            found.add(view.of(row, caller));
        }
        Store.sort(found, Store.sortField(r, sortNames, sortDefault), r.flag("descending", false));
        return Store.page(found, r, 20);
    }
}
