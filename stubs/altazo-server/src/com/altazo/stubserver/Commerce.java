/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): retailer
 * locations, offers and events (with attendance), promo codes, the wallet (offer transactions),
 * purchase orders, purchasable items and reservations. Prices and promo discounts are computed here;
 * a cash payment is never taken (this stands in for billing): orders and transactions stay unpaid until
 * a test calls StubServer.setPaid. Tickets, the app's own currency, are taken from the account.
 */
package com.altazo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.altazo.stubserver.Store.b;
import static com.altazo.stubserver.Store.d;
import static com.altazo.stubserver.Store.is;
import static com.altazo.stubserver.Store.l;
import static com.altazo.stubserver.Store.obj;
import static com.altazo.stubserver.Store.pub;
import static com.altazo.stubserver.Store.s;

final class Commerce {

    private final Store store;
    private final Content content;
    private Crud offers;
    private Crud locations;

    Commerce(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void register(Map<String, StubServer.Handler> routes) {
        registerLocations(routes);
        registerOffers(routes);
        Crud promos = new Crud(store, "promo", "promoId");
        promos.fields = new String[]{"code", "name", "value", "promoType", "startDate", "endDate", "active", "metaData"};
        promos.listFields = new String[]{"locationIds", "offerIds"};
        promos.required = new String[]{"code", "name", "value", "promoType", "startDate", "endDate"};
        promos.keywordFields = new String[]{"code", "name"};
        promos.wrapped = false;
        promos.fill = (r, row, caller) -> {
            String code = s(row, "code");
            if (store.first("promo", p -> p != row && code.equals(s(p, "code"))) != null) {
                throw Req.error(Req.EXISTS, "Promo code exists: " + code);
            }
        };
        promos.filter = (row, r) -> (!r.flag("activeOnly", true) || livePromo(row))
                && (r.strs("promoTypes").isEmpty() || r.strs("promoTypes").contains(s(row, "promoType")))
                && (r.lng("retailerLocationId") == null || Store.longs(row, "locationIds").contains(r.lng("retailerLocationId")));
        promos.routes(routes, "/promo/create", "/promo/get", "/promo/update", "/promo/delete", "/promo/search");

        Crud purchaseItems = new Crud(store, "purchaseItem", "purchaseItemId");
        purchaseItems.fields = new String[]{"name", "description", "tickets", "price", "purchaseType", "purchaseCode",
                "purchaseLimit", "serviceAction", "coverAssetId", "promoAssetId", "giftable", "assetable", "active",
                "allocateTickets", "ticketType", "points"};
        purchaseItems.required = new String[]{"name"};
        purchaseItems.keywordFields = new String[]{"name", "description"};
        purchaseItems.filter = (row, r) -> r.str("purchaseType") == null || r.str("purchaseType").equals(s(row, "purchaseType"));
        purchaseItems.routes(routes, "/purchase/create", "/purchase/get", "/purchase/update", "/purchase/delete", "/purchase/search");

        routes.put("/wallet/preview", this::preview);
        routes.put("/wallet/create", this::addToWallet);
        routes.put("/wallet/get", r -> transaction(ownTransaction(r)));
        routes.put("/wallet/search", this::searchWallet);
        routes.put("/wallet/update", this::updateTransaction);
        routes.put("/wallet/delete", this::removeTransaction);
        routes.put("/order/create", this::createOrder);
        routes.put("/order/update", this::updateOrder);
        routes.put("/order/get", this::getOrder);
        routes.put("/order/search", this::searchOrders);
        routes.put("/order/delete", this::deleteOrder);
        routes.put("/reservable/availability/update", this::setAvailability);
        routes.put("/reservable/availability/search", this::searchAvailability);
        routes.put("/reservable/schedule/search", this::searchSchedule);
        routes.put("/reservation/create", this::createReservation);
        routes.put("/reservation/search", this::searchReservations);
        routes.put("/reservation/delete", this::deleteReservation);
    }

    // region retailer locations

    private static final String[] LOCATION_FIELDS = {"name", "locationType", "detailsHeader", "detailsBody", "hours",
            "streetAddress", "streetAddress2", "city", "state", "postalCode", "country", "businessPhone", "businessPhoneExt",
            "website", "email", "internalId", "building", "googlePlaceId", "metaData", "active", "publicLocation",
            "latitude", "longitude", "retailerId", "logoAssetId", "paymentProvider"};

    private void registerLocations(Map<String, StubServer.Handler> routes) {
        locations = new Crud(store, "retailerLocation", "retailerLocationId");
        locations.fields = LOCATION_FIELDS;
        locations.listFields = new String[]{"categoryIds", "filterIds", "audienceIds"};
        locations.required = new String[]{"name"};
        locations.keywordFields = new String[]{"name", "detailsBody", "detailsHeader", "city", "tags"};
        locations.sortNames = Store.names("NAME", "name", "RETAILER_LOCATION_NAME", "name", "CREATED", "created", "ID", "retailerLocationId");
        locations.sortDefault = "name";
        locations.fill = (r, row, caller) -> {
            if (r.has("tags")) {
                row.addProperty("tags", String.join(",", r.strs("tags")));
            }
            for (String media : new String[]{"logo", "picture1", "picture2"}) {
                JsonObject asset = content.newAsset(r, media, caller);
                if (asset != null) {
                    row.addProperty(media + "AssetId", Store.id(asset));
                }
            }
            java.util.Set<Long> audiences = new java.util.LinkedHashSet<>(Store.longs(row, "audienceIds"));
            audiences.addAll(r.longs("audienceIdsToAdd"));
            audiences.removeAll(r.longs("audienceIdsToRemove"));
            row.add("audienceIds", Store.json(audiences));
        };
        locations.view = (row, viewer) -> locationView(row, viewer, null);
        locations.filter = (row, r) -> (r.longs("retailerIds").isEmpty() || r.longs("retailerIds").contains(l(row, "retailerId")))
                && (r.str("locationType") == null || r.str("locationType").equals(s(row, "locationType")));
        store.viewers.put("RETAILER_LOCATION", store.viewers.get("RETAILERLOCATION"));
        locations.routes(routes, "/retailer/location/create", "/retailer/location/get", "/retailer/location/update",
                "/retailer/location/delete", "/retailer/location/search");
        routes.put("/location/create", locations::create);
        routes.put("/location/get", r -> locations.answer(locations.need(r), r.caller() == null ? 0 : r.caller()));
        routes.put("/retailer/locations/search", r -> searchLocations(r, false));
        routes.put("/retailer/locations/distancesearch", r -> searchLocations(r, true));
    }

    private JsonObject address(JsonObject row) {
        String display = String.join(", ", nonNull(s(row, "streetAddress"), s(row, "city"),
                (nonNullJoin(s(row, "state"), s(row, "postalCode")))));
        return obj("businessPhone", s(row, "businessPhone"), "businessPhoneExt", s(row, "businessPhoneExt"),
                "web", s(row, "website"), "emailAddress", s(row, "email"),
                "address", obj("streetAddress", s(row, "streetAddress"), "streetAddress2", s(row, "streetAddress2"),
                        "city", s(row, "city"), "state", s(row, "state"), "postalCode", s(row, "postalCode"),
                        "country", s(row, "country"), "display", display));
    }

    private static List<String> nonNull(String... parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) {
            if (p != null && !p.isEmpty()) {
                out.add(p);
            }
        }
        return out;
    }

