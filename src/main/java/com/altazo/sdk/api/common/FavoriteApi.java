/*
 * Wraps the favorite endpoints as POST calls built by the inherited createCall: creating, reading,
 * deleting and searching favorites, plus listing who has favorited something. Each public method
 * passes the caller's map, a path, a response class and a lambda that declares each accepted
 * parameter with its type and flags. All search methods share one path and one fifteen-parameter
 * list and differ in the response class, which follows favoritableType. The typed search methods
 * write that key into the caller's map before building the call, while searchFavorites reads it to
 * choose the class. The private helper lets the two offer searches share one declaration.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.enums.FavoritableType;
import com.altazo.sdk.enums.FavoriteApiMap;
import com.altazo.sdk.interfaces.IParamRequester;
import com.altazo.sdk.responses.AlbumSearchResponse;
import com.altazo.sdk.responses.CategorySearchResponse;
import com.altazo.sdk.responses.FavoriteAccountSearchResponse;
import com.altazo.sdk.responses.ListingRetailerLocationSearchResponse;
import com.altazo.sdk.responses.OfferSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class FavoriteApi extends AltazoApi {

    public FavoriteApi(Altazo sdk) {
        super(sdk);
        // TAG is an inherited field, assigned only after the superclass constructor has finished.
        TAG = "FavoriteApi";
    }

    public AltazoApiCall<AltazoResponse> addFavorite(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/create", AltazoApi.RequestType.POST, AltazoResponse.class, builder -> {
            // deviceId and accountId each name the other as the alternative requirement, so the
            // pair is declared symmetrically. favoritableId and favoritableType are required
            // outright.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("favoritableId", Long.class).isRequired();
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<AltazoResponse> getFavorite(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/get", AltazoApi.RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // favoriteId is required here, whereas removeFavorite declares favoriteId and the
            // favoritableId/favoritableType pair with none of them required.
            builder.buildParam("favoriteId", Long.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<AltazoResponse> removeFavorite(Map<String, Object> params, Object ... extras) {
        return createCall(this, params, AltazoKeys.unscramble(""), "/favorite/delete", AltazoApi.RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // Only the device/account pair is required. The declaration alone does not force the
            // caller to identify the favorite by favoriteId or by the favoritableId and
            // favoritableType pair.
            builder.buildParam("favoriteId", Long.class);
            builder.buildParam("favoritableId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<AlbumSearchResponse> searchFavoriteAlbums(Map<String, Object> params, Object ... extras) {
        // put writes into the caller's map, so any favoritableType the caller passed is replaced
        // by ALBUM, and the map stays changed after the call. A null map throws
        // NullPointerException here, and an unmodifiable map throws UnsupportedOperationException,
        // both before any call is built.
        params.put("favoritableType", FavoritableType.ALBUM);
        return createCall(this, params, AltazoKeys.unscramble(""), "/favorite/search", AltazoApi.RequestType.POST, AlbumSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("connectionAccountId", Long.class);
            // Marked required, and the put above always supplies it for this method.
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("secondaryType", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", FavoriteApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnFullResponse", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<CategorySearchResponse> searchFavoriteCategories(Map<String, Object> params, Object ... extras) {
        // Same pattern as searchFavoriteAlbums, with the key forced to CATEGORY and
        // CategorySearchResponse parsed. It declares the same fifteen parameters, only listing
        // accountId before deviceId.
        params.put("favoritableType", FavoritableType.CATEGORY);
        return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/search", AltazoApi.RequestType.POST, CategorySearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("secondaryType", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", FavoriteApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnFullResponse", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<OfferSearchResponse> searchFavoriteOfferLocations(Map<String, Object> params, Object ... extras) {
        // Offer-location and offer searches differ only in the type written here. Both go through
        // searchFavoriteOffersInternal and so parse OfferSearchResponse.
        params.put("favoritableType", FavoritableType.OFFER_LOCATION);
        return searchFavoriteOffersInternal(params, AltazoKeys.unscramble(""), extras);
    }

    public AltazoApiCall<OfferSearchResponse> searchFavoriteOffers(Map<String, Object> params, Object ... extras) {
        params.put("favoritableType", FavoritableType.OFFER);
        return searchFavoriteOffersInternal(params, AltazoKeys.unscramble(""), extras);
    }

    /**
     * Expects a map that already carries favoritableType. Its deviceId argument goes straight into
     * the third createCall slot, which the other methods fill inline, and it declares the same
     * fifteen parameters as the other typed searches.
     */
    private AltazoApiCall<OfferSearchResponse> searchFavoriteOffersInternal(Map<String, Object> params, String deviceId, Object ... extras) {
        return createCall(this, params, deviceId, "/favorite/search", AltazoApi.RequestType.POST, OfferSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("secondaryType", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", FavoriteApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnFullResponse", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    public AltazoApiCall<ListingRetailerLocationSearchResponse> searchFavoriteRetailerLocations(Map<String, Object> params, Object ... extras) {
        // Forces RETAILER_LOCATION into the caller's map, overwriting any earlier value, and
        // parses the result as ListingRetailerLocationSearchResponse.
        params.put("favoritableType", FavoritableType.RETAILER_LOCATION);
        return createCall(this, params, AltazoKeys.unscramble(""), "/favorite/search", AltazoApi.RequestType.POST, ListingRetailerLocationSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("secondaryType", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", FavoriteApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnFullResponse", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Unlike the typed searches, this method never writes to the map; it only reads
     * favoritableType to pick the response class. The wildcard return type lets each branch return
     * a call for a different AltazoResponse subclass.
     */
    public AltazoApiCall<? extends AltazoResponse> searchFavorites(Map<String, Object> params, Object ... extras) {
        // Built once and shared by every branch below, so the declared parameters are identical
        // whichever response class is chosen.
        IParamRequester requester = builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class).isRequired();
            builder.buildParam("secondaryType", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", FavoriteApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnFullResponse", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        };
        // The value must be a FavoritableType instance or absent. A string such as "OFFER" makes
        // this cast throw ClassCastException, while a missing key gives null and skips every
        // branch.
        FavoritableType favoritableType = (FavoritableType) params.get("favoritableType");
        if (favoritableType != null) {
            // OFFER and OFFER_LOCATION both map to OfferSearchResponse, the same class that
            // searchFavoriteOffers and searchFavoriteOfferLocations return.
            if (favoritableType.equals(FavoritableType.OFFER) || favoritableType.equals(FavoritableType.OFFER_LOCATION)) {
                return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/search", AltazoApi.RequestType.POST, OfferSearchResponse.class, requester, extras);
            } else if (favoritableType.equals(FavoritableType.RETAILER_LOCATION)) {
                return createCall(this, params, AltazoKeys.unscramble(""), "/favorite/search", AltazoApi.RequestType.POST, ListingRetailerLocationSearchResponse.class, requester, extras);
            } else if (favoritableType.equals(FavoritableType.CATEGORY)) {
                return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/search", AltazoApi.RequestType.POST, CategorySearchResponse.class, requester, extras);
            } else if (favoritableType.equals(FavoritableType.ALBUM)) {
                return createCall(this, params, AltazoKeys.unscramble(""), "/favorite/search", AltazoApi.RequestType.POST, AlbumSearchResponse.class, requester, extras);
            }
        }
        // Reached when favoritableType is absent or is a type not tested above; the response is
        // then parsed only as the base AltazoResponse.
        return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/search", AltazoApi.RequestType.POST, AltazoResponse.class, requester, extras);
    }

    public AltazoApiCall<FavoriteAccountSearchResponse> whoHasFavorited(Map<String, Object> params, Object ... extras) {
        // Every parameter here is optional, including favoritableId and favoritableType, and start
        // and limit are declared as Integers.
        return createCall(this, params, TimedObjectHolder.decode(""), "/favorite/whois", AltazoApi.RequestType.POST, FavoriteAccountSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("favoritableId", Long.class);
            builder.buildParam("favoritableType", FavoritableType.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            return builder;
        }, extras);
    }

}