    private static String nonNullJoin(String a, String b) {
        return String.join(" ", nonNull(a, b));
    }

    /** RetailerLocationResponse; always has contact and retailer, which the app reads without null checks. */
    JsonObject locationView(JsonObject row, long viewer, Double miles) {
        JsonObject o = pub(row);
        long id = Store.id(row);
        o.add("contact", address(row));
        o.add("logo", store.asset(l(row, "logoAssetId")));
        o.add("picture1", store.asset(l(row, "picture1AssetId")));
        o.add("picture2", store.asset(l(row, "picture2AssetId")));
        o.add("responsible", store.accountShort(l(row, "_owner")));
        o.add("retailer", obj("retailerId", l(row, "retailerId"), "name", s(row, "name"), "contact", address(row),
                "latitude", d(row, "latitude"), "longitude", d(row, "longitude")));
        if (miles != null) {
            o.addProperty("distance", miles);
        }
        JsonObject fav = store.first("favorite", f -> "RETAILER_LOCATION".equals(s(f, "favoritableType"))
                && is(f, "favoritableId", id) && is(f, "_owner", viewer));
        o.addProperty("favorite", fav != null);
        o.addProperty("favoriteId", fav == null ? null : l(fav, "favoriteId"));
        o.addProperty("favoriteCount", store.count("favorite", f -> "RETAILER_LOCATION".equals(s(f, "favoritableType")) && is(f, "favoritableId", id)));
        o.addProperty("likeCount", store.count("like", x -> "RETAILER_LOCATION".equals(s(x, "likableType")) && is(x, "likableId", id)));
        o.addProperty("hasLiked", store.first("like", x -> "RETAILER_LOCATION".equals(s(x, "likableType")) && is(x, "likableId", id)
                && is(x, "_owner", viewer)) != null);
        return o;
    }

    private boolean hasOffers(long locationId) {
        return store.first("offer", o -> b(o, "active") && Store.longs(o, "retailerLocationIds").contains(locationId)) != null;
    }

    /** The indexed searches: filters, hasOffers, keyword and (for the distance search) a range around a point. */
    private JsonObject searchLocations(Req r, boolean byRange) {
        long viewer = r.caller() == null ? 0 : r.caller();
        Double lat = r.dbl("latitude");
        Double lon = r.dbl("longitude");
        double range = r.dbl("searchRange") == null ? 5 : r.dbl("searchRange");
        boolean km = "KILOMETERS".equals(r.str("distanceUnit"));
        List<Long> ids = r.longs("retailerLocationIds");
        List<Long> retailers = r.longs("retailerIds");
        List<Long> categories = r.longs("categories");
        List<Long> filters = r.longs("filters");
        List<Long> audiences = r.longs("audiences");
        String keyword = r.str("keyword");
        boolean needOffers = r.flag("hasOffers", true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.rows("retailerLocation", x -> b(x, "active") || !x.has("active"))) {
            long id = Store.id(row);
            Double miles = Store.miles(lat, lon, d(row, "latitude"), d(row, "longitude"));
            Double dist = miles == null ? null : km ? miles * 1.609344 : miles;
            boolean pass = (ids.isEmpty() || ids.contains(id)) && (retailers.isEmpty() || retailers.contains(l(row, "retailerId")))
                    && (categories.isEmpty() || Store.longs(row, "categoryIds").stream().anyMatch(categories::contains))
                    && (filters.isEmpty() || Store.longs(row, "filterIds").stream().anyMatch(filters::contains))
                    && (audiences.isEmpty() || Store.longs(row, "audienceIds").stream().anyMatch(audiences::contains))
                    && (r.str("locationType") == null || r.str("locationType").equals(s(row, "locationType")))
                    && Store.matches(row, keyword, "name", "detailsBody", "city", "tags")
                    && (!needOffers || hasOffers(id))
                    && (!byRange || dist != null && dist <= range);
            if (pass) {
                found.add(locationView(row, viewer, dist));
            }
        }
        String sort = r.str("sortField");
        if ("DISTANCE".equals(sort) || sort == null && byRange) {
            found.forEach(v -> v.addProperty("_d", v.has("distance") ? d(v, "distance") : Double.MAX_VALUE));
            Store.sort(found, "_d", r.flag("descending", false));
            found.forEach(v -> v.remove("_d"));
        } else {
            Store.sort(found, "name", r.flag("descending", false));
        }
        return Store.page(found, r, 10);
    }

    // endregion

    // region offers and events

    private static final String[] OFFER_FIELDS = {"offerName", "subTitle", "details", "offerType", "specialOfferType",
            "fullPrice", "discountPrice", "ticketPrice", "ticketPriceType", "startDate", "endDate", "redeemableStart",
            "redeemableEnd", "metaData", "active", "parentOfferId", "purchaseLimit", "finePrint", "barcodeEntry"};

    private void registerOffers(Map<String, StubServer.Handler> routes) {
        offers = new Crud(store, "offer", "offerId");
        offers.fields = OFFER_FIELDS;
        offers.listFields = new String[]{"retailerLocationIds", "categoryIds", "filterIds", "audienceIds"};
        offers.keywordFields = new String[]{"offerName", "subTitle", "details"};
        offers.wrapped = false;
        offers.sortNames = Store.names("TITLE", "offerName", "CREATED", "created", "START_DATE", "startDate", "PRICE", "discountPrice");
        offers.sortDefault = "offerName";
        offers.fill = (r, row, caller) -> {
            if (r.has("title")) {
                row.addProperty("offerName", r.str("title"));
            }
            if (!row.has("offerName")) {
                throw Req.error(Req.MISSING_PARAM, "Missing required parameter: title");
            }
            if (!row.has("offerType")) {
                row.addProperty("offerType", "PRODUCT");
            }
            if (!row.has("specialOfferType")) {
                row.addProperty("specialOfferType", "REGULAR_OFFER");
            }
            if (!row.has("discountPrice") && row.has("fullPrice")) {
                row.add("discountPrice", row.get("fullPrice"));
            }
            List<Long> images = new ArrayList<>(Store.longs(row, "_images"));
            if (r.has("imageAssetId")) {
                images.add(0, r.lng("imageAssetId"));
            }
            JsonObject uploaded = content.newAsset(r, "image", caller);
            if (uploaded != null) {
                images.add(0, Store.id(uploaded));
            }
            row.add("_images", Store.json(images));
            for (Long loc : Store.longs(row, "retailerLocationIds")) {
                store.need("retailerLocation", loc, "Retailer location");
            }
        };
        offers.view = this::offerView;
        offers.routes(routes, "/retailer/offer/create", null, null, null, null);
        store.viewers.put("OFFER_LOCATION", store.viewers.get("OFFER"));
        routes.put("/retailer/offer/search", this::searchOffers);
        routes.put("/offer/details/get", this::offerDetails);
        routes.put("/event/create", r -> {
            r.params.put("offerType", "EVENT");
            r.params.putIfAbsent("startDate", r.str("redeemableStart"));
            r.params.putIfAbsent("endDate", r.str("redeemableEnd"));
            r.params.values().removeIf(v -> v == null);
            return offers.create(r);
        });
        routes.put("/event/get", r -> offers.answer(event(r), r.needCaller()));
        routes.put("/event/update", r -> {
            r.params.put("offerId", String.valueOf(Store.id(event(r))));
            return offers.update(r);
        });
        routes.put("/event/delete", r -> {
            r.params.put("offerId", String.valueOf(Store.id(event(r))));
            return offers.delete(r);
        });
        routes.put("/event/search", r -> {
            r.params.put("offerTypes", "EVENT");
            return searchOffers(r);
        });
        routes.put("/event/attend", this::attend);
        routes.put("/event/attendance/search", this::searchAttendance);
    }

    private JsonObject event(Req r) {
        JsonObject e = store.need("offer", r.needLong("eventId"), "Event");
        if (!"EVENT".equals(s(e, "offerType"))) {
            throw Req.error(Req.NOT_FOUND, "Event not found: " + r.lng("eventId"));
        }
        return e;
    }

    /** OfferResponse: always with images, location and offerLocations, which the app reads without null checks. */
    private JsonObject offerView(JsonObject row, long viewer) {
        JsonObject o = pub(row);
        long id = Store.id(row);
        JsonArray images = new JsonArray();
        for (Long a : Store.longs(row, "_images")) {
            JsonObject asset = store.asset(a);
            if (asset != null) {
                images.add(asset);
            }
        }
        o.add("images", images);
        o.addProperty("image", images.size() == 0 ? null : s(images.get(0).getAsJsonObject(), "fullURL"));
        o.addProperty("offerLocationId", id);
        o.addProperty("responsibleAccountId", l(row, "_owner"));
        JsonArray locs = new JsonArray();
        JsonObject first = null;
        for (Long loc : Store.longs(row, "retailerLocationIds")) {
            JsonObject lr = store.find("retailerLocation", loc);
            if (lr == null) {
                continue;
            }
            JsonObject lv = locationView(lr, viewer, null);
            first = first == null ? lv : first;
            locs.add(obj("offerId", id, "offerLocationId", id, "offerName", s(row, "offerName"), "offerType", s(row, "offerType"),
                    "locationName", s(lr, "name"), "location", lv, "retailerLocationId", loc, "latitude", d(lr, "latitude"),
                    "longitude", d(lr, "longitude"), "images", images.deepCopy()));
        }
        if (first == null) {
            first = obj("contact", obj("address", new JsonObject()), "retailer", obj("contact", obj("address", new JsonObject())));
        }
        o.add("location", first);
        o.add("offerLocations", locs);
        o.addProperty("locationName", s(first, "name"));
        o.addProperty("retailerLocationId", l(first, "retailerLocationId"));
        o.addProperty("retailerId", l(first, "retailerId"));
        o.addProperty("retailerName", s(first, "name"));
        o.addProperty("retailerPhoneNumber", s(first.getAsJsonObject("contact"), "businessPhone"));
        o.addProperty("latitude", d(first, "latitude"));
        o.addProperty("longitude", d(first, "longitude"));
        JsonObject fav = store.first("favorite", f -> "OFFER".equals(s(f, "favoritableType")) && is(f, "favoritableId", id) && is(f, "_owner", viewer));
        o.addProperty("favorite", fav != null);
        o.addProperty("favoriteId", fav == null ? null : l(fav, "favoriteId"));
        o.addProperty("walletCount", store.count("transaction", t -> is(t, "offerId", id) && is(t, "_owner", viewer)));
        return o;
    }

    private JsonObject searchOffers(Req r) {
        long viewer = r.needCaller();
        Double lat = r.dbl("latitude");
        Double lon = r.dbl("longitude");
        Double range = r.dbl("searchRange");
        List<String> types = r.strs("offerTypes");
        List<String> special = r.strs("specialOfferTypes");
        List<Long> locs = r.longs("retailerLocationIds");
        List<Long> categories = r.longs("categoryIds");
        List<Long> filters = r.longs("filterIds");
        List<Long> audiences = new ArrayList<>(r.longs("audienceIds"));
        audiences.addAll(r.longs("offerAudienceIds"));
        String keyword = r.str("keyword");
        boolean activeOnly = r.flag("activeOnly", true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.rows("offer", x -> (!activeOnly || b(x, "active"))
                && (types.isEmpty() || types.contains(s(x, "offerType")))
                && (special.isEmpty() || special.contains("ALL") || special.contains(s(x, "specialOfferType")))
                && (locs.isEmpty() || Store.longs(x, "retailerLocationIds").stream().anyMatch(locs::contains))
                && (categories.isEmpty() || Store.longs(x, "categoryIds").stream().anyMatch(categories::contains))
                && (filters.isEmpty() || Store.longs(x, "filterIds").stream().anyMatch(filters::contains))
                && (audiences.isEmpty() || Store.longs(x, "audienceIds").stream().anyMatch(audiences::contains))
                && Store.matches(x, keyword, "offerName", "subTitle", "details")
                && Content.within(d(x, "startDate"), r.lng("startedSince"), r.lng("startedBefore"))
                && Content.within(d(x, "endDate"), r.lng("endedSince"), r.lng("endedBefore"))
                && overlaps(x, r.lng("startDate"), r.lng("endDate")))) {
            JsonObject v = offerView(row, viewer);
            Double miles = Store.miles(lat, lon, d(v, "latitude"), d(v, "longitude"));
            if (range == null || miles == null || miles <= range) {
                found.add(v);
            }
        }
        String sort = r.str("sort", r.str("sortField"));
        Store.sort(found, sort == null ? "offerName" : Store.sortField(r, offers.sortNames, "offerName"), r.flag("descending", false));
        return Store.page(found, r, 20);
    }

    private static boolean overlaps(JsonObject x, Long from, Long to) {
        Long start = l(x, "startDate");
        Long end = l(x, "endDate");
        return (from == null || end == null || end >= from) && (to == null || start == null || start <= to);
    }

    private JsonObject offerDetails(Req r) {
        long viewer = r.needCaller();
        JsonObject row;
        if (r.has("offerId")) {
            row = store.need("offer", r.lng("offerId"), "Offer");
        } else {
            // The app opens an offer by the offerLocationId its lists carry (here the offer's own id).
            long loc = r.needLong("searchRetailerLocationId");
            row = store.find("offer", loc) != null ? store.find("offer", loc)
                    : store.first("offer", o -> b(o, "active") && Store.longs(o, "retailerLocationIds").contains(loc));
            if (row == null) {
                throw Req.error(Req.NOT_FOUND, "No offer at location " + loc);
            }
        }
        if (r.flag("trackView", false)) {
            row.addProperty("_views", (l(row, "_views") == null ? 0 : l(row, "_views")) + 1);
        }
        return offerView(row, viewer);
    }

    private JsonObject attend(Req r) {
        long caller = r.needCaller();
        Long id = r.lng("offerLocationId") != null ? r.lng("offerLocationId") : r.lng("listingId");
        if (id == null) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: offerLocationId");
        }
        JsonObject e = store.need("offer", id, "Event");
        JsonObject a = store.first("attendance", x -> is(x, "offerId", id) && is(x, "_owner", caller));
        if (a == null) {
            a = obj("offerId", id, "_owner", caller, "created", store.now());
            store.insert("attendance", "attendanceId", a);
        }
        a.addProperty("status", r.intv("status", 1));
        return offerView(e, caller);
    }

    private JsonObject searchAttendance(Req r) {
        long caller = r.needCaller();
        Long offerId = r.lng("offerId") != null ? r.lng("offerId") : r.lng("offerLocationId");
        List<Long> customers = r.longs("customerAccountIds");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.rows("attendance", x -> (offerId == null || is(x, "offerId", offerId))
                && (customers.isEmpty() || customers.contains(l(x, "_owner"))))) {
            long who = l(a, "_owner");
            JsonObject friend = store.first("connection", c -> is(c, "accountId", caller) && is(c, "connectionAccountId", who));
            found.add(obj("attendanceId", l(a, "attendanceId"), "offerId", l(a, "offerId"), "status", l(a, "status"),
                    "created", l(a, "created"), "attendee", store.accountShort(who), "isFriend", b(friend, "isFriend")));
        }
        Store.sort(found, "created", r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    // endregion

    // region prices, wallet and orders

    private boolean livePromo(JsonObject p) {
        long now = store.now();
        return b(p, "active") && (l(p, "startDate") == null || l(p, "startDate") <= now)
                && (l(p, "endDate") == null || l(p, "endDate") >= now);
    }

    /** The cart: a JSON list of {offerId|orderItemId, quantity, reserveStartDate, reserveEndDate}, or one offerId. */
    private List<JsonObject> cart(Req r) {
        String json = r.str("offerCart", r.str("cart"));
        List<JsonObject> items = new ArrayList<>();
        if (json != null) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(json);
            } catch (RuntimeException e) {
                throw Req.error(Req.BAD_VALUE, "cart is not JSON");
            }
            for (JsonElement e : parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                Long offerId = l(item, "offerId") != null ? l(item, "offerId") : l(item, "orderItemId");
                if (offerId == null) {
                    throw Req.error(Req.BAD_VALUE, "A cart item without an offerId");
                }
                item.addProperty("offerId", offerId);
                items.add(item);
            }
        } else if (r.has("offerId") || r.has("offerLocationId")) {
            items.add(obj("offerId", r.lng("offerId") != null ? r.lng("offerId") : r.lng("offerLocationId"), "quantity", 1));
        }
        if (items.isEmpty()) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: cart");
        }
        for (JsonObject item : items) {
            JsonObject offer = store.need("offer", l(item, "offerId"), "Offer");
            if (!b(offer, "active")) {
                throw Req.error(Req.NOT_ALLOWED, "Offer is not available: " + l(item, "offerId"));
            }
            if (l(item, "quantity") == null || l(item, "quantity") < 1) {
                item.addProperty("quantity", 1);
            }
        }
        return items;
    }

    private double unitPrice(JsonObject offer, boolean tickets) {
        Double p = tickets ? d(offer, "ticketPrice") : d(offer, "discountPrice") != null ? d(offer, "discountPrice") : d(offer, "fullPrice");
        return p == null ? 0 : p;
    }

    /** {originalPrice, finalPrice} of the cart, with the promo code applied to its offers. */
    private double[] total(List<JsonObject> items, String promoCode, boolean tickets) {
        JsonObject promo = null;
        if (promoCode != null) {
            promo = store.first("promo", p -> promoCode.equals(s(p, "code")));
            if (promo == null || !livePromo(promo)) {
                throw Req.error(Req.NOT_FOUND, "No such promo code: " + promoCode);
            }
        }
        double original = 0;
        double discounted = 0;
        for (JsonObject item : items) {
            JsonObject offer = store.find("offer", l(item, "offerId"));
            double line = unitPrice(offer, tickets) * l(item, "quantity");
            original += line;
            List<Long> promoOffers = Store.longs(promo, "offerIds");
            if (promo != null && !tickets && (promoOffers.isEmpty() || promoOffers.contains(l(item, "offerId")))) {
                discounted += line;
            }
        }
        double off = 0;
        if (promo != null && discounted > 0) {
            double value = d(promo, "value");
            off = String.valueOf(s(promo, "promoType")).toUpperCase().contains("PERCENT") ? discounted * value / 100 : Math.min(value, discounted);
        }
        return new double[]{original, Math.max(0, original - off)};
    }

    private JsonObject preview(Req r) {
        r.needCaller();
        boolean tickets = "TICKETS".equals(r.str("currencyType"));
        double[] t = total(cart(r), r.str("promoCode"), tickets);
        return obj("originalPrice", t[0], "finalPrice", t[1], "currencyType", tickets ? "TICKETS" : "CASH");
    }

    /**
     * Makes one transaction per unit bought. Tickets are taken from the account at once; a cash payment
     * is not taken here, so those stay unpaid.
     */
    private List<JsonObject> buy(long caller, List<JsonObject> items, String promoCode, String currency, Long orderId) {
        boolean tickets = "TICKETS".equals(currency);
        double[] t = total(items, promoCode, tickets);
        JsonObject acc = store.need("account", caller, "Account");
        for (JsonObject item : items) {
            if (tickets && d(store.find("offer", l(item, "offerId")), "ticketPrice") == null) {
                throw Req.error(Req.NOT_ALLOWED, "Not sold for tickets: " + l(item, "offerId"));
            }
        }
        if (tickets) {
            long have = l(acc, "ticketsAvailable");
            if (have < t[1]) {
                throw Req.error(Req.NOT_ALLOWED, "Not enough tickets: " + have + " < " + (long) t[1]);
            }
            acc.addProperty("ticketsAvailable", have - (long) Math.ceil(t[1]));
        }
        double ratio = t[0] == 0 ? 1 : t[1] / t[0];
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject offer = store.find("offer", l(item, "offerId"));
            checkReservation(offer, l(item, "reserveStartDate"), l(item, "reserveEndDate"), null);
            for (int i = 0; i < l(item, "quantity"); i++) {
                long now = store.now();
                JsonObject tx = obj("offerId", l(offer, "offerId"), "offerName", s(offer, "offerName"),
                        "offerType", s(offer, "offerType"), "specialOfferType", s(offer, "specialOfferType"),
                        "details", s(offer, "details"), "metaData", s(offer, "metaData"),
                        "fullPrice", d(offer, "fullPrice") == null ? 0.0 : d(offer, "fullPrice"),
                        "discountPrice", unitPrice(offer, false), "ticketPrice", d(offer, "ticketPrice") == null ? 0.0 : d(offer, "ticketPrice"),
                        "purchaseAmount", unitPrice(offer, tickets) * ratio, "billableEntityId", caller,
                        "transactionCreated", now, "transactionUpdated", now, "redemptionStatus", 0, "status", 0,
                        "startDate", l(item, "reserveStartDate") != null ? l(item, "reserveStartDate") : l(offer, "startDate"),
                        "endDate", l(item, "reserveEndDate") != null ? l(item, "reserveEndDate") : l(offer, "endDate"),
                        "_owner", caller, "_orderId", orderId, "_paid", tickets,
                        "payment", obj("currencyType", tickets ? "TICKETS" : "CASH"));
                store.insert("transaction", "transactionId", tx);
                tx.addProperty("redemptionCode", Long.toString(Store.id(tx) * 7907 + 100000, 36).toUpperCase());
                JsonObject images = offerView(offer, caller);
                tx.addProperty("image", s(images, "image"));
                if ("EVENT".equals(s(offer, "offerType"))
                        && store.first("attendance", a -> is(a, "offerId", Store.id(offer)) && is(a, "_owner", caller)) == null) {
                    store.insert("attendance", "attendanceId", obj("offerId", Store.id(offer), "_owner", caller,
                            "status", 1, "created", now));
                }
                if (l(item, "reserveStartDate") != null) {
                    store.insert("reservation", "reservationId", obj("offerId", Store.id(offer), "_owner", caller,
                            "startDate", l(item, "reserveStartDate"), "endDate", l(item, "reserveEndDate"),
                            "transactionId", Store.id(tx), "created", now));
                }
                made.add(tx);
            }
        }
        return made;
    }

    /** OfferTransactionResponse, with the payment's state. */
    private JsonObject transaction(JsonObject tx) {
        JsonObject o = pub(tx);
        boolean paid = b(tx, "_paid");
        o.getAsJsonObject("payment").addProperty("paid", paid);
        o.getAsJsonObject("payment").addProperty("status", paid ? "PAID" : "UNPAID");
        return o;
    }

    private JsonObject addToWallet(Req r) {
        long caller = r.needCaller();
        List<JsonObject> made = buy(caller, cart(r), r.str("promoCode"), r.str("currencyType", "CASH"), null);
        List<JsonObject> views = new ArrayList<>();
        made.forEach(t -> views.add(transaction(t)));
        return Store.page(views, r, 0);
    }

    private JsonObject ownTransaction(Req r) {
        long caller = r.needCaller();
        Long id = r.lng("transactionId") != null ? r.lng("transactionId") : r.lng("offerId");
        JsonObject tx = store.need("transaction", id, "Transaction");
        if (!is(tx, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Not your transaction");
        }
        return tx;
    }

    private JsonObject searchWallet(Req r) {
        long caller = r.needCaller();
        List<Long> offerIds = new ArrayList<>(r.longs("offerIds"));
        if (r.has("offerId")) {
            offerIds.add(r.lng("offerId"));
        }
        List<String> types = new ArrayList<>(r.strs("offerTypes"));
        if (r.has("offerType")) {
            types.add(r.str("offerType"));
        }
        List<String> special = new ArrayList<>(r.strs("specialOfferTypes"));
        if (r.has("specialOfferType")) {
            special.add(r.str("specialOfferType"));
        }
        List<Long> statuses = r.longs("statuses");
        boolean redeemed = r.flag("redeemed", false);
        boolean reservations = r.flag("reservationsOnly", false);
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tx : store.rows("transaction", t -> is(t, "_owner", caller)
                && (offerIds.isEmpty() || offerIds.contains(l(t, "offerId")))
                && (types.isEmpty() || types.contains(s(t, "offerType")))
                && (special.isEmpty() || special.contains("ALL") || special.contains(s(t, "specialOfferType")))
                && (statuses.isEmpty() || statuses.contains(l(t, "status")))
                && (!redeemed || is(t, "redemptionStatus", 2))
                && (!reservations || "RESERVABLE".equals(s(t, "specialOfferType")))
                && Store.matches(t, keyword, "offerName", "details")
                && Content.within(d(t, "startDate"), r.lng("startedSince"), r.lng("startedBefore"))
                && Content.within(d(t, "endDate"), r.lng("endedSince"), r.lng("endedBefore")))) {
            found.add(transaction(tx));
        }
        Store.sort(found, Store.sortField(r, Store.names("CREATED", "transactionCreated", "UPDATED", "transactionUpdated",
                "ID", "transactionId"), "transactionCreated"), r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    /** Sets a transaction's status (2 = redeemed); an unpaid cash transaction cannot be redeemed. */
    private JsonObject updateTransaction(Req r) {
        JsonObject tx = ownTransaction(r);
        int status = r.intv("status", -1);
        if (status < 0) {
            throw Req.error(Req.MISSING_PARAM, "Missing required parameter: status");
        }
        if (status >= 1 && !b(tx, "_paid")) {
            throw Req.error(Req.NOT_ALLOWED, "Not paid");
        }
        tx.addProperty("status", status);
        tx.addProperty("redemptionStatus", status);
        tx.addProperty("transactionUpdated", store.now());
        return transaction(tx);
    }

    private JsonObject removeTransaction(Req r) {
        JsonObject tx = ownTransaction(r);
        if (b(tx, "_paid")) {
            throw Req.error(Req.NOT_ALLOWED, "A paid transaction cannot be removed");
        }
        drop(List.of(tx));
        return new JsonObject();
    }

    /** Removes unpaid transactions with the reservations they hold. */
    private void drop(List<JsonObject> txs) {
        for (JsonObject tx : txs) {
            long id = Store.id(tx);
            store.rows("reservation", x -> is(x, "transactionId", id)).forEach(x -> store.remove("reservation", Store.id(x)));
            store.remove("transaction", id);
        }
    }

    private JsonObject order(JsonObject row) {
        JsonObject o = pub(row);
        long id = Store.id(row);
        o.add("customer", store.accountShort(l(row, "_owner")));
        JsonArray txs = new JsonArray();
        store.rows("transaction", t -> is(t, "_orderId", id)).forEach(t -> txs.add(transaction(t)));
        JsonObject payment = row.getAsJsonObject("_payment").deepCopy();
        payment.add("offerTransactions", txs);
        payment.addProperty("paid", b(row, "_paid"));
        payment.addProperty("status", b(row, "_paid") ? "PAID" : "UNPAID");
        JsonArray payments = new JsonArray();
        payments.add(payment);
        o.add("payments", payments);
        o.addProperty("paid", b(row, "_paid"));
        return o;
    }

    private JsonObject createOrder(Req r) {
        long caller = r.needCaller();
        r.need("appKey");
        r.need("cart");
        String currency = r.str("currencyType", "CASH");
        if (r.has("paymentMethodId")) {
            JsonObject pm = store.need("paymentMethod", r.lng("paymentMethodId"), "Payment method");
            if (!is(pm, "_owner", caller)) {
                throw Req.error(Req.NOT_ALLOWED, "Not your payment method");
            }
        }
        List<JsonObject> items = cart(r);
        long now = store.now();
        JsonObject row = obj("description", r.str("description"), "externalOrderId", r.str("externalOrderId"),
                "created", now, "updated", now, "_owner", caller);
        store.insert("order", "orderId", row);
        List<JsonObject> made = buy(caller, items, r.str("promoCode"), currency, Store.id(row));
        double amount = made.stream().mapToDouble(t -> d(t, "purchaseAmount")).sum();
        row.addProperty("amount", amount);
        row.addProperty("purchases", amount);
        row.addProperty("credits", 0.0);
        row.addProperty("_paid", "TICKETS".equals(currency));
        JsonArray orderItems = new JsonArray();
        for (JsonObject item : items) {
            for (int i = 0; i < l(item, "quantity"); i++) { // one entry per unit, like the transactions
                orderItems.add(obj("orderItemType", item.has("orderItemType") ? s(item, "orderItemType") : "OFFER",
                        "orderItemId", l(item, "offerId"), "quantity", 1,
                        "reserveStartDate", l(item, "reserveStartDate"), "reserveEndDate", l(item, "reserveEndDate")));
            }
        }
        row.add("_payment", obj("currencyType", currency, "paymentMethodId", r.lng("paymentMethodId"), "amount", amount,
                "orderItems", orderItems));
        return obj("item", order(row));
    }

    private JsonObject ownOrder(Req r) {
        long caller = r.needCaller();
        JsonObject row;
        if (r.has("orderId")) {
            row = store.need("order", r.lng("orderId"), "Order");
        } else {
            String ext = r.need("externalOrderId");
            row = store.first("order", o -> ext.equals(s(o, "externalOrderId")));
            if (row == null) {
                throw Req.error(Req.NOT_FOUND, "Order not found: " + ext);
            }
        }
        if (!is(row, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Not your order");
        }
        return row;
    }

    private JsonObject getOrder(Req r) {
        return obj("item", order(ownOrder(r)));
    }

    /** Replaces an unpaid order's cart. */
    private JsonObject updateOrder(Req r) {
        JsonObject row = ownOrder(r);
        if (b(row, "_paid")) {
            throw Req.error(Req.NOT_ALLOWED, "A paid order cannot change");
        }
        long id = Store.id(row);
        drop(store.rows("transaction", t -> is(t, "_orderId", id)));
        String currency = r.str("currencyType", "CASH");
        List<JsonObject> made = buy(l(row, "_owner"), cart(r), r.str("promoCode"), currency, id);
        double amount = made.stream().mapToDouble(t -> d(t, "purchaseAmount")).sum();
        row.addProperty("amount", amount);
        row.addProperty("purchases", amount);
        row.addProperty("_paid", "TICKETS".equals(currency));
        row.getAsJsonObject("_payment").addProperty("currencyType", currency);
        row.getAsJsonObject("_payment").addProperty("amount", amount);
        Store.copy(r, row, "description");
        row.addProperty("updated", store.now());
        return obj("item", order(row));
    }

    private JsonObject deleteOrder(Req r) {
        JsonObject row = ownOrder(r);
        if (b(row, "_paid")) {
            throw Req.error(Req.NOT_ALLOWED, "A paid order cannot be deleted");
        }
        long id = Store.id(row);
        drop(store.rows("transaction", t -> is(t, "_orderId", id)));
        store.remove("order", id);
        return new JsonObject();
    }

    private JsonObject searchOrders(Req r) {
        long caller = r.needCaller();
        r.need("appKey");
        List<String> types = r.strs("offerTypes");
        List<Long> offerIds = new ArrayList<>(r.longs("offerIds"));
        offerIds.addAll(r.longs("orderItemIds"));
        String keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.rows("order", o -> is(o, "_owner", caller))) {
            long id = Store.id(row);
            List<JsonObject> txs = store.rows("transaction", t -> is(t, "_orderId", id));
            boolean pass = (types.isEmpty() || txs.stream().anyMatch(t -> types.contains(s(t, "offerType"))))
                    && (offerIds.isEmpty() || txs.stream().anyMatch(t -> offerIds.contains(l(t, "offerId"))))
                    && (keyword == null || Store.matches(row, keyword, "description")
                    || txs.stream().anyMatch(t -> Store.matches(t, keyword, "offerName")))
                    && (r.lng("startedSince") == null && r.lng("startedBefore") == null
                    || txs.stream().anyMatch(t -> Content.within(d(t, "startDate"), r.lng("startedSince"), r.lng("startedBefore"))))
                    && (r.lng("endedSince") == null && r.lng("endedBefore") == null
                    || txs.stream().anyMatch(t -> Content.within(d(t, "endDate"), r.lng("endedSince"), r.lng("endedBefore"))));
            if (pass) {
                found.add(order(row));
            }
        }
        Store.sort(found, Store.sortField(r, Store.names("ID", "orderId", "CREATED", "created", "UPDATED", "updated",
                "AMOUNT", "amount"), "orderId"), r.flag("descending", true));
        return Store.page(found, r, 20);
    }

    /** For tests: marks an order (and its transactions), or one transaction, paid. */
    boolean setPaid(long id) {
        JsonObject order = store.find("order", id);
        if (order != null) {
            order.addProperty("_paid", true);
            store.rows("transaction", t -> is(t, "_orderId", id)).forEach(t -> t.addProperty("_paid", true));
            return true;
        }
        JsonObject tx = store.find("transaction", id);
        if (tx != null) {
            tx.addProperty("_paid", true);
            return true;
        }
        return false;
    }

    // endregion

    // region reservations

    private String reservableKey(Req r) {
        return r.need("reservableType") + ":" + r.needLong("reservableId");
    }

    private JsonObject setAvailability(Req r) {
        long caller = r.needCaller();
        String key = reservableKey(r);
        JsonElement slots = r.has("availability") ? JsonParser.parseString(r.str("availability")) : new JsonArray();
        if (!slots.isJsonArray()) {
            throw Req.error(Req.BAD_VALUE, "availability must be a JSON list");
        }
        store.rows("availability", a -> key.equals(s(a, "_key"))).forEach(a -> store.remove("availability", Store.id(a)));
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : slots.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("_key", key);
            a.addProperty("_owner", caller);
            a.remove("availabilityId");
            store.insert("availability", "availabilityId", a);
            made.add(pub(a));
        }
        return Store.page(made, r, 0);
    }

    private boolean taken(long offerId, Long start, Long end, Long except) {
        return start != null && end != null && store.first("reservation", x -> is(x, "offerId", offerId)
                && (except == null || !is(x, "reservationId", except))
                && l(x, "startDate") != null && l(x, "startDate") < end && l(x, "endDate") > start) != null;
    }

    private void checkReservation(JsonObject offer, Long start, Long end, Long except) {
        if (start != null && end != null && (end <= start || taken(Store.id(offer), start, end, except))) {
            throw Req.error(Req.NOT_ALLOWED, "That time is not available");
        }
    }

    /** Stored availability overlapping the window, less the dated slots already reserved. */
    private JsonObject searchAvailability(Req r) {
        r.needCaller();
        String key = reservableKey(r);
        long id = r.needLong("reservableId");
        Long from = r.lng("startDate");
        Long to = r.lng("endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.rows("availability", a -> key.equals(s(a, "_key")) && !b(a, "deleted"))) {
            Long start = l(a, "startDate");
            Long end = l(a, "endDate");
            boolean inWindow = start == null || ((to == null || start < to) && (from == null || end == null || end > from));
            if (inWindow && !taken(id, start, end, null)) {
                found.add(pub(a));
            }
        }
        Store.sort(found, "startDate", false);
        return Store.page(found, r, 100);
    }

    private JsonObject reservation(JsonObject x) {
        JsonObject o = pub(x);
        o.add("account", store.accountShort(l(x, "_owner")));
        o.addProperty("reservableId", l(x, "offerId"));
        o.addProperty("reservableType", "OFFER");
        return o;
    }

    private JsonObject createReservation(Req r) {
        long caller = r.needCaller();
        long offerId = r.lng("offerId") != null ? r.lng("offerId") : r.needLong("offerLocationId");
        JsonObject offer = store.need("offer", offerId, "Offer");
        Long start = r.lng("startDate");
        Long end = r.lng("endDate");
        checkReservation(offer, start, end, null);
        JsonObject x = obj("offerId", offerId, "_owner", caller, "startDate", start, "endDate", end,
                "metaData", r.str("metaData"), "created", store.now());
        store.insert("reservation", "reservationId", x);
        return obj("item", reservation(x));
    }

    private JsonObject searchReservations(Req r) {
        long caller = r.needCaller();
        Long who = r.lng("filterAccountId");
        Long reservable = r.lng("reservableId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : store.rows("reservation", x -> (reservable == null ? is(x, "_owner", who == null ? caller : who)
                : is(x, "offerId", reservable) && (who == null || is(x, "_owner", who)))
                && Content.within(d(x, "startDate"), r.lng("startDate"), r.lng("endDate")))) {
            found.add(reservation(x));
        }
        Store.sort(found, "startDate", false);
        return Store.page(found, r, 20);
    }

    private JsonObject deleteReservation(Req r) {
        long caller = r.needCaller();
        JsonObject x = store.need("reservation", r.needLong("reservationId"), "Reservation");
        if (!is(x, "_owner", caller)) {
            throw Req.error(Req.NOT_ALLOWED, "Not your reservation");
        }
        store.remove("reservation", Store.id(x));
        return new JsonObject();
    }

    /** The window cut into buckets of timeBucketMins, each marked with how many reservations fall in it. */
    private JsonObject searchSchedule(Req r) {
        r.needCaller();
        long id = r.needLong("reservableId");
        r.need("reservableType");
        long from = r.needLong("startDate");
        long to = r.needLong("endDate");
        long bucket = Math.max(1, r.intv("timeBucketMins", 60)) * 60_000L;
        if (to <= from || (to - from) / bucket > 10_000) {
            throw Req.error(Req.BAD_VALUE, "Bad schedule window");
        }
        List<JsonObject> slots = new ArrayList<>();
        for (long t = from; t < to; t += bucket) {
            long start = t;
            long end = Math.min(to, t + bucket);
            long count = store.count("reservation", x -> is(x, "offerId", id) && l(x, "startDate") != null
                    && l(x, "startDate") < end && l(x, "endDate") > start);
            slots.add(obj("startDate", start, "endDate", end, "reservationCount", count, "available", count == 0));
        }
        return Store.page(slots, r, 0);
    }

    // endregion
}
